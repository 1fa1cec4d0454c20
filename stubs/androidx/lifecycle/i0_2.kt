// Stand-in for androidx lifecycle-viewmodel 2.5's ViewModelProvider.Factory.create(modelClass, extras) (R8-renamed;
// this stack has lifecycle 2.4.0, whose Factory takes no extras).
package androidx.lifecycle

import app.viewmodel.MutableExtras

interface i0_2 {
    fun a(modelClass: Class<*>, extras: MutableExtras): ViewModel
}
