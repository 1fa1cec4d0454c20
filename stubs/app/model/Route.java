// Stand-in for Amazon WhisperLink's Route Thrift struct (renamed; not served): the address a device is reached at on
// one channel.
package app.model;

import java.io.Serializable;
import java.util.Objects;

public final class Route implements Serializable {
    public String ipv4;

    public Route(String ipv4) {
        this.ipv4 = ipv4;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Route && Objects.equals(ipv4, ((Route) other).ipv4);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(ipv4);
    }

    @Override
    public String toString() {
        return "Route(ipv4:" + ipv4 + ")";
    }
}
