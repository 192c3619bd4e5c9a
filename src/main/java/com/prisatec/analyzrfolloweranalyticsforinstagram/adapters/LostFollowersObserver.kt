/*
 * Fills the lost-followers list section each time the observed list changes. After hiding the
 * loader, it switches between the no-list placeholder and the RecyclerView. When there are users,
 * it attaches a new UserAdapter and reveals the see-all button. Item taps go to openProfile, which
 * launches the profile screen with the user's metadata, and the button launches UserListActivity
 * for lost followers.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.enums.AnalyticsType
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserListActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserProfileActivity
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel

class LostFollowersObserver(private val holder: ListHolder) :
    Observer<List<EngagedUserWithMetadataModel>> {
    override fun onChanged(t: List<EngagedUserWithMetadataModel>?) {
        showUsers(t)

    }

    private fun showUsers(t: List<EngagedUserWithMetadataModel>?) {
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
        // Both null and zero-length lists take the placeholder branch.
        if ((t?.size ?: 0) == 0) {
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility =
                View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility =
                View.GONE
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE

        } else {
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility =
                View.GONE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility =
                View.VISIBLE
            // A new adapter is built for each emission, so the previous one is dropped rather than
            // updated.
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter =
                UserAdapter(t, ::openProfile)
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE

            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                // Launch failures are caught and ignored, which leaves the user on this screen.
                try {
                    val intent =
                        Intent(holder.rootView.context, UserListActivity::class.java)
                    // Only the ordinal travels in the intent, so reordering AnalyticsType would
                    // change which list opens.
                    intent.putExtra("actionType", AnalyticsType.LOST_FOLLOWERS.ordinal)
                    holder.rootView.context.startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }

    }

    private fun openProfile(user: EngagedUserWithMetadataModel?) {
        try {
            val intent =
                Intent(holder.rootView.context, UserProfileActivity::class.java)
            // The metadata model is passed under the "user" key instead of the whole engaged-user
            // model. It is null when user is null.
            intent.putExtra(
                "user",
                user?.userMetadataModel
            )

            holder.rootView.context.startActivity(intent)
        } catch (e: Exception) {

        }

    }
}
