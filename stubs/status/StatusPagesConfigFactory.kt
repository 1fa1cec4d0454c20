// Stand-in for Ktor server's StatusPages configuration factory (a renamed internal): a new, empty StatusPagesConfig.
package status

object StatusPagesConfigFactory : () -> Any {
    override fun invoke(): Any = StatusPagesConfig()
}
