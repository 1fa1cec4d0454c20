// Stand-in for Ktor server's StatusPages plugin body (a renamed internal): takes the configured handlers into use.
package status

object StatusPagesInstaller : (Any) -> Unit {
    /**
     * Only sets the flag; Ktor's plugin answers calls with the matching exception and status
     * handlers.
     */
    override fun invoke(config: Any) {
        (config as StatusPagesConfig).installed = true
    }
}
