package com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.service.ServiceActivity
import appservice.ScreenMirrorButtonState
import com.pelvalix.mirroring.cast.tv.R

/**
 * The stream part of the mirroring screen: the address a browser opens and how many watch, with
 * copy and share. It follows the service messages its ServiceActivity receives.
 */
class StreamFragment : Fragment() {

    val clipboardManager: ClipboardManager? by lazy {
        requireContext().getSystemService(ClipboardManager::class.java)
    }

    private var address: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stream, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.streamCopy)!!.setOnClickListener { address?.let { copyAddress(it) } }
        view.findViewById<View>(R.id.streamShare)!!.setOnClickListener {
            address?.let {
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it)
                startActivity(Intent.createChooser(intent, getString(R.string.string_035b)))
            }
        }
        (activity as? ServiceActivity)?.stateData?.observe(viewLifecycleOwner) {
            if (it is ScreenMirrorButtonState) handleServiceMessage(it)
        }
    }

    fun handleServiceMessage(state: ScreenMirrorButtonState) {
        val view = view ?: return
        address = if (state.isMirroring) state.addresses.firstOrNull() else null
        view.findViewById<TextView>(R.id.streamAddress)!!.text = address ?: getString(R.string.stream_not_running)
        view.findViewById<TextView>(R.id.streamClients)!!.text =
            if (state.isMirroring) getString(R.string.stream_clients, state.clientCount) else ""
    }

    fun copyAddress(address: String) {
        clipboardManager?.setPrimaryClip(ClipData.newPlainText(address, address))
        Toast.makeText(requireContext(), R.string.string_035c, Toast.LENGTH_LONG).show()
    }
}
