/*
 * Renders the blocked-followers section of a list screen whenever its LiveData emits. Each
 * emission hides the loader and then takes one of two paths. An empty result shows the placeholder
 * and hides the list and its see-all button. Otherwise a fresh UserAdapter is built over the list
 * and the button is shown. Item taps in that adapter come back to openProfile, which opens the
 * profile screen, and the button opens the full list screen for this analytics type.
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

class BlockedFollowersObserver(private val holder: ListHolder) :
    Observer<List<EngagedUserWithMetadataModel>> {
    override fun onChanged(t: List<EngagedUserWithMetadataModel>?) {
        showUsers(t)

    }

    private fun showUsers(t: List<EngagedUserWithMetadataModel>?) {
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
        // A null list counts as empty.
        if ((t?.size ?: 0) == 0) {
            // Only the placeholder lookup uses a safe call, so it is the only view here that may
            // be missing from the inflated layout.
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
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter =
                UserAdapter(t, ::openProfile)
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE

            // The listener is set again on every non-empty emission and replaces the earlier one.
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                try {
                    val intent =
                        Intent(holder.rootView.context, UserListActivity::class.java)
                    // The intent carries the enum's ordinal, so the receiving screen depends on
                    // AnalyticsType keeping its order.
                    intent.putExtra("actionType", AnalyticsType.BLOCKED_FOLLOWERS.ordinal)
                    holder.rootView.context.startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }

    }

    /**
     * Any exception from building or starting the intent is caught and dropped, so a failed launch
     * leaves the screen unchanged. A null user sends a null extra.
     */
    private fun openProfile(user: EngagedUserWithMetadataModel?) {
        try {
            val intent =
                Intent(holder.rootView.context, UserProfileActivity::class.java)
            intent.putExtra(
                "user",
                user?.userMetadataModel
            )

            holder.rootView.context.startActivity(intent)
        } catch (e: Exception) {

        }

    }
}
