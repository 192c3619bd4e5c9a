/*
 * Shows a fixed list of stories in a RecyclerView, one cell per story with its thumbnail and view
 * count, and hands a tapped story to the caller's callback. onCreateViewHolder inflates the cell
 * and the holder looks up its two views once, so onBindViewHolder only fills them for each
 * position. The list is read by index on every bind and click, so changes to it need a matching
 * adapter notification.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.database.models.StoryModel

class StoryArchiveAdapter(
    val data: List<StoryModel>,
    val onClickItem: (StoryModel) -> Unit
) : RecyclerView.Adapter<StoryArchiveAdapter.ArchiveViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_story_archive_list, parent, false)
        return ArchiveViewHolder(view)
    }

    override fun onBindViewHolder(holder: ArchiveViewHolder, position: Int) {
        ImageLoader.loadImage(
            holder.imageView,
            data[position].thumbnailUrl,
            DiskCacheStrategy.ALL
        )
        holder.viewCountView.text = data[position].viewCount.toString()
        // A new listener replaces the old one on each bind. It reads data[position] at tap time
        // with the position captured here, so a recycled cell never opens the story it showed
        // before.
        holder.imageView.setOnClickListener {
            onClickItem(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ArchiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img_post)
        val viewCountView: TextView = itemView.findViewById(R.id.story_view_count)
    }

}
