/*
 * Shows one account's profile, which arrives in the "user" intent extra. The screen fills in post,
 * follower and following counts, offers follow and unfollow buttons, and pages between two post
 * fragments. Everything is wired up in onCreate. View-model requests return observed results, and
 * their observers update the text views and toggle the follow and unfollow buttons. After the
 * server answers "ok" to a follow or unfollow, a GlobalScope coroutine brings the engaged-user row
 * in the InstalibSDK repository into line with the new state. A position-keyed fragment cache
 * follows the pager adapter's create, restore and destroy callbacks, and it is exposed through
 * getFragments.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager.SmartAdBanner
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.load
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.BaseFragment
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.PostPagerFragment
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.ShowProfilePhotoDialogFragment
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.UserPostsFragment
import com.google.android.material.tabs.TabLayout
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.models.FriendDetailResponseModel
import com.pritador.instalib.models.FriendshipShowResponseModel
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserProfileActivity : BaseActivity() {
    /**
     * Written only once, in onCreate, from the intent extra, and read by the pager's fragments,
     * the follow handlers and openInstagramProfile.
     */
    var userMetadata: InstaUserMetadataModel? = null
        private set
    private var friendDetail : FriendDetailResponseModel? = null
    /**
     * Keys are pager positions 0 and 1. Entries are added in getItem and instantiateItem and
     * removed in destroyItem, so the cache holds only the pages the adapter currently has alive.
     */
    private val fragmentsByPosition = SparseArray<BaseFragment>()
    /**
     * Holds the index of the most recently selected pager page. Before any page change it stays 0.
     */
    private var currentPage = 0
    fun getFragments() = fragmentsByPosition
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        // The "user" extra is required, because the non-null cast throws when it is absent. The
        // "friendship" extra below is optional and falls back to a network lookup.
        userMetadata = intent?.getSerializableExtra("user") as InstaUserMetadataModel
        val relationship = if(intent?.getSerializableExtra("friendship") != null) intent?.getSerializableExtra("friendship") as FriendshipShowResponseModel else null
        // Banner ads load only when the "IS_USER_PREMIUM" preference is false or unset.
        if (!AppPreferences.getInstance().getBoolean("IS_USER_PREMIUM", false)) {
            val ad = findViewById<SmartAdBanner>(ViewIds.ads_bannerview)
            ad!!.loadAd()
        }
        //get & set views
        val profilePhoto = findViewById<CircleImageView>(ViewIds.profile_photo)
        profilePhoto!!.load(userMetadata?.getProfilePictureUrl())
        findViewById<TextView>(ViewIds.txt_user_name)!!.text = userMetadata?.getUserName()
        // Each emission rewrites all three counts and stores the response. The photo click
        // listener is re-registered on every emission, so it always opens the dialog with the
        // latest friendDetail user.
        viewModel.getFriendDetail(userMetadata?.getUserId()).observe(this) {
            findViewById<TextView>(ViewIds.txt_post_count)!!.text = it?.user?.media_count.toString()
            findViewById<TextView>(ViewIds.txt_follower_count)!!.text = it?.user?.follower_count.toString()
            findViewById<TextView>(ViewIds.txt_following_count)!!.text = it?.user?.following_count.toString()
            friendDetail = it
            findViewById<ImageView>(ViewIds.img_profile_picture)?.setOnClickListener {
                ShowProfilePhotoDialogFragment.FACTORY.newInstance(friendDetail?.user)
                    .show(supportFragmentManager, "ShowProfilePhotoDialogFragment")
            }
        }

        // No relationship was passed in, so the follow state is fetched instead. Only an explicit
        // following == false shows Follow; a null response or true shows Unfollow.
        if (relationship == null) {
            viewModel.getFriendshipShow(userMetadata?.getUserId()).observe(this) {
                if(it?.following == false) {
                    findViewById<Button>(ViewIds.btn_follow)?.visibility = View.VISIBLE
                } else {
                    findViewById<Button>(ViewIds.btn_unfollow)?.visibility = View.VISIBLE
                }
            }
        } else {
            // Follow appears only when the passed relationship shows neither following nor an
            // outgoing request. A pending request therefore shows Unfollow, the same as an
            // accepted follow.
            if(relationship.following == false && relationship.outgoing_request == false) {
                findViewById<Button>(ViewIds.btn_follow)?.visibility = View.VISIBLE
            } else {
                findViewById<Button>(ViewIds.btn_unfollow)?.visibility = View.VISIBLE
            }
        }
        // Every click starts a fresh observation of a new followUser request. Buttons change only
        // when the response status is exactly "ok", and then they follow the server's
        // friendship_status rather than assuming success.
        findViewById<Button>(ViewIds.btn_follow)?.setOnClickListener {
            viewModel.followUser(userMetadata?.getUserId()).observe(this) {
                if (it?.status == "ok") {
                    if(it?.friendship_status?.following == false) {
                        findViewById<Button>(ViewIds.btn_follow)?.visibility = View.VISIBLE
                        findViewById<Button>(ViewIds.btn_unfollow)?.visibility = View.GONE
                    } else {
                        findViewById<Button>(ViewIds.btn_follow)?.visibility = View.GONE
                        findViewById<Button>(ViewIds.btn_unfollow)?.visibility = View.VISIBLE
                    }
                    // The local engagement record is updated off the main thread after a
                    // follow the server reports as following (a pending request is not), so
                    // follower analytics reflect it without waiting for a resync.
                    if (it?.friendship_status?.following != false) GlobalScope.launch {
                        // Two paths keep the local store consistent. An existing engaged-user row
                        // just gets its following flag set. Otherwise a new metadata row and a new
                        // engagement row are built from the profile being shown.
                        val user = InstalibSDK.repository.getEngagedUser(userMetadata?.getUserId())
                        if (user != null) {
                            user.setYouFollowing(true)
                            InstalibSDK.repository.updateEngagedUser(user)
                        } else {
                            // Both models start empty, and the profile's fields are then copied in
                            // one by one.
                            val engagedUserWithMetadata = EngagedUserWithMetadataModel(InstaUserMetadataModel(), EngagedUserModel())
                            //add user's metadata to database
                            engagedUserWithMetadata.userMetadataModel.setUserId(userMetadata?.getUserId())
                            engagedUserWithMetadata.userMetadataModel.setFullName(userMetadata?.getFullName())
                            engagedUserWithMetadata.userMetadataModel.setUserName(userMetadata?.getUserName())
                            engagedUserWithMetadata.userMetadataModel.setProfilePictureUrl(userMetadata?.getProfilePictureUrl())
                            engagedUserWithMetadata.userMetadataModel.setPrivate(userMetadata?.isPrivate)
                            engagedUserWithMetadata.userMetadataModel.setVerified(userMetadata?.isVerified)

                            //add as an engagement to db that we now follow him
                            engagedUserWithMetadata.engagedUserModel.setUserId(userMetadata?.getUserId() ?: 0)
                            // The owner is the signed-in account from getCurrentUser, which ties
                            // this engagement to whoever is using the app.
                            engagedUserWithMetadata.engagedUserModel.setOwnerUserId(getCurrentUser()?.getUserId() ?: 0)
                            engagedUserWithMetadata.engagedUserModel.setYouFollowing(true)

                            // The metadata row is inserted before the engagement row that refers
                            // to the same user id.
                            InstalibSDK.repository.insertUser(engagedUserWithMetadata.userMetadataModel)
                            InstalibSDK.repository.insertUserEngagement(engagedUserWithMetadata.engagedUserModel)
                        }
                        // return to the main dispatcher
                        withContext(Dispatchers.Main) {
                        }
                    }
                }
            }
        }
        findViewById<Button>(ViewIds.btn_unfollow)?.setOnClickListener {
            // Mirrors the follow handler for the buttons. After an "ok" response the buttons again
            // follow the returned friendship_status.
            viewModel.unfollowUser(userMetadata?.getUserId()).observe(this) {
                if (it?.status == "ok") {
                    if(it?.friendship_status?.following == false) {
                        findViewById<Button>(ViewIds.btn_follow)?.visibility = View.VISIBLE
                        findViewById<Button>(ViewIds.btn_unfollow)?.visibility = View.GONE
                    } else {
                        findViewById<Button>(ViewIds.btn_follow)?.visibility = View.GONE
                        findViewById<Button>(ViewIds.btn_unfollow)?.visibility = View.VISIBLE
                    }
                    // Runs after any "ok" unfollow. Only an existing engaged-user row is updated;
                    // no row is created when the user was never stored.
                    GlobalScope.launch {
                        val user = InstalibSDK.repository.getEngagedUser(userMetadata?.getUserId())
                        if (user != null) {
                            user.setYouFollowing(false)
                            InstalibSDK.repository.updateEngagedUser(user)
                        }
                        // return to the main dispatcher
                        withContext(Dispatchers.Main) {
                        }
                    }
                }
            }
        }
        //initialize tabs & viewpager
        findViewById<TabLayout>(ViewIds.tablayout)!!.setupWithViewPager(findViewById(ViewIds.viewpager))
        val viewpager = findViewById<ViewPager>(ViewIds.viewpager)!!
        // With a limit of 2 and only two pages, neither fragment is torn down while swiping, so
        // destroyItem runs rarely.
        viewpager.offscreenPageLimit = 2
        viewpager.adapter = object: FragmentPagerAdapter(supportFragmentManager, -2) {
            // Drops the cache entry so that getFragments never hands out a fragment the adapter
            // has destroyed.
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                super.destroyItem(container, position, item)
                getFragments().remove(position)
            }

            // The page count is fixed at two, and it must match the cases in getPageTitle and
            // getItem.
            override fun getCount(): Int = 2

            override fun getPageTitle(position: Int): CharSequence? {
                // Position 0 is titled as posts. Every other position, which in practice means 1,
                // is titled as liked posts.
                return getString(when(position) {
                    0 -> R.string.label_posts
                    else -> R.string.label_liked_posts
                })
            }

            // The adapter calls this only when the fragment manager holds no fragment for the page
            // yet. Position 0 builds a PostPagerFragment, and any other position builds a
            // UserPostsFragment; both receive the same metadata.
            override fun getItem(position: Int): Fragment {
                val fragment = when(position) {
                    0 -> PostPagerFragment.FACTORY.newInstance(userMetadata)
                    else -> UserPostsFragment.newInstance(userMetadata)
                }
                getFragments().append(position, fragment)

                return fragment
            }

            // Pages the fragment manager restores after a recreation skip getItem, so they are
            // cached here too.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return super.instantiateItem(container, position).also { getFragments().append(position, it as BaseFragment) }
            }
        }
        viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Selecting any page records its index and swaps the nav icon for a back arrow. The
            // icon's click action below always goes back, whichever image is shown.
            override fun onPageSelected(position: Int) {
                currentPage = position
                findViewById<ImageView>(ViewIds.nav_menu)!!.setImageResource(R.drawable.ic_arrow_back_black_24dp)
            }
        })
        findViewById<ImageView>(ViewIds.nav_menu)!!.setOnClickListener {
          this.onBackPressed()
        }
        // Opens the shown account, looked up by user name, outside this app.
        findViewById<ImageView>(ViewIds.img_instagram)!!.setOnClickListener {
            this.openInstagramProfile(userMetadata?.getUserName())
        }
    }

    fun openInstagramProfile(userName: String?) {
        val url = "http://instagram.com/_u/$userName"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.setPackage("com.instagram.android")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/$userName")
                )
            )
        } catch (e: IllegalStateException) {
        }
    }
}
