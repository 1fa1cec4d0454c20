// Stand-in for Amazon WhisperLink's registrar record of a running service (renamed; not served).
package registrar;

import app.model.TitleHolder;

public class RegisteredService {
    public final TitleHolder description;

    public RegisteredService(TitleHolder description) {
        this.description = description;
    }
}
