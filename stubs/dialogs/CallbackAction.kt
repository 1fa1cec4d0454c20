// Stand-in for the runtime-permission helper's cancel action (renamed merged lambda; the library is not served):
// kind 1 tells the caller's callback that the user gave up (null result).
package dialogs

class CallbackAction(val kind: Int, val callback: Function1<Any?, Any?>) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(null)
    }
}
