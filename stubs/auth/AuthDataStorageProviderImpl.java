// Stand-in for Amazon WhisperLink's auth data storage (renamed; not served): the local device's auth database.
package auth;

import android.content.Context;

import app.model.Device;
import data.AuthDatabaseHelper;

public class AuthDataStorageProviderImpl implements AuthDataStorageProvider {
    public final AuthDatabaseHelper dbHelper;
    public final Device localDevice;

    public AuthDataStorageProviderImpl(Context context, Device localDevice) {
        this.dbHelper = new AuthDatabaseHelper(context);
        this.localDevice = localDevice;
    }
}
