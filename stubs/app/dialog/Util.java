// Stand-in for a renamed internal of Amazon WhisperLink (not served): the JmDNS discovery provider's state (name from the app's renaming).
package app.dialog;

public class Util {
    public boolean started;
    public Object jmdns;
}
