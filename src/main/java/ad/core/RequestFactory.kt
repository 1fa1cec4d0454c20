/*
 * Builds one BidRequest per call by reading each collaborator in turn and packing the results into
 * body objects: app ids, advertising identity, network reachability, SIM details, session
 * counters, clock readings, privacy and consent values, SDK config, device and screen metrics, and
 * publisher info. The identity is initialised before its cached value is read, so the first call
 * may do the setup work. Missing permission or telephony yields a null simInfo, a missing
 * publisher name yields null publisherInfo, and any exception while measuring the device falls
 * back to fixed default fields instead of failing the request.
 */
package ad.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject
import app.consent.CoppaConsent
import R.SimInfo
import network.ConnectionTypeMapper
import androidx.core.content.ContextCompat as PermissionHelper
import publisher.PublisherConfig

/**
 * Assembles the [BidRequest] body from the SDK's collaborators.
 */
class RequestFactory(
    private val context: Context,
    private val identity: Identity,
    private val reachability: NetworkTypeDetector,
    private val sdkConfig: AtomicReference<AdConfig>,
    sharedPreferences: SharedPreferences,
    private val timeSource: TimeSource,
    private val carrierBuilder: CarrierBuilder,
    private val session: SessionState,
    private val privacyApi: PrivacyApi,
    private val publisherConfig: PublisherConfig?,
    private val deviceBodyFieldsFactory: DeviceBodyFieldsFactory,
) : RequestBuilder {

    /**
     * Each call re-reads every source, so two requests built moments apart can differ in session
     * duration, timestamps and consent values.
     */
    override fun buildRequest(): BidRequest {
        val appState = OmSdkManager.state
        // A null appId or appName from the shared state becomes an empty string, so the request
        // never carries null for these two fields.
        val appId = (appState.appId as String?) ?: ""
        val appName = (appState.appName as String?) ?: ""

        // Initialise the identity once, then read the cached value or build a fresh one.
        if (identity.initialization == null) {
            identity.initialize()
        }
        val adIdentity: AdIdentity = identity.identityRef.value.get()
            ?: identity.createIdentity(identity.context)

        val subtype: Int
        run {
            val networkDetector = reachability
            val info = AdUtils.getActiveNetworkInfo(networkDetector.context)
            // Subtype is 0 whenever there is no active network info or it is not connected, so 0
            // also stands for offline.
            subtype = if (info != null && info.isConnected) info.subtype else 0
        }
        val typeInt = ConnectionTypeMapper.map(reachability.getNetworkType())
        val netType = AdUtils.getConnectionType(reachability.context).typeName
        val connectionType = AdUtils.getConnectionType(reachability.context)
        val reachabilityBody = ReachabilityBodyFields(subtype, typeInt, netType, connectionType)

        val carrierContext: Context? = context
        // simInfo is null in three cases: READ_PHONE_STATE is denied, no TelephonyManager can be
        // obtained, or the phone has no radio or its SIM is not in the READY state.
        val simInfo: SimInfo? =
            if (carrierContext != null &&
                PermissionHelper.checkSelfPermission(
                    carrierContext,
                    "android.permission.READ_PHONE_STATE"
                ) == PackageManager.PERMISSION_DENIED
            ) {
                AdUtils.logDebug("CarrierBuilder", "Permission READ_PHONE_STATE not granted")
                null
            } else {
                // A null context skips the service lookup, and any exception from getSystemService
                // is logged and treated as no telephony.
                val telephonyManager: TelephonyManager? = if (carrierContext != null) {
                    try {
                        carrierContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    } catch (e: Exception) {
                        AdUtils.logWarning("CarrierBuilder", "Unable to retrieve TELEPHONY_SERVICE $e")
                        null
                    }
                } else null
                if (telephonyManager != null &&
                    telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE &&
                    telephonyManager.simState == TelephonyManager.SIM_STATE_READY
                ) {
                    val simOperator = telephonyManager.simOperator
                    val mcc: String?
                    val mnc: String?
                    if (!TextUtils.isEmpty(simOperator)) {
                        // The operator code is the 3-digit country code followed by the network code
                        mcc = simOperator.substring(0, 3)
                        // For example, an operator code "12345" gives mcc "123" and mnc "45"; an
                        // empty or null operator leaves both null.
                        mnc = simOperator.substring(3)
                    } else {
                        mcc = null
                        mnc = null
                    }
                    SimInfo(
                        simOperator,
                        mcc,
                        mnc,
                        telephonyManager.networkOperatorName,
                        telephonyManager.networkCountryIso,
                        telephonyManager.phoneType,
                    )
                } else null
            }

        val sessionSnapshot = SessionSnapshot(
            sessionId = session.lastSessionId,
            sessionDurationMs = System.currentTimeMillis() - session.lastSeenTime,
            sessionBidCount = session.sessionKey,
            sessionEventCounts = session.valueFor(SessionEventKey),
            adEventCounts = session.valueFor(AdEventType),
            adErrorCounts = session.valueFor(AdErrorCode),
        )

        // All three clocks are read together so the server gets the wall time alongside two
        // monotonic readings taken at nearly the same moment.
        val timestampSnapshot = TimestampSnapshot(
            epochMs = System.currentTimeMillis(),
            elapsedNanos = System.nanoTime(),
            elapsedMillis = SystemClock.uptimeMillis(),
        )

        // Only status "1" marks GDPR as applying; any other string, including "0" or "-1", gives
        // 0.
        val gdprApplies = if (privacyApi.getGdprStatus().equals("1")) 1 else 0
        val vendorChars = privacyApi.getConsentList()
        // Consent is 0 only for status "-1"; "0", "1" or any other value gives 1, so gdprApplies 0
        // can still come with gdprConsent 1.
        val gdprConsent = if (privacyApi.getGdprStatus().equals("-1")) 0 else 1
        // coppa stays null when no COPPA consent is stored, otherwise it is 1 or 0 from that
        // consent's Boolean value.
        val coppa: Int? = (privacyApi.getConsent("coppa") as CoppaConsent?)
            ?.let { if (it.value as Boolean) 1 else 0 }

        val dynamicRegisteredDynamicInfos = privacyApi.getConsentList()
        // Each consent entry is keyed by its type; a later entry with the same type replaces the
        // earlier one in the JSONObject, and an entry whose put throws is printed and skipped
        // while the rest are still added.
        val dynamicInfosJson: JSONObject? =
            if (privacyApi.consents != null && dynamicRegisteredDynamicInfos != null) {
                JSONObject().apply {
                    dynamicRegisteredDynamicInfos.forEach { dynamicInfo ->
                        val key = dynamicInfo.type
                        val value = dynamicInfo.value
                        try {
                            put(key, value)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else null

        val tcfString = privacyApi.getGdprStatus()
        // The IAB TCF string is read straight from the privacy storage preferences and is null
        // when the key is absent.
        val premiumTcf = privacyApi.storage.preferences.getString("IABTCF_TCString", null)
        val userDataBody = UserDataBody(
            gdprApplies = gdprApplies,
            gdprPhysicalVendorConsent = vendorChars,
            gdprConsent = gdprConsent,
            coppa = coppa,
            locations = dynamicInfosJson,
            tcf1Consent = tcfString,
            tcf2ConsentV1 = premiumTcf,
        )

        // The AtomicReference is read once so all three config fields come from the same AdConfig
        // even if another thread swaps it meanwhile.
        val config = sdkConfig.get()
        val configParams = ConfigParams(
            environment = config.environment,
            persistantAppID = config.persistentAppId,
            adLogs = config.adLogsEnabled,
        )

        val deviceContext = deviceBodyFieldsFactory.context
        val displayInfo = deviceBodyFieldsFactory.displayInfo
        val screenInfo = deviceBodyFieldsFactory.screenInfo
        val deviceBodyFields: DeviceBodyFields = try {
            val screenSize = screenInfo.getScreenSize()
            val contentSize = screenInfo.getContentSize()
            val packageName = deviceContext.packageName
            val density = screenInfo.density
            val densityDpi = screenInfo.densityDpi.toString()
            val displayMetrics = displayInfo.context.resources.displayMetrics
            // Physical size in inches is pixels over dots per inch on each axis; a 1080 x 2340
            // screen at 420 dpi is about 2.57 x 5.57 inches, a diagonal near 6.14, so it gets type
            // 4, while 6.5 inches or more gives 5.
            val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
            val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
            // OpenRTB device type from the screen diagonal in inches
            val openRtbDeviceType =
                if (Math.sqrt((heightInches * heightInches + widthInches * widthInches).toDouble()) >= 6.5) 5 else 4
            val deviceTypeName = displayInfo.getDeviceType()
            val appVersion = AdUtils.getPackageVersionName(deviceContext.packageManager, packageName)
            val orientation = OrientationDetector.detect(displayInfo.context)
            // Any of the four portrait variants counts as portrait; every other orientation,
            // including unknown ones, reports false.
            val isPortrait = orientation == ScreenOrientation.PORTRAIT ||
                orientation == ScreenOrientation.PORTRAIT_REVERSE ||
                orientation == ScreenOrientation.PORTRAIT_LEFT ||
                orientation == ScreenOrientation.PORTRAIT_RIGHT
            DeviceBodyFields(
                screenSize.width,
                screenSize.height,
                contentSize.width,
                contentSize.height,
                density,
                densityDpi,
                openRtbDeviceType,
                deviceTypeName,
                packageName,
                appVersion,
                isPortrait,
            )
        } catch (e: Exception) {
            AdUtils.logException("toDeviceBodyFields", "Cannot create device body", e)
            // On any failure the request still goes out with zero sizes, device type 4, "phone",
            // no package or version, and portrait set to true.
            DeviceBodyFields(0, 0, 0, 0, 0.0f, "", 4, "phone", null, null, true)
        }

        val publisherInfo: PublisherInfo? = publisherConfig?.let { cfg ->
            if (cfg.name == null) null
            else {
                // A non-empty company is appended to the name with a space, so name "A" and
                // company "B" give "A B"; without a company the name is used alone, and a null
                // company or vendor id becomes an empty string.
                val nameTail = if (!cfg.company.isNullOrEmpty()) "${cfg.name} ${cfg.company}" else cfg.name
                PublisherInfo(
                    name = nameTail,
                    company = cfg.company ?: "",
                    iabVendorId = cfg.vendorId ?: "",
                )
            }
        }

        return BidRequest(
            appId = appId,
            appName = appName,
            identity = adIdentity,
            reachability = reachabilityBody,
            simInfo = simInfo,
            session = sessionSnapshot,
            timestamps = timestampSnapshot,
            userData = userDataBody,
            configParams = configParams,
            deviceBodyFields = deviceBodyFields,
            publisherInfo = publisherInfo,
        )
    }
}
