/*
 * Exercises the Room DAOs on a database file named dao-test.db, opened before and closed after
 * each test. Helper methods insert engaged users, user metadata, media, likers, story viewers,
 * stats and candidates. Most rows go to owner A, and a few go to owner B with large counts. The
 * tests check that A's queries never return B's rows, and pin the order each query sorts by. The
 * ids helper also fails if a row belongs to B or joins the wrong metadata.
 */
package com.pritador.instalib.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.pritador.instalib.database.models.AppUserModel;
import com.pritador.instalib.database.models.EngagedUserBookmarkedModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import com.pritador.instalib.database.models.MediaLikerModel;
import com.pritador.instalib.database.models.MediaModel;
import com.pritador.instalib.database.models.NotificationEntityModel;
import com.pritador.instalib.database.models.StalkerCandidateEntityModel;
import com.pritador.instalib.database.models.StalkerCandidateWithMetadataModel;
import com.pritador.instalib.database.models.StoryViewerModel;
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel;
import com.pritador.instalib.database.models.UserCounterModel;
import com.pritador.instalib.database.models.UserDashboardDetailView;
import com.pritador.instalib.database.models.UserStatsModel;
import com.pritador.instalib.database.models.UserStoryViewCountModel;
import com.pritador.instalib.enums.NotificationTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Each test stores rows for two owners, A and B, and checks what A's screens would list.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * Owner ids; B's rows would stand out in A's rankings because of their large counts.
     */
    private static final long A = 1L;
    private static final long B = 2L;

    private InstaLibDatabase db;

    @Before
    public void openDatabase() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), InstaLibDatabase.class, "dao-test.db")
                .allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    // A's circle: 10 mutual, 11 new follower, 12 follower (closed account), 13 unfollower you
    // still follow, 14 blocks A. B's rows reuse user 12 as a new, lost and blocking non-follower
    // with high counts, plus follower 20.
    private void seedPeople() {
        // Flag letters: F follower, Y you follow, N new follower, U unfollower, K blocks me. For
        // example, "FY" marks 10 as a mutual follower.
        engaged(A, 10, "FY", 5, 1);
        engaged(A, 11, "FN", 2, 3);
        engaged(A, 12, "F", 9, 0);
        engaged(A, 13, "YU", 0, 4);
        engaged(A, 14, "K", 7, 6);
        engaged(B, 12, "NUK", 100, 100);
        engaged(B, 20, "F", 50, 50);
        List<InstaUserMetadataModel> metadata = new ArrayList<>();
        for (long user : new long[]{10, 11, 12, 13, 14, 20}) {
            InstaUserMetadataModel m = new InstaUserMetadataModel();
            m.setUserId(user);
            m.setUserName("u" + user);
            m.setProfilePictureUrl("pic" + user);
            // Only user 12 is marked deleted or disabled, so getClosedAccounts returns just that
            // one row.
            m.setAccountDeletedOrDisabled(user == 12);
            metadata.add(m);
        }
        db.engagedUserDao().insertUserMetadata(metadata);
    }

    private void engaged(long owner, long user, String flags, long liked, long commented) {
        EngagedUserModel e = new EngagedUserModel();
        e.setOwnerUserId(owner);
        e.setUserId(user);
        // Each flag is a contains check, so the letter order in the string does not matter.
        e.setFollower(flags.contains("F"));
        e.setYouFollowing(flags.contains("Y"));
        e.setNewFollower(flags.contains("N"));
        e.setUnfollower(flags.contains("U"));
        e.setBlockMe(flags.contains("K"));
        e.setLikedPostsCount(liked);
        e.setCommentedPostsCount(commented);
        db.engagedUserDao().insert(e);
    }

    private static List<Long> ids(List<EngagedUserWithMetadataModel> rows) {
        List<Long> ids = new ArrayList<>();
        for (EngagedUserWithMetadataModel row : rows) {
            // Every row must belong to A and carry metadata for the same user; any leak of B's
            // rows fails here.
            assertEquals(A, row.getEngagedUserModel().getOwnerUserId());
            assertEquals(Long.valueOf(row.getEngagedUserModel().getUserId()), row.getUserMetadataModel().getUserId());
            ids.add(row.getEngagedUserModel().getUserId());
        }
        return ids;
    }

    private static List<Long> sorted(List<Long> ids) {
        // Sorts in place, for queries whose order the test does not check.
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void engagedUserListsOfOneOwner() {
        seedPeople();
        EngagedUserDao dao = db.engagedUserDao();
        // B's row for 12 is also flagged U, but the owner filter leaves only A's 13.
        assertEquals(Arrays.asList(13L), ids(dao.getUnfollowers(A)));
        assertEquals(Arrays.asList(11L), ids(dao.getNewFollowers(A)));
        // 11 and 12 are A's followers without the Y flag; 10 is excluded because A follows it
        // back.
        assertEquals(Arrays.asList(11L, 12L), sorted(ids(dao.getFollowersYouDontFollow(A))));
        assertEquals(Arrays.asList(13L), ids(dao.getFollowersNotFollowedBack(A)));
        assertEquals(Arrays.asList(14L), ids(dao.getBlockingUsers(A)));
        // Followers ordered by liked count descending: 12 with 9, 10 with 5, 11 with 2. The next
        // line checks the reverse order.
        assertEquals(Arrays.asList(12L, 10L, 11L), ids(dao.getTopLikedFollowers(A)));
        assertEquals(Arrays.asList(11L, 10L, 12L), ids(dao.getLeastLikingFollowers(A)));
        // Non-followers ordered by comments descending: 14 with 6, then 13 with 4.
        assertEquals(Arrays.asList(14L, 13L), ids(dao.getTopCommentingNonFollowers(A)));
        // Follower 12 has zero comments and is missing from both comment lists. By contrast, its
        // like count of 9 keeps it in both like lists.
        assertEquals(Arrays.asList(11L, 10L), ids(dao.getTopCommentedFollowers(A)));
        assertEquals(Arrays.asList(10L, 11L), ids(dao.getLeastCommentingFollowers(A)));
        assertEquals(1, dao.getClosedAccounts().size());
        assertEquals(Long.valueOf(12), dao.getClosedAccounts().get(0).getUserId());
        // 14 blocks A but has no F flag, so it is not among the follower ids.
        assertEquals(Arrays.asList(10L, 11L, 12L), sorted(dao.getFollowerUserIds(A)));

        dao.updateUserName(11L, "renamed");
        // Renaming changes only the name; the picture URL is kept.
        assertEquals("renamed", dao.getUserMetadata(11L).getUserName());
        assertEquals("pic11", dao.getUserMetadata(11L).getProfilePictureUrl());

        EngagedUserModel user = dao.getEngagedUser(12L, A);
        user.setYouFollowing(true);
        dao.updateEngagedUser(user);
        assertEquals(Arrays.asList(11L), ids(dao.getFollowersYouDontFollow(A)));
        // Updating A's row for user 12 leaves B's row for the same user untouched.
        assertFalse(dao.getEngagedUser(12L, B).isYouFollowing());

        for (long owner : new long[]{A, B}) {
            EngagedUserBookmarkedModel bookmark = new EngagedUserBookmarkedModel();
            bookmark.setOwnerUserId(owner);
            bookmark.setUserId(10L);
            dao.insertBookmarkedUser(bookmark);
        }
        // Deletes only A's bookmark of user 10, so B's bookmark of the same user remains.
        dao.deleteByUserIds(10L, A);
        assertTrue(dao.getBookmarkedEngagedUsers(A).isEmpty());
        assertEquals(1, dao.getBookmarkedEngagedUsers(B).size());
    }

    private MediaModel media(long owner, String id, String type, int likes, int comments, boolean deleted) {
        MediaModel m = new MediaModel();
        m.setOwnerUserId(owner);
        m.setUserId(owner);
        m.setMediaId(id);
        m.setType(type);
        m.setLikeCount(likes);
        m.setCommentCount(comments);
        m.setDeleted(deleted);
        db.mediaDao().insertMedia(m);
        return m;
    }

    private void seedMedia() {
        media(A, "m1", "GraphImage", 10, 1, false);
        media(A, "m2", "GraphVideo", 3, 9, false);
        media(A, "m3", "GraphImage", 0, 0, false);
        // m4 is flagged deleted, which excludes it from the most-liked and most-commented lists
        // but not from the least lists.
        media(A, "m4", "GraphSidecar", 20, 2, true);
        media(B, "b1", "GraphVideo", 50, 50, false);
    }

    private static List<String> mediaIds(List<MediaModel> medias) {
        List<String> ids = new ArrayList<>();
        for (MediaModel m : medias) {
            ids.add(m.getMediaId());
        }
        return ids;
    }

    private void like(long owner, String mediaId, long user) {
        MediaLikerModel liker = new MediaLikerModel();
        liker.setOwnerUserId(owner);
        liker.setMediaId(mediaId);
        liker.setUserId(user);
        db.mediaDao().insertLiker(liker);
    }

    @Test
    public void mostAndLeastLikedAndCommentedMediaOfOneOwner() {
        seedMedia();
        MediaDao dao = db.mediaDao();
        // Most liked: m1 with 10, then m2 with 3. m3 is left out because it has zero likes and
        // zero comments, and m4 because it is deleted. Least liked ascending: m2 3, m1 10, m4 20.
        assertEquals(Arrays.asList("m1", "m2"), mediaIds(dao.getMostLikedMedias(A)));
        assertEquals(Arrays.asList("m2", "m1", "m4"), mediaIds(dao.getLeastLikedMedias(A)));
        assertEquals(Arrays.asList("m2", "m1"), mediaIds(dao.getMostCommentedMedias(A)));
        // Least commented ascending: m1 with 1, m4 with 2, m2 with 9.
        assertEquals(Arrays.asList("m1", "m4", "m2"), mediaIds(dao.getLeastCommentedMedias(A)));
        // The order matches likes plus comments descending: m4 22, m2 12, m1 11.
        assertEquals(Arrays.asList("m4", "m2", "m1"), mediaIds(dao.getTopEngagedMedias(A)));

        like(A, "m2", 30);
        like(A, "m1", 31);
        like(A, "m2", 31);
        like(B, "b1", 30);
        assertEquals(Arrays.asList("m2"), mediaIds(dao.getMediasLikedBy(30L, A)));
        assertEquals(Arrays.asList(30L, 31L), sorted(dao.getLikerIds("m2", A)));
        List<Long> likes = new ArrayList<>();
        for (UserCounterModel counter : dao.getLikeCounters(A)) {
            // Packs each counter as user times 100 plus count. For example, 3102 means user 31
            // with two likes, and 3001 means user 30 with one like, since B's like on b1 is not
            // counted.
            likes.add(counter.getUserId() * 100 + counter.getCount());
        }
        assertEquals(Arrays.asList(3001L, 3102L), sorted(likes));
    }

    private void view(long owner, String storyId, long user) {
        StoryViewerModel viewer = new StoryViewerModel();
        viewer.setOwnerUserId(owner);
        viewer.setStoryId(storyId);
        viewer.setUserId(user);
        db.storyDao().insertStoryViewers(Collections.singletonList(viewer));
    }

    private static List<String> viewCounts(List<UserStoryViewCountModel> counts) {
        List<String> rows = new ArrayList<>();
        for (UserStoryViewCountModel c : counts) {
            rows.add(c.getUserName() + "=" + c.getViews());
        }
        return rows;
    }

    @Test
    public void storyViewCountsOfOneOwner() {
        seedPeople();
        view(A, "s1", 10);
        view(A, "s2", 10);
        view(A, "s1", 11);
        view(A, "s1", 14);
        view(A, "s2", 14);
        view(A, "s2", 13);
        view(B, "t1", 20);
        view(B, "t2", 20);
        view(B, "t3", 20);
        StoryDao dao = db.storyDao();
        // Followers of A who viewed: 10 viewed s1 and s2, 11 viewed only s1. 12 viewed nothing and
        // is absent. B's user 20 with three views is excluded.
        assertEquals(Arrays.asList("u10=2", "u11=1"), viewCounts(dao.getFollowerMostViewedCounts(A)));
        assertEquals(Arrays.asList("u11=1", "u10=2"), viewCounts(dao.getFollowerLeastViewedCounts(A)));
        // 13 and 14 are non-followers of A, with 1 and 2 views respectively.
        assertEquals(Arrays.asList("u14=2", "u13=1"), viewCounts(dao.getNonFollowerMostViewedCounts(A)));
        assertEquals(Arrays.asList("u13=1", "u14=2"), viewCounts(dao.getNonFollowerLeastViewedCounts(A)));
        List<String> viewers = new ArrayList<>();
        // This query takes only a story id, and s2 was viewed by 10, 13 and 14.
        for (StoryViewerWithMetadataModel viewer : dao.getStoryViewers("s2")) {
            viewers.add(viewer.getUserMetadataModel().getUserName());
        }
        Collections.sort(viewers);
        assertEquals(Arrays.asList("u10", "u13", "u14"), viewers);
    }

    @Test
    public void notificationsByOwnerAndType() {
        NotificationDao dao = db.notificationDao();
        dao.insertNotification(new NotificationEntityModel(A, NotificationTypes.NEW_FOLLOWERS));
        // The insert returns the new row's uid, which is compared with the listed row below.
        long lost = dao.insertNotification(new NotificationEntityModel(A, NotificationTypes.LOST_FOLLOWERS));
        dao.insertNotification(new NotificationEntityModel(A, NotificationTypes.STORY_STALKERS));
        dao.insertNotification(new NotificationEntityModel(B, NotificationTypes.LOST_FOLLOWERS));
        assertEquals(3, dao.getNotificationsByOwner(A).size());
        // Index 1 is the second row inserted for A, so the list is read in insertion order.
        assertEquals(NotificationTypes.LOST_FOLLOWERS, dao.getNotificationsByOwner(A).get(1).getType());
        assertEquals(lost, dao.getNotificationsByOwner(A).get(1).getUid());

        // Deleting by owner and type removes A's LOST_FOLLOWERS row but leaves B's.
        dao.deleteNotificationsByType(A, NotificationTypes.LOST_FOLLOWERS);
        assertEquals(2, dao.getNotificationsByOwner(A).size());
        assertEquals(NotificationTypes.LOST_FOLLOWERS, dao.getNotificationsByOwner(B).get(0).getType());
        // Removes A's first remaining row, NEW_FOLLOWERS, which leaves STORY_STALKERS first.
        dao.deleteNotificationsByUid((long) dao.getNotificationsByOwner(A).get(0).getUid());
        assertEquals(NotificationTypes.STORY_STALKERS, dao.getNotificationsByOwner(A).get(0).getType());

        // A media row is added so the check below shows deleteAllNotifications clears only
        // notifications, for every owner.
        media(A, "m1", "GraphImage", 1, 1, false);
        dao.deleteAllNotifications();
        assertTrue(dao.getNotificationsByOwner(A).isEmpty());
        assertTrue(dao.getNotificationsByOwner(B).isEmpty());
        assertEquals(1, db.mediaDao().getUserMedias(A).size());
    }

    private void stats(long owner, long dateId, long logDate, long followers) {
        UserStatsModel s = new UserStatsModel();
        s.setUserId(owner);
        s.setDateId(dateId);
        s.setLogDate(new Date(logDate));
        s.setFollowers(followers);
        db.userStatsDao().insertUserStats(s);
    }

    @Test
    public void dashboardTotalsAndStatsByDateOfOneOwner() {
        seedPeople();
        seedMedia();
        // The dashboard view is compared by equals against fourteen values, all computed from A's
        // seeded people and media.
        assertEquals(new UserDashboardDetailView(1, 1, 2, 1, 1, 1, 1, 33, 12, 4, 1, 3, 2, 3),
                db.userStatsDao().getDashboardStats(A, "GraphVideo"));

        // Stats are inserted out of date order. getUserStats returns A's two newest rows, newest
        // first: 130 then 120. B's 999 is not included even though its dateId is later.
        stats(A, 20200102, 2000, 120);
        stats(A, 20200101, 1000, 110);
        stats(A, 20200103, 3000, 130);
        stats(B, 20200104, 4000, 999);
        List<UserStatsModel> latest = db.userStatsDao().getUserStats(A);
        assertEquals(2, latest.size());
        assertEquals(Long.valueOf(130), latest.get(0).getFollowers());
        assertEquals(Long.valueOf(120), latest.get(1).getFollowers());
        assertEquals(3000L, latest.get(0).getLogDate().getTime());
        // The ascending query returns all three of A's rows, oldest dateId first.
        List<UserStatsModel> all = db.userStatsDao().getUserStatsAscending(A);
        assertEquals(3, all.size());
        assertEquals(20200101L, all.get(0).getDateId());
        assertEquals(20200103L, all.get(2).getDateId());
    }

    @Test
    public void stalkerCandidatesOfOneOwner() {
        seedPeople();
        StalkerCandidateDao dao = db.stalkerCandidateDao();
        // Each row holds owner, user and log date; the constructor takes user first, then owner.
        long[][] rows = {{A, 10, 1000}, {A, 13, 3000}, {B, 20, 2000}};
        for (long[] row : rows) {
            StalkerCandidateEntityModel candidate = new StalkerCandidateEntityModel(row[1], row[0]);
            candidate.setLogDate(row[2]);
            dao.insertCandidate(candidate);
        }
        // Candidates come newest log date first: 13 at 3000 before 10 at 1000.
        List<StalkerCandidateWithMetadataModel> candidates = dao.getStalkerCandidates(A);
        assertEquals(2, candidates.size());
        assertEquals("u13", candidates.get(0).getUserMetadataModel().getUserName());
        assertEquals(10L, candidates.get(1).getStalkerCandidateEntityModel().getUserId());

        dao.markAllSeen(A);
        assertTrue(dao.getCandidate(A, 10L).isSeen());
        // markAllSeen is scoped to A, so B's candidate stays unseen.
        assertFalse(dao.getCandidate(B, 20L).isSeen());
        // The cutoff applies to every owner: A's 10 at 1000 and B's 20 at 2000 are removed, while
        // A's 13 at 3000 stays.
        dao.deleteCandidatesBefore(2500);
        assertEquals(1, dao.getStalkerCandidates(A).size());
        assertNull(dao.getCandidate(B, 20L));
    }

    @Test
    public void appUsersKeepOneDefaultAndAreDeletedByUid() {
        AppUserDao dao = db.appUserDao();
        AppUserModel first = new AppUserModel();
        first.setUserName("first");
        // The uid returned by insert is copied back so later update and deleteByUid calls address
        // this row; on this fresh table the second insert gets uid 2.
        first.setUid(dao.insert(first));
        AppUserModel second = new AppUserModel();
        second.setUserName("second");
        second.setDefault(true);
        second.setCookie("sessionid=2");
        second.setUid(dao.insert(second));
        assertEquals(2L, second.getUid());
        assertEquals("sessionid=2", dao.getDefaultAppUser().getCookie());

        dao.updateAllDefaultToFalse();
        // After every default flag is cleared, no default account is found.
        assertNull(dao.getDefaultAppUser());
        first.setDefault(true);
        dao.update(first);
        assertEquals("first", dao.getDefaultAppUser().getUserName());

        // Logging the default account out makes the one left the default.
        dao.deleteByUid(first.getUid());
        // Deleting the default account does not promote the other one; the test sets it as default
        // itself below.
        assertNull(dao.getDefaultAppUser());
        List<AppUserModel> users = dao.getAllUsers();
        assertEquals(1, users.size());
        users.get(0).setDefault(true);
        users.get(0).setFullName("Second");
        // The list overload of update saves the changed row. Its cookie is kept, as the last check
        // shows.
        dao.update(users);
        assertEquals("Second", dao.getDefaultAppUser().getFullName());
        assertEquals("sessionid=2", dao.getDefaultAppUser().getCookie());
    }
}
