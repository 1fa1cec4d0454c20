// Stand-in for Amazon WhisperLink's hosted-service configuration (renamed; not served): a service's description and
// the package that declares it.
package data;

import app.model.TitleHolder;
import registrar.ServiceDescriptor;

public class ServiceConfig implements ServiceDescriptor {
    public final TitleHolder description;
    public final String packageName;

    public ServiceConfig(TitleHolder description, String packageName) {
        this.description = description;
        this.packageName = packageName;
    }

    @Override
    public TitleHolder getDescription() {
        return description;
    }
}
