/*
 * Shows the app user's profile screen: follower and following counts with their change since
 * yesterday, media and engagement totals, and four swipeable history charts. onCreateView wires
 * LiveData observers from the view model, and the shared BaseActivity.refreshing flag links them,
 * because each time it drops to false the dashboard totals are bound again. Refreshes run as
 * WorkManager jobs. The refresh button chains a friendship job and a last-media job. A rise in
 * followers seen in the detail response can start a quick follower job. Both paths end through
 * RefreshCompleteObserver. The last fetched follower count is kept in AppPreferences between
 * responses so that rise can be detected.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.chart.ProfileChartAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.QuickFollowerRefreshWorkManager
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshLastMediaWorkManager
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshUserFriendshipWorkManager
import com.github.mikephil.charting.data.Entry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.database.models.UserDashboardDetailView
import com.pritador.instalib.database.models.UserStatsModel
import com.pritador.instalib.models.FriendDetailResponseModel
import com.pritador.instalib.models.FriendModel
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class FriendProfileFragment : BaseFragment() {
    /**
     * Latest dashboard totals received by bindDashboardStats; overwritten on every emission.
     */
    private var dashboard: UserDashboardDetailView? = null
    /**
     * User part of the most recent friend detail response. The daily change observer reads this
     * field when it fires, so the counts it compares come from the newest response, not
     * necessarily the one that registered it.
     */
    private var friend: FriendModel? = null

    /**
     * Starts a manual refresh. It builds two network-bound one-time jobs and stores their ids.
     * After a 600 ms delay it enqueues them as a chain and raises the refreshing flag. A tag
     * observer meanwhile swaps the refresh button for the tips text. Each call builds new requests
     * and registers a new tag observer.
     */
    private fun enqueueRefreshWork() {
        // Only a connected network is required here; the quick follower job further down also
        // demands charging.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val refreshUserFriendShipWorkRequest = OneTimeWorkRequestBuilder<RefreshUserFriendshipWorkManager>()
            .setConstraints(constraints)
            .addTag("AllWorkers")
            .addTag("MainDataWorkers")
            .addTag("RunningTaskForFollowers")
            .build()
        val refreshLastMediaWorkReqest = OneTimeWorkRequestBuilder<RefreshLastMediaWorkManager>()
            .setConstraints(constraints)
            .addTag("AllWorkers")
            .addTag("MainDataWorkers")
            .addTag("RunningTaskForLastMediaKey")
            .build()

        // Each request id is saved in preferences under the same string that serves as that
        // request's own tag.
        AppPreferences.instance.putUuid(
            "RunningTaskForLastMediaKey",
            refreshLastMediaWorkReqest.id
        )
        AppPreferences.instance.putUuid(
            "RunningTaskForFollowers",
            refreshUserFriendShipWorkRequest.id
        )

        // The TimerTask runs on the Timer's background thread after 600 ms. By then the fragment
        // may be detached, and requireContext or requireActivity would throw
        // IllegalStateException, so the task returns early when isAdded is false.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (!isAdded) {
                    return
                }
                // In the chain, the last-media job starts only after the friendship job succeeds.
                // If the first fails or is cancelled, WorkManager marks the second FAILED or
                // CANCELLED as well, so watching the second job's id catches every outcome of the
                // chain.
                WorkManager.getInstance(requireContext())
                    .beginWith(refreshUserFriendShipWorkRequest)
                    .then(refreshLastMediaWorkReqest)
                    .enqueue()
                // The refreshing flag is a LiveData that is set on the UI thread. The timer thread
                // therefore posts the change back through runOnUiThread. RefreshCompleteObserver
                // clears it when the chain's last work ends, which binds the refreshed totals.
                requireActivity().runOnUiThread {
                    ShowRefreshRunnable.run()
                    // Observed with the activity as lifecycle owner, so the flag can still be
                    // cleared after this fragment's view is gone.
                    WorkManager.getInstance(requireContext())
                        .getWorkInfoByIdLiveData(refreshLastMediaWorkReqest.id)
                        .observe(requireActivity(), RefreshCompleteObserver)
                }
            }
        }, 600)

        // While any worker is pending or running, show the tips text instead of the refresh button
        WorkManager.getInstance(requireContext())
            .getWorkInfosByTagLiveData("AllWorkers")
            .observe(requireActivity()) { workInfos: List<WorkInfo> ->
                val list =
                    workInfos.filter { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
                // Example: one job ENQUEUED and one SUCCEEDED leave a list of one, so the tips
                // show and the button hides.
                if (list.isNotEmpty()) {
                    view?.findViewById<TextView>(ViewIds.tv_tips)?.visibility = View.VISIBLE
                    view?.findViewById<ImageView>(ViewIds.img_refresh)?.visibility = View.GONE
                }
                if (list.isEmpty()) {

                    // The button is restored only after this observer has hidden it, so an idle
                    // first emission leaves the layout's initial visibility untouched.
                    if (view?.findViewById<ImageView>(ViewIds.img_refresh)?.visibility == View.GONE) {
                        view?.findViewById<ImageView>(ViewIds.img_refresh)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(ViewIds.tv_tips)?.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Observes the view model's dashboard stats. On each emission it writes the five media totals
     * and the engagement rate into the given root view. Each call adds another observer tied to
     * the activity's lifecycle.
     */
    private fun bindDashboardStats(inflate: View?) {
        if (isAdded && activity != null) viewModel.getDashboardStats()
            .observe(requireActivity()) { dashboardStats: UserDashboardDetailView ->
                dashboard = dashboardStats
                // A failure while setting the totals is reported to Crashlytics and does not stop
                // the engagement step below.
                try {
                    inflate?.findViewById<TextView>(ViewIds.txt_post_count)?.text =
                        dashboardStats.totalMediaCount.toString()
                    inflate?.findViewById<TextView>(ViewIds.txt_like_count)?.text =
                        dashboardStats.totalLikeCount.toString()
                    inflate?.findViewById<TextView>(ViewIds.txt_comment_count)?.text =
                        dashboardStats.totalCommentCount.toString()
                    inflate?.findViewById<TextView>(ViewIds.txt_video_post_count)?.text =
                        dashboardStats.totalVideoCount.toString()
                    inflate?.findViewById<TextView>(ViewIds.txt_photo_post_count)?.text =
                        dashboardStats.totalPhotoCount.toString()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(e)
                }
                try {
                    // Zero followers would make the float division give Infinity or NaN, so the
                    // rate is shown as 0 and the callback ends here.
                    if (dashboardStats.followerCount == 0) {
                        inflate?.findViewById<TextView>(ViewIds.txt_engagement)?.text = "0"
                        return@observe
                    }
                    // Engagement rate in percent: (likes + comments) / followers
                    val rate =
                        (dashboardStats.totalLikeCount.toFloat() + dashboardStats.totalCommentCount) / dashboardStats.followerCount * 100f
                    // Example: 150 likes and 50 comments with 1000 followers give 200 / 1000 * 100
                    // = 20.0, shown as 20.00%. String.format uses the default locale, so the
                    // decimal separator can be a comma.
                    val rateText = String.format("%.2f", rate)
                    inflate?.findViewById<TextView>(ViewIds.txt_engagement)?.text =
                        "$rateText%"
                } catch (e: Exception) {
                    // Any exception in the rate step falls back to 0 without being reported.
                    inflate?.findViewById<TextView>(ViewIds.txt_engagement)?.text = "0"
                }
            }
    }

    /**
     * Builds the screen and wires every observer. When rootView is already set, it is returned as
     * is and none of the setup below runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView?.let { return it }
        val inflate = inflater.inflate(R.layout.fragment_profile, container, false)
        // Pull to refresh is turned off; a refresh starts only from the refresh image.
        inflate.findViewById<SwipeRefreshLayout>(ViewIds.layout_swipe).isEnabled = false
        inflate.findViewById<ImageView>(ViewIds.img_refresh).setOnClickListener { enqueueRefreshWork() }
        // LiveData replays its current value on observe, so if the flag is already false the
        // totals bind at once. They bind again each time a refresh ends.
        if (isAdded && activity != null) BaseActivity.refreshing.observe(this) { isRefreshing: Boolean ->
            if (!isRefreshing) bindDashboardStats(inflate)
        }
        // Turns each daily stats row into one point per chart, with the log time in milliseconds
        // as x; a null list yields four empty series.
        viewModel.getUserStats().observe(this) { userStatsModels: List<UserStatsModel>? ->
            val likesEntries = arrayListOf<Entry>()
            val followersEntries = arrayListOf<Entry>()
            val lostFollowersEntries = arrayListOf<Entry>()
            val earnedFollowers = arrayListOf<Entry>()
            val yAxisValues = arrayListOf<Date>()
            userStatsModels?.forEach {
                val calendar = Calendar.getInstance()
                calendar.time = it.logDate
                yAxisValues.add(it.logDate)
                // Float keeps 24 significant bits, so millisecond timestamps of this size are
                // rounded to steps of about two minutes; points a day apart stay distinct.
                lostFollowersEntries.add(
                    Entry(
                        it.logDate.time.toFloat(), it.lostFollowers.toFloat()
                    )
                )
                earnedFollowers.add(
                    Entry(
                        it.logDate.time.toFloat(), it.gainedFollowers.toFloat()
                    )
                )
                // Null likes and null follower counts are plotted as 0 rather than skipped.
                likesEntries.add(
                    Entry(
                        it.logDate.time.toFloat(), it.totalLikes?.toFloat() ?: 0f
                    )
                )

                followersEntries.add(
                    Entry(
                        it.logDate.time.toFloat(), it.followers?.toFloat() ?: 0f
                    )
                )
            }
            // Series and titles are matched by position, so both lists must keep the same order:
            // followers, likes, lost, earned.
            val adapter = ProfileChartAdapter(
                requireContext(),
                listOf(
                    followersEntries,
                    likesEntries,
                    lostFollowersEntries,
                    earnedFollowers
                ),
                listOf(
                    getString(R.string.graphic_title_followers),
                    getString(R.string.graphic_title_total_likes),
                    getString(R.string.graphic_title_total_lost_followers),
                    getString(R.string.graphic_title_total_earned_followers)
                )
            )
            inflate.findViewById<ViewPager2>(ViewIds.viewpager)?.orientation =
                ViewPager2.ORIENTATION_HORIZONTAL
            inflate.findViewById<ViewPager2>(ViewIds.viewpager)?.adapter = adapter
            // Up to three pages on each side of the current one are retained, so none of the four
            // chart pages is dropped once created.
            inflate.findViewById<ViewPager2>(ViewIds.viewpager)?.offscreenPageLimit = 3

        }

        // When connected, checks that a current user still exists; a null user is logged out
        // through BaseActivity and shown a toast.
        checkInternetConnection().observe(this) {
            if (it) {
                viewModel.getCurrentUser().observe(this) { user ->
                    if (user == null) {
                        if (isAdded) {
                            (requireActivity() as BaseActivity).logout()
                        }

                        Toast.makeText(
                            requireContext(),
                            getString(R.string.user_automatically_logout),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.internet_not_available),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // When connected, loads the friend detail for the app user's id. It then updates, in turn,
        // the stored user, the header, the daily changes and the quick refresh check.
        checkInternetConnection().observe(this) { hasConnection ->
            if (hasConnection) {
                viewModel.getFriendDetail(
                    userId = BaseActivity.appUser?.userId
                ).observe(requireActivity()) { friendshipResponse: FriendDetailResponseModel? ->
                    friend = friendshipResponse?.user
                    // A null response or user sets these three fields to null as well before
                    // updateAppUser saves them.
                    BaseActivity.appUser?.fullName = friendshipResponse?.user?.full_name
                    BaseActivity.appUser?.profilePictureUrl = friendshipResponse?.user?.profile_pic_url
                    BaseActivity.appUser?.userName = friendshipResponse?.user?.username
                    viewModel.updateAppUser(BaseActivity.appUser)
                    if (isAdded) {
                        val profilePhotoImageView =
                            inflate.findViewById<CircleImageView>(ViewIds.profile_photo)
                        ImageLoader.loadImage(
                            profilePhotoImageView,
                            url = friendshipResponse?.user?.profile_pic_url
                        )
                        // A null count gives null text, which the TextView shows as empty.
                        inflate.findViewById<TextView>(ViewIds.txt_following).text =
                            friendshipResponse?.user?.following_count?.toString()
                        inflate.findViewById<TextView>(ViewIds.txt_follower).text =
                            friendshipResponse?.user?.follower_count?.toString()
                    }
                    // Defaults to 0 when the count is missing, a value that can never pass the
                    // growth check below.
                    val currentFollowerCount = friendshipResponse?.user?.follower_count ?: 0
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                    // Locale.ENGLISH keeps the digits ASCII, so the previous day's eight-digit
                    // year-month-day key parses with toLong.
                    val dailyDate = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                    val dailyKey = dailyDate.format(calendar.time)
                    // Compare against yesterday's stored stats to show the daily change
                    if (isAdded)
                        viewModel.getDailyStats(dailyKey.toLong())
                            .observe(requireActivity()) { dailyLog ->
                                if (dailyLog == null || !isAdded) return@observe
                                // Today's value minus yesterday's, so a gain since yesterday shows
                                // as a positive number in green.
                                val followingCountChange =
                                    dailyLog.followings?.let { (friend?.following_count ?: 0) - it }
                                val followersCountChange =
                                    dailyLog.followers?.let { (friend?.follower_count ?: 0) - it }
                                // The following difference goes to following_change and the
                                // follower difference to follower_change.
                                val followingTxt = inflate?.findViewById<TextView>(ViewIds.following_change)
                                // Example: a following_count of 310 against a logged 300 gives 10
                                // in green, and 295 gives -5 in red. An equal or missing value
                                // hides the view, with "-" in white. Positive numbers carry no
                                // plus sign.
                                if (followingCountChange != null && followingCountChange > 0) {

                                    followingTxt?.visibility = View.VISIBLE
                                    followingTxt?.text = followingCountChange.toString()
                                    followingTxt?.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.text_green
                                        )
                                    )
                                } else if (followingCountChange != null && followingCountChange < 0) {
                                    followingTxt?.visibility = View.VISIBLE
                                    followingTxt?.text = followingCountChange.toString()
                                    followingTxt?.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.text_red
                                        )
                                    )
                                } else {
                                    followingTxt?.visibility = View.GONE
                                    followingTxt?.text = "-"
                                    followingTxt?.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.white
                                        )
                                    )
                                }
                                // The follower difference uses the same three-way display as the
                                // following difference above.
                                val followersTxt = inflate?.findViewById<TextView>(ViewIds.follower_change)
                                if (followersCountChange != null && followersCountChange > 0) {
                                    followersTxt?.visibility = View.VISIBLE
                                    followersTxt?.text = followersCountChange.toString()
                                    followersTxt?.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.text_green
                                        )
                                    )
                                } else if (followersCountChange != null && followersCountChange < 0) {
                                    followersTxt?.visibility = View.VISIBLE
                                    followersTxt?.text = followersCountChange.toString()
                                    followersTxt?.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.text_red
                                        )
                                    )
                                } else {
                                    followersTxt?.visibility = View.GONE
                                    followersTxt?.text = "-"
                                    followersTxt?.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.white
                                        )
                                    )
                                }
                            }

                    // -1 means no count has been stored yet; the elvis also maps a null result to
                    // -1.
                    val lastCountOfFollowers =
                        AppPreferences.instance.getInt(
                            "LastFetchedFollowerCountKey",
                            -1
                        ) ?: -1
                    // Small follower growth since the last fetch: run a quick follower refresh
                    if (isAdded)
                        // Runs only when no refresh is in progress, a stored count exists and the
                        // count rose. The 1000 bound applies to the current total, not to the
                        // rise. Example: 500 stored and 520 now passes, with userDiffCount 20;
                        // 1200 now is skipped whatever the rise.
                        if (BaseActivity.refreshing.value == false && lastCountOfFollowers > 0 && currentFollowerCount > lastCountOfFollowers && currentFollowerCount < 1000) {
                            // Unlike the manual refresh, this job also waits for charging. While
                            // it stays ENQUEUED, the refreshing flag remains true and the tips
                            // text stays shown.
                            val constraints = Constraints.Builder()
                                .setRequiresCharging(true)
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                            val refreshFollowersWorkRequest =
                                OneTimeWorkRequestBuilder<QuickFollowerRefreshWorkManager>()
                                    .addTag("AllWorkers")
                                    .addTag("MainDataWorkers")
                                    .setConstraints(constraints)
                                    .setInputData(
                                        Data.Builder()
                                            .putInt(
                                                "userDiffCount",
                                                currentFollowerCount - lastCountOfFollowers
                                            )
                                            .build()
                                    )
                                    .build()
                            WorkManager.getInstance(requireContext())
                                .enqueue(refreshFollowersWorkRequest)

                            // LiveData observers run on the main thread, so the flag is set
                            // directly here instead of through runOnUiThread.
                            // RefreshCompleteObserver clears it when this single job ends.
                            BaseActivity.refreshing.value = true
                            WorkManager.getInstance(requireContext())
                                .getWorkInfoByIdLiveData(refreshFollowersWorkRequest.id)
                                .observe(
                                    requireActivity(),
                                    RefreshCompleteObserver
                                )
                        }
                    // Saved after the comparison above. Saving first would make the stored and
                    // current counts equal, and the growth check could never pass on this
                    // response.
                    friendshipResponse?.user?.follower_count?.let {
                        AppPreferences.instance.putInt(
                            "LastFetchedFollowerCountKey",
                            it
                        )
                    }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.internet_not_available),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // First bind of the totals; the refreshing observer repeats it after each refresh.
        bindDashboardStats(inflate)
        return inflate
    }
}
