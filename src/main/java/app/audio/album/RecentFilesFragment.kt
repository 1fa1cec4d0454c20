/*
 * Fragment that lists audio files, building its binding by hand and loading data in the
 * background. onCreateView looks up each required child view, throwing if any is missing, wraps
 * them in an AudioAlbumBinding and fetches the preferences. onViewCreated then shows the empty
 * animation, hides the list, wires two text views to click listeners and launches loading on the
 * IO dispatcher. loadFiles resets the files and folders lists before running a loader keyed on
 * "date_modified".
 */
package app.audio.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.adapter.ArtistAdapter
import app.prefs.HostFragment
import app.prefs.PremiumPrefs
import app.audio.AudioFile
import app.ui.binding.AudioAlbumBinding
import com.pelvalix.mirroring.cast.tv.R

import com.airbnb.lottie.LottieAnimationView

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RecentFilesFragment: HostFragment() {

    companion object{
        const val START = 0
    }

    /**
     * Set in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var prefs: PremiumPrefs
    lateinit var binding: AudioAlbumBinding

    var repository: ArtistAdapter? = null
    var scope: Deferred<*>? = null

    /**
     * Replaced with fresh empty lists on each loadFiles call and null before the first call.
     */
    var files: ArrayList<Any>? = null
    var folders: ArrayList<Any>? = null

    suspend fun loadFiles(){
        files = ArrayList()
        folders = ArrayList()

        // This local list shadows the folders property; it, not the field, is what the loader
        // receives.
        val folders = ArrayList<AudioFile>()
        val filterList = ArrayList<String>()
        val items = ArrayList<String>()

        // Wrapped in a Ref so the loader can read and replace a string shared with this function.
        val type = Ref.ObjectRef<String>()
        type.element = ""

        try {
            val loader = LoadAudiosAwaitCoroutine(this@RecentFilesFragment, "date_modified", type, folders, filterList, items)
            // coroutineScope waits for every child the loader launches before loadFiles returns;
            // any exception is caught and printed, so a failed load does not reach the caller.
            coroutineScope { loader(this) }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cast_frag, container, false)

        val mRecyclerView: RecyclerView
        val txt: TextView
        val layout1: LinearLayout
        val layout2: ConstraintLayout
        val anim: LottieAnimationView
        val txt2: TextView

        var id = R.id.recyclerView
        // Each lookup reuses id so the exception message names the exact resource that was
        // missing.
        mRecyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: run {
            val res = view.resources
            throw java.lang.NullPointerException("Missing required view with ID: " + res
                    .getResourceName(id))
        }

        id = R.id.textView9
        txt = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: run {
            val res = view.resources
            throw java.lang.NullPointerException("Missing required view with ID: " + res
                    .getResourceName(id))
        }

        id = R.id.linearLayout4
        layout1 = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: run {
            val res = view.resources
            throw java.lang.NullPointerException("Missing required view with ID: " + res
                    .getResourceName(id))
        }

        id = R.id.layout
        layout2 = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: run {
            val res = view.resources
            throw java.lang.NullPointerException("Missing required view with ID: " + res
                    .getResourceName(id))
        }

        id = R.id.emptyAnime
        anim = ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView? ?: run {
            val res = view.resources
            throw java.lang.NullPointerException("Missing required view with ID: " + res
                    .getResourceName(id))
        }

        id = R.id.txtTitle
        txt2 = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: run {
            val res = view.resources
            throw java.lang.NullPointerException("Missing required view with ID: " + res
                    .getResourceName(id))
        }

        // The inflated root must be a ConstraintLayout or this cast throws.
        binding = AudioAlbumBinding(view as ConstraintLayout, mRecyclerView, txt, layout2, anim, txt2, 1)

        view.apply {
            prefs = PremiumPrefs.getInstance(requireContext())
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts in the empty state, with the list hidden and the animation shown.
        binding.apply {
            recyclerView.visibility = View.GONE
            emptyAnime.visibility = View.VISIBLE
            // Both views share one listener class, told apart by the second argument, 0 or 1.
            textView9.setOnClickListener(CastButtonListener2(this@RecentFilesFragment, 0))
            txtTitle.setOnClickListener(CastButtonListener2(this@RecentFilesFragment, 1))
        }

        // Loading runs off the main thread on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch { LoadAndRefreshCoroutine(this@RecentFilesFragment)() }
    }
}
