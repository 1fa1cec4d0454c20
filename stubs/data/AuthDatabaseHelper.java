// Stand-in for Amazon WhisperLink's auth database helper (renamed; not served): one open database per process,
// flagged by isOpen.
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AuthDatabaseHelper extends SQLiteOpenHelper {
    public static SQLiteDatabase database;
    public static boolean isOpen;

    public AuthDatabaseHelper(Context context) {
        super(context, "whisperlink_auth.db", null, 1);
    }

    public synchronized void open() {
        database = getWritableDatabase();
        isOpen = true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE auth_data (device_uuid TEXT PRIMARY KEY, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
