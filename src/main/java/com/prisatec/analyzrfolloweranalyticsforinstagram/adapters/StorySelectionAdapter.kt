/*
 * Shows story thumbnails in a RecyclerView, with no click handling and no other fields. Each cell
 * inflates the selection layout, and binding sets only its image from the story at that position.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.database.models.StoryModel

class StorySelectionAdapter(
    private val data: List<StoryModel>
) : RecyclerView.Adapter<StorySelectionAdapter.SelectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_story_selection_list, parent, false)
        return SelectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        // DiskCacheStrategy.ALL is Glide's setting that keeps both the fetched source and the
        // decoded image on disk, so thumbnails scrolled back into view can be reloaded from the
        // cache.
        ImageLoader.loadImage(
            holder.imageView,
            data[position].thumbnailUrl,
            DiskCacheStrategy.ALL
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class SelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img_post)

    }

}
