package app.update

import com.google.android.play.core.install.zza

/** The install state has changed. */
class InstallStateEvent(
    val installState: zza,
) : UpdateEvent()
