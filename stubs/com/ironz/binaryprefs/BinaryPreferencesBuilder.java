// Stand-in for binaryprefs' BinaryPreferencesBuilder (com.ironz.binaryprefs, not served here): builds the store
// named by name() (default "default") under filesDir/preferences/<name>.
package com.ironz.binaryprefs;

import android.content.Context;

import java.io.File;

public final class BinaryPreferencesBuilder {
    private final Context context;
    private String name = "default";

    public BinaryPreferencesBuilder(Context context) {
        this.context = context;
    }

    public BinaryPreferencesBuilder name(String name) {
        this.name = name;
        return this;
    }

    public Preferences build() {
        return new BinaryPreferences(new File(new File(context.getFilesDir(), "preferences"), name));
    }
}
