// Stand-in for ExoPlayer's LoaderErrorThrower as R8 trimmed it in the app's build (renamed here): throws the error
// of a failed load, if any.
package upstream;

import java.io.IOException;

public interface ParametersProvider {
    void maybeThrowError() throws IOException;
}
