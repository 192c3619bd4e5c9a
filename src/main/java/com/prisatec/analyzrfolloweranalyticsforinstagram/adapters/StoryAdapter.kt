/*
 * Fills a card's horizontal list with story thumbnails. A holder keeps only its root view. Each
 * bind looks up the picture and count views in it, loads the thumbnail with all disk caching and
 * sets a tap that passes that position's story out.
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

/**
 * Horizontal row of story thumbnails with their view counts in an analytics card. A tap hands the
 * story to the callback; a null list shows nothing.
 */
class StoryAdapter(
    private val stories: List<StoryModel>?,
    val onClickItem: (StoryModel?) -> Unit
) : RecyclerView.Adapter<StoryAdapter.StoryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHolder {
        return StoryHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_story_list, parent, false)
        )
    }

    override fun getItemCount(): Int = stories?.size ?: 0

    override fun onBindViewHolder(holder: StoryHolder, position: Int) {
        val story = stories?.get(position)
        ImageLoader.loadImage(
            holder.rootView.findViewById<ImageView>(R.id.img_post),
            story?.thumbnailUrl,
            DiskCacheStrategy.ALL
        )
        // A story with no view count gets null text, which leaves the view empty instead of
        // showing 0.
        holder.rootView.findViewById<TextView>(R.id.story_view_count).text = story?.viewCount?.toString()
        // The listener is replaced on every bind, so a recycled row reports its current story and
        // not the one it showed before.
        holder.rootView.setOnClickListener {
            onClickItem(story)
        }
    }

    class StoryHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
