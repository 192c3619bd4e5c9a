/*
 * Builds the home screen: a four-page tabbed pager, a navigation drawer with account, rate,
 * privacy, subscription and logout actions, and a loading overlay driven by background work.
 * onCreateView wires every view once, then observes WorkManager jobs tagged "AllWorkers". While
 * any such job runs or waits, the overlay is shown and status text is queued into statusMessages,
 * which startStatusRotation drains from a timer thread. The shared flag BaseActivity.loadingState
 * keeps that rotation going and is cleared 4 seconds after all work is done. Non-premium users
 * also get a purchase dialog after 5 seconds.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.ui.adapters.MenuAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.FadingTextView
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.VersionInfo
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.MainActivity
import com.google.android.material.tabs.TabLayout
import com.igpro.statistics.analyzing.R
import com.kochava.base.Tracker
import com.pritador.instalib.InstalibSDK
import de.hdodenhof.circleimageview.CircleImageView
import com.codemybrainsout.ratingdialog.RatingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer
import java.util.TimerTask

/**
 * Host fragment whose view holds the pager, the drawer and the loading overlay; menuAdapter is
 * created in onCreateView and backs the drawer list.
 */
class HomeFragment : BaseFragment() {
        private var menuAdapter: MenuAdapter? = null

        /**
         * Runs only after setupWithViewPager has created the tabs. Before that, getTabAt returns
         * null and the safe calls make each line a no-op, so the icons would be lost. Indexes 0 to
         * 3 follow the page order in TabPagerAdapter.getItem.
         */
        private fun addTabIcons(view: View?) {
            view?.findViewById<TabLayout>(ViewIds.tabs)?.getTabAt(0)?.setIcon(R.drawable.ic_tab_profile_icon)
            view?.findViewById<TabLayout>(ViewIds.tabs)?.getTabAt(1)?.setIcon(R.drawable.ic_tab_story_icon)
            view?.findViewById<TabLayout>(ViewIds.tabs)?.getTabAt(2)?.setIcon(R.drawable.ic_tab_engagement_icon)
            view?.findViewById<TabLayout>(ViewIds.tabs)?.getTabAt(3)?.setIcon(R.drawable.ic_tab_insights_icon)
        }

        /**
         * The queue is filled by the WorkManager observer on the main thread and drained by timer
         * threads, so it is a synchronized list.
         */
        private val statusMessages: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

