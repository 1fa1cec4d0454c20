/*
 * Builds a File named baseName plus ".tmp" inside a directory, so "report" becomes "report.tmp",
 * and returns null if either argument is null.
 */
package ad.core;

import java.io.File;

public final class TempFileFactory {
    public static File tempFileFor(File theDirectory, String baseName) {
        if (theDirectory == null || baseName == null) {
            return null;
        }
        return new File(theDirectory, baseName + ".tmp");
    }
}
