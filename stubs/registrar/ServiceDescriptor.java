// Stand-in for Amazon WhisperLink's hosted-service descriptor type (renamed; not served): a service's description.
package registrar;

import app.model.TitleHolder;

public interface ServiceDescriptor {
    TitleHolder getDescription();
}
