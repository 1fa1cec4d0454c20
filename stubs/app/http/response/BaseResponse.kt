// Stand-in for a Ktor response base (renamed internal): a response whose rest is consumed once it is no longer read.
package app.http.response

abstract class BaseResponse {
    abstract fun consume()
}
