/*
 * Shows who viewed one story passed in through the fragment arguments. onCreateView returns the
 * existing rootView when one is set; otherwise it inflates the viewers layout, puts the single
 * story into a one-item horizontal picker with a scaling transform, and calls loadViewers for it.
 * loadViewers observes the story's viewers, pairs each viewer's metadata with its engagement
 * record and collects their numeric ids. It then observes friendship data for those ids and
 * installs a fresh UserListAdapter whenever that data emits, and tapping a row opens either the
 * in-app profile screen or the Instagram profile.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.StorySelectionAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.UserListAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.TransitionUtils
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserProfileActivity
import com.igpro.statistics.analyzing.R
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel
import com.pritador.instalib.models.FriendshipShowManyItemModel

class StoryArchiveDetailFragment : BaseFragment() {

  /**
   * Holds only the story read from the arguments, and its first item is the one whose viewers
   * load.
   */
  private var stories: ArrayList<StoryModel> = ArrayList()
  private var storyAdapter: StorySelectionAdapter? = null

  /**
   * Each call registers a new observer tied to the view lifecycle, and the viewer list and id list
   * are rebuilt from scratch on every viewers emission.
   */
  private fun loadViewers(selectedStoryId: String?, rootView: View?) {
    viewModel.getStoryViewers(selectedStoryId)
      .observe(viewLifecycleOwner, object : Observer<List<StoryViewerWithMetadataModel>?> {
        override fun onChanged(viewers: List<StoryViewerWithMetadataModel>?) {
          // A non-null empty list hides the list and shows the placeholder, but execution goes on,
          // so friendship data is still requested for an empty id list; a null list also leaves
          // both lists empty.
          if (viewers != null && viewers.isEmpty()) {
            rootView?.findViewById<RecyclerView>(ViewIds.userListRecyclerView)?.visibility =
              View.GONE
            rootView?.findViewById<RelativeLayout>(ViewIds.lyt_no_user)?.visibility = View.VISIBLE
          }
          val userWithMetadataModelList = arrayListOf<EngagedUserWithMetadataModel>()

          val userIdLongList = arrayListOf<Long>()
          viewers?.forEach { user ->
            val userMetadataModel = user.userMetadataModel!!
            val engagedUserModel = user.engagedUserModel ?: EngagedUserModel()
            val engagedUserWithMetadataModel =
              EngagedUserWithMetadataModel(userMetadataModel, engagedUserModel)
            userWithMetadataModelList.add(engagedUserWithMetadataModel)

            // A viewer without a userId still gets a row but adds no id to the friendship request.
            user.userMetadataModel!!.userId?.let { userId ->
              userIdLongList.add(
                userId.toLong()
              )
            }
          }
          viewModel.getFriendshipShowMany(userIdLongList).observe(viewLifecycleOwner,
            object : Observer<List<FriendshipShowManyItemModel>> {
              override fun onChanged(friendDataMany: List<FriendshipShowManyItemModel>) {
                // The host activity must be a BaseActivity, or the cast throws when the friendship
                // data arrives.
                val userListAdapter =
                  UserListAdapter(
                    userWithMetadataModelList,
                    activity as BaseActivity,
                    false,
                    friendDataMany
                  ) { engagedUserWithMetadataModel ->
                    val engagedUserModel = engagedUserWithMetadataModel?.engagedUserModel
                    // Users that are neither followed nor known to be public open on Instagram
                    if ((engagedUserModel == null || !engagedUserModel.isYouFollowing) && engagedUserWithMetadataModel?.userMetadataModel?.isPrivate != false) {
                      // Example: isYouFollowing false with isPrivate null reaches this call, while
                      // isYouFollowing true skips it and opens the in-app profile whatever
                      // isPrivate is.
                      openInstagramProfile(
                        engagedUserWithMetadataModel?.userMetadataModel?.userName
                      )
                      return@UserListAdapter
                    }
                    // Any failure while building or starting the intent is swallowed, so the tap
                    // then does nothing.
                    try {
                      val intent =
                        Intent(requireContext(), UserProfileActivity::class.java)
                      intent.putExtra(
                        "user",
                        engagedUserWithMetadataModel?.userMetadataModel
                      )
                      startActivity(intent)
                    } catch (_: Exception) {
                    }
                  }
                rootView?.findViewById<RecyclerView>(ViewIds.userListRecyclerView)
                  ?.setAdapter(userListAdapter)
              }

            })
        }
      }
      )
  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {


    // A view kept from an earlier creation is returned as is, skipping inflation, picker setup and
    // the viewers load.
    if(rootView!=null) return rootView
    val view = inflater.inflate(
      R.layout.fragment_story_viewers,
      container,
      false
    )

    val args = arguments

    // The arguments must hold a StoryModel under "storyItem"; without one, this non-null cast
    // throws.
    val storyModel = args?.getSerializable("storyItem") as StoryModel
    stories.add(storyModel)


    // No item-changed listener is added here, so the picker never triggers another load after this
    // one.
    storyAdapter = StorySelectionAdapter(stories)
    view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
      ?.setOrientation(com.yarolegovich.discretescrollview.DSVOrientation.HORIZONTAL)

    view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
      ?.setAdapter(storyAdapter)
    view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
      ?.setItemTransitionTimeMillis(TransitionUtils.TransitionConfig.transitionTimeMillis())
    view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
      ?.setItemTransformer(ScaleTransformer.Builder().apply { setMinScale(0.8F) }.build())
    loadViewers(stories[0].storyId, view)

    return view
  }
}
