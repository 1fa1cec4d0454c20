// Stand-in for a Chartboost SDK internal (renamed package wrapper): a ContextWrapper the SDK's holders extend.
package wrapper

import android.content.Context
import android.content.ContextWrapper

open class ContextWrapperBase(context: Context) : ContextWrapper(context)
