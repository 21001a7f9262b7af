// Stand-in for Play services DynamiteModule's version lookup under the names the profile helper uses.
package modules;

import android.content.Context;

public interface VersionProvider {
    int localVersion(Context context, String moduleId);

    int remoteVersion(Context context, String moduleId, boolean forceStaging);
}
