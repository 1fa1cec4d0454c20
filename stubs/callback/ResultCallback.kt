// Stand-in for a Vungle (Liftoff) Ads SDK internal (renamed package callback): receives one string result (e.g. the user agent).
package callback

interface ResultCallback {
    fun onResult(result: String?)
}
