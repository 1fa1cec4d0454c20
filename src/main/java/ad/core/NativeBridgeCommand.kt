/*
 * Answers commands that an ad's JavaScript sends by name. handleCommand looks the name up in
 * NativeCommand.commands. Query commands read the ResponderView state of the listener and return a
 * JSON or position string at once. Action commands wrap this object, plus the JSON args where
 * needed, in a BridgeAction or BridgeArgsAction with a numeric code, hand it to uiPost and return
 * a fixed success string. handleWarning and logMessage read the "message" argument for logging and
 * for the renderer's warning callback. Set listener before commands arrive, because while it is
 * null every query returns an empty string.
 */
package ad.core

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives commands from the ad's JavaScript and carries out the
 * action that the command is requesting.
 */
class NativeBridgeCommand(
    val uiPost: UiPoster,
    val urlParser: UrlParser
) {
    /**
     * Must be an AdUnitRenderer when set: every query branch and handleWarning cast it to that
     * type, and any other implementation makes that cast throw ClassCastException.
     */
    var listener: CommandListener? = null
    var adView: JsCallbacks? = null

    var scale: Float = 0f

    /**
     * Returns the reply for the script: a JSON or position string for queries, an empty string
     * when a query finds no listener or no responderView, and the success string for actions. A
     * name that is in the map but has no branch of its own also gets the success string and posts
     * nothing. args may be null and is passed on untouched to the actions that take it.
     */
    fun handleCommand(args: JSONObject?, functionName: String): String {
        // Check if the command exists in our command set
        val command = NativeCommand.commands[functionName]
        // An unknown name is logged at warning level and answered with an error string instead of
        // throwing.
        if (command == null) {
            Log.w(TAG, "Native event unknown: $functionName")
            return "Function name not recognized."
        }
        val mode = command.template
        AdUtils.logDebug(TAG, "TEMPLATE EVENT: $mode")
        when (command) {
            NativeCommand.CB_VIEW_STATUS -> {
                Log.d(TAG, "JavaScript to native $mode callback triggered.")

                // The return@let below leaves only the lambda, so a missing responderView yields
                // an empty string, just as a missing listener does through the elvis.
                return listener?.let {
                    val responderView: ResponderView =
                        (it as AdUnitRenderer).responderView ?: return@let ""

                    val adUnit = responderView.state.adUnit
                    // Map plus a list of pairs lets a later pair replace an existing key, so an
                    // asset path wins over a parameter of the same name. For example, an asset
                    // under key "video" with directory "cache/v" and filename "a.mp4" is sent as
                    // "cache/v/a.mp4".
                    AdUtils.buildJsonObject().apply {
                        // Asset paths are added on top of the ad unit's parameters
                        val assetPaths = adUnit.assets
                            .map { entry ->
                                entry.key to "${entry.value.directory}/${entry.value.filename}"
                            }
                        (adUnit.parameters + assetPaths).forEach { entry ->
                            try {
                                // A failing put is logged and skipped inside the loop, so one bad
                                // entry does not drop the rest of the object.
                                put(entry.key, entry.value)
                            } catch (e: JSONException) {
                                AdUtils.logInfo("CBJSON", "put (${entry.key})$e")
                            }
                        }
                    }.toString()
                } ?: ""
            }
            NativeCommand.GET_MAX_SIZE_CONTAINER -> {
                Log.d(TAG, "JavaScript to native $mode callback triggered.")

                return listener?.let {
                    val responderView: ResponderView =
                        (it as AdUnitRenderer).responderView ?: return@let ""

                    // Replies with the maximum container width and height as a JSON object;
                    // GET_SIZE_CONTAINER below builds the same shape from the current container
                    // size.
                    AdUtils.buildJsonObject(
                        AdUtils.createPair(responderView.state.adSize.maxContainerWidth, "width"),
                        AdUtils.createPair(responderView.state.adSize.maxContainerHeight, "height"),
                    ).toString()
                } ?: ""
            }
            NativeCommand.GET_SIZE_CONTAINER -> {
                Log.d(TAG, "JavaScript to native $mode callback triggered.")

                return listener?.let {
                    val responderView: ResponderView =
                        (it as AdUnitRenderer).responderView ?: return@let ""

                    AdUtils.buildJsonObject(
                        AdUtils.createPair(responderView.state.adSize.containerWidth, "width"),
                        AdUtils.createPair(responderView.state.adSize.containerHeight, "height"),
                    ).toString()
                } ?: ""
            }
            NativeCommand.CB_GET_MAX_POSITION -> {
                Log.d(TAG, "JavaScript to native $mode callback triggered.")

                return listener?.let {
                    val responderView: ResponderView =
                        (it as AdUnitRenderer).responderView ?: return@let ""

                    // Order matters: updatePositions runs before the four maximum-position fields
                    // are read, and CB_GET_POSITION follows the same order for the
                    // current-position fields.
                    responderView.state.adSize.updatePositions()
                    AdSize2.formatPosition(
                        responderView.state.adSize.maxPositionX,
                        responderView.state.adSize.maxPositionY,
                        responderView.state.adSize.maxPositionWidth,
                        responderView.state.adSize.maxPositionHeight,
                    )
                } ?: ""
            }
            NativeCommand.CB_GET_POSITION -> {
                Log.d(TAG, "JavaScript to native $mode callback triggered.")

                return listener?.let {
                    val responderView: ResponderView =
                        (it as AdUnitRenderer).responderView ?: return@let ""

                    responderView.state.adSize.updatePositions()
                    AdSize2.formatPosition(
                        responderView.state.adSize.positionX,
                        responderView.state.adSize.positionY,
                        responderView.state.adSize.positionWidth,
                        responderView.state.adSize.positionHeight,
                    )
                } ?: ""
            }
            NativeCommand.CB_ORIENTATION -> {
                Log.d(TAG, "JavaScript to native $mode callback triggered.")

                return listener?.let {
                    val responderView: ResponderView =
                        (it as AdUnitRenderer).responderView ?: return@let ""

                    val adSize = responderView.state.adSize

                    // Turns the numeric forceOrientation into the string sent back: -1 gives
                    // "none", 0 "landscape" and 1 "portrait". Any other value, such as 2, is
                    // reported as "error" instead of failing.
                    val orientation: String = when (adSize.forceOrientation) {
                        -1 -> "none"
                        0 -> "landscape"
                        1 -> "portrait"
                        else -> "error"
                    }

                    AdUtils.buildJsonObject(
                        AdUtils.createPair(adSize.allowOrientationChange, "allowOrientationChange"),
                        AdUtils.createPair(orientation, "forceOrientation")
                    ).toString()
                } ?: ""
            }
            NativeCommand.GET_AD_ASSET_URL -> {
                // From here on, each action is wrapped with a numeric code and handed to uiPost,
                // and the success string is returned without waiting for or checking what the
                // action does.
                uiPost.post(BridgeArgsAction(this, args, 8))

                return "Native function successfully called."
            }
            NativeCommand.PAUSE_VIDEO_AD -> {
                uiPost.post(BridgeAction(this, 11))

                return "Native function successfully called."
            }
            NativeCommand.GET_HORZ_SAFE_AREA_INSETS -> {
                uiPost.post(BridgeAction(this, 12))

                return "Native function successfully called."
            }
            NativeCommand.CB_INIT_COMPLETE -> {
                uiPost.post(BridgeAction(this, 13))

                return "Native function successfully called."
            }
            NativeCommand.OPEN -> {
                uiPost.post(BridgeAction(this, 14))

                return "Native function successfully called."
            }
            NativeCommand.CB_CLOSE_END_CARD -> {
                uiPost.post(BridgeAction(this, 15))

                return "Native function successfully called."
            }
            NativeCommand.STOP_VIDEO_AD -> {
                // Unlike the other actions, this posts the shared StaticBridgeAction object, which
                // carries neither this bridge nor args.
                uiPost.post(StaticBridgeAction)

                return "Native function successfully called."
            }
            NativeCommand.FULL_SCREEN -> {
                // Codes are read per action class: BridgeArgsAction code 0 here is a different
                // action from BridgeAction code 0, posted for CHECK_HTTP_URL. A new command needs
                // a code that is unused within its own class.
                uiPost.post(BridgeArgsAction(this, args, 0))

                return "Native function successfully called."
            }
            NativeCommand.EXPAND -> {
                uiPost.post(BridgeArgsAction(this, args, 1))

                return "Native function successfully called."
            }
            NativeCommand.CHECK_HTTP_URL -> {
                uiPost.post(BridgeAction(this, 0))

                return "Native function successfully called."
            }
            NativeCommand.OPEN_URL -> {
                uiPost.post(BridgeArgsAction(this, args, 2))

                return "Native function successfully called."
            }
            NativeCommand.CHECKMRAIDESCAPECODE -> {
                uiPost.post(BridgeArgsAction(this, args, 3))

                return "Native function successfully called."
            }
            NativeCommand.RESIZE -> {
                uiPost.post(BridgeArgsAction(this, args, 4))

                return "Native function successfully called."
            }
            NativeCommand.OPEN_EC_VIDEO_PAYLOAD -> {
                uiPost.post(BridgeArgsAction(this, args, 5))

                return "Native function successfully called."
            }
            NativeCommand.CB_USECUSTOMCLOSE -> {
                uiPost.post(BridgeArgsAction(this, args, 6))

                return "Native function successfully called."
            }
            NativeCommand.OPEN_VPAID -> {
                uiPost.post(BridgeArgsAction(this, args, 7))

                return "Native function successfully called."
            }
            NativeCommand.CHECK_PAUSED -> {
                uiPost.post(BridgeAction(this, 1))

                return "Native function successfully called."
            }
            NativeCommand.CHECK_DURATION -> {
                uiPost.post(BridgeAction(this, 2))

                return "Native function successfully called."
            }
            NativeCommand.CHECK_VOLUME -> {
                uiPost.post(BridgeAction(this, 3))

                return "Native function successfully called."
            }
            NativeCommand.IS_LINEAR -> {
                uiPost.post(BridgeAction(this, 4))

                return "Native function successfully called."
            }
            NativeCommand.ADD_TO_CALENDAR -> {
                uiPost.post(BridgeAction(this, 5))

                return "Native function successfully called."
            }
            NativeCommand.CHECK_VPAID_INTERAC -> {
                uiPost.post(BridgeAction(this, 6))

                return "Native function successfully called."
            }
            NativeCommand.CHECK_CURRENT_TIME -> {
                uiPost.post(BridgeAction(this, 7))

                return "Native function successfully called."
            }
            NativeCommand.GET_VAST_METADATA -> {
                uiPost.post(BridgeArgsAction(this, args, 9))

                return "Native function successfully called."
            }
            NativeCommand.PLAY_VIDEO_AD -> {
                uiPost.post(BridgeArgsAction(this, args, 10))

                return "Native function successfully called."
            }
            NativeCommand.AD_CLOSE -> {
                uiPost.post(BridgeAction(this, 8))

                return "Native function successfully called."
            }
            NativeCommand.CLOSE -> {
                uiPost.post(BridgeAction(this, 9))

                return "Native function successfully called."
            }
            NativeCommand.BANNER_DESTROY -> {
                uiPost.post(BridgeAction(this, 10))

                return "Native function successfully called."
            }
            else -> return "Native function successfully called."
        }
    }
    
    /**
     * Forwards the script's warning text to the renderer's onWarning. When args is null the text
     * is "Missing message argument". When args has no string "message", getString throws
     * JSONException and the catch sends "Warning message is empty" instead.
     */
    fun handleWarning(args: JSONObject?) {
        Log.d(TAG, "Javascript warning occurred")
        try {
            val message = args?.getString("message") ?: "Missing message argument"
            Log.d(TAG, "JS->Native Warning message: $message")
            listener?.let {
                (it as AdUnitRenderer).onWarning(message)
            }
        } catch (e: Exception) {
            listener?.let {
                (it as AdUnitRenderer).onWarning("Warning message is empty")
            }
        }
    }

    companion object {
        private const val TAG = "NativeBridgeCommand"

        // Logs the "message" argument with the given prefix and returns it
        @JvmStatic
        @Throws(JSONException::class)
        fun logMessage(args: JSONObject?, logPrefix: String): String {
            // A null args gives an empty message, but a non-null args without "message" makes
            // getString throw JSONException; @Throws exposes that to Java callers as a checked
            // exception.
            val message = args?.getString("message") ?: ""
            Log.d(TAG, "$logPrefix$message")
            return message
        }
    }
   
}
