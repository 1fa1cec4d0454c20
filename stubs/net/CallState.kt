// Stand-in for an HTTP call (renamed OkHttp/Ktor internal): its monitor guards the tasks pending on it.
package net

class CallState {
    val pending = ArrayList<Any>()
}
