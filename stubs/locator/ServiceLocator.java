// Stand-in for Amazon WhisperLink's plugin locator (renamed; not served): finds the implementations of a plugin type
// that the app declares as Java services (META-INF/services).
package locator;

import java.util.ServiceLoader;

public final class ServiceLocator {
    public <T> Iterable<T> findAll(Class<T> type) {
        return ServiceLoader.load(type, type.getClassLoader());
    }
}
