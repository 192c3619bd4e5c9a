package com.prisatec.analyzrfolloweranalyticsforinstagram.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.igpro.statistics.analyzing.R

/**
 * Rows of the drawer menu, one title each. A tap reports the row's view and position to the
 * listener; there is no AdapterView, so the parent passed is null and the id is the position.
 */
class MenuAdapter(private val items: ArrayList<String>) :
    RecyclerView.Adapter<MenuAdapter.MenuHolder>() {

    /**
     * While this is null, taps do nothing.
     */
    private var onItemClickListener: AdapterView.OnItemClickListener? = null

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        return MenuHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        holder.rootView.findViewById<TextView>(R.id.txt_title).text = items[position]
        holder.rootView.setOnClickListener {
            // The listener is read at click time, so one set after binding still receives the
            // clicks.
            onItemClickListener?.onItemClick(null, it, position, position.toLong())
        }
    }

    class MenuHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