        // While loading is active, shows the next queued status message every 3 seconds.
        fun startStatusRotation(view: View?) {
            // The check happens once per call, so nothing is scheduled while loadingState is false
            // or null. Each tick creates a new Timer and reschedules itself, giving one message
            // about every 3 seconds until the flag turns false.
            if (BaseActivity.loadingState.value == true)
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        if (statusMessages.size > 0) {
                            try {
                               // Shows the oldest queued message, then removes it by value. Any
                               // exception in this step is swallowed so the chain still reaches
                               // the reschedule below.
                               val message= statusMessages.first()
                                // The timer thread can outlive the fragment; requireActivity would
                                // throw once it is detached, so the UI update is skipped in that
                                // case.
                                if (isAdded&&activity!=null){
                                    requireActivity().runOnUiThread {
                                        view?.findViewById<FadingTextView>(ViewIds.fadingTextView)
                                            ?.setText(message)
                                    }}

                                statusMessages.remove(message)
                            } catch (e: Exception) {

                            }
                        }
                        if (BaseActivity.loadingState.value == true)
                            startStatusRotation(view)
                    }
                }, 3000)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            // A non-null rootView from BaseFragment is returned as it is, which skips all the
            // wiring, listeners, timers and observers below.
            if (rootView != null)
                return rootView;
            val view = inflater.inflate(R.layout.fragment_home, container, false)

        // The pager has four pages, so a limit of 4 keeps every page alive once it has been
        // created.
        view
            ?.findViewById<ViewPager>(ViewIds.pager)
            ?.offscreenPageLimit = 4

        // The child fragment manager makes the four pages children of this fragment.
        view
            ?.findViewById<ViewPager>(ViewIds.pager)
            ?.adapter = TabPagerAdapter(childFragmentManager)

        view
            ?.findViewById<TabLayout>(ViewIds.tabs)
            ?.setupWithViewPager(view.findViewById(ViewIds.pager))

        addTabIcons(view);


            // Tapping the username opens the account sheet. Adding an account goes through the
            // login dialog and then recreates the activity, so the whole screen is rebuilt.
            view.findViewById<LinearLayout>(ViewIds.lyt_user_name).setOnClickListener {
                AppUserAddBottomSheetDialog.newInstance(onAddAccount = {
                    LoginDialogFragment
                        .newInstance(viewModel =  viewModel){
                            requireActivity().recreate()
                        }
                        .show(childFragmentManager, "login")
                }, onUserChange = { user ->
                    if (BaseActivity.currentUser?.userId != user?.userId){
                        // The chosen account's id, uid, name and cookie are written to preferences
                        // before setCurrentUser. Fields that are null leave the stored values as
                        // they were.
                        user?.userId?.toLong()?.let { AppPreferences.getInstance().putString("CurrentUserInstaId", it.toString()) }
                        user?.uid?.let { AppPreferences.getInstance().putLong("CurrentUserId", it) }
                        user?.userName?.let { AppPreferences.getInstance().putString("CurrentUserName", it) }

                        user?.cookie?.let { AppPreferences.getInstance().putString("InstaCookies", it) }

                        BaseActivity.setCurrentUser(user)
                        // Switching only goes further when the new user has a cookie. After the
                        // view model emits, the repository refresh runs on a background coroutine,
                        // and only then does the UI restart on the main thread.
                        if (!BaseActivity.currentUser?.cookie.isNullOrEmpty()) {
                            viewModel.loadCurrentUser(BaseActivity.currentUser!!.cookie!!).observe(requireActivity(), {
                                GlobalScope.launch {
                                    InstalibSDK.getRepository().refreshCurrentUser();
                                    withContext(Dispatchers.Main){
                                        // The screen may be gone by now; the next start opens the new account.
                                        if (!isAdded) return@withContext
                                        val i = Intent(context, MainActivity::class.java)
                                        // NEW_TASK together with CLEAR_TASK makes the new
                                        // MainActivity replace the whole task, so no screen built
                                        // for the previous account stays on the back stack.
                                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        startActivity(i)
                                        activity?.finish()
                                    }

                                }


                            })
                        }}


                }).show(childFragmentManager, "userChange")
            }


            view.findViewById<TextView>(ViewIds.tv_main_tool_username).text = BaseActivity.currentUser?.userName


            // The drawer opens from the left edge here, and the menu closes it with
            // GravityCompat.START.
            view.findViewById<ImageView>(ViewIds.menu_hamburger).setOnClickListener {
                view?.findViewById<DrawerLayout>(ViewIds.drawer_layout)?.openDrawer(
                    Gravity.LEFT
                )
            }

            view.findViewById<ImageView>(ViewIds.img_purchase)
                .setOnClickListener {
                    // Only the first callback given to newInstance does anything: it shows a toast
                    // asking the user to reopen the app and sends tracker event 6. The second
                    // callback is empty.
                    PurchaseDialogFragment.FACTORY
                        .newInstance({
                            Log.d("HomeFragment purchase", "  ")
                            Toast.makeText(
                                context,
                                "You have become our VIP member, please open our app again to enjoy it.",
                                Toast.LENGTH_LONG
                            ).show()
                            Tracker.sendEvent(Tracker.Event(6))
                        }, {})
                        .show(childFragmentManager, "show")
                }



            // Non-premium users get the purchase dialog 5 seconds after the view is created. The
            // timer runs on its own thread, so the dialog is shown from the UI thread, and only
            // while the fragment is still added and its state not yet saved.
            if (!AppPreferences.getInstance().getBoolean("IS_USER_PREMIUM", false)) {
             Timer().schedule(object : TimerTask() {
                override fun run() {
                    if (isAdded) requireActivity().runOnUiThread {
                    if (isAdded && !isStateSaved)
                    PurchaseDialogFragment.FACTORY
                        .newInstance({}, {})
                        .show(childFragmentManager, "show")
                    }
                }

            }, 5000)
            }

            view.findViewById<CircleImageView?>(ViewIds.profile_image_2)
                ?.run {
                    ImageLoader.loadImage(this, BaseActivity.currentUser?.profilePictureUrl)
                }

            view.findViewById<TextView?>(ViewIds.txt_drawer_name)
                ?.run {
                    text = BaseActivity.currentUser?.fullName
                }

            view.findViewById<TextView?>(ViewIds.txt_drawer_username)
                ?.run {
                    text = BaseActivity.currentUser?.userName
                }

            // The item order sets the positions in the click handler below: 0 is rate, 1 is
            // privacy, 2 is manage subscriptions and 3 is logout.
            val listItems = java.util.ArrayList<String>()
            listItems.add(getString(R.string.drawer_menu_rate_us))
            listItems.add(getString(R.string.drawer_menu_privacy))
            listItems.add(getString(R.string.drawer_menu_manage_subscriptions))
            listItems.add(getString(R.string.drawer_menu_logout))

            menuAdapter = MenuAdapter(listItems)
            menuAdapter?.setOnItemClickListener(AdapterView.OnItemClickListener { parent: AdapterView<*>?, _: View?, position: Int, id: Long ->
                when (position) {
                    0 -> {
                        // This opens the app's store page through the market scheme. If no app
                        // handles it, ActivityNotFoundException is caught and a toast is shown.
                        val uri = Uri.parse("market://details?id=" + context?.packageName)

                        try {
                            context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                context,
                                "Couldn't find PlayStore on this device",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    1 -> {
                        PrivacyPolicyDialogFragment.FACTORY
                            .newInstance(1)
                            .show(childFragmentManager, "privacy"); }
                    2 -> {               val purchaseSku =
                            AppPreferences.getInstance().getString("PURCHASE_SKU", "")!!
                        // A stored SKU links to that single subscription. For example, "abc" gives
                        // "...subscriptions?sku=abc&package=<app package>". An empty SKU falls
                        // back to the general subscriptions page.
                        val subscriptionUrl: String = if (purchaseSku.isNotEmpty()) {
                            String.format(
                                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                                purchaseSku,
                                VersionInfo.getAppPackageName(activity!!.applicationContext)
                            )
                        } else {
                            "https://play.google.com/store/account/subscriptions"
                        }

                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(subscriptionUrl)
                        startActivity(intent)
                    }
                    // Logout is passed to the hosting BaseActivity, and only while the fragment is
                    // still attached.
                    3 -> {    if (isAdded) { activity?.let {
                        (it as BaseActivity).logout() } } }
                }
                // Whichever item was tapped, the drawer is closed afterwards.
                view?.findViewById<DrawerLayout>(ViewIds.drawer_layout)?.closeDrawer(GravityCompat.START);
            })

            view.findViewById<RecyclerView>(ViewIds.menu_recycler_view)
                .run {
                    layoutManager = LinearLayoutManager(this@HomeFragment.context)
                    adapter = menuAdapter
                }
            // Only non-premium users see the purchase icon; for premium users its visibility is
            // left as the layout sets it.
            if (!AppPreferences.getInstance().getBoolean("IS_USER_PREMIUM", false))
                view.findViewById<ImageView>(ViewIds.img_purchase)?.visibility = View.VISIBLE


            //feedback
            RatingDialog.Builder(requireContext())
                .threshold(4f)
                .session(7)
                .title("How was your experience with us?")
                .titleTextColor(R.color.black)
                .positiveButtonText("Not Now")
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.black)
                .negativeButtonTextColor(R.color.black)
                .ratingBarColor(R.color.cyan_alternative)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .onRatingBarFormSumbit(object :RatingDialog.Builder.RatingDialogFormListener{
                    // The feedback text that is submitted is ignored. The rating dialog is built
                    // and shown every time a fresh view is created.
                    override fun onFormSubmitted(feedback: String?) {

                    }
                })
                .build()
                .show()
            // The observer is bound to the activity's lifecycle and gets the full list of
            // "AllWorkers" jobs on every change. Only RUNNING or ENQUEUED jobs count as active.
            WorkManager.getInstance(requireContext())
                .getWorkInfosByTagLiveData("AllWorkers")
                .observe(requireActivity()) { workInfos ->

                    val filteredList = workInfos
                        .filter { workInfo -> workInfo.state === WorkInfo.State.RUNNING || workInfo.state === WorkInfo.State.ENQUEUED }

                    // Any active job shows the overlay and starts a rotation chain. The chain only
                    // runs if loadingState is already true at that point.
                    if (filteredList.isNotEmpty()) {
                        view?.findViewById<RelativeLayout>(ViewIds.lyt_data_loading)?.visibility = View.VISIBLE
                        startStatusRotation(view)
                    }

                    // Only RUNNING jobs add messages, and each one matches the first branch whose
                    // tag it carries. An ENQUEUED job keeps the overlay up but adds no text.
                    for (workInfo in filteredList) {
                        if (workInfo.state === WorkInfo.State.RUNNING) {
                            when {
                                workInfo.tags.contains("RunningTaskForFollowers") -> {
                                    statusMessages.add("Followers are analyzing")
                                }
                                workInfo.tags.contains("RunningTaskForMedia")||workInfo.tags.contains("RunningTaskForLastMediaKey") -> {
                                    statusMessages.add("Your posts are analyzing")
                                }
                                workInfo.tags.contains("RunningTaskForStory") -> {
                                    statusMessages.add("Your stories are analyzing")
                                }
                            }
                        }
                    }

                    // Completion is handled only when the overlay is visible. An empty list while
                    // the overlay is hidden, such as on a first emission with no work, does
                    // nothing.
                    if (filteredList.isEmpty()) {
                        val loadingView = view?.findViewById<RelativeLayout?>(ViewIds.lyt_data_loading)

                        if (loadingView != null) {
                            if (loadingView.visibility == View.VISIBLE) {
                                // The completion message goes into the same queue, so the rotation
                                // shows it after any messages still waiting.
                                statusMessages.add("It is completed.")

                                view.findViewById<SwipeRefreshLayout>(ViewIds.layout_swipe)?.isRefreshing = false

                                // Marks the first load as done and clears the stored follower and
                                // last-media task keys.
                                AppPreferences.getInstance().putBoolean("IsInitCompleted", true)

                                AppPreferences.getInstance().remove("RunningTaskForLastMediaKey")
                                AppPreferences.getInstance().remove("RunningTaskForFollowers")

                                // Four seconds later the overlay is hidden and loadingState is
                                // cleared, which ends the rotation at its next tick. This is
                                // skipped if the fragment is no longer attached.
                                Timer().schedule(object : TimerTask() {
                                    override fun run() {
                                        if (isAdded) {
                                            requireActivity().runOnUiThread {
                                                view.findViewById<RelativeLayout>(ViewIds.lyt_data_loading)?.visibility = View.GONE
                                                BaseActivity.loadingState.value = false
                                            }
                                        }
                                    }
                                }, 4000)
                            }
                        }
                    }
                }

            return view;

        }

        override fun onDestroyView() {
            super.onDestroyView()
        }


        /**
         * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the
         * other pages stay at most STARTED.
         */
        class TabPagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return 4
            }

            /**
             * Position 0 and any position not listed fall to FriendProfileFragment. Positions 1 to
             * 3 give the story, engagement and insights pages, each with an empty argument bundle.
             */
            override fun getItem(position: Int): Fragment {

                val fragment: Fragment
                val args: Bundle
                when (position) {
                    1 -> {
                        fragment = StoryInsightsFragment()
                        args = Bundle()
                    }
                    2 -> {
                        fragment = EngagementFragment()
                        args = Bundle()
                    }
                    3 -> {
                        fragment = InsightsFragment()
                        args = Bundle()
                    }
                    else -> {
                        fragment = FriendProfileFragment()
                        args = Bundle()
                    }
                }
                fragment.arguments = args
                return fragment
            }

        }

}
