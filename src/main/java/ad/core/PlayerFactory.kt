/*
 * Singleton function object that creates a new Player on every call.
 */
package ad.core

object PlayerFactory : (() -> Player) {
    override fun invoke(): Player {
        return Player()
    }
}
