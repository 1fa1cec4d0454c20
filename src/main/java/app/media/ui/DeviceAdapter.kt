/*
 * Shows cast devices in a RecyclerView, binding each entry's name and type to text views and
 * picking the row icon from that entry's own icon fields. The type decides the icon first, and the
 * name can then switch it to the webOS icon. Taps send the bound position to onItemClick. The
 * adapter keeps the DeviceList it was given and empties or refills that same list in place through
 * clear and replaceDevices, each followed by a full refresh.
 */
package app.media.ui

import app.callbacks3.DeviceList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvalix.mirroring.cast.tv.casttotv.R

class DeviceAdapter(
    val mDevicesList: DeviceList,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<DeviceViewHolder>() {

    override fun getItemCount(): Int = mDevicesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_cast_device_list_item, parent, false)

        // The non-null assertions make a layout without any of these ids fail when the holder is
        // created, not later at bind time.
        return DeviceViewHolder(root).apply {
            nameView = root.findViewById<android.widget.TextView>(R.id.nameTxt)!!
            typeView = root.findViewById<android.widget.TextView>(R.id.typeTxt)!!
            iconView = root.findViewById<android.widget.ImageView>(R.id.castIcon)!!
        }
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val vh = holder

        // Bind name + type
        val name = mDevicesList[position].name
        vh.nameView.text = name

        val type = mDevicesList[position].type
        vh.typeView.text = type

        // Set correct icon based on type
        val deviceType = mDevicesList[position].type
        val icon = vh.iconView

        when (deviceType) {
            "webOS TV" -> icon.setImageResource(mDevicesList[position].webOsIcon)
            "DLNA" -> icon.setImageResource(mDevicesList[position].dlnaIcon)
            "Roku" -> icon.setImageResource(mDevicesList[position].rokuIcon)
            "Chromecast" -> icon.setImageResource(mDevicesList[position].chromecastIcon)
            else -> { /* leave default if unknown */ }
        }

        // Name-based override
        if ((name?.contains("LG") == true) || (name?.contains("webOS") == true)) {
            icon.setImageResource(mDevicesList[position].webOsIcon)
        }

        // The position is captured at bind time and passed unchanged to the callback.
        vh.itemView.setOnClickListener { onItemClick.invoke(position) }
    }

    fun clear() {
        mDevicesList.clear()
        notifyDataSetChanged()
    }

    fun replaceDevices(list: DeviceList) {
        mDevicesList.clear()

        for (newItem in list) {
            // An existing entry with the same id is looked up, but every item is added.
            mDevicesList.find { it.id == newItem.id }
            // Entries that share an id are all kept, so two new items with the same id give two
            // rows.
            mDevicesList.add(newItem)
        }

        notifyDataSetChanged()
    }
}
