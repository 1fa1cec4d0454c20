// Stand-in for a renamed ad-SDK signal result (not served): the signals collected or the error.
package app.listeners3;

import java.util.Map;

public class SignalResult {
    public Map<String, String> signals;
    public String error;
}
