/*
 * Base fragment whose onCreate only casts the host to BaseActivity, so hosting it in any other
 * activity throws.
 */
package app.prefs

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog.BaseActivity

open class HostFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity =activity as BaseActivity?
    }
}
