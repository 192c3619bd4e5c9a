/*
 * Robolectric tests for the story viewers, story view and story archive screens, run against an
 * InstaServer that setUp fills with users 2 to 4 before signing in as ME. Each test seeds stories
 * on the server through story() and pulls them into the repository with refreshStories(). It then
 * opens MainActivity through main(), navigates, and waits for the nav host's child fragment with
 * screen(). Viewer names are read from laid-out RecyclerView rows, so viewers() only sees rows
 * that fit a 1080 by 1920 frame. The last two tests poll the database for what the archive sync's
 * queued work stores.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram;

import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.ME;
import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.background;
import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.until;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.igpro.statistics.analyzing.R;
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.StoryArchiveAdapter;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.MainActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.StoryViewActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.StoryArchiveDetailFragment;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.StoryArchiveFragment;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.StoryViewersFragment;
import com.pritador.instalib.IRepository;
import com.pritador.instalib.InstalibSDK;
import com.pritador.instalib.database.InstaLibDatabase;
import com.pritador.instalib.database.models.StoryModel;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import fakeserver.InstaServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The story screens inside MainActivity's nav host, signed in as user 1 against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {
    private final AppTestSupport app = new AppTestSupport();
    /**
     * Unix seconds, not milliseconds; every story the tests add is stamped with this one value.
     */
    private final long now = System.currentTimeMillis() / 1000;
    private InstaServer server;
    private IRepository repository;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = app.start().server;
        // These users exist so that stories can list them as viewers, and their user names user2
        // to user4 are what the viewer assertions compare against.
        for (long pk = 2; pk <= 4; pk++) {
            server.addUser(pk, "user" + pk, "User " + pk);
        }
        app.signIn();
        repository = InstalibSDK.Companion.getRepository();
        // MainActivity's archive sync queues work, so WorkManager has to be initialised for the
        // application before any test launches it.
        AppTestSupport.initWorkManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /**
     * Adds a story owned by ME, live or archived, and records one view per given pk; story(false,
     * 2, 3), for example, gives a live story seen by user2 and user3, and story(false) gives one
     * with no viewers.
     */
    private InstaServer.Story story(boolean archived, long... viewers) {
        InstaServer.Story story = server.addStory(ME, 1, now, archived);
        for (long viewer : viewers) {
            server.viewStory(story.id, viewer);
        }
        return story;
    }

    private void refreshStories() throws Exception {
        // The batch fetch runs through background; the block returns null only because background
        // takes a block that yields a value.
        background(() -> {
            repository.getUserStoriesBatch(ME);
            return null;
        });
    }

    /** MainActivity just after a refresh, so it starts no refresh of its own. */
    private NavController main() {
        // Both stamps are keyed by ME and set to the current time, so the follower task and the
        // story load look as if they just finished for the signed-in account.
        AppPreferences.get().putLong(ME + "_LastSuccessFollowerTask", System.currentTimeMillis());
        AppPreferences.get().putLong("RunningTaskForStory_" + ME + "_lastLoadTime", System.currentTimeMillis());
        // setup() drives the activity through create, start and resume; the field keeps it so that
        // screen() can reach its nav host.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The view of the nav host's current screen once it shows a fragment of the given class. */
    private View screen(Class<? extends Fragment> type) throws Exception {
        // The destination fragments live in the nav host fragment's child manager, where the
        // current one is the primary navigation fragment.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Navigation commits asynchronously, so the condition needs both the expected fragment
        // class and a created view before requireView below can succeed.
        until(() -> type.isInstance(host.getChildFragmentManager().getPrimaryNavigationFragment())
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private static void layOut(View view) {
        // Measuring and laying out at an exact 1080 by 1920 makes a RecyclerView bind the rows
        // that fit; without this pass it has no children to read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The user names the viewer list shows. */
    private static List<String> viewers(View screen) {
        RecyclerView list = screen.findViewById(R.id.userListRecyclerView);
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_username)).getText().toString());
        }
        // Sorted in natural string order, so the assertions do not depend on the order in which
        // the adapter shows viewers.
        names.sort(null);
        return names;
    }

    /** The story viewers screen, opened from the home screen. */
    private View viewersScreen() throws Exception {
        // main() resets the stamps and builds a new MainActivity each time, so every test that
        // calls this starts from the home destination.
        main().navigate(R.id.action_homeFragment_to_storyViewersFragment);
        return screen(StoryViewersFragment.class);
    }

    private void pick(DiscreteScrollView picker, int position) {
        picker.smoothScrollToPosition(position);
        // The smooth scroll is animated on the main looper; advancing it by one second lets the
        // scroll settle so that the picker reports the new current story.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void viewersScreenListsAStorysViewersAndSwitchesWithTheStory() throws Exception {
        // Three stories in picker order: one seen by users 2 and 3, one seen by nobody, one seen
        // by user 4.
        story(false, 2, 3);
        story(false);
        story(false, 4);
        refreshStories();
        View screen = viewersScreen();
        RecyclerView list = screen.findViewById(R.id.userListRecyclerView);
        until(() -> list.getAdapter() != null);
        // Position 0 is the story seen by users 2 and 3.
        assertEquals(List.of("user2", "user3"), viewers(screen));

        DiscreteScrollView picker = screen.findViewById(R.id.item_picker);
        View none = screen.findViewById(R.id.lyt_no_user);
        // Position 1 has no viewers, so the list is hidden and the no-user layout shown.
        pick(picker, 1);
        until(() -> none.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);
        // a story with viewers after one without shows its list again
        pick(picker, 2);
        // One item at position 2 is user 4, the third story's only viewer.
        until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(List.of("user4"), viewers(screen));
    }

    @Test
    public void viewersScreenWithoutStoriesShowsItsPlaceholder() throws Exception {
        // No story is seeded or refreshed, so the screen has nothing to pick from.
        View screen = viewersScreen();
        View none = screen.findViewById(R.id.lyt_no_user);
        until(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.userListRecyclerView).getVisibility());
    }

    @Test
    public void aLateAnswerForAStoryPickedBeforeLeavesTheCurrentOnesViewers() throws Exception {
        story(false, 2, 3);
        story(false);
        refreshStories();
        View screen = viewersScreen();
        RecyclerView list = screen.findViewById(R.id.userListRecyclerView);
        until(() -> list.getAdapter() != null);
        DiscreteScrollView picker = screen.findViewById(R.id.item_picker);
        View none = screen.findViewById(R.id.lyt_no_user);
        // Requests that need the server's lock wait while this block holds it. The answers for the
        // first story, asked for when position 0 was picked, can therefore only arrive after
        // position 1 is current again.
        synchronized (server) {
            // the first story is picked again and left while its viewers' friendships wait at the server
            pick(picker, 1);
            pick(picker, 0);
            pick(picker, 1);
            // The viewer-less story can show its placeholder while the lock is still held.
            until(() -> none.getVisibility() == View.VISIBLE);
        }
        // Pumps the main looper for one wall-clock second in 10 ms steps, so answers that
        // background threads deliver after the lock is released are handled before the checks; a
        // single idle() could run before they arrive.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void storyViewShowsAUsersActiveStoriesOnePageEach() throws Exception {
        // User 2 has two live stories and one archived story; only the live two should become
        // pages.
        server.addStory(2, 1, now, false);
        server.addStory(2, 2, now, false);
        server.addStory(2, 1, now, true);
        // The user id goes in as a long extra under userId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryViewActivity.class).putExtra("userId", 2L);
        StoryViewActivity view = Robolectric.buildActivity(StoryViewActivity.class, intent).setup().get();
        ViewPager pager = view.findViewById(R.id.viewpager);
        until(() -> pager.getAdapter() != null);
        TextView counter = view.findViewById(R.id.txt_pager_count);
        assertEquals("user2", view.getTitle().toString());
        assertEquals(2, pager.getAdapter().getCount());
        // The counter reads current page over page count and is 1-based.
        assertEquals("1/2", counter.getText().toString());
        pager.setCurrentItem(1);
        // Idling the looper lets the page change reach the counter.
        shadowOf(getMainLooper()).idle();
        assertEquals("2/2", counter.getText().toString());
    }

    @Test
    public void archiveListsArchivedStoriesAndOpeningOneListsItsViewers() throws Exception {
        InstaServer.Story first = story(false, 2, 3);
        InstaServer.Story second = story(false, 4);
        // Stays live with viewer 3, so it must not appear among the archived ones.
        story(false, 3);
        // The first refresh stores all three stories while live; the second runs after two of them
        // are archived on the server.
        refreshStories();
        server.archive(first.id);
        server.archive(second.id);
        refreshStories();
        NavController nav = main();
        nav.navigate(R.id.action_homeFragment_to_storyArchiveFragment);
        RecyclerView grid = screen(StoryArchiveFragment.class).findViewById(R.id.recyclerview_story_archive);
        until(() -> grid.getAdapter() != null);
        List<StoryModel> shown = ((StoryArchiveAdapter) grid.getAdapter()).getData();
        // The ids are sorted so that the check ignores the grid's own order.
        assertEquals(List.of(first.id, second.id), shown.stream().map(StoryModel::getStoryId).sorted().collect(Collectors.toList()));

        // The grid needs a layout pass before it has a cell to click.
        layOut(grid);
        grid.getChildAt(0).findViewById(R.id.img_post).performClick();
        View detail = screen(StoryArchiveDetailFragment.class);
        RecyclerView list = detail.findViewById(R.id.userListRecyclerView);
        until(() -> list.getAdapter() != null);
        // Which archived story fills the first cell is not fixed, so the expected viewers are
        // chosen by the id of shown.get(0).
        assertEquals(shown.get(0).getStoryId().equals(first.id) ? List.of("user2", "user3") : List.of("user4"), viewers(detail));
    }

    @Test
    public void archiveSyncStoresArchivedStoriesAndRefreshesEveryOnesViewers() throws Exception {
        // seen live by the story refresh, then archived and watched once more
        InstaServer.Story seen = story(false, 2);
        refreshStories();
        server.archive(seen.id);
        server.viewStory(seen.id, 3);
        // Expected viewer counts in this order: seen gets 2 (user2 before archiving, user3 after),
        // the second story gets 1, the third gets 2. The fourth, viewer-less archived story is
        // left out of ids, and the final check expects exactly ids to be stored.
        List<String> ids = List.of(seen.id, story(true, 2).id, story(true, 3, 4).id);
        story(true);
        // Launching MainActivity is what starts the archive sync here; the stamps main() sets do
        // not prevent it.
        main();
        InstaLibDatabase db = InstalibSDK.Companion.getDb();
        // the viewers come only from the worker the sync queues
        until(() -> background(() -> ids.stream().map(id -> db.storyDao().getStoryViewers(id).size())
                .collect(Collectors.toList())).equals(List.of(2, 1, 2)));
        // Compared against the sorted ids, so ids must already be in sorted order for this to
        // pass.
        assertEquals(ids, background(() -> db.storyDao().getAllStories(ME)).stream()
                .map(StoryModel::getStoryId).sorted().collect(Collectors.toList()));
    }

    @Test
    public void aStorySyncedWhileLiveGetsItsLateViewersOnceArchived() throws Exception {
        InstaServer.Story live = story(false, 2);
        refreshStories();
        // watched once more, then expired: the next refresh and the launch's sync
        server.viewStory(live.id, 3);
        server.archive(live.id);
        // This refresh runs after the story is archived, so it no longer sees the story live; the
        // second viewer can only come from the sync that main() starts.
        refreshStories();
        main();
        until(() -> background(() -> InstalibSDK.Companion.getDb().storyDao().getStoryViewers(live.id).size()) == 2);
    }
}
