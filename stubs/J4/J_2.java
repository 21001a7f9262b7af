package J4;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback: the schema version and the create/upgrade steps. */
public abstract class J_2 {
    public final int version;
    /** E: the request id when the shrunk name serves as a client-data job (another role of the same name). */
    public Object E;

    protected J_2(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
