// Stand-in for the Mediation Test Suite's logged event (renamed into logging/): its type and parameters.
package logging;

import java.util.Map;

public interface EventListener {
    String getEventType();

    Map<String, String> getParameters();
}
