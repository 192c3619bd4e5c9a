/*
 * Shows the card for users who comment most but do not follow, fed by a LiveData list. An emission
 * that is null or empty leaves only the empty-state layout visible. Any other list shows the
 * RecyclerView and btn_all. The button opens UserListActivity with the MOST_COMMENT_NOT_FOLLOW
 * ordinal. The rows come through a UserAdapter whose click handler opens UserProfileActivity with
 * the tapped user's metadata model.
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

class MostCommentNotFollowObserver(private val holder: ListHolder)
    : Observer<List<EngagedUserWithMetadataModel>?>{
    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        showMostCommentUsers(list)
    }

    private fun showMostCommentUsers(list: List<EngagedUserWithMetadataModel>?) {
        // The loader is cleared first so that no branch leaves it showing.
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility= View.GONE
        if(list.isNullOrEmpty())
        {
            // Only the no-list lookup is null-tolerant, so a missing lyt_no_list is ignored
            // quietly.
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility=View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility=View.GONE
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE
        }
        else
        {
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility=View.GONE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility=View.VISIBLE
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE
            // The button listener is set before the adapter, and neither step depends on the
            // other. Each emission replaces the earlier listener.
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                try {
                    val intent= Intent(holder.rootView.context, UserListActivity::class.java)
                    // The extra is the enum position, so reordering AnalyticsType constants
                    // changes what UserListActivity receives.
                    intent.putExtra("actionType",AnalyticsType.MOST_COMMENT_NOT_FOLLOW.ordinal)
                    holder.rootView.context.startActivity(intent)
                }catch (e:Exception){}
            }
            // The class is local and captures holder, so each emission gets a fresh handler. When
            // user is null, a null "user" extra is sent, and launch failures are caught and
            // ignored.
            class MostCommentUserClickHandler:(EngagedUserWithMetadataModel?)->Unit
            {
                override fun invoke(user: EngagedUserWithMetadataModel?) {
                    try {
                        val intent= Intent(holder.rootView.context, UserProfileActivity::class.java)
                        intent.putExtra("user",user?.userMetadataModel)
                        holder.rootView.context.startActivity(intent)
                    }catch (e:Exception){}
                }
            }
            // The incoming list is passed straight to the adapter without copying or filtering.
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter= UserAdapter(list,
                MostCommentUserClickHandler()
            )
        }
    }
}
