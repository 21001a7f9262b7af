package d2;

import android.content.Context;

import J4.J_2;

/**
 * Stand-in for androidx.sqlite's open-helper configuration: D context, E name, F callback,
 * G use the no-backup directory, H allow data loss on recovery, J write-ahead logging.
 */
public final class g_2 {
    public final Context D;
    public final String E;
    public final J_2 F;
    public final boolean G;
    public final boolean H;
    public final boolean J;

    public g_2(Context context, String name, J_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery, boolean writeAheadLogging) {
        this.D = context;
        this.E = name;
        this.F = callback;
        this.G = useNoBackupDirectory;
        this.H = allowDataLossOnRecovery;
        this.J = writeAheadLogging;
    }
}
