/*
 * Lists the device's audio tracks by querying the shared media store on a background coroutine,
 * then hands the result to an AudioAdapter on the main thread. onCreateView inflates the binding,
 * loads the prefs and wires two views to CastButtonListener with mode 0 and mode 1; onViewCreated
 * then shows the emptyAnime view and starts the query. loadAudioFiles replaces audioFiles with a
 * fresh list and fills it, while loadJob records the inner async job so the main-thread step can
 * check that it finished. When no track passes the filter, both the list and emptyAnime are hidden
 * and a separate layout is shown instead.
 */
package app.audio.album

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.AudioAdapter
import app.cast2.CastViewModel
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import app.ui.binding.AudioAlbumBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AudioListFragment : Fragment() {
    /**
     * Null until the first load starts; each call to loadAudioFiles swaps in a new empty list
     * before adding rows, and the filled list is handed to the adapter as is.
     */
    var audioFiles: ArrayList<PhotoItem>? = null
    /**
     * Set in onCreateView; NetworkCheckCallback only checks it for null, so a callback that runs
     * before onCreateView skips the counter reset.
     */
    var castSettings: PremiumPrefs? = null
    private lateinit var binding: AudioAlbumBinding
    /**
     * Scoped to the host activity, so the adapter gets the same CastViewModel instance as other
     * fragments of that activity; it is only created on first access, which here is when the
     * adapter is built.
     */
    private val viewModel:CastViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, { ViewModelProvider(requireActivity())[CastViewModel::class.java] })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AudioAlbumBinding.inflate(inflater, container, false)
        castSettings = PremiumPrefs.getInstance(requireContext())
        // A span count of 1 gives one track per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        // The two views share one listener class; mode 0 takes the finish-the-activity path and
        // mode 1 (defaultMode + 1) the cast-settings path.
        binding.textView9.setOnClickListener(CastButtonListener(this, defaultMode))
        binding.txtTitle.setOnClickListener(CastButtonListener(this, defaultMode + 1))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * coroutineScope makes this call suspend until the async block ends, so callers see a complete
     * list on return; an exception escaping the block is caught below and printed, leaving
     * audioFiles with the rows added before it.
     */
    suspend fun loadAudioFiles() {
        audioFiles = ArrayList()
        // Rows come back newest-modified first, and the list keeps that order.
        val sortBy = MediaStore.Audio.Media.DATE_MODIFIED
        var bucketName = ""
        try {
            coroutineScope {
                val job = async {
                    // On API 29 and later the projection adds BUCKET_DISPLAY_NAME and BUCKET_ID;
                    // the older branch has no bucket columns and takes the folder name from
                    // DISPLAY_NAME instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val projection_Q = arrayOf<String>(
                            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.BUCKET_ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ARTIST
                        )
                        val cursor = requireActivity().contentResolver?.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection_Q, null, null, "$sortBy DESC")
                        // moveToNext on a fresh cursor lands on the first row, so the do-while
                        // visits every row and an empty result skips the loop entirely.
                        if (cursor != null && cursor.moveToNext()) {
                            do {
                                // Null columns fall back to placeholder text so PhotoItem always
                                // receives strings; size falls back to "0".
                                val name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)) ?: "Unknown"
                                val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)) ?: "Unknown"
                                val album_id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)) ?: "Unknown"
                                val artist_id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)) ?: "Unknown"
                                val bucket = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)) ?: "Internal Storage"
                                bucketName = bucket
                                val _idBuc = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_ID))
                                val SIZE = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)) ?: "0"
                                val _idMA = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)) ?: "Unknown"
                                // Duration is read as text and parsed; a value that does not parse
                                // throws out of the async block, where the outer catch prints it
                                // and the rows added so far are kept.
                                val durationVid = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))?.toLong()
                                val artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)) ?: "Internal Storage"
                                try {
                                    val uri = Uri.fromFile(File(_idMA))
                                    if (durationVid != null) {
                                        // Only tracks with a positive duration are kept; a row
                                        // whose duration is null or 0 is skipped.
                                        if (durationVid > 0) {
                                            audioFiles?.add(PhotoItem(id, name, durationVid, folderName = bucketName, size = SIZE, path = _idMA, artUri = uri, album_id = album_id, artist_id = artist_id, artistName = artist))
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.i("TAG Audio", "getAllAudios: " + e.message)
                                }
                            } while (cursor.moveToNext())
                        }
                        // The ?. skips closing when query returned null.
                        cursor?.close()
                    } else {
                        val projection: Array<String> = arrayOf<String>(
                            Media.TITLE, Media.SIZE, Media._ID, Media.DISPLAY_NAME,
                            Media.DATA, Media.DATE_ADDED, Media.DURATION,
                            Media.ALBUM_ID, Media.ARTIST_ID, Media.ARTIST
                        )
                        val cursor = requireActivity().contentResolver?.query(Media.EXTERNAL_CONTENT_URI, projection, null, null, "$sortBy DESC")
                        if (cursor != null && cursor.moveToNext()) {
                            do {
                                val name = cursor.getString(cursor.getColumnIndex(Media.TITLE)) ?: "Unknown"
                                val id = cursor.getString(cursor.getColumnIndex(Media._ID)) ?: "Unknown"
                                val album_id = cursor.getString(cursor.getColumnIndex(Media.ALBUM_ID)) ?: "Unknown"
                                val artist_id = cursor.getString(cursor.getColumnIndex(Media.ARTIST_ID)) ?: "Unknown"
                                // On this branch folderName receives the file's display name.
                                val bucket = cursor.getString(cursor.getColumnIndex(Media.DISPLAY_NAME)) ?: "Internal Storage"
                                bucketName = bucket
                                val SIZE =cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) ?: "0"
                                val _idMA = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)) ?: "Unknown"
                                val durationVid = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))?.toLong()
                                val artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)) ?: "Internal Storage"
                                try {
                                    val uri = Uri.fromFile(File(_idMA))
                                    if (durationVid != null) {
                                        if (durationVid > 0) audioFiles?.add(
                                            PhotoItem(id, name, durationVid, folderName = bucketName, size = SIZE, path = _idMA, artUri = uri, album_id = album_id, artist_id = artist_id, artistName = artist)
                                        )
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            } while (cursor.moveToNext())
                        }
                        cursor?.close()
                    }
                }
                // Stored before await so the main-thread block in onViewCreated can read
                // isCompleted; by the time coroutineScope returns, the job has finished, failed or
                // been cancelled, all of which count as completed.
                loadJob = job
                job.await()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null until a load reaches the assignment inside loadAudioFiles.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.visibility = View.GONE
        binding.emptyAnime.visibility = View.VISIBLE
        // The query runs on the IO dispatcher; view changes switch to Main because views may only
        // be touched on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            loadAudioFiles()
            withContext(Dispatchers.Main) {
                if (loadJob?.isCompleted!!) {
                    if (audioFiles?.isNotEmpty()!!) {
                        try {
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.emptyAnime.visibility = View.GONE
                            // requireContext throws IllegalStateException once the fragment is
                            // detached; that case is printed and the emptyAnime view stays shown.
                            binding.recyclerView.adapter = AudioAdapter(requireContext(), viewModel, audioFiles!!)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        }
                    } else {
                        // No track survived the filter, so both the list and emptyAnime are hidden
                        // and the layout view is shown.
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyAnime.visibility = View.GONE
                        binding.layout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Mode value for CastButtonListener and NetworkCheckCallback; any other value selects
         * their cast-settings branch.
         */
        const val defaultMode = 0
    }
}
