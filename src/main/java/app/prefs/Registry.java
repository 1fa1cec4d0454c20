/*
 * Holds one static list shared by all code; ArrayList does no locking of its own.
 */
package app.prefs;

import java.util.ArrayList;

public abstract class Registry {
    public static final ArrayList entries = new ArrayList();
}
