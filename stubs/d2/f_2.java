/*
 * Unlike androidx's open helper, this overrides neither onDowngrade nor onConfigure, so a
 * downgrade reaches SQLiteOpenHelper's default onDowngrade, which throws.
 */
package d2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import J4.J_2;

/** Stand-in for androidx.sqlite's framework open helper: a SQLiteOpenHelper that hands its steps to the callback. */
public class f_2 extends SQLiteOpenHelper {
    public final c_2 dbRef;
    public final J_2 callback;
    public final boolean allowDataLossOnRecovery;

    public f_2(Context context, String name, c_2 dbRef, J_2 callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        dbRef.db = db;
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dbRef.db = db;
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        dbRef.db = db;
        callback.onOpen(db);
    }
}
