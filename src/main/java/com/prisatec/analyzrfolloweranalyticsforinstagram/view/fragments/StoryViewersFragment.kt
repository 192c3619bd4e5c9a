/*
 * Shows the viewers of stories chosen in a horizontal picker, taking the stories from one of two
 * sources. With a StoryModel under "storyItem" in the arguments it shows that one story and loads
 * its viewers once. Without it, it observes the view model's story list, rebuilds the picker on
 * each emission, registers itself as the picker's item-changed listener and loads viewers for the
 * first story. loadViewers records the selected id in currentStoryId before observing, and both
 * nested observers compare against it, so only the latest selection updates the list.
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

class StoryViewersFragment : BaseFragment(),
  DiscreteScrollView.OnItemChangedListener<StorySelectionAdapter.SelectionViewHolder> {

  /**
   * Nullable because each story-list emission replaces it through a safe cast that can yield null.
   */
  private var stories: ArrayList<StoryModel>? = ArrayList()
  private var adapter: StorySelectionAdapter? = null
  /**
   * The id most recently passed to loadViewers, which is null when the picked story has no id.
   */
  private var currentStoryId: String? = null

  private fun loadViewers(selectedStoryId: String?, rootView: View?) {
    // Set before observing so the checks inside both observers see the latest pick. Example: pick
    // story A, then B; A's viewers or friendship data arriving afterwards find currentStoryId
    // equal to B and are dropped.
    currentStoryId = selectedStoryId
    viewModel.getStoryViewers(selectedStoryId)
      .observe(viewLifecycleOwner, object : Observer<List<StoryViewerWithMetadataModel>?> {
        override fun onChanged(viewers: List<StoryViewerWithMetadataModel>?) {
          // A late answer for a story picked before is not shown over the current story's.
          if (selectedStoryId != currentStoryId) return
          if (viewers != null && viewers.isEmpty()) {
            rootView?.findViewById<RecyclerView>(ViewIds.userListRecyclerView)?.visibility =
              View.GONE
            rootView?.findViewById<RelativeLayout>(ViewIds.lyt_no_user)?.visibility = View.VISIBLE
            // Empty viewers skip the friendship request, and the list stays hidden until a later
            // story's friendship result makes it visible again.
            return
          }
          val userWithMetadataModelList = arrayListOf<EngagedUserWithMetadataModel>()

          val userIdList = arrayListOf<Long>()
          viewers?.forEach { user ->
            val userMetadataModel = user.userMetadataModel!!
            val engagedUserModel = user.engagedUserModel ?: EngagedUserModel()
            val engagedUserWithMetadataModel =
              EngagedUserWithMetadataModel(userMetadataModel, engagedUserModel)
            userWithMetadataModelList.add(engagedUserWithMetadataModel)
            user.userMetadataModel!!.userId?.let { userIdList.add(it.toLong()) }
          }
          // Every viewers emission registers another friendship observer tied to the view
          // lifecycle, and each result for the current story swaps in a new adapter.
          viewModel.getFriendshipShowMany(userIdList).observe(viewLifecycleOwner,
            object : Observer<List<FriendshipShowManyItemModel>> {
              override fun onChanged(friendDataMany: List<FriendshipShowManyItemModel>) {
                if (selectedStoryId != currentStoryId) return
                // The adapter is built from the lists of the viewers emission that registered this
                // observer, and the host activity must be a BaseActivity or the cast throws.
                val userListAdapter =
                  UserListAdapter(
                    userWithMetadataModelList,
                    activity as BaseActivity,
                    false,
                    friendDataMany
                  ) { engagedUserWithMetadataModel ->
                    // Followed or public users open the in-app profile
                    if (engagedUserWithMetadataModel?.engagedUserModel?.let { it ->
                        return@let it.isYouFollowing == true
                      } == true || engagedUserWithMetadataModel?.userMetadataModel?.isPrivate == false) {
                      // Example: isYouFollowing null counts as not followed, so with isPrivate
                      // also null the tap goes to openInstagramProfile instead of this branch.
                      try {
                        val intent =
                          Intent(requireContext(), UserProfileActivity::class.java)
                        intent.putExtra(
                          "user",
                          engagedUserWithMetadataModel?.userMetadataModel
                        )
                        startActivity(intent)
                      } catch (e: Exception) {
                      }
                    } else openInstagramProfile(
                      engagedUserWithMetadataModel?.userMetadataModel?.userName
                    )
                  }
                rootView?.findViewById<RecyclerView>(ViewIds.userListRecyclerView)
                  ?.setAdapter(userListAdapter)

                // a story picked after an empty one shows its list again
                rootView?.findViewById<RecyclerView>(ViewIds.userListRecyclerView)?.visibility = View.VISIBLE
                rootView?.findViewById<RelativeLayout>(ViewIds.lyt_no_user)?.visibility = View.GONE
              }

            })

        }
      }
      )
  }

  /**
   * Registered only in list mode, so it runs only when the picker's current story changes there.
   */
  override fun onCurrentItemChanged(
    holder: StorySelectionAdapter.SelectionViewHolder?,
    adapterPosition: Int
  ) {
    // The position must lie within stories; a null stories list gives a null id, which loadViewers
    // still records and queries.
    val selectedStoryId = stories?.get(adapterPosition)?.storyId
    loadViewers(selectedStoryId, view)

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // A reused view skips inflation, picker setup and the viewers load.
    if(rootView!=null) return rootView
    val view = inflater.inflate(
      R.layout.fragment_story_viewers,
      container,
      false
    )
    TransitionUtils.TransitionConfig.prepare()

    // Argument mode shows one story and adds no item-changed listener, so no further loads follow
    // the one below.
    if (arguments?.getSerializable("storyItem") != null) {


      val storyModel = arguments?.getSerializable("storyItem") as StoryModel
      stories?.add(storyModel)

      if (stories != null) {
        adapter = StorySelectionAdapter(stories!!)
        view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
          ?.setOrientation(com.yarolegovich.discretescrollview.DSVOrientation.HORIZONTAL)

        view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
          ?.setAdapter(adapter)
        view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
          ?.setItemTransitionTimeMillis(TransitionUtils.TransitionConfig.transitionTimeMillis())
        view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
          ?.setItemTransformer(ScaleTransformer.Builder().apply { setMinScale(0.8F) }.build())
        loadViewers(stories!![0].storyId, view)
      }
    } else {
      viewModel.getStories().observe(viewLifecycleOwner, object : Observer<List<StoryModel>?> {
        override fun onChanged(storyList: List<StoryModel>?) {
          // A List that is not an ArrayList turns into null here, and that emission sets nothing
          // up; each accepted emission replaces the story list and adapter.
          stories = storyList as? ArrayList<StoryModel>
          if (stories != null) {
            adapter = StorySelectionAdapter(stories!!)
            view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
              ?.setOrientation(com.yarolegovich.discretescrollview.DSVOrientation.HORIZONTAL)
            // Called again on every accepted emission, each time passing this fragment as the
            // listener.
            view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
              ?.addOnItemChangedListener(this@StoryViewersFragment)
            view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
              ?.setAdapter(adapter)
            view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
              ?.setItemTransitionTimeMillis(TransitionUtils.TransitionConfig.transitionTimeMillis())
            view?.findViewById<DiscreteScrollView>(ViewIds.item_picker)
              ?.setItemTransformer(ScaleTransformer.Builder().apply { setMinScale(0.8F) }.build())

            // An empty story list gives a null id, which loadViewers still passes to
            // getStoryViewers.
            val selectedStoryId = stories?.firstOrNull()?.storyId
            loadViewers(selectedStoryId, view)
          }
        }
      })
    }
    return view
  }

}
