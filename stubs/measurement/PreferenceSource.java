// Stand-in for Play services measurement: the owner of the shared preferences a lazy value reads.
package measurement;

import android.content.SharedPreferences;

public interface PreferenceSource {
    SharedPreferences getPreferences();
}
