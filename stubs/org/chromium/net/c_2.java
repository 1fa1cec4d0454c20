// Stand-in for Cronet's UploadDataProviders.FileChannelProvider (private in cronet-api, R8-renamed; Cronet is not on
// the class path here): opens the file channel an upload reads from.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel z() throws IOException;
}
