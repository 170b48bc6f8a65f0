/*
 * Shows Bluetooth devices by name in a RecyclerView and passes the tapped device to a click
 * listener. The list is either replaced whole with setDeviceList or grown one device at a time
 * with addDevice. setDeviceList keeps the caller's list itself rather than a copy, so a later
 * addDevice appends to that same list.
 */
package app.printer.lib.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.printer.lib.R
import syleza.cloudpos.printerlib.entity.BluetoothBean

/**
 * Bluetooth device list; a tap hands the device to the click listener.
 */
class DeviceListAdapter : RecyclerView.Adapter<DeviceListAdapter.Holder>() {

    private var devices: MutableList<BluetoothBean>? = null
    private var onItemClick: ((BluetoothBean) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvItemBluetooth)
        val divider: View = view.findViewById(R.id.viewItemBluetooth)
    }

    fun setDeviceList(list: MutableList<BluetoothBean>) {
        devices = list
        notifyDataSetChanged()
    }

    fun getDeviceList(): List<BluetoothBean>? = devices

    fun addDevice(bean: BluetoothBean) {
        // With no list yet, a new one is created and stored, so the first added device lands at
        // position 0.
        val list = devices ?: ArrayList<BluetoothBean>().also { devices = it }
        list.add(bean)
        notifyItemInserted(list.size - 1)
    }

    fun setOnItemClick(click: (BluetoothBean) -> Unit) {
        onItemClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_rv_bluetooth, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The bang cannot fail in normal binding, because getItemCount reports 0 while the list is
        // null. The divider is hidden only on the last row. The click lambda captures the bean
        // bound here, so a tap reports the device shown at bind time.
        val bean = devices!![position]
        holder.name.text = bean.deviceName
        holder.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onItemClick?.invoke(bean) }
    }

    override fun getItemCount(): Int = devices?.size ?: 0
}
