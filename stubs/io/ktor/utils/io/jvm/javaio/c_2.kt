// Stand-in for ktor-io's blocking adapter (io.ktor.utils.io.jvm.javaio, a renamed internal): the continuation of the
// coroutine a blocking stream waits on; a failed job resumes it with its error.
package io.ktor.utils.io.jvm.javaio

import kotlin.coroutines.Continuation

class c_2(@JvmField val b: Continuation<Unit>)
