// Stand-in for a renamed internal of Amazon WhisperLink (not served): a connection's route, name, type and extras.
package app.model;

public class ConnectionInfo {
    public String route;
    public String name;
    public Object type;
    public Object extras;

    public void setType(Object type) {
        this.type = type;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }
}
