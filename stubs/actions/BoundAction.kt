// Stand-in for the runtime-permission helper's dialog actions (renamed merged lambda; the library is not served):
// kind 18 asks again for the permissions a result still lacks.
package actions

import permissions.PermissionResult

class BoundAction(val target: Any?, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            18 -> (target as PermissionResult).askAgain()
            else -> (target as? Runnable)?.run()
        }
    }
}
