/*
 * One object serves as callback for several libraries: it hands an app set ID result to v0_2.a,
 * posts G_2(19) 700 ms after a failure, ignores completion, and supplies no extractors.
 */
package app.listeners

import android.os.Handler
import android.os.Looper
import com.applovin.impl.sdk.G_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.inmobi.media.v0_2
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import y4.s_2

class AppSetIdListener :
    OnSuccessListener<Any>, OnFailureListener, ExtractorsFactory,
    OnCompleteListener<Any?>, s_2 {
    override fun onSuccess(result: Any?) {
        // The result is cast to AppSetIdInfo?, so a result of any other type throws
        // ClassCastException.
        v0_2.a(result as AppSetIdInfo?)
    }

    override fun onFailure(exception: Exception) {
        // Looper.myLooper()!! needs the calling thread to have a Looper, otherwise this throws
        // NullPointerException.
        Handler(Looper.myLooper()!!).postDelayed(G_2(19), 700)
    }

    override fun onComplete(task: Task<Any?>) {
    }

    override fun createExtractors(): Array<Extractor> =
        emptyArray()

}
