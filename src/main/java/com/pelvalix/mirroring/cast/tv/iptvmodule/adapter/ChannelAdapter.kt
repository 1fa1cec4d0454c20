/*
 * Shows a country's channels as a grid filtered by name. submitData stores a repository Result as
 * the full list, and filter picks the subset held in shown. Every count and binding reads shown
 * alone. A tap on a row checks connectivity at that moment, then starts the player with the stream
 * URL, channel name and website as extras.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppUtils
import com.bumptech.glide.Glide
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.iptvmodule.IptvPlayerScreen
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.MatchedChannel

/**
 * Grid of one country's channels. submitData takes the repository's result: a success shows its
 * channels, a failure (no connection, server down) calls onNoInternet. A tap opens the channel's
 * stream in IptvPlayerScreen, or calls onNoInternet when the device is offline.
 */
class ChannelAdapter(
    private val activity: Activity,
    private val onNoInternet: () -> Unit
) : RecyclerView.Adapter<ChannelAdapter.ChannelHolder>() {

    /**
     * Last successful list, kept so each filter call starts from every channel rather than from
     * the previous subset.
     */
    private var allChannels: List<MatchedChannel> = emptyList()
    /**
     * What the grid shows; it equals allChannels until a non-blank query narrows it.
     */
    private var shown: List<MatchedChannel> = emptyList()

    class ChannelHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById<ImageView>(R.id.channelLogo)!!
        val name: TextView = view.findViewById<TextView>(R.id.channelName)!!
    }

    /**
     * A null result changes nothing. A success replaces both lists, so an earlier query no longer
     * applies to what is shown.
     */
    fun submitData(result: Result<List<MatchedChannel>>?) {
        if (result == null) return
        result.onSuccess {
            allChannels = it
            shown = it
            notifyDataSetChanged()
        }
        result.onFailure { onNoInternet() }
    }

    fun filter(query: String) {
        val q = query.trim()
        // The query is trimmed first, so "  bbc " matches "BBC One"; a blank query restores every
        // channel.
        shown = if (q.isEmpty()) allChannels else allChannels.filter { it.channel.name.contains(q, ignoreCase = true) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder =
        ChannelHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_iptv_channel, parent, false))

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        val item = shown[position]
        holder.name.text = item.channel.name
        if (item.channel.logo != null) {
            Glide.with(activity).load(item.channel.logo).placeholder(R.drawable.web_icon_placeholder).into(holder.logo)
        } else {
            holder.logo.setImageResource(R.drawable.web_icon_placeholder)
        }
        holder.itemView.setOnClickListener {
            // Checked per tap, not at bind time, so a row bound while online still reports a lost
            // connection.
            if (!AppUtils.isConnected(activity)) {
                onNoInternet()
                return@setOnClickListener
            }
            val intent = Intent(activity, IptvPlayerScreen::class.java)
                .putExtra("PATH", item.stream.url)
                .putExtra("channel_name", item.channel.name)
                .putExtra("channel_website", item.channel.website)
            activity.startActivity(intent)
        }
    }
}
