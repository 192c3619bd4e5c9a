/*
 * Shows a card of media posts from a LiveData list. Each emission hides the loader and then either
 * shows the empty-state layout or installs a MediaAdapter whose row taps open PostViewActivity for
 * the tapped post. Unlike the user cards, this card wires no btn_all action.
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
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.PostViewActivity
import com.pritador.instalib.database.models.MediaModel

class MediaListObserver(private val holder: ListHolder) :  Observer<List<MediaModel>?> {

    override fun onChanged(list: List<MediaModel>?) {
        showMedia(list)
    }

    private fun showMedia(list: List<MediaModel>?) {
        // The loader is hidden whatever arrives, including null.
        holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility= View.GONE

        if(list.isNullOrEmpty())
        {
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility= View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility= View.GONE
            // btn_all is hidden only here. The non-empty branch never touches it, so it keeps
            // whatever visibility it already had.
            holder.rootView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE

        }
        else
        {
            holder.rootView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility= View.GONE
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility= View.VISIBLE

            // The "postType" extra is always "post", and the shortcode extra is null when media is
            // null. There is no try here, so an exception from startActivity is not caught.
            class MediaClickHandler: (MediaModel?)->Unit
            {
                override fun invoke(media: MediaModel?) {
                    val intent= Intent(holder.rootView.context,
                        PostViewActivity::class.java)
                    intent.putExtra("postType","post")
                    intent.putExtra("postShortcode",media?.shortcode)
                    holder.rootView.context.startActivity(intent)
                }
            }
            // Each emission replaces the adapter with one built over the new list.
            holder.rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter= MediaAdapter(list,
                MediaClickHandler()
            )
        }
    }
}
