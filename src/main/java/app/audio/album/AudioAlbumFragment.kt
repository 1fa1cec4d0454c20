/*
 * Shows the device's audio folders as albums in a two-column grid. onViewCreated starts in a
 * loading state and runs loadAudioAlbums on an IO coroutine. That method scans MediaStore audio
 * rows and adds one AlbumItem per distinct folder name to audioAlbums. Control then returns to the
 * main thread, which shows either the grid or an empty layout. audioAlbums and loadJob are written
 * during the background load and read on the main thread only after it ends. The click listeners
 * wired to the title and close views come from AlbumClickListener.
 */
package app.audio.album

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AlbumAdapter
import app.audio.AudioFile
import app.prefs.HostFragment
import app.prefs.PremiumPrefs
import app.ui.binding.AudioAlbumBinding
import com.pelvalix.mirroring.cast.tv.audios.ui.AlbumItem
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioAlbumFragment: HostFragment() {

    /**
     * This is assigned in onCreateView. Because it is lateinit, any access before that throws.
     */
    lateinit var binding: AudioAlbumBinding
    /**
     * CastCheckCallback only checks this for null before it resets the action counter.
     */
    var castManager: PremiumPrefs? = null
    /**
     * This stays null until a load starts, and each call to loadAudioAlbums replaces it with a new
     * empty list.
     */
    var audioAlbums: ArrayList<AlbumItem>? = null
    /**
     * This holds the Deferred from the scan. The main-thread block checks it after loadAudioAlbums
     * returns.
     */
    var loadJob: Job? = null

    /**
     * Runs the whole scan as one async inside coroutineScope and awaits it, so the method returns
     * only after the scan ends or fails. Any exception from the query or the awaited job is caught
     * and printed, and audioAlbums keeps the rows already added.
     */
    private suspend fun loadAudioAlbums() {
        audioAlbums = ArrayList()
        val audio: MutableList<AudioFile> = ArrayList()
        val folder: MutableList<String> = ArrayList()
        // This is a mutable holder whose element is the folder name of the row being read.
        val folderName = Ref.ObjectRef<String>()
        folderName.element = ""
        try {
            coroutineScope {
                loadJob = async {
                    // From API 29 the projection includes the bucket columns. Older releases take
                    // the folder name from the file path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val audioProjection = arrayOf("title", "_size", "_id", "bucket_display_name", "_data", "date_added", "duration", "bucket_id", "album_id", "artist_id", "artist")
                        // Rows come newest-modified first, so the first row seen for each folder
                        // supplies that album's uri and album id.
                        val cursor = requireActivity().contentResolver?.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioProjection, null, null, "date_modified" + " DESC")
                        // On a fresh cursor, moveToNext moves to the first row. If the cursor is
                        // empty or null, no albums are added.
                        if (cursor != null && cursor.moveToNext()) {

                            do {
                                var name = cursor.getString(cursor.getColumnIndex("title"))
                                if (name == null) {
                                    name = "Unknown"
                                }
                                val songId = cursor.getString(cursor.getColumnIndex("_id")) ?: "Unknown"
                                var albumId = cursor.getString(cursor.getColumnIndex("album_id"))
                                if (albumId == null) {
                                    albumId = "Unknown"
                                }
                                val artistId = cursor.getString(cursor.getColumnIndex("artist_id")) ?: "Unknown"
                                var displayName = cursor.getString(cursor.getColumnIndex("bucket_display_name"))
                                if (displayName == null) {
                                    // A missing bucket name falls back to "Internal Storage". The
                                    // folder check below excludes that name, so such rows never
                                    // form an album.
                                    displayName = "Internal Storage"
                                }
                                folderName.element = displayName
                                var bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"))
                                if (bucketId == null) {
                                    bucketId = "Unknown"
                                }
                                // The size stays a string, and the album filter below compares it
                                // as text.
                                var size2 = cursor.getString(cursor.getColumnIndex("_size"))
                                if (size2 == null) {
                                    size2 = "0"
                                }
                                var songPath = cursor.getString(cursor.getColumnIndex("_data"))
                                if (songPath == null) {
                                    songPath = "Unknown"
                                }
                                var artistName = cursor.getString(cursor.getColumnIndex("artist"))
                                if (artistName == null) {
                                    // The artist name uses the same fallback text as the folder
                                    // name, but it only goes into AudioFile.
                                    artistName = "Internal Storage"
                                }
                                try {
                                    // A path of "Unknown" becomes a relative file that does not
                                    // exist, so it fails the exists check below.
                                    val file = File(songPath)
                                    val uri = Uri.fromFile(file)
                                    val audioFile = AudioFile(
                                        songId,
                                        name,
                                        folderName.element!!,
                                        size2,
                                        songPath,
                                        uri,
                                        albumId,
                                        artistId,
                                        artistName
                                    )
                                    // Only files present on disk go into the song list, but the
                                    // album check below does not depend on this.
                                    if (file.exists()) {
                                        audio.add(audioFile)
                                    }
                                    // Deduplication is by folder name, not bucket id, so two
                                    // buckets with the same name become one album. Any name
                                    // containing "Internal Storage" is skipped.
                                    if (!folder.contains(folderName.element) && !folderName.element!!.contains("Internal Storage")) {
                                        // This is a lexicographic string comparison. "4096" is
                                        // greater than "0" and passes, while "0" compares equal
                                        // and is skipped.
                                        if (size2.compareTo("0") > 0) {
                                            folder.add(folderName.element!!)
                                            audioAlbums?.add(
                                                AlbumItem(
                                                    uri,
                                                    bucketId,
                                                    folderName.element!!,
                                                    albumId
                                                )
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A failing row is logged and the loop moves on to the next
                                    // row.
                                    Log.i("TAG Audio", "getAllAudios: " + e.message)
                                }
                            } while (cursor.moveToNext())
                        }
                        cursor?.close()
                    } else {
                        // This projection has no bucket column, so the parent folder of _data
                        // serves as the folder name, items get an empty bucket id, and rows are
                        // ordered by album.
                        val audioProjection2 = arrayOf("title", "_size", "_id", "_display_name", "_data", "date_added", "duration", "album_id", "artist_id", "artist")
                        // Rows are sorted by album, so the first row for a folder depends on album
                        // order rather than recency.
                        val cursor2 = requireActivity().contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioProjection2, null, null, "album")
                        if (cursor2 != null && cursor2.moveToNext()) {
                            do {
                                var name2 = cursor2.getString(cursor2.getColumnIndex("title"))
                                if (name2 == null) {
                                    name2 = "Unknown"
                                }
                                var size = cursor2.getString(cursor2.getColumnIndex("_size"))
                                if (size == null) {
                                    size = "0"
                                }
                                val songId2 = cursor2.getString(cursor2.getColumnIndex("_id"))
                                    ?: "Unknown"
                                // The folder name is the parent directory, for example "Rock" for
                                // /storage/emulated/0/Music/Rock/a.mp3.
                                var displayName2 = cursor2.getString(cursor2.getColumnIndex("_data"))?.let { File(it).parentFile?.name }
                                if (displayName2 == null) {
                                    displayName2 = "Internal Storage"
                                }
                                folderName.element = displayName2
                                var songPath2 = cursor2.getString(cursor2.getColumnIndex("_data"))
                                if (songPath2 == null) {
                                    songPath2 = "Unknown"
                                }
                                var albumId2 = cursor2.getString(cursor2.getColumnIndex("album_id"))
                                if (albumId2 == null) {
                                    albumId2 = "Unknown"
                                }
                                val artistId2 =
                                    (cursor2.getString(cursor2.getColumnIndex("artist_id"))
                                        ?: "Unknown")
                                val duration = cursor2.getString(cursor2.getColumnIndex("duration"))
                                duration?.toLong()
                                var artistName2 = cursor2.getString(cursor2.getColumnIndex("artist"))
                                if (artistName2 == null) {
                                    artistName2 = "Internal Storage"
                                }
                                try {
                                    val file = File(songPath2)
                                    val uri = Uri.fromFile(file)
                                    val audioFile = AudioFile(
                                        songId2,
                                        name2,
                                        folderName.element!!,
                                        size,
                                        songPath2,
                                        uri,
                                        albumId2,
                                        artistId2,
                                        artistName2
                                    )
                                    if (file.exists()) {
                                        audio.add(audioFile)
                                    }
                                    // This applies the same name deduplication and size filter as
                                    // the API 29 branch.
                                    if (!folder.contains(folderName.element) && !folderName.element!!.contains("Internal Storage")) {
                                        if (size.compareTo("0") > 0) {
                                            folder.add(folderName.element!!)
                                            audioAlbums?.add(
                                                AlbumItem(
                                                    uri,
                                                    "",
                                                    folderName.element!!,
                                                    albumId2
                                                )
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            } while (cursor2.moveToNext())
                        }
                        cursor2?.close()
                    }
                }
                (loadJob as Deferred<*>).await()
            }
        } catch (e: Exception) {
            // This catches failures from the query or the async. The main-thread block still runs
            // afterwards.
            e.printStackTrace()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it, and the fragment attaches the returned
        // root.
        binding = AudioAlbumBinding.inflate(inflater, container, false)
        val view2: View = binding.root
        // castManager is set here, before any click callback can read it.
        castManager = PremiumPrefs.getInstance(requireContext())
        return view2
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen starts in the loading state, with the animation visible and the grid hidden.
        binding.recyclerView.visibility = View.GONE
        binding.emptyAnime.visibility = View.VISIBLE
        val settingsClickListener = AlbumClickListener(this, 0)
        binding.txtTitle.setOnClickListener(settingsClickListener)
        val closeOptionClickListener = AlbumClickListener(this, 1)
        binding.textView9.setOnClickListener(closeOptionClickListener)
        // The MediaStore query runs on the IO dispatcher so that it does not block the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            loadAudioAlbums()
            // View changes must run on the main thread, so the result is applied there.
            withContext(Dispatchers.Main) {
                // isCompleted is true both after a normal finish and after a failure, so partial
                // results are also shown.
                if (loadJob!!.isCompleted) {
                    if (audioAlbums!!.isNotEmpty()) {
                        // requireContext throws IllegalStateException if the fragment has been
                        // detached by the time the load ends.
                        try {
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.emptyAnime.visibility = View.GONE
                            val layays: RecyclerView.LayoutManager = GridLayoutManager(activity, 2)
                            binding.recyclerView.layoutManager = layays
                            audioAlbumAdapter = AlbumAdapter(requireContext(), audioAlbums!!)
                            binding.recyclerView.adapter = this@AudioAlbumFragment.audioAlbumAdapter
                        } catch (e2: IllegalStateException) {
                            e2.printStackTrace()
                        } catch (e3: ClassCastException) {
                            e3.printStackTrace()
                        }
                    } else {
                        // With no albums, both the grid and the animation are hidden and the empty
                        // layout is shown.
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyAnime.visibility = View.GONE
                        binding.layout.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Setting these listeners replaces the code 0 and code 1 listeners above within the same
        // call. Clicks on textView9 and txtTitle therefore use codes 2 and 3.
        val closeOptionClickListener1 = AlbumClickListener(this, 2)
        binding.textView9.setOnClickListener(closeOptionClickListener1)
        val settingsClickListener1 = AlbumClickListener(this, 3)
        binding.txtTitle.setOnClickListener(settingsClickListener1)
    }

    /**
     * This is assigned only when at least one album was found.
     */
    lateinit var audioAlbumAdapter: AlbumAdapter

}
