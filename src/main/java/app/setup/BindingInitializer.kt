/*
 * Lazy-value supplier whose invoke resolves CastViewModel from Koin's global context; the when has
 * only an else branch, so every kind gets whatever Koin provides for CastViewModel.
 */
package app.setup

import app.cast2.CastViewModel
import org.koin.java.KoinJavaComponent

/**
 * Lazy initializers of screens that share the app's CastViewModel. Kind 11 (RecentFragment) and
 * kind 12 (AlbumVideosActivity) resolve it from Koin, as `by inject()` does on the other screens.
 */
class BindingInitializer(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            else -> KoinJavaComponent.get(CastViewModel::class.java)
        }
    }
}
