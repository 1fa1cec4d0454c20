/*
 * Runs one measurement session for video playback. startSession stops any earlier session and
 * builds a new session with its events and media events. It wraps them as sessionTracker, then
 * starts the session and signals load. The notify methods pass playback events through that
 * tracker: start, pause, resume, buffering, quartiles, volume, player state and completion. Each
 * one returns after a debug log when there is no tracker, and each logs exceptions instead of
 * throwing them. Quartile flags on the tracker let each quartile fire once per playback, and
 * notifyVideoStarted clears them. release works only on viewObserverHolder and leaves the session
 * alone.
 */
package ad.core

import config.DefaultSettings
import app.dialog.OmAdEvents
import org.json.JSONObject
import util.ConnectionTypeMapper

class OmVideoTracker(
    val openMeasurementManager: OmManager,
    val openMeasurementSessionBuilder: AdSessionFactory,
) {
    /**
     * Null until startAndLoadSession builds a bundle without error, and set back to null at the
     * start of every new session. While it is null, every notify method only logs.
     */
    var sessionTracker: OmSessionWrapper? = null
    var viewObserverHolder: ViewObserverHolder? = null

    /**
     * Cancels the holder's job and removes the pre-draw listener only while the observer is still
     * alive. It then clears the observer reference and the tracked view before dropping the
     * holder. A second call finds a null holder and only assigns null again.
     */
    fun release() {
        val holder = viewObserverHolder
        if (holder != null) {
            holder.job?.cancel(null)
            holder.job = null

            val observer = holder.observerRef.get()
            if (observer != null && observer.isAlive) {
                observer.removeOnPreDrawListener(holder.preDrawListener)
            }

            holder.observerRef.clear()
            holder.trackedView = null
        }
        viewObserverHolder = null
    }
    /**
     * Wraps startAndLoadSession so that an exception from teardown, or from the start and load
     * steps, is logged instead of reaching the caller. Build failures are caught inside that
     * method and leave sessionTracker null.
     */
    fun startSession(
        mtype: AdSessionType,
        webview: AdContent,
        verificationScriptResourcesList: List<ResourceEntry>,
    ) {
        try {
            startAndLoadSession(mtype, webview, verificationScriptResourcesList)
        } catch (e: Exception) {
            ConnectionTypeMapper.logException(VideoTrackerTag.TAG, "TAG", "OMSDK Session error: ", e, VideoTrackerTag.TAG)
        }
    }
    fun notifyVideoStarted(duration: Float, volume: Float) {
        val tracker = sessionTracker
        if (tracker == null) {
            AdUtils.logDebugMsg(VideoTrackerTag.TAG, "onImpressionNotifyVideoStarted missing om tracker")
            return
        }

        // Reset the quartile flags for the new playback
        tracker.firstQuartileSent = false
        tracker.midpointSent = false
        tracker.thirdQuartileSent = false

        // If adEvents returns null, the start signal is skipped without any log, but the quartile
        // flags above have already been cleared.
        try {
            val adEvents = tracker.adEvents("signalMediaStart duration: $duration and volume $volume")
            adEvents?.start(duration, volume)
        } catch (e: Exception) {
            ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
        }
    }

    /**
     * completeSent becomes true even when adEvents is null, as long as nothing threw. If
     * checkSessionStarted or the publish throws, the catch logs the error and completeSent stays
     * as it was.
     */
    fun notifyVideoComplete() {
        val tracker = sessionTracker
        if (tracker == null) {
            AdUtils.logDebugMsg(VideoTrackerTag.TAG, "onImpressionNotifyVideoComplete missing om tracker")
            return
        }

        try {
            val adEvents = tracker.adEvents("signalMediaComplete")
            if (adEvents != null) {
                AdUtils.checkSessionStarted(adEvents.session)
                adEvents.session.publisher.publishMediaEvent("complete", null)
            }
            tracker.completeSent = true
        } catch (e: Exception) {
            ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
        }
    }

    /**
     * Publishes a "pause" media event with no payload through the session's publisher, after the
     * same started-session check the other publish paths use.
     */
    fun notifyVideoPaused() {
        val tracker = sessionTracker
        if (tracker == null) {
            AdUtils.logDebugMsg(VideoTrackerTag.TAG, "onImpressionNotifyVideoPaused missing om tracker")
            return
        }

        try {
            val adEvents = tracker.adEvents("signalMediaPause")
            if (adEvents != null) {
                AdUtils.checkSessionStarted(adEvents.session)
                adEvents.session.publisher.publishMediaEvent("pause", null)
            }
        } catch (e: Exception) {
            ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
        }
    }

    /**
     * Mirrors notifyVideoPaused with the "resume" event name. No flag pairs pause with resume, so
     * repeated calls publish repeatedly.
     */
    fun notifyVideoResumed() {
        val tracker = sessionTracker
        if (tracker == null) {
            AdUtils.logDebugMsg(VideoTrackerTag.TAG, "onImpressionNotifyVideoResumed missing om tracker")
            return
        }

        try {
            val adEvents = tracker.adEvents("signalMediaResume")
            if (adEvents != null) {
                AdUtils.checkSessionStarted(adEvents.session)
                adEvents.session.publisher.publishMediaEvent("resume", null)
            }
        } catch (e: Exception) {
            ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
        }
    }

    /**
     * The two cases take different paths. True publishes a raw "bufferStart" event after the
     * started-session check, while false calls the events object's bufferFinish method and skips
     * that check here.
     */
    fun notifyVideoBuffer(isBuffering: Boolean) {
        val tracker = sessionTracker
        if (tracker == null) {
            AdUtils.logDebugMsg(VideoTrackerTag.TAG, "onImpressionNotifyVideoBuffer missing om tracker")
            return
        }

        if (isBuffering) {
            try {
                val adEvents = tracker.adEvents("signalMediaBufferStart")
                if (adEvents != null) {
                    AdUtils.checkSessionStarted(adEvents.session)
                    adEvents.session.publisher.publishMediaEvent("bufferStart", null)
                }
            } catch (e: Exception) {
                ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
            }
        } else {
            try {
                val adEvents = tracker.adEvents("signalMediaBufferFinish")
                adEvents?.bufferFinish()
            } catch (e: Exception) {
                ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
            }
        }
    }

    /**
     * Each quartile is sent at most once per playback. Its flag is set after an attempt that does
     * not throw, even when adEvents is null, and a throw leaves the flag false so a later call
     * retries. Example: FIRST_QUARTILE reported twice sends once; after notifyVideoStarted, the
     * next report sends again.
     */
    fun notifyVideoProgress(quartile: Quartile) {
        val tracker = sessionTracker
        if (tracker == null) {
            AdUtils.logDebugMsg(VideoTrackerTag.TAG, "onImpressionNotifyVideoProgress missing om tracker")
            return
        }

        // Only MIDPOINT, FIRST_QUARTILE and THIRD_QUARTILE are handled, and any other Quartile
        // value does nothing.
        when (quartile) {
            Quartile.MIDPOINT -> try {
                if (!tracker.midpointSent) {
                    AdUtils.logDebugMsg(SessionWrapperTag.TAG, "Signal media midpoint")
                    val adEvents = tracker.adEvents("signalMediaMidpoint")
                    if (adEvents != null) {
                        AdUtils.checkSessionStarted(adEvents.session)
                        adEvents.session.publisher.publishMediaEvent("midpoint", null)
                    }
                    tracker.midpointSent = true
                }
            } catch (e: Exception) {
                ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
            }

            Quartile.FIRST_QUARTILE -> try {
                if (!tracker.firstQuartileSent) {
                    AdUtils.logDebugMsg(SessionWrapperTag.TAG, "Signal media first quartile")
                    val adEvents = tracker.adEvents("signalMediaFirstQuartile")
                    if (adEvents != null) {
                        AdUtils.checkSessionStarted(adEvents.session)
                        adEvents.session.publisher.publishMediaEvent("firstQuartile", null)
                    }
                    tracker.firstQuartileSent = true
                }
            } catch (e: Exception) {
                ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
            }

            Quartile.THIRD_QUARTILE -> try {
                if (!tracker.thirdQuartileSent) {
                    AdUtils.logDebugMsg(SessionWrapperTag.TAG, "Signal media third quartile")
                    val adEvents = tracker.adEvents("signalMediaThirdQuartile")
                    if (adEvents != null) {
                        AdUtils.checkSessionStarted(adEvents.session)
                        adEvents.session.publisher.publishMediaEvent("thirdQuartile", null)
                    }
                    tracker.thirdQuartileSent = true
                }
            } catch (e: Exception) {
                ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
            }

            else -> { /* no-op */ }
        }
    }

    /**
     * Passes the volume unchanged to volumeChange; nothing here checks its range.
     */
    fun notifyVolumeChanged(volume: Float) {
        val tracker = sessionTracker
        if (tracker == null) {
            AdUtils.logDebugMsg(VideoTrackerTag.TAG, "onImpressionNotifyVolumeChanged missing om tracker")
            return
        }

        try {
            val adEvents = tracker.adEvents("signalMediaVolumeChange volume: $volume")
            adEvents?.volumeChange(volume)
        } catch (e: Exception) {
            ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
        }
    }

    /**
     * Builds a JSON payload with state under the key "state" and publishes it as a
     * "playerStateChange" media event after the started-session check.
     */
    fun notifyStateChanged(state: PlayerState) {
        val tracker = sessionTracker
        if (tracker == null) {
            AdUtils.logDebugMsg(VideoTrackerTag.TAG, "onImpressionNotifyStateChanged missing om tracker")
            return
        }

        try {
            val adEvents = tracker.adEvents("signalMediaStateChange state: ${state.name}")
            if (adEvents != null) {
                AdUtils.checkSessionStarted(adEvents.session)
                val data = JSONObject()
                JsonUtils.put(data, "state", state)
                adEvents.session.publisher.publishMediaEvent("playerStateChange", data)
            }
        } catch (e: Exception) {
            ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
        }
    }

    /**
     * The manager is reset and the old session stopped and dropped before the build. A failed
     * build therefore leaves sessionTracker null instead of pointing at the previous session.
     */
    private fun startAndLoadSession(
        file: AdSessionType,
        view: AdContent,
        verificationScripts: List<ResourceEntry>,
    ) {
        openMeasurementManager.reset()
        sessionTracker?.stopSession()
        sessionTracker = null

        // --- Partner ---
        val partner = OmManager.getPartner()

        // --- Version ---
        val version = openMeasurementManager.getSdkVersion()

        // --- Policy flags ---
        val adConfig = openMeasurementManager.adConfigRef.get()
        // A missing config or verification section turns verification off.
        val verificationEnabled = adConfig?.verificationConfig?.isEnabled ?: false

        // Falls back to the default verification scripts when no list is configured, whether or
        // not verification is enabled.
        val verificationResources =
            adConfig?.verificationConfig?.verificationList
                ?: DefaultSettings.defaultVerificationScripts

        // Any exception while building the configuration, context, session, events or media events
        // is logged and gives null. After that, only the missing-tracker log below runs.
        val bundle = try {
            // --- Config / Context ---
            val adConfiguration = openMeasurementSessionBuilder.buildVideoConfig(file)

            val adSessionContext = openMeasurementSessionBuilder.buildContext(
                partner,
                file,
                view,
                version,
                verificationScripts,
                verificationResources,
                verificationEnabled
            )

            // This check comes after the builder calls, so buildVideoConfig and buildContext still
            // run before an inactive SDK is rejected.
            if (!AdUtils.initGuard.initialized) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            AdUtils.checkNotNull(adConfiguration, "AdSessionConfiguration is null")
            AdUtils.checkNotNull(adSessionContext, "AdSessionContext is null")
            val adSession = AdSession(adConfiguration, adSessionContext)

            // The view is registered on the session before the events object is attached and
            // before the session starts further down.
            adSession.registerAdView(view)

            // Throws into the catch if the publisher already holds an events object, so a session
            // never gets a second one from this path.
            if (adSession.publisher.adEvents != null) {
                throw IllegalStateException("AdEvents already exists for AdSession")
            }
            AdUtils.checkSessionFinished(adSession)
            val adEvents = OmAdEvents(adSession, 24)
            adSession.publisher.adEvents = adEvents

            val adMediaEvents = openMeasurementSessionBuilder.createMediaEvents(file, adSession)

            OmSessionBundle().apply {
                session = adSession
                events = adEvents
                mediaEvents = adMediaEvents
            }
        } catch (e: Exception) {
            ConnectionTypeMapper.logError(SessionFactoryTag.TAG, "TAG", "OMSDK create session exception: ", e, SessionFactoryTag.TAG)
            null
        }

        if (bundle != null) {
            // omIsEnabled is fixed when the wrapper is created. When it is false, start and loaded
            // are skipped, but the tracker still exists and the notify methods still forward
            // events.
            sessionTracker = OmSessionWrapper(bundle, openMeasurementManager.isEnabled())
        }

        val tracker = sessionTracker
        if (tracker == null) {
            AdUtils.logDebugMsg(VideoTrackerTag.TAG, "startAndLoadSession missing tracker")
            return
        }

        when {
            // Start runs before loaded, and each sits in its own try block, so a failed start is
            // logged and loaded is still attempted.
            !tracker.omIsEnabled -> {
                AdUtils.logInfoMsg(SessionWrapperTag.TAG, "OMSDK start session OM is disabled by the cb config!")
            }
            else -> {
                try {
                    val adSession = tracker.bundle.session
                    if (adSession != null) {
                        adSession.start()
                        AdUtils.logDebugMsg(SessionWrapperTag.TAG, "Omid session started successfully! Version: 1.4.9-Chartboost")
                    } else {
                        AdUtils.logDebugMsg(SessionWrapperTag.TAG, "Omid start session is null!")
                    }
                } catch (e: Exception) {
                    ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
                }
            }
        }

        when {
            !tracker.omIsEnabled -> {
                AdUtils.logInfoMsg(SessionWrapperTag.TAG, "OMSDK signal load OM is disabled by the cb config!")
            }
            else -> {
                try {
                    val events = tracker.bundle.events
                    if (events != null) {
                        // Sent only when the bundle has an events object; a null one is logged and
                        // the method ends.
                        events.loaded()
                        AdUtils.logDebugMsg(SessionWrapperTag.TAG, "Signal om ad event loaded!")
                    } else {
                        AdUtils.logDebugMsg(SessionWrapperTag.TAG, "Omid load event is null!")
                    }
                } catch (e: Exception) {
                    ConnectionTypeMapper.logError(SessionWrapperTag.TAG, "TAG", "Error: ", e, SessionWrapperTag.TAG)
                }
            }
        }
    }
}
