// Stand-in for Ktor server's ApplicationEnvironment (a renamed internal): what an application runs in. The
// first-commit files also name it ReceiverMarker (the receiver type a module function may take).
package app.plugin

interface AppEnvironment

typealias ReceiverMarker = AppEnvironment
