// Stand-in for Amazon Fling SDK's record of the app it runs in (not served): the package name and the
// device id the SDK reports with each media-source call. The app sets them; a fresh id is made once.
package fling

import java.util.UUID

object SdkInfo {
    @JvmStatic var packageName: String = ""
    @JvmStatic var uuid: String = UUID.randomUUID().toString()
}
