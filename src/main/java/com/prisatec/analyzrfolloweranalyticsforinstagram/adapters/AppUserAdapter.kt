/*
 * Shows the app's saved user accounts followed by two fixed rows, one for adding a user and one
 * for logging out. getItemCount reserves the two extra positions and getItemViewType tags them as
 * types 2 and 3. onCreateViewHolder picks a layout for each type, and onBindViewHolder either
 * wires the matching callback or fills a user row with its picture, name and default-user marker.
 * The three callbacks given at construction handle every action beyond display.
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
import com.pritador.instalib.database.models.AppUserModel
import de.hdodenhof.circleimageview.CircleImageView

class AppUserAdapter(
    val users: List<AppUserModel>?,
    val userSelect: (AppUserModel?) -> Unit,
    val addNewUser: () -> Unit,
    val logoutUser: () -> Unit
) :
    RecyclerView.Adapter<AppUserAdapter.AppUserHolder>() {
    /**
     * The type is recomputed from the position, so a fixed row is never used as an index into
     * users.
     */
    override fun onBindViewHolder(holder: AppUserHolder, position: Int) {
        if (getItemViewType(position) == 2) {
            holder.rootView.setOnClickListener {
                addNewUser()
            }

        } else if (getItemViewType(position) == 3) {
            holder.rootView.setOnClickListener {
                logoutUser()
            }

        } else {
            ImageLoader.load(
                holder.rootView.findViewById<CircleImageView>(ViewIds.img_user),
                users?.get(position)?.profilePictureUrl,
                DiskCacheStrategy.ALL
            )
            holder.rootView.findViewById<TextView>(ViewIds.txt_username).text =
                users?.get(position)?.userName
            // When clicked, the lambda reads users at the bound position and passes that model,
            // which may be null, to userSelect.
            holder.rootView.setOnClickListener {
                userSelect(users?.get(position))
            }
            // The check mark is shown only for the entry whose isDefault is true.
            holder.rootView.findViewById<ImageView>(ViewIds.img_user_select).visibility =
                if (users?.get(position)?.isDefault!!) View.VISIBLE else View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppUserHolder {
        return AppUserHolder(
            LayoutInflater.from(parent.context).inflate(
                when (viewType) {
                    2 -> {
                        R.layout.item_app_user_add
                    }
                    3 -> {
                        R.layout.item_app_user_logout
                    }
                    else -> {
                        R.layout.item_app_user
                    }
                }, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // For example, 3 users give 5 rows: positions 0 to 2 are users, 3 is the add row and 4 is
        // the logout row.
        return (users?.size ?: 0) + 2
    }

    // The two rows after the users are the "add user" (2) and "logout" (3) entries
    override fun getItemViewType(position: Int): Int {
        // A null users list counts as empty, so position 0 is the "add user" row.
        return if ((users?.size ?: 0) == position) {
            2
        } else if ((users?.size ?: 0) + 1 == position) {
            3
        } else {
            // The base adapter returns 0 here, so user rows fall to the else branch in
            // onCreateViewHolder.
            super.getItemViewType(position)

        }
    }

    class AppUserHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
