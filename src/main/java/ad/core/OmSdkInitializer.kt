/*
 * Initializes the measurement SDK with the owner's application context and logs success. Any
 * exception is caught and passed to logException instead of propagating.
 */
package ad.core

internal class OmSdkInitializer(private val owner: OmManager){
    fun initialize() = try {
        AdUtils.initialize(owner.appContext)
        AdUtils.logDebug(OmSdkLogTag.TAG, "OMSDK is initialized successfully!")
    } catch (e: Exception) {
        logException(
            tag = OmSdkLogTag.TAG,
            errTitle = "OMSDK initialization exception: ",
            exception = e,
            logTag = OmSdkLogTag.TAG
        )
    }
}
