/*
 * Shows one analytics card for a LiveData list of inactive followers, given as bare
 * InstaUserMetadataModel entries. Each emission hides the loader and then shows either the
 * empty-state layout or the RecyclerView. In the non-empty case each entry is wrapped as an
 * EngagedUserWithMetadataModel so that the same UserAdapter and click type used by the other user
 * cards can display it. A row tap opens UserProfileActivity, and btn_all opens UserListActivity
 * for the inactive-followers type.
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
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel

class InactiveFollowersObserver(private val holder: ListHolder) :  Observer<List<InstaUserMetadataModel>?>{


    override fun onChanged(list: List<InstaUserMetadataModel>?) {
        showInactiveUsers(list)
    }

    private fun showInactiveUsers(list: List<InstaUserMetadataModel>?) {
        // The loader is hidden before the empty check, so null, empty and filled results all end
        // the loading state.
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
        // A null list and an empty list take the same path: the empty-state layout is shown, and
        // both the list and btn_all are hidden.
        if(list.isNullOrEmpty())
        {
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility=View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility=View.GONE
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE
        }
        else
        {
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility=View.GONE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility=View.VISIBLE
            // The handler receives the wrapped model, not the original metadata entry, and sends
            // its userMetadataModel as the "user" extra. Launch exceptions are swallowed.
            class InactiveUserClickHandler:(EngagedUserWithMetadataModel?)->Unit
            {
                override fun invoke(user: EngagedUserWithMetadataModel?) {
                    try {
                        val intent= Intent(holder.rootView.context, UserProfileActivity::class.java)
                        intent.putExtra("user",user?.userMetadataModel)
                        holder.rootView.context.startActivity(intent)
                    }catch (e:Exception){}
                }
            }
            // Wrap each user with empty engagement data so the shared user adapter can show it
            val userList= ArrayList<EngagedUserWithMetadataModel>()
            // Three metadata entries become three wrapped entries in the same order, and each is
            // paired with its own new default EngagedUserModel.
            for(user in list)
                userList.add(EngagedUserWithMetadataModel(user, EngagedUserModel()))

            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE
            // setOnClickListener replaces the listener set by an earlier emission, so repeated
            // updates do not stack launches.
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                try {
                    val intent= Intent(holder.rootView.context, UserListActivity::class.java)
                    // The position of INACTIVE_FOLLOWERS in AnalyticsType is what gets sent, so it
                    // depends on the order of the enum's constants.
                    intent.putExtra("actionType",AnalyticsType.INACTIVE_FOLLOWERS.ordinal)
                    holder.rootView.context.startActivity(intent)
                }catch (e:Exception){}
            }
            // The adapter is built from the wrapped copy, not from the incoming list.
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter= UserAdapter(userList,
                InactiveUserClickHandler()
            )
        }
    }
}
