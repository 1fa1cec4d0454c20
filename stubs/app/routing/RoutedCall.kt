// Stand-in for Ktor server's RoutingApplicationCall (a renamed internal): a call that routing matched; attributes is its route.
package app.routing

interface RoutedCall {
    val attributes: Scope
}
