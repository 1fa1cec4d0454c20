// Stand-in for a continuation the Play Core ktx task await resumes (a renamed kotlinx/stdlib internal).
package coroutinesupport

interface ResumableContinuation {
    fun resumeWith(result: Result<Any?>)
}
