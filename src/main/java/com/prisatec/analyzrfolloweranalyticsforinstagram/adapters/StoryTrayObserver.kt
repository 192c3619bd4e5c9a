/*
 * Turns a story tray response into a list of story owners and shows them. Each emission hides the
 * loader first. A null or empty tray shows the placeholder and hides the list and its button.
 * Otherwise the users in the tray are collected into a new list and handed to a StoryTrayAdapter,
 * whose taps call openStory to open the story viewer.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.StoryViewActivity
import com.pritador.instalib.models.StoryUserListResponseModel
import com.pritador.instalib.models.UserShort

class StoryTrayObserver(private val holder: ListHolder) :
    Observer<StoryUserListResponseModel> {
    override fun onChanged(t: StoryUserListResponseModel?) {
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
        // The list is built fresh for each emission, so users from an earlier response never carry
        // over.
        val userList = arrayListOf<UserShort>()
        // Elvis binds tighter than ==, so this reads as (size ?: 0) == 0.
        if (t?.tray?.size ?: 0 == 0) {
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
            // Reaching this branch means the tray had entries, so t is non-null. Entries without a
            // user are left out.
            t!!.tray?.forEach {
                if (it.user != null) {
                    userList.add(it.user!!)
                }
            }

            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter =
                StoryTrayAdapter(userList, ::openStory)


        }

    }

    private fun openStory(user: UserShort?) {
        val intent =
            Intent(holder.rootView.context, StoryViewActivity::class.java)
        // Only the user's pk goes into the intent, under "userId". It is null when user is null.
        intent.putExtra("userId", user?.pk)
        ContextCompat.startActivity(holder.rootView.context, intent, null)

    }
}
