// Stand-in for Google datatransport's CctBackendFactory, not served here: a backend factory made by reflection.
package com.google.android.datatransport.cct;

/**
 * Unlike datatransport's class, it has no create method.
 */
public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
