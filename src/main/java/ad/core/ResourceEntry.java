/*
 * Immutable holder that only stores the label, URL and tag passed to its constructor.
 */
package ad.core;

import java.net.URL;

/** A URL with two associated strings. */
public final class ResourceEntry {
    public final String label;
    public final URL url;
    public final String tag;

    public ResourceEntry(String label, URL url, String tag) {
        this.label = label;
        this.url = url;
        this.tag = tag;
    }
}
