/*
 * Shows one analytics card's list for the NOT_FOLLOW_FOLLOWINGS category, driven by each list the
 * observer receives. onChanged passes the list to showUsers, which hides the loader and then shows
 * either the empty state or the filled list. In the filled case, the "all" button opens
 * UserListActivity and tapping a row opens UserProfileActivity. Views are looked up again from
 * holder.rootView on every emission.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.AnalyticsAdapter.ListHolder
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.enums.AnalyticsType
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserListActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserProfileActivity
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel

class NotFollowingListObserver(private val holder: ListHolder) :
    Observer<List<EngagedUserWithMetadataModel>> {
    override fun onChanged(user: List<EngagedUserWithMetadataModel>?) {
        showUsers(user)
    }

    private fun showUsers(user: List<EngagedUserWithMetadataModel>?) {
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
        // A null list counts as size 0, so null and empty both take the empty-state branch. For
        // example, null gives 0, which equals 0.
        if ((user?.size ?: 0) == 0) {
            // Only this lookup uses a safe call, so a layout without lyt_no_list is tolerated; the
            // other three views must exist.
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE
            return
        }
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.GONE
        holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.VISIBLE
        holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE
        // Each non-empty emission sets a new click listener, which replaces the one set by the
        // previous emission.
        holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
            try {
                val intent = Intent(
                    holder.rootView.context,
                    UserListActivity::class.java
                )
                // The category travels as the enum's ordinal, so the receiver must map it back by
                // position; reordering AnalyticsType changes which category is opened.
                intent.putExtra(
                    "actionType",
                    AnalyticsType.NOT_FOLLOW_FOLLOWINGS.ordinal)
                holder.rootView.context.startActivity(intent)
            } catch ( e: Exception){}
        }
        // A fresh UserAdapter is built from the new list on every emission. Its row callback
        // receives the clicked item as it.
        holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter = UserAdapter(user, {
            try {
                val intent = Intent(
                    holder.rootView.context,
                    UserProfileActivity::class.java
                )
                // If the clicked item is null, the safe call puts a null "user" extra.
                intent.putExtra(
                    "user",
                    it?.userMetadataModel
                )
                holder.rootView.context.startActivity(intent)
            }
            catch (e :Exception){}
        })
    }

}
