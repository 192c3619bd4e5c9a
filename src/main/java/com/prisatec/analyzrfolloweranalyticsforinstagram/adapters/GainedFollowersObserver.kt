/*
 * Shows one analytics card for a LiveData list of gained-follower users. On each emitted list the
 * loading layout is hidden, and then the card shows either its empty-state layout or a
 * RecyclerView filled through a UserAdapter. Tapping a row opens UserProfileActivity for that
 * user. The card's btn_all opens UserListActivity for the gained-followers type. All state lives
 * in the views under holder.rootView, so each emission sets again which of them are visible.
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

class GainedFollowersObserver(private val holder: ListHolder) : Observer<List<EngagedUserWithMetadataModel>?> {

    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        showGainedUsers(list)
    }
    private fun showGainedUsers(list: List<EngagedUserWithMetadataModel>?) {
        // The loader is hidden on every emission, so a null or empty result still ends the loading
        // state.
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
        if(list.isNullOrEmpty())
        {
            // Only lyt_no_list is looked up with a safe call, so a layout without it is skipped,
            // while the other views are used directly.
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility=View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility=View.GONE
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE
        }
        else
        {
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility=View.GONE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility=View.VISIBLE
            // The class is local so it can capture holder, and a new instance is made on each
            // emission. A null user puts a null "user" extra, and any exception from starting the
            // activity is caught and dropped.
            class GainedUserClickHandler:(EngagedUserWithMetadataModel?)->Unit
            {
                override fun invoke(user: EngagedUserWithMetadataModel?) {
                    try {
                        val intent= Intent(holder.rootView.context, UserProfileActivity::class.java)
                        intent.putExtra("user",user?.userMetadataModel)
                        holder.rootView.context.startActivity(intent)
                    }catch (e:Exception){}
                }
            }
            // A new adapter is assigned on every emission, which replaces the previous list
            // instead of updating it.
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter= UserAdapter(list,
                GainedUserClickHandler()
            )


            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                try {
                    val intent= Intent(holder.rootView.context, UserListActivity::class.java)
                    // The ordinal is the constant's position in AnalyticsType, so reordering those
                    // constants changes the number that UserListActivity receives.
                    intent.putExtra("actionType",AnalyticsType.GAINED_FOLLOWERS.ordinal)
                    holder.rootView.context.startActivity(intent)
                }catch (e:Exception){}
            }
        }
    }
}
