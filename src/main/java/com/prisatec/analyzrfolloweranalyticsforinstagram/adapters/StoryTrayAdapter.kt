/*
 * Fills the story tray. Each holder keeps its root view. Each bind looks up the round picture and
 * the name view, loads the profile picture with all disk caching and passes the user at that
 * position to the callback on tap.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.models.UserShort
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Horizontal row of the users who have a story in the tray: picture and user name. A tap hands the
 * user to the callback, which opens the stories.
 */
class StoryTrayAdapter(
    private val users: ArrayList<UserShort>,
    val onClickItem: (UserShort?) -> Unit
) : RecyclerView.Adapter<StoryTrayAdapter.TrayHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrayHolder {
        return TrayHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_story_tray_list, parent, false)
        )
    }

    /**
     * Unlike the card adapters, this list is non-null, so the count is simply its size.
     */
    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: TrayHolder, position: Int) {
        val user = users[position]
        ImageLoader.loadImage(
            holder.rootView.findViewById<CircleImageView>(R.id.img_user),
            user.profile_pic_url,
            DiskCacheStrategy.ALL
        )
        holder.rootView.findViewById<TextView>(R.id.txt_username).text = user.username
        // The listener is set again on every bind, so a recycled row always reports the user now
        // at its position.
        holder.rootView.setOnClickListener {
            onClickItem(user)
        }
    }

    class TrayHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
