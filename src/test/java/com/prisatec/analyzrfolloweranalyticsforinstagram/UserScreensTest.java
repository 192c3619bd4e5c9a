/*
 * Robolectric tests for the user list, profile and post screens, each run against an InstaServer
 * that setUp fills with users 2 to 4 before signing in as ME. Tests set up follows, media and
 * likes on the server, launch the activity through Robolectric with its intent extras, and wait
 * for adapters or views to appear. They then assert on laid-out rows, visibility, the clipboard,
 * or server state read back through the repository. lostFollowersList() and profileOf() build the
 * screens most tests start from, and rows() reads user names only from the rows a 1080 by 1920
 * layout binds.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram;

import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.ME;
import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.await;
import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.background;
import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.igpro.statistics.analyzing.R;
import com.prisatec.analyzrfolloweranalyticsforinstagram.enums.AnalyticsType;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.PostViewActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserListActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserProfileActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.CaptionBottomSheet;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.PostPagerFragment;
import com.pritador.instalib.IRepository;
import com.pritador.instalib.InstalibSDK;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;

import fakeserver.InstaServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user list, profile and post screens against the stand-in server, signed in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    private final AppTestSupport app = new AppTestSupport();
    private InstaServer server;
    private IRepository repository;

    @Before
    public void setUp() throws Exception {
        server = app.start().server;
        for (long pk = 2; pk <= 4; pk++) {
            server.addUser(pk, "user" + pk, "User " + pk);
        }
        app.signIn();
        repository = InstalibSDK.Companion.getRepository();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Users 2, 3 and 4 followed the account and left it; the account still follows 2 and 3. */
    private UserListActivity lostFollowersList() throws Exception {
        // server.follow(a, b) makes a follow b, so this makes users 2, 3 and 4 followers of ME.
        for (long pk = 2; pk <= 4; pk++) {
            server.follow(pk, ME);
        }
        server.follow(ME, 2);
        server.follow(ME, 3);
        // The first fetch records the three followers; after they unfollow, the second fetch finds
        // them gone. The difference between the two fetches is what the lost followers list shows.
        background(() -> repository.getUserFollowersAndFollowingsBatch(ME));
        for (long pk = 2; pk <= 4; pk++) {
            server.unfollow(pk, ME);
        }
        background(() -> repository.getUserFollowersAndFollowingsBatch(ME));
        // The list type is passed as the enum's ordinal int, not its name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserListActivity.class)
                .putExtra("actionType", AnalyticsType.LOST_FOLLOWERS.ordinal());
        UserListActivity activity = Robolectric.buildActivity(UserListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.userListRecyclerView);
        // A set adapter means the list's data has been loaded.
        until(() -> list.getAdapter() != null);
        return activity;
    }

    /** Lays the list out, binding the rows that fit a screen. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The user names of the list's rows as laid out. */
    private static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_username)).getText().toString());
        }
        names.sort(null);
        return names;
    }

    @Test
    public void lostFollowersListShowsItsUsersAndTheSearchNarrowsIt() throws Exception {
        UserListActivity activity = lostFollowersList();
        RecyclerView list = activity.findViewById(R.id.userListRecyclerView);
        assertEquals(List.of("user2", "user3", "user4"), rows(list));

        ((EditText) activity.findViewById(R.id.edt_search)).setText("USER 4");
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("user4"), rows(list));
    }

    @Test
    public void batchUnfollowOfTwoSelectedUsersUnfollowsBothOnTheServer() throws Exception {
        UserListActivity activity = lostFollowersList();
        RecyclerView list = activity.findViewById(R.id.userListRecyclerView);
        // Turns on selection mode, so the row clicks below toggle selection instead of opening a
        // profile.
        activity.findViewById(R.id.btn_select).performClick();
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.txt_username)).getText().toString();
            // Selects users 2 and 3, the two that ME still follows, and leaves user 4 unselected.
            if (!name.equals("user4")) {
                row.performClick();
            }
        }
        activity.findViewById(R.id.btn_batch_unfollow).performClick();
        // The batch bar going away is the signal that the unfollow run has ended.
        until(() -> activity.findViewById(R.id.lyt_batch).getVisibility() == View.GONE);

        // Follow state is read back from the server through the repository, not from the screen.
        assertFalse(await(repository.friendshipShowAsync(2L)).getFollowing());
        assertFalse(await(repository.friendshipShowAsync(3L)).getFollowing());
    }

    /**
     * Only the id and user name are filled in; the profile screen has to load the counts and
     * follow state itself.
     */
    private UserProfileActivity profileOf(long pk) {
        InstaUserMetadataModel user = new InstaUserMetadataModel();
        user.setUserId(pk);
        user.setUserName("user" + pk);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("user", user);
        return Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    }

    @Test
    public void profileShowsTheCountsAndFollowTogglesTheState() throws Exception {
        server.addMedia(2, 1, 100, "first");
        // Users 3 and 4 follow user 2, and user 2 follows user 4, which gives follower count 2 and
        // following count 1.
        server.follow(3, 2);
        server.follow(4, 2);
        server.follow(2, 4);
        UserProfileActivity activity = profileOf(2);
        View follow = activity.findViewById(R.id.btn_follow);
        // The follow button is shown because ME does not follow user 2; the condition also waits
        // for the follower count to be loaded.
        until(() -> follow.getVisibility() == View.VISIBLE
                && "2".contentEquals(((TextView) activity.findViewById(R.id.txt_follower_count)).getText()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_post_count)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_following_count)).getText().toString());

        // After the click the follow and unfollow buttons swap, and the server then reports ME
        // following user 2.
        follow.performClick();
        until(() -> activity.findViewById(R.id.btn_unfollow).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, follow.getVisibility());
        assertTrue(await(repository.friendshipShowAsync(2L)).getFollowing());
        // a user the analytics had not met is stored as followed
        until(() -> background(() -> {
            EngagedUserModel stored = repository.getEngagedUser(2L);
            return stored != null && stored.isYouFollowing();
        }));
    }

    @Test
    public void postsTabShowsTheLikesAndLoadsTheNextPageWhenItsLastPostIsShown() throws Exception {
        // With two items per page, three posts need two requests.
        server.setPageSize(2);
        for (int i = 1; i <= 3; i++) {
            // Each post is liked once by user 3, so every row shows a like count of 1.
            server.like(server.addMedia(2, 1, 100 * i, "post " + i).id, 3);
        }
        UserProfileActivity activity = profileOf(2);
        RecyclerView posts = activity.findViewById(R.id.user_posts_recyclerview);
        until(() -> posts.getAdapter() != null);
        // Only the first page of two has been loaded at this point.
        assertEquals(2, posts.getAdapter().getItemCount());
        layOut(posts);
        assertEquals("1", ((TextView) posts.getChildAt(0).findViewById(R.id.txt_like_count)).getText().toString());
        // Laying out binds the last loaded row, which triggers the request for the third post.
        until(() -> posts.getAdapter().getItemCount() == 3);
    }

    @Test
    public void postsTabOfAUserWithoutPostsShowsItsEmptyStateAlsoWhenItsViewIsMadeAgain() throws Exception {
        UserProfileActivity activity = profileOf(2);
        FragmentManager pages = activity.getSupportFragmentManager();
        // The posts tab is found among the activity's fragments by class; user 2 has no media in
        // this test.
        Fragment posts = pages.getFragments().stream().filter(f -> f instanceof PostPagerFragment).findFirst().get();
        until(() -> posts.requireView().findViewById(R.id.lyt_empty).getVisibility() == View.VISIBLE);
        // the pager takes the page's view down and makes it again
        pages.beginTransaction().detach(posts).commitNow();
        pages.beginTransaction().attach(posts).commitNow();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, posts.requireView().findViewById(R.id.lyt_empty).getVisibility());
        // The load-more spinner must also stay hidden after the view is remade.
        assertEquals(View.GONE, posts.requireView().findViewById(R.id.loadmore_progress).getVisibility());
    }

    private PostViewActivity postView(InstaServer.Media media) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostViewActivity.class)
                .putExtra("postType", "post").putExtra("postShortcode", media.code);
        PostViewActivity activity = Robolectric.buildActivity(PostViewActivity.class, intent).setup().get();
        // the post is shown when its buttons are wired
        until(() -> activity.findViewById(R.id.btn_info).hasOnClickListeners());
        return activity;
    }

    @Test
    public void carouselPostShowsItsPages() throws Exception {
        PostViewActivity activity = postView(server.addMedia(2, 8, 100, "two pages"));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TextView counter = activity.findViewById(R.id.txt_pager_count);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2", counter.getText().toString());
        pager.setCurrentItem(1);
        assertEquals("2/2", counter.getText().toString());
        // children without display_resources are shown too
        InstaServer.Media bare = server.addMedia(2, 8, 200, "bare pages");
        // Turned off before the second post is opened, so the server answers for this post without
        // its children's display_resources.
        bare.childResources = false;
        // The page count must still be 2.
        assertEquals(2, ((ViewPager) postView(bare).findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void videoPostGetsItsPlayerThoughItsThumbnailFailsToLoad() throws Exception {
        // the stand-in server serves no images, so the thumbnail's download fails
        PostViewActivity activity = postView(server.addMedia(2, 2, 100, "a video"));
        PlayerView playerView = activity.findViewById(R.id.playerView);
        // The player view is visible before the thumbnail's download settles, and the player
        // itself is attached afterwards.
        assertEquals(View.VISIBLE, playerView.getVisibility());
        until(() -> playerView.getPlayer() != null);
    }

    @Test
    public void captionSheetCopiesTheCaptionAndItsHashtags() throws Exception {
        PostViewActivity activity = postView(server.addMedia(2, 1, 100, "sun and #sea, #sky"));
        activity.findViewById(R.id.btn_info).performClick();
        shadowOf(getMainLooper()).idle();
        // The caption sheet is looked up by its fragment tag caption.
        CaptionBottomSheet sheet = (CaptionBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("caption");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        sheet.requireView().findViewById(R.id.btn_copy).performClick();
        assertEquals("sun and #sea, #sky", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.requireView().findViewById(R.id.btn_copy_hash).performClick();
        // Copying hashtags keeps only the tags, joined by single spaces: the comma after #sea and
        // the plain words are dropped.
        assertEquals("#sea #sky", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
