/*
 * Opens MainActivity under Robolectric for the signed-in account ME, with users 2 to 5 on the test
 * server, and checks the home fragment's four tabs, its drawer, loading panel, tab locks and
 * purchase state. Tests first shape server data such as follows, media, likes, comments and
 * stories. Many then run the repository's batch refreshes on a background thread, so the database
 * is filled before launch. Because cards fill asynchronously, tests poll them with
 * AppTestSupport.until, finding tabs by fragment class and cards by adapter position.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.tabs.TabLayout;
import com.igpro.statistics.analyzing.R;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;
import com.prisatec.analyzrfolloweranalyticsforinstagram.enums.AnalyticsType;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.MainActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.PostViewActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.SplashActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.StoryViewActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserListActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserProfileActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.QuickFollowerRefreshWorkManager;
import com.pritador.instalib.IRepository;
import com.pritador.instalib.InstalibSDK;
import com.pritador.instalib.database.models.UserStatsModel;

import eightbitlab.com.blurview.BlurView;
import fakeserver.InstaServer;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen of MainActivity and its four tabs, signed in as "me" against the stand-in server,
 * with the database filled by the library's own batch refreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private static final long ME = AppTestSupport.ME;

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppTestSupport support = new AppTestSupport();
    private final InstaServer server = support.server;
    private final IRepository repository = InstalibSDK.Companion.getRepository();

    @Before
    public void signIn() throws Exception {
        support.start();
        for (long pk = 2; pk <= 5; pk++) {
            server.addUser(pk, "user" + pk, "User " + pk);
        }
        support.signIn();
        AppTestSupport.initWorkManager(app);
        // followers were refreshed two minutes ago: the launch starts no refresh chain (the home test clears
        // this), while the refresh button's worker, which waits one minute, refreshes them
        AppPreferences.get().putLong(ME + "_LastSuccessFollowerTask", System.currentTimeMillis() - 120_000);
        AppPreferences.get().putLong("RunningTaskForStory_" + ME + "_lastLoadTime", System.currentTimeMillis());
    }

    @After
    public void signOut() throws Exception {
        support.stop();
        // The test purchase and the refreshing LiveData are static, so they are reset here;
        // otherwise the premium and refresh-button tests would carry over into later tests.
        BillingClient.setTestPurchase(null);
        BaseActivity.Companion.getRefreshing().setValue(false);
    }

    /** Runs the drawer's slide to its end, drawing frames as a screen would. */
    private static void slide(DrawerLayout drawer) {
        // Fifty steps of 20 ms give one second of looper time, and computeScroll advances the
        // drawer's settle animation each step.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The nav host's first child is the screen on show; tests check it is HomeFragment, or
     * StoryViewersFragment after a story card is clicked.
     */
    private static Fragment home(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    private static View tab(MainActivity activity, Class<? extends Fragment> type) {
        // Searches the home fragment's children by class and fails the test when none matches; it
        // returns that tab's view, which is null if the tab has not created one.
        for (Fragment f : home(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type);
    }

    private static View card(View tab, int position) {
        // Null while no holder is bound at that position, so polling callers keep waiting instead
        // of failing.
        RecyclerView.ViewHolder holder = tab.<RecyclerView>findViewById(R.id.recyclerview_list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The first entry of a card's list, once it is shown (null before). */
    private static View firstItem(View tab, int position) {
        View card = card(tab, position);
        RecyclerView list = card == null ? null : card.findViewById(R.id.recyclerview_list);
        // A card holds its own nested list under the same id as the tab's list, so the lookup is
        // made inside the card view.
        return list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    private static String firstName(View tab, int position) {
        View item = firstItem(tab, position);
        return item == null ? null : ((TextView) item.findViewById(R.id.txt_username)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean scrolls(View scroller) {
        // The result of onTouchEvent for a down event at 0,0 is the test's measure of whether a
        // tab scrolls; locked tabs are expected to return false.
        return scroller.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** How many observers a LiveData holds (its private map). */
    private static int observers(LiveData<?> live) throws Exception {
        // mObservers is LiveData's private map of every registered observer, read by reflection
        // because no public count exists.
        Field map = LiveData.class.getDeclaredField("mObservers");
        map.setAccessible(true);
        return ((SafeIterableMap<?, ?>) map.get(live)).size();
    }

    private static String yesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -1);
        // Yesterday as yyyyMMdd digits, parsed into a long for the stats row's dateId.
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(day.getTime());
    }

    @Test
    public void homeShowsTheAccountTabsDrawerAndTheLoadingPanel() throws Exception {
        // One follower (user 2) and one post liked by that follower give the 100.00% engagement
        // checked later.
        server.follow(2, ME);
        server.like(server.addMedia(ME, 1, 100, "post").id, 2);
        // Without the recent follower time from setUp, the launch finds the refresh chain due and
        // starts it.
        AppPreferences.get().remove(ME + "_LastSuccessFollowerTask");
        MainActivity activity = start();
        Fragment home = home(activity);
        View view = home.getView();

        TabLayout tabs = view.findViewById(R.id.tabs);
        // Four tabs, each with an icon; the toolbar and drawer show the account's user name "me"
        // and full name "Me".
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) assertNotNull(tabs.getTabAt(i).getIcon());
        assertEquals("me", text(view, R.id.tv_main_tool_username));
        assertEquals("Me", text(view, R.id.txt_drawer_name));
        assertEquals("me", text(view, R.id.txt_drawer_username));
        // The purchase icon shows because no test purchase is set.
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_purchase).getVisibility());
        // the launch started the due refresh chain (work tagged AllWorkers): the panel shows while it runs
        View loading = view.findViewById(R.id.lyt_data_loading);
        AppTestSupport.until(() -> loading.getVisibility() == View.VISIBLE);

        DrawerLayout drawer = view.findViewById(R.id.drawer_layout);
        // The slide loop runs the drawer animation to its end, so isDrawerOpen sees the final
        // state.
        view.findViewById(R.id.menu_hamburger).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = view.findViewById(R.id.menu_recycler_view);
        assertEquals(4, menu.getAdapter().getItemCount());
        // Drawer row 1 closes the drawer and adds a fragment tagged "privacy" to the home
        // fragment's manager.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("privacy"));

        // the panel goes a few seconds after the chain is done, and the tabs' cards show what it fetched
        AppTestSupport.until(() -> loading.getVisibility() == View.GONE);
        // Once the panel is gone, the loading-state LiveData must be false as well.
        assertFalse(BaseActivity.Companion.getLoadingState().getValue());
        // User 2, the only one to like the post, heads the engagement tab's first card; the
        // profile shows 1 post and 1 like over 1 follower, 100.00%.
        AppTestSupport.until(() -> "user2".equals(firstName(tab(activity, EngagementFragment.class), 0)));
        View profile = tab(activity, FriendProfileFragment.class);
        AppTestSupport.until(() -> "1".equals(text(profile, R.id.txt_post_count)));
        assertEquals("100.00%", text(profile, R.id.txt_engagement));
        // a user who has not bought gets the purchase dialog by itself after five seconds
        AppTestSupport.until(() -> home.getChildFragmentManager().findFragmentByTag("show") instanceof PurchaseDialogFragment);
    }

    /**
     * Builds a before-and-after history. The first batch stores followers 2, 3 and 4. Then 3
     * unfollows and 5 follows, a post gets a like from 2, and a story is seen by 2. The second
     * batches refresh followers, media and stories, so 3 is a lost follower and 5 a new one.
     */
    private void seedFollowersMediaAndStories() throws Exception {
        for (long pk = 2; pk <= 4; pk++) server.follow(pk, ME);
        AppTestSupport.background(() -> repository.getUserFollowersAndFollowingsBatch(ME));
        server.unfollow(3, ME);
        server.follow(5, ME);
        InstaServer.Media post = server.addMedia(ME, 1, 100, "post");
        server.like(post.id, 2);
        // Story timestamps are in seconds, hence the division by 1000.
        InstaServer.Story story = server.addStory(ME, 1, System.currentTimeMillis() / 1000, false);
        server.viewStory(story.id, 2);
        AppTestSupport.background(() -> {
            repository.getUserFollowersAndFollowingsBatch(ME);
            repository.getUserMediaDataBatch(ME);
            repository.getUserStoriesBatch(ME);
            return null;
        });
    }

    @Test
    public void eachTabFillsItsCardsFromTheDatabase() throws Exception {
        seedFollowersMediaAndStories();
        MainActivity activity = start();
        View insights = tab(activity, InsightsFragment.class);
        View engagement = tab(activity, EngagementFragment.class);
        View stories = tab(activity, StoryInsightsFragment.class);

        // Insights card 3 lists user3, the lost follower, and card 2 lists user5, the new one.
        AppTestSupport.until(() -> "user3".equals(firstName(insights, 3)));
        assertEquals("user5", firstName(insights, 2));
        AppTestSupport.until(() -> "user2".equals(firstName(engagement, 0)));
        // Story card 5 lists viewer user2, and card 0 shows the account's own tray as "me".
        AppTestSupport.until(() -> "user2".equals(firstName(stories, 5)));
        AppTestSupport.until(() -> "me".equals(firstName(stories, 0)));
        // Card 1's inner list must be shown, since the next test clicks its first entry.
        assertEquals(View.VISIBLE, card(stories, 1).findViewById(R.id.recyclerview_list).getVisibility());
    }

    @Test
    public void cardsOpenTheListUserPostAndStoryScreens() throws Exception {
        seedFollowersMediaAndStories();
        MainActivity activity = start();
        View insights = tab(activity, InsightsFragment.class);
        // Waits for both the lost-followers card and card 0's first entry, the post, before
        // clicking either.
        AppTestSupport.until(() -> firstName(insights, 3) != null && firstItem(insights, 0) != null);

        // The "all" button of card 3 opens UserListActivity with LOST_FOLLOWERS' ordinal as
        // actionType.
        card(insights, 3).findViewById(R.id.btn_all).performClick();
        // The shadow Application records activity starts from any context, so starts made by views
        // inside the tabs are read here.
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(UserListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(AnalyticsType.LOST_FOLLOWERS.ordinal(), list.getIntExtra("actionType", -1));

        // A user row opens UserProfileActivity with the user as a serializable extra.
        firstItem(insights, 3).performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertNotNull(profile.getSerializableExtra("user"));

        // Insights card 0 holds the post, opened in PostViewActivity by its shortcode.
        firstItem(insights, 0).performClick();
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(PostViewActivity.class.getName(), post.getComponent().getClassName());
        assertNotNull(post.getStringExtra("postShortcode"));

        View stories = tab(activity, StoryInsightsFragment.class);
        AppTestSupport.until(() -> firstItem(stories, 0) != null && firstItem(stories, 1) != null);
        // The story tray opens StoryViewActivity for ME's id.
        firstItem(stories, 0).performClick();
        Intent tray = shadowOf(app).getNextStartedActivity();
        assertEquals(StoryViewActivity.class.getName(), tray.getComponent().getClassName());
        assertEquals(ME, tray.getLongExtra("userId", 0));
        // Story card 1 navigates within the nav host instead of starting an activity; back must
        // return to HomeFragment with the Insights data still bound.
        firstItem(stories, 1).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0) instanceof StoryViewersFragment);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(home(activity) instanceof HomeFragment);
        assertEquals("user3", firstName(tab(activity, InsightsFragment.class), 3));
    }

    @Test
    public void profileTabShowsTotalsEngagementRateAndTheChangeSinceYesterday() throws Exception {
        // ME gets followers 2 and 3 and follows 4; the post gets 2 likes and 1 comment, so 3
        // interactions over 2 followers give the 150.00% below.
        server.follow(2, ME);
        server.follow(3, ME);
        server.follow(ME, 4);
        InstaServer.Media post = server.addMedia(ME, 1, 100, "post");
        server.like(post.id, 2);
        server.like(post.id, 3);
        server.comment(post.id, 3, "nice");
        // Yesterday's stats row holds 1 follower and 2 followings; against today's 2 and 1 the
        // changes are 1 (green) and -1 (red).
        UserStatsModel lastDay = new UserStatsModel();
        lastDay.setUserId(ME);
        lastDay.setDateId(Long.parseLong(yesterday()));
        lastDay.setLogDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        lastDay.setFollowers(1L);
        lastDay.setFollowings(2L);
        AppTestSupport.background(() -> {
            repository.getUserFollowersAndFollowingsBatch(ME);
            repository.getUserMediaDataBatch(ME);
            repository.insertUserStats(lastDay);
            return null;
        });
        // The last fetched count of 1 against 2 followers now is what queues the quick refresh,
        // after which the stored count becomes 2.
        AppPreferences.getInstance().putInt("LastFetchedFollowerCountKey", 1);

        MainActivity activity = start();
        View profile = tab(activity, FriendProfileFragment.class);
        AppTestSupport.until(() -> "150.00%".equals(text(profile, R.id.txt_engagement)));
        assertEquals("2", text(profile, R.id.txt_like_count));
        assertEquals("1", text(profile, R.id.txt_comment_count));
        assertEquals("1", text(profile, R.id.txt_post_count));
        // The profile's ViewPager2 holds four pages.
        assertEquals(4, profile.<ViewPager2>findViewById(R.id.viewpager).getAdapter().getItemCount());

        AppTestSupport.until(() -> profile.findViewById(R.id.follower_change).getVisibility() == View.VISIBLE);
        assertEquals("2", text(profile, R.id.txt_follower));
        assertEquals("1", text(profile, R.id.txt_following));
        TextView followers = profile.findViewById(R.id.follower_change);
        TextView followings = profile.findViewById(R.id.following_change);
        assertEquals("1", followers.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.text_green), followers.getCurrentTextColor());
        assertEquals("-1", followings.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.text_red), followings.getCurrentTextColor());

        // one follower more than last fetched: the quick follower refresh is queued
        List<WorkInfo> quick = WorkManager.getInstance(app).getWorkInfosByTag(QuickFollowerRefreshWorkManager.class.getName()).get();
        assertEquals(1, quick.size());
        assertEquals(Integer.valueOf(2), AppPreferences.getInstance().getInt("LastFetchedFollowerCountKey", -1));
    }

    @Test
    public void refreshButtonRunsTheFollowerAndLastMediaChainAndShowsTheNewTotals() throws Exception {
        // The follower time set in setUp keeps the launch from refreshing, so the post count stays
        // 0 until the button is used.
        server.follow(2, ME);
        server.like(server.addMedia(ME, 1, 100, "post").id, 2);
        MainActivity activity = start();
        View profile = tab(activity, FriendProfileFragment.class);
        AppTestSupport.until(() -> "0".equals(text(profile, R.id.txt_post_count)));
        // While the button's work runs the tips text shows; both the last-media and the followers
        // work must succeed, then the button returns and the new totals appear.
        profile.findViewById(R.id.img_refresh).performClick();
        AppTestSupport.until(() -> profile.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);

        WorkManager workManager = WorkManager.getInstance(app);
        AppTestSupport.until(() -> workManager.getWorkInfosByTag("RunningTaskForLastMediaKey").get().stream()
                .anyMatch(w -> w.getState().isFinished()));
        // get(0) relies on exactly one work entry existing under each of these tags.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosByTag("RunningTaskForLastMediaKey").get().get(0).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosByTag("RunningTaskForFollowers").get().get(0).getState());
        AppTestSupport.until(() -> profile.findViewById(R.id.img_refresh).getVisibility() == View.VISIBLE);
        AppTestSupport.until(() -> "1".equals(text(profile, R.id.txt_post_count)));
        assertEquals("100.00%", text(profile, R.id.txt_engagement));
    }

    @Test
    public void profileLogsOutAnAccountWhoseSessionIsGone() throws Exception {
        // the server can no longer confirm the session: the current user reads null
        AppTestSupport.until(() -> repository.getCurrentUser().getValue() != null);
        server.stop();
        // Refreshing the cookie while the server is stopped makes the current user read null.
        repository.refreshCookie(AppTestSupport.COOKIE);
        MainActivity activity = start();
        // The screen finishes, starts the splash, shows the automatic-logout toast and leaves no
        // stored accounts.
        AppTestSupport.until(activity::isFinishing);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(app.getString(R.string.user_automatically_logout), ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.background(() -> repository.getAllUsers()).isEmpty());
    }

    @Test
    public void aTabThatIsGoneLeavesNoObserverAndHearsNothingOfTheLostSession() throws Exception {
        MainActivity activity = start();
        FragmentManager tabs = home(activity).getChildFragmentManager();
        LiveData<Boolean> loading = BaseActivity.Companion.getLoadingState();
        // For each tab type, adding one registers exactly one loading-state observer, and removing
        // it takes that observer off again.
        for (Fragment tab : List.of(new FriendProfileFragment(), new EngagementFragment(), new InsightsFragment())) {
            int before = observers(loading);
            tabs.beginTransaction().add(tab, "extra").commitNow();
            assertEquals(before + 1, observers(loading));
            tabs.beginTransaction().remove(tab).commitNow();
            assertEquals(before, observers(loading));
        }

        // a second profile tab, gone once both have passed their online checks; then the session is lost
        FriendProfileFragment gone = new FriendProfileFragment();
        tabs.beginTransaction().add(gone, "extra").commitNow();
        View profile = tab(activity, FriendProfileFragment.class);
        // "-" is a tab's follower text before its online check; both tabs must have moved past it
        // before the extra tab is removed.
        AppTestSupport.until(() -> !"-".equals(text(gone.requireView(), R.id.txt_follower)) && !"-".equals(text(profile, R.id.txt_follower)));
        // Only the home fragment's own profile tab remains when the session is lost, and the
        // logout must still finish the screen with its toast.
        tabs.beginTransaction().remove(gone).commitNow();
        server.stop();
        repository.refreshCookie(AppTestSupport.COOKIE);
        AppTestSupport.until(activity::isFinishing);
        assertEquals(app.getString(R.string.user_automatically_logout), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockedTabsOpenForThreeMinutesAfterTheUnlockAdFails() throws Exception {
        MainActivity activity = start();
        ViewPager pager = home(activity).getView().findViewById(R.id.pager);
        List<Class<? extends Fragment>> lockedTabs = List.of(StoryInsightsFragment.class, EngagementFragment.class, InsightsFragment.class);
        String[] unlockKeys = {"StoryInsightsUnlockTime", "EngagementUnlockTime", "InsightsUnlockTime"};
        // Pager items 1 to 3 are the locked tabs, in the order of lockedTabs, each paired by index
        // with its unlock preference key.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i + 1, false);
            shadowOf(getMainLooper()).idle();
            View tab = tab(activity, lockedTabs.get(i));
            BlurView blur = tab.findViewById(R.id.blurView);
            View scroller = tab.findViewById(R.id.scroller);
            assertEquals(View.VISIBLE, blur.getVisibility());
            // Locked means the blur is shown, the scroller rejects touches and the ad template is
            // hidden.
            assertFalse(scrolls(scroller));
            assertEquals(View.GONE, tab.findViewById(R.id.my_template).getVisibility());

            // no ad ever fills here; the ad's failure path goes on with the unlock
            tab.findViewById(R.id.btn_unlock).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(View.GONE, blur.getVisibility());
            assertTrue(scrolls(scroller));
            long left = AppPreferences.getInstance().getLong(unlockKeys[i], 0L) - System.currentTimeMillis();
            // The unlock time is stored as now plus three minutes; the window from 170,000 to
            // 180,000 ms allows for time spent since the click.
            assertTrue(left > 170_000 && left <= 180_000);
            // a screen opened meanwhile finds the tab open for the time left
            MainActivity other = start();
            home(other).getView().<ViewPager>findViewById(R.id.pager).setCurrentItem(i + 1, false);
            shadowOf(getMainLooper()).idle();
            assertEquals(View.GONE, tab(other, lockedTabs.get(i)).findViewById(R.id.blurView).getVisibility());

            // leaving and coming back keeps it open; three minutes later it is locked again
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            // After one more second, leaving the tab and coming back keeps it open, and the timer
            // starts with "02:5", under three minutes left.
            pager.setCurrentItem(0, false);
            pager.setCurrentItem(i + 1, false);
            shadowOf(getMainLooper()).idle();
            assertEquals(View.GONE, blur.getVisibility());
            assertTrue(text(tab, R.id.task_timer).startsWith("02:5"));
            // Three more minutes of looper time pass the stored time, and the blur and touch lock
            // return without reselecting the tab.
            shadowOf(getMainLooper()).idleFor(3, TimeUnit.MINUTES);
            assertEquals(View.VISIBLE, blur.getVisibility());
            assertFalse(scrolls(scroller));
        }
    }

    @Test
    public void premiumUserSeesNoLockAndNoPurchaseIcon() throws Exception {
        String sku = app.getResources().getStringArray(R.array.app_product_ids)[0];
        // The first product id becomes the test purchase; the test waits for the premium flag in
        // preferences before launching.
        BillingClient.setTestPurchase(sku);
        AppTestSupport.until(() -> AppPreferences.getInstance().getBoolean("IS_USER_PREMIUM", false));
        MainActivity activity = start();

        View home = home(activity).getView();
        assertEquals(View.GONE, home.findViewById(R.id.img_purchase).getVisibility());
        // "manage subscriptions" opens the bought plan's page
        home.<RecyclerView>findViewById(R.id.menu_recycler_view).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("sku=" + sku + "&package="));
        // Each of the three lockable tabs shows no blur and no lock timer, and scrolls.
        for (Class<? extends Fragment> type : List.of(StoryInsightsFragment.class, EngagementFragment.class, InsightsFragment.class)) {
            View tab = tab(activity, type);
            assertEquals(View.GONE, tab.findViewById(R.id.blurView).getVisibility());
            assertEquals(View.GONE, tab.findViewById(R.id.lyt_lock_time).getVisibility());
            assertTrue(scrolls(tab.findViewById(R.id.scroller)));
        }
    }
}
