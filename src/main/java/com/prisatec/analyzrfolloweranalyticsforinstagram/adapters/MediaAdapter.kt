/*
 * Binds a horizontal list of media posts, where each row shows a rounded thumbnail with its like
 * and comment counts. A tap passes the tapped item, which may be null, to onClickItem.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.database.models.MediaModel

class MediaAdapter(private val mediaList: List<MediaModel?>?, val onClickItem: (MediaModel?) -> Unit) :
    RecyclerView.Adapter<MediaAdapter.MediaHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        return MediaHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_media_list, parent, false)
        )
    }

    override fun getItemCount(): Int {

        // A null list yields no rows.
        return mediaList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        // getDimension returns pixels as a float, so toInt truncates the radius; for example, 8.75
        // becomes 8.
        ImageLoader.loadRounded(
            holder.rootView.findViewById<ImageView>(ViewIds.img_post),
            (mediaList?.get(position)?.thumbnailUrl),
            holder.rootView.resources.getDimension(R.dimen.corner_radius).toInt(),
            DiskCacheStrategy.ALL
        )
        // String templates print "null" when the item or its count is null instead of failing.
        holder.rootView.findViewById<TextView>(ViewIds.txt_like_count).text =
            "${mediaList?.get(position)?.likeCount}"
        holder.rootView.findViewById<TextView>(ViewIds.txt_comment_count).text =
            "${mediaList?.get(position)?.commentCount}"
        // Each click reads the item again from mediaList at the bound position.
        holder.rootView.setOnClickListener {
            onClickItem(mediaList?.get(position))
        }
    }

    class MediaHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
