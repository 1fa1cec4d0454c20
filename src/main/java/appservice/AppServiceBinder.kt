package appservice

import android.os.Binder
import kotlinx.coroutines.flow.SharedFlow

/** Binder of AppService: the screens collect the service's state messages from it. */
class AppServiceBinder(val serviceFlow: SharedFlow<ScreenMirrorState>) : Binder()
