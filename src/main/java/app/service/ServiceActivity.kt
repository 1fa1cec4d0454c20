/*
 * Base activity that stays bound to AppService while started. onStart observes stateData with
 * onServiceMessage and binds through the shared AppServiceConnection. onStop removes the observers
 * and, only when bound, cancels the collecting job and unbinds. onResume asks the service for its
 * state and ignores any exception. Subclasses override onServiceMessage to react to
 * ScreenMirrorState values posted to stateData.
 */
package app.service

import appservice.ScreenMirrorState
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import app.setup.SetupActivity
import com.pelvalix.mirroring.cast.tv.chromecast.service.AppService
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.IntentAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class ServiceActivity(layoutId: Int) : SetupActivity(layoutId) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var serviceJob: Job? = null

    val stateData = MutableLiveData<ScreenMirrorState>()
    val connection = AppServiceConnection(this)
    var bound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is launched before super.onCreate, but whenCreated suspends onCreateBlock until the
        // lifecycle has reached CREATED.
        lifecycleScope.launch {
            whenCreated {
                onCreateBlock(this@ServiceActivity)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        try {
            IntentAction.GetServiceState.sendToAppService(this@ServiceActivity)
        } catch (ex: Exception) {
            // don't fret
        }
    }

    override fun onStart() {
        super.onStart()

        stateData.observe(
            this@ServiceActivity,
            ::onServiceMessage
        )

        val intent = Intent(applicationContext, AppService::class.java)
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        stateData.removeObservers(this@ServiceActivity)
        // Checking bound keeps unbindService from being called for a connection that never
        // connected or has already disconnected.
        if (bound) {
            serviceJob?.cancel()
            serviceJob = null
            unbindService(connection)
            bound = false
        }
        super.onStop()
    }

    open fun onServiceMessage(state: ScreenMirrorState) {
    }
}
