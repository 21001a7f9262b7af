package helpers;

import android.content.Context;

import java.io.File;

import sdk.SdkInstance;

/** The directory that holds one SDK instance's files, under the app's files directory. */
public final class StorageHelper {
    public final Context context;
    public final SdkInstance sdkInstance;
    /** Absolute path of the instance's directory: files/sdk/<instance id>. */
    public final String path;

    public StorageHelper(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.path = new File(new File(context.getFilesDir(), "sdk"), sdkInstance.instanceMeta.instanceId).getAbsolutePath();
    }

    /** Deletes the directory with everything in it; true when nothing of it is left. */
    public static boolean deleteDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return directory.delete() || !directory.exists();
    }
}
