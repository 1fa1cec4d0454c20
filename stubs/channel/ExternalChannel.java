// Stand-in for Amazon WhisperLink's external channel type (renamed; not served): a channel other devices reach this
// one on, under its channel id and route.
package channel;

import app.model.Route;
import dc.TransportException;

public interface ExternalChannel extends Channel {
    String getChannelId();

    Route getRoute() throws TransportException;

    void start();

    void stop();
}
