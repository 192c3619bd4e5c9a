/*
 * Shows the card for users who like most but do not follow, fed by a LiveData list. Each emission
 * hides the loader and then shows either the empty-state layout or the RecyclerView together with
 * btn_all. btn_all opens UserListActivity for the MOST_LIKE_NOT_FOLLOW type. Each row, shown
 * through a UserAdapter, opens UserProfileActivity for its user.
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

class MostLikeNotFollowObserver(private val holder: ListHolder) : Observer<List<EngagedUserWithMetadataModel>?> {


    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        showUsers(list)
    }

    private fun showUsers(list: List<EngagedUserWithMetadataModel>?) {
        // Hiding the loader before branching means every emission, even null, ends the loading
        // state.
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
        // isNullOrEmpty sends both null and a zero-length list to the empty-state branch.
        if(list.isNullOrEmpty())
        {
            // The safe call lets a layout without lyt_no_list pass, while the other views are
            // expected to be present.
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility=View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility=View.GONE
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE
        }
        else
        {
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility=View.GONE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility=View.VISIBLE
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE
            // The listener set here replaces any from a previous emission. If startActivity
            // throws, the tap does nothing.
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                try {
                    val intent= Intent(holder.rootView.context, UserListActivity::class.java)
                    // Only the ordinal is sent, so its meaning rests on the order of the
                    // AnalyticsType constants.
                    intent.putExtra("actionType",AnalyticsType.MOST_LIKE_NOT_FOLLOW.ordinal)
                    holder.rootView.context.startActivity(intent)
                }catch (e:Exception){}
            }
            // The handler is rebuilt on each emission and reads userMetadataModel through a safe
            // call, so a null user gives a null "user" extra.
            class MostLikeUserClickHandler:(EngagedUserWithMetadataModel?)->Unit
            {
                override fun invoke(user: EngagedUserWithMetadataModel?) {
                    try {
                        val intent= Intent(holder.rootView.context, UserProfileActivity::class.java)
                        intent.putExtra("user",user?.userMetadataModel)
                        holder.rootView.context.startActivity(intent)
                    }catch (e:Exception){}
                }
            }
            // A new UserAdapter over this list replaces the old one on every update.
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter= UserAdapter(list,
                MostLikeUserClickHandler()
            )
        }
    }
}
