// Stand-in for Amazon WhisperLink's hashed-services database (renamed; not served): service ids by their hash.
package hash;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HashServicesDatabase extends SQLiteOpenHelper {
    public static final Object lock = new Object();

    public HashServicesDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE hash_services (hash TEXT PRIMARY KEY, sid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
