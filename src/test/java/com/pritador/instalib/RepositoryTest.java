/*
 * Runs Repository against the local InstaServer with a real in-memory Room database, signed in as
 * ME. signIn starts the server and points InstaClient at it. It adds users 1 to 7, stores ME as
 * the default account with a cookie, then calls initSdk. Each test sets up server state, calls the
 * repository's batch refresh methods, and reads the LiveData lists through await. The follower
 * refresh runs before the media or story refreshes, so the engaged-user rows they rank already
 * exist.
 */
package com.pritador.instalib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.pritador.instalib.callbacks.Repository;
import com.pritador.instalib.database.InstaLibDatabase;
import com.pritador.instalib.database.models.AppUserModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.NotificationEntityModel;
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel;
import com.pritador.instalib.enums.NotificationTypes;

import fakeserver.InstaServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The repository against the stand-in server, signed in as user 1, with a real (in-memory) database.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private static final long ME = 1;
    /**
     * ds_user_id in the cookie matches ME.
     */
    private static final String COOKIE = "ds_user_id=1; sessionid=s1; csrftoken=c1";

    private final Application application = RuntimeEnvironment.getApplication();
    private final InstaServer server = new InstaServer();
    private InstaLibDatabase db;
    private Repository repository;

    @Before
    public void signIn() throws Exception {
        server.start();
        // Set before any repository call, so the repository's requests go to the local server.
        System.setProperty(InstaClient.SERVER_PROPERTY, server.url());
        server.addUser(ME, "me", "Me");
        for (long pk = 2; pk <= 7; pk++) {
            server.addUser(pk, "user" + pk, "User " + pk);
        }
        // allowMainThreadQueries is needed because the tests call database-backed repository
        // methods directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(application, InstaLibDatabase.class).allowMainThreadQueries().build();
        repository = new Repository(application, db);
        AppUserModel account = new AppUserModel();
        account.setUserId(ME);
        account.setCookie(COOKIE);
        account.setDefault(true);
        repository.insertAppUser(account);
        repository.initSdk();
    }

    @After
    public void signOut() {
        db.close();
        server.stop();
        System.clearProperty(InstaClient.SERVER_PROPERTY);
    }

    /** Runs the main looper until the LiveData has a value (posted from a background thread or a callback). */
    private static <T> T await(LiveData<T> live) throws InterruptedException {
        List<T> values = new ArrayList<>();
        // observeForever needs no lifecycle owner; the observer is never removed, so each await
        // adds one observer.
        live.observeForever(values::add);
        // Allows up to 1000 rounds of idling plus a 5 ms sleep, at least five seconds in all,
        // because values posted from background threads only arrive when the main looper runs.
        for (int i = 0; i < 1000 && values.isEmpty(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertFalse("no value came", values.isEmpty());
        // Only the first value is returned, so a later update is not seen by this call.
        return values.get(0);
    }

    private static List<Long> ids(List<EngagedUserWithMetadataModel> users) {
        return users.stream().map(u -> u.getEngagedUserModel().getUserId()).collect(Collectors.toList());
    }

    @Test
    public void followerRefreshTellsNewLostAndBlockingFollowers() throws Exception {
        // A page size of 2 spreads three followers over two pages, so the refresh must follow the
        // paging.
        server.setPageSize(2);
        for (long pk = 2; pk <= 4; pk++) {
            server.follow(pk, ME);
        }
        assertTrue(repository.getUserFollowersAndFollowingsBatch(ME));
        server.unfollow(3, ME);
        server.block(4, ME);
        server.follow(5, ME);
        // The second refresh finds one change of each kind: 5 is new, 3 is lost and 4 is blocking.
        assertTrue(repository.getUserFollowersAndFollowingsBatch(ME));

        assertEquals(Collections.singletonList(5L), ids(await(repository.getGainedUsers())));
        assertEquals(Collections.singletonList(3L), ids(await(repository.getLostUsers())));
        assertEquals(Collections.singletonList(4L), ids(await(repository.getBlockMeUsers())));
        assertEquals(new HashSet<>(Arrays.asList(NotificationTypes.NEW_FOLLOWERS, NotificationTypes.LOST_FOLLOWERS,
                        NotificationTypes.BLOKCED_FOLLOWERS)),
                repository.getNotifications().stream().map(NotificationEntityModel::getType).collect(Collectors.toSet()));
        // After the changes, the followers are 2 and 5.
        assertEquals(2, repository.getDashboardStatsSync().getFollowerCount());
    }

    @Test
    public void mediaRefreshRanksLikersAndDropsTakenBackLikes() throws Exception {
        server.follow(2, ME);
        server.follow(3, ME);
        InstaServer.Media first = server.addMedia(ME, 1, 100, "first");
        InstaServer.Media second = server.addMedia(ME, 2, 200, "second");
        // User 2 likes two posts and user 3 likes one, so 2 ranks above 3. User 6 likes but does
        // not follow, so 6 appears only in the not-follow list.
        server.like(first.id, 3);
        server.like(first.id, 2);
        server.like(second.id, 2);
        server.like(second.id, 6);
        server.comment(first.id, 3, "nice");
        repository.getUserFollowersAndFollowingsBatch(ME);
        repository.getUserMediaDataBatch(ME);

        assertEquals(Arrays.asList(2L, 3L), ids(await(repository.getMostLikeUsers())));
        assertEquals(Collections.singletonList(6L), ids(await(repository.getMostLikeNotFollowUsers())));
        assertEquals(Collections.singletonList(3L), ids(await(repository.getMostCommentUsers())));
        assertEquals(1, repository.getDashboardStatsSync().getTotalVideoCount());

        // Removing 2 from the server likers of both posts makes the last-medias refresh drop 2's
        // likes, leaving 3 alone in the ranking.
        first.likers.remove(Long.valueOf(2));
        second.likers.remove(Long.valueOf(2));
        repository.getUserLastMediasDataBatch(ME);
        assertEquals(Collections.singletonList(3L), ids(await(repository.getMostLikeUsers())));
    }

    @Test
    public void storyRefreshStoresViewersOnceAndArchivesEndedStories() throws Exception {
        server.follow(2, ME);
        InstaServer.Story story = server.addStory(ME, 1, System.currentTimeMillis() / 1000, false);
        server.viewStory(story.id, 2);
        server.viewStory(story.id, 7);
        repository.getUserFollowersAndFollowingsBatch(ME);
        repository.getUserStoriesBatch(ME);
        // The story refresh runs twice, so the single stories-watched count for user 2 shows
        // viewers are stored once.
        repository.getUserStoriesBatch(ME);

        List<StoryViewerWithMetadataModel> viewers = await(repository.getStoryViewers(story.id));
        assertEquals(new HashSet<>(Arrays.asList(2L, 7L)),
                viewers.stream().map(v -> v.getStoryViewer().getUserId()).collect(Collectors.toSet()));
        assertEquals(1, repository.getEngagedUser(2L).getStoriesWatchedCount());
        // Of the two viewers, only 2 follows ME, so 2 heads the follower most-viewed list.
        assertEquals(2L, await(repository.getFollowerMostViewedCount()).get(0).getUserId());

        server.archive(story.id);
        // After the story is archived on the server, a refresh marks the local story archived.
        repository.getUserStoriesBatch(ME);
        assertTrue(repository.getStoryById(story.id).isArchived());
    }

    @Test
    public void followAndUnfollowChangeTheServerAndTheLocalRow() throws Exception {
        // followUser returns LiveData of the server's response, whose friendship status must say
        // following.
        assertTrue(await(repository.followUser(7L)).getFriendship_status().getFollowing());
        repository.getUserFollowersAndFollowingsBatch(ME);
        assertTrue(repository.getEngagedUser(7L).isYouFollowing());
        assertEquals(Collections.singletonList(7L), ids(await(repository.getFollowingsNotFollowYou())));

        assertFalse(repository.unfollowUserSync(7L).getFriendship_status().getFollowing());
        EngagedUserModel row = repository.getEngagedUser(7L);
        // The local row is set to not following and saved here, before the list is checked.
        row.setYouFollowing(false);
        repository.updatefollowingStateDb(row);
        assertEquals(Collections.emptyList(), ids(await(repository.getFollowingsNotFollowYou())));
        assertFalse(await(repository.friendshipShowAsync(7L)).getFollowing());
    }
}
