// Stand-in for Play services DynamiteModule's version policy under the name the profile helper uses.
package modules;

import android.content.Context;

public interface VersionPolicy {
    ModuleSelection selectModule(Context context, String moduleId, VersionProvider versions);
}
