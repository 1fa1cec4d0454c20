// Stand-in for Amazon WhisperLink's registrar (renamed; not served): the dial, running and startable services of this
// device by service id, the index of services per device, and the set of services it announces.
package registrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.model.Device;
import app.model.TitleHolder;
import util.AdErrorFactory;

public class RegistrarService {
    public final Map<String, ServiceDescriptor> dialServices = new ConcurrentHashMap<>();
    public final Map<String, RegisteredService> registeredServices = new ConcurrentHashMap<>();
    public final Map<String, ServiceDescriptor> startableServices = new ConcurrentHashMap<>();
    public final ServiceIndex serviceIndex = new ServiceIndex();
    public final Announcer announcer = new Announcer();

    /** The services each device offers, by device uuid; a service id is listed once per device. */
    public static final class ServiceIndex {
        public final Map<String, List<TitleHolder>> servicesByDevice = new HashMap<>();

        public synchronized void add(TitleHolder description, Device device) {
            List<TitleHolder> services = servicesByDevice.get(device == null ? null : device.uuid);
            if (services == null) {
                services = new ArrayList<>();
                servicesByDevice.put(device == null ? null : device.uuid, services);
            }
            for (int i = 0; i < services.size(); i++) {
                if (services.get(i).title != null && services.get(i).title.equals(description.title)) {
                    services.remove(i);
                    break;
                }
            }
            services.add(description);
        }
    }

    /** The services this device announces, by service id; announce() sends the whole set again. */
    public static final class Announcer {
        public final Map<String, TitleHolder> announced = new LinkedHashMap<>();
        public int announcements;

        /** True when at least one service was new or changed, so the set must be announced again. */
        public synchronized boolean addServices(List<TitleHolder> services) {
            boolean changed = false;
            for (TitleHolder service : services) {
                TitleHolder old = announced.put(service.title, service);
                changed |= old == null || !old.sameAs(service);
            }
            return changed;
        }

        public synchronized void announce() {
            announcements++;
            AdErrorFactory.debug("RegistrarService", "Announcing services=" + announced.keySet(), null);
        }
    }
}
