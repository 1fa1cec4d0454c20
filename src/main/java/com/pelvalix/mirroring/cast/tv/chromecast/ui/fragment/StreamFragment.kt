/*
 * Shows the mirroring stream's state. onViewCreated observes the host ServiceActivity's stateData
 * and, for each ScreenMirrorButtonState, launches ServiceMessageCoroutine in the view's lifecycle
 * scope. handleServiceMessage then fills in the address, client count and error and rebinds the
 * copy, share and QR buttons. Those buttons act only while there is an address.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.service.ServiceActivity
import app.stream.ProductAdapter
import app.stream.ProductDiffCallback
import app.stream.ServiceMessageCoroutine
import app.stream.ServiceProvider
import app.stream.StreamBindingInflater
import app.stream.StreamClickListener
import app.ui.binding.FragmentBinding
import appservice.ScreenMirrorButtonState
import com.pelvalix.mirroring.cast.tv.R
import kotlinx.coroutines.launch

/**
 * The stream part of the mirroring screen: the address a browser opens and how many watch, with
 * copy, share and QR (StreamClickListener), the clients list (ProductAdapter) and the traffic graph.
 * It follows the service messages its ServiceActivity receives.
 */
class StreamFragment : Fragment() {

    /**
     * Lazy, so ServiceProvider runs on first use and the result is kept for the fragment's life.
     */
    val clipboardManager: ClipboardManager? by lazy { ServiceProvider(this, 0).invoke() as ClipboardManager? }

    /** The views of fragment_stream; valid while the fragment has its view. */
    val binding: FragmentBinding get() = StreamBindingInflater(this)

    var adapter: ProductAdapter? = null

    /** Colour of the highlighted part of the header texts. */
    fun highlightColor(): Int = ServiceProvider(this, 1).invoke() as Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stream, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ProductAdapter(ProductDiffCallback()).also { binding.recyclerView.adapter = it }
        (activity as? ServiceActivity)?.stateData?.observe(viewLifecycleOwner) {
            if (it is ScreenMirrorButtonState) {
                viewLifecycleOwner.lifecycleScope.launch { ServiceMessageCoroutine(this@StreamFragment, it).execute() }
            }
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    fun handleServiceMessage(state: ScreenMirrorButtonState) {
        // A message that arrives after the view is gone is ignored.
        val view = view ?: return
        // When the stream is not running, the address is null. That shows the not-running text,
        // clears the client count and removes the button listeners.
        val address = if (state.isMirroring) state.addresses.firstOrNull() else null
        view.findViewById<TextView>(R.id.streamAddress)!!.text = address ?: getString(R.string.stream_not_running)
        view.findViewById<TextView>(R.id.streamClients)!!.text =
            if (state.isMirroring) getString(R.string.stream_clients, state.clientCount) else ""
        binding.thirdText.text = state.error ?: ""
        val buttons = intArrayOf(R.id.streamCopy, R.id.streamShare, R.id.streamQr)
        // The kinds follow the array order: copy 1, share 2, QR 3. A null address sets a null
        // listener, so the buttons do nothing.
        buttons.forEachIndexed { i, id ->
            view.findViewById<View>(id)!!.setOnClickListener(address?.let { StreamClickListener(this, it, i + 1) })
        }
    }

    fun copyAddress(address: String) {
        // The address is both the clip's label and its text. Without a clipboard nothing is
        // copied, but the toast still shows.
        clipboardManager?.setPrimaryClip(ClipData.newPlainText(address, address))
        Toast.makeText(requireContext(), R.string.string_035c, Toast.LENGTH_LONG).show()
    }
}
