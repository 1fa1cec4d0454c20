/*
 * Builds the parts of an ad measurement session: an HTML or native session context, a creative and
 * owner config, and a media-events object. buildContext chooses the branch by session type, and
 * the native branch first turns verification inputs into resources and then appends the extra
 * resources. Failed require checks are caught as IllegalArgumentException, logged, and turned into
 * null, so callers must handle a null context or config. createMediaEvents throws
 * IllegalStateException instead, and it succeeds only once per native session that has not started
 * or finished.
 */
package ad.core

import androidx.emoji2.text.s_2
import app.dialog.OmAdEvents
import java.net.URL

object AdSessionFactory {
    /**
     * Only HTML takes the HTML branch. VIDEO, AUDIO and every other type build a native context,
     * which ignores adContent and uses the script and resources instead.
     */
    fun buildContext(
        partner: Partner,
        adSessionType: AdSessionType,
        adContent: AdContent,
        script: String,
        extraResources: List<ResourceEntry>,
        verificationInputs: List<VerificationResourceInput>,
        shouldBuildExternalResources: Boolean
    ): AdSessionContext? {
        return if (adSessionType == AdSessionType.HTML) {
            buildHtmlContext(partner, adContent)
        } else {
            buildNativeContext(
                partner,
                script,
                extraResources,
                verificationInputs,
                shouldBuildExternalResources
            )
        }
    }

    // region Helper Functions
    private fun buildHtmlContext(partner: Partner, adContent: AdContent): AdSessionContext? {
        // Only IllegalArgumentException is caught here, so any other exception from these calls
        // reaches the caller.
        return try {
            AdUtils.requireNonNull(partner, "Partner is null")
            // An HTML context carries the ad content but no script and no resource list.
            AdSessionContext(
                partner,
                adContent,
                null,
                null,
                AdSessionContextType.HTML
            )
        } catch (e: IllegalArgumentException) {
            AdUtils.logDebug(CreateTags.TAG, "buildHtmlContext error: $e")
            null
        }
    }

    /**
     * Maps the session type to a creative type and an owner. HTML gives (HTML_DISPLAY, NONE),
     * AUDIO gives (AUDIO, NATIVE), and an unlisted type gives (NATIVE_DISPLAY, NATIVE). The result
     * is null if the factory call throws IllegalArgumentException.
     */
    fun buildVideoConfig(adSessionType: AdSessionType): s_2? {
        val adSessionVideoConfig: s_2? = null
        return try {
            val creativeType = when (adSessionType) {
                AdSessionType.HTML -> CreativeType.HTML_DISPLAY
                AdSessionType.VIDEO -> CreativeType.VIDEO
                AdSessionType.AUDIO -> CreativeType.AUDIO
                else -> CreativeType.NATIVE_DISPLAY
            }
            val imp = if (adSessionType == AdSessionType.HTML) Owner.NONE else Owner.NATIVE
            s_2.a(creativeType, imp)
        } catch (e: IllegalArgumentException) {
            AdUtils.logDebug(CreateTags.TAG, "buildAdSessionVideoConfig error: $e")
            adSessionVideoConfig
        }
    }

    fun createMediaEvents(adSessionType: AdSessionType, adSession: AdSession): OmAdEvents? {
        var mediaEvents: OmAdEvents? = null
        // HTML sessions return null before any state check, so they never throw here.
        if (adSessionType == AdSessionType.HTML) return null
        // The checks run in order: native owner, not started, not finished, no existing media
        // events.
        if (Owner.NATIVE != adSession.context.owner) {
            throw IllegalStateException("Cannot create MediaEvents for JavaScript AdSession")
        } else if (adSession.isStarted) {
            throw IllegalStateException("AdSession is started")
        } else {
            AdUtils.checkSessionFinished(adSession)
            val state = adSession.state
            return if (state.mediaEvents == null) {
                mediaEvents = OmAdEvents(adSession, 26)
                // Storing the instance in the session state makes a second call for the same
                // session reach the throw below.
                state.mediaEvents = mediaEvents
                mediaEvents
            } else {
                throw IllegalStateException("MediaEvents already exists for AdSession")
            }
        }
    }

    private fun buildNativeContext(
        partner: Partner, script: String,
        extraResources: List<ResourceEntry>,
        verificationInputs: List<VerificationResourceInput>,
        shouldBuildExternalResources: Boolean
    ): AdSessionContext? {
        return try {
            // Resource building catches its own errors, so a bad verification input yields fewer
            // resources rather than a null context.
            val allResources =
                buildVerificationResources(extraResources, verificationInputs, shouldBuildExternalResources)
            AdUtils.requireNonNull(partner, "Partner is null")
            AdUtils.requireNonNull(script, "OM SDK JS script content is null")
            AdSessionContext(partner, null, script, allResources, AdSessionContextType.NATIVE)
        } catch (e: IllegalArgumentException) {
            AdUtils.logDebug(CreateTags.TAG, "buildNativeContext error: $e")
            null
        }
    }


    /**
     * When the flag is true, each input becomes an entry. A malformed URL becomes null and then
     * fails either the check or the non-null assertion. Any exception inside the map discards all
     * converted inputs, not only the bad one. Example: 3 inputs, one with a bad URL, and 1 extra
     * give a one-entry list.
     */
    fun buildVerificationResources(
        extraResources: List<ResourceEntry>,
        verificationInputs: List<VerificationResourceInput>,
        shouldBuildExternalResources: Boolean
    ): ArrayList<ResourceEntry> {
        val resources = ArrayList<ResourceEntry>()
        if (shouldBuildExternalResources) resources.addAll(try {
            verificationInputs.map { input ->
                val resUrl = try {
                    URL(input.url)
                } catch (e: Exception) {
                    AdUtils.logDebug(CreateTags.TAG, "buildVerificationResources invalid url: $e")
                    null
                }
                val vendorKey = input.vendorKey
                val params = input.verificationParameters
                AdUtils.requireNotEmpty(vendorKey, "VendorKey is null or empty")
                AdUtils.requireNonNull(resUrl, "ResourceURL is null")
                AdUtils.requireNotEmpty(params, "VerificationParameters is null or empty")
                ResourceEntry(vendorKey, resUrl!!, params)
            }
        } catch (e: Exception) {
            logError(
                tag = CreateTags.TAG,
                errTitle = "buildVerificationResources error: ",
                exception = e,
                logTag = CreateTags.TAG
            )
            emptyList()
        })
        // Extra resources are always appended after the verification entries, even when the flag
        // is false.
        resources.addAll(extraResources)
        return resources
    }
    // endregion
}
