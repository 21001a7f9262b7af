// Stand-in for Play services DynamiteModule: a version policy that picks the module to load.
package modules;

import android.content.Context;

public interface ResponseCallback {
    ModuleSelection selectVersion(Context context, String moduleId, VersionSource versions);
}
