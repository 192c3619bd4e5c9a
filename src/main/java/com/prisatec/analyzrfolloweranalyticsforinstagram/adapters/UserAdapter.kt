/*
 * Fills a card's user row. Each holder keeps its root view. Each bind looks up the round picture
 * and the name view, loads the profile picture from the user's metadata with all disk caching and
 * sets a tap for that position's user.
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
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Horizontal row of users in an analytics card: picture and user name. A tap hands the user to the
 * callback; a null list shows nothing.
 */
class UserAdapter(
    private val users: List<EngagedUserWithMetadataModel?>?,
    val onClickItem: (EngagedUserWithMetadataModel?) -> Unit
) : RecyclerView.Adapter<UserAdapter.UserHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        return UserHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_user_list, parent, false)
        )
    }

    override fun getItemCount(): Int = users?.size ?: 0

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        // Both the list and each entry may be null. A null entry or null metadata still binds,
        // with a null picture URL and empty name text.
        val user = users?.get(position)
        ImageLoader.loadImage(
            holder.rootView.findViewById<CircleImageView>(R.id.img_user),
            user?.userMetadataModel?.profilePictureUrl,
            DiskCacheStrategy.ALL
        )
        holder.rootView.findViewById<TextView>(R.id.txt_username).text = user?.userMetadataModel?.userName
        // When the entry is null, the tap passes null to the callback.
        holder.rootView.setOnClickListener {
            onClickItem(user)
        }
    }

    class UserHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
