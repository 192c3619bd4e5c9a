/*
 * Turns post models into rows. Each holder looks up its picture and two count views once. Each
 * bind fills them from the item at that position and wires the tap. Binding the final position is
 * the only trigger for the load-more callback, so data comes in from the owner's list and control
 * goes back out through the two callbacks.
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
import com.pritador.instalib.models.FeedNodeModel

/**
 * One page of a user's posts after another. The list is shared with its owner, which appends the
 * next page to it; binding the last row asks for that page.
 */
class FeedAdapter(
    private val items: ArrayList<FeedNodeModel>?,
    private val onClickItem: (FeedNodeModel?) -> Unit,
    private val onLoadMore: () -> Unit
) : RecyclerView.Adapter<FeedAdapter.FeedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_list, parent, false)
        return FeedViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val item = items?.get(position)
        ImageLoader.loadImage(holder.imageView, item?.thumbnailUrl, DiskCacheStrategy.ALL)
        // A missing count shows as 0 rather than as empty text.
        holder.likeCountView.text = (item?.likeCount ?: 0).toString()
        holder.commentCountView.text = (item?.commentCount ?: 0).toString()
        holder.itemView.setOnClickListener { onClickItem(item) }
        // With 20 items this fires when position 19 binds, and again whenever that row is bound
        // anew, such as after scrolling away and back.
        if (position == itemCount - 1) onLoadMore()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class FeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img_post)
        val likeCountView: TextView = itemView.findViewById(R.id.txt_like_count)
        val commentCountView: TextView = itemView.findViewById(R.id.txt_comment_count)
    }
}
