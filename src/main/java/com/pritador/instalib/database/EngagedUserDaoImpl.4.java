package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritador.instalib.database.models.EngagedUserBookmarkedModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Room data-access implementation over the engagedusermodel table. Every read pairs each
 * EngagedUserModel row with the InstaUserMetadataModel that shares its userId, loaded in a second
 * pass.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {
    private final RoomDatabase __db;
    private final androidx.room.c_2<InstaUserMetadataModel> __metadataAdapter;
    private final androidx.room.c_2<EngagedUserBookmarkedModel> __bookmarkedUserAdapter;
    private final androidx.room.b<InstaUserMetadataModel> __otherMetadataAdapter;
    /**
     * Shared prepared DELETE with two positional parameters, userId first and ownerUserId second.
     * It is acquired and released around each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIds;

    // Followers who liked posts, fewest likes first.
    @Override
    public List<EngagedUserWithMetadataModel> getLeastLikingFollowers(Long ownerUserId) {
        try {
            // The second argument is the number of bind parameters and must match the single "?"
            // in the SQL. ASC with LIMIT 25 returns at most 25 followers, starting with the
            // smallest positive likedPostsCount. Rows with zero likes are filtered out.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount > 0 ORDER BY likedPostsCount ASC LIMIT 25",
                    1);
            // A null owner binds SQL NULL. "ownerUserId=NULL" is never true in SQL, so a null
            // argument yields an empty list rather than an error.
            if (ownerUserId == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, ownerUserId);
            }
            // Blocking queries must not run inside a suspending (coroutine) transaction, so this
            // check comes before any transaction is opened.
            __db.assertNotSuspendingTransaction();
            // The query and the metadata lookup run in one transaction so both passes see the same
            // snapshot of the data.
            __db.beginTransaction();
            Cursor cursor;
            Throwable failure;
            try {
                // The true flag asks Room to honour cancellation. The null is the cancellation
                // signal, so this query cannot be cancelled.
                cursor = DBUtil.query(__db, statement, true, null);
            } catch (Throwable thrown) {
                failure = thrown;
                // The cursor never opened, so only the transaction needs closing before the
                // failure propagates.
                __db.endTransaction();
                throw failure;
            }
            List<EngagedUserWithMetadataModel> list;
            try {
                int cursorIndexOfUserId = CursorUtil.c(cursor, "userId");
                int cursorIndexOfOwnerUserId = CursorUtil.c(cursor, "ownerUserId");
                int cursorIndexOfIsYouFollowing = CursorUtil.c(cursor, "isYouFollowing");
                int cursorIndexOfIsFollower = CursorUtil.c(cursor, "isFollower");
                int cursorIndexOfLikedPostsCount = CursorUtil.c(cursor, "likedPostsCount");
                int cursorIndexOfCommentedPostsCount = CursorUtil.c(cursor, "commentedPostsCount");
                int cursorIndexOfStoriesWatchedCount = CursorUtil.c(cursor, "storiesWatchedCount");
                int cursorIndexOfYouLikedPostsCount = CursorUtil.c(cursor, "youLikedPostsCount");
                int cursorIndexOfYouCommentedPostsCount = CursorUtil.c(cursor, "youCommentedPostsCount");
                int cursorIndexOfTaggedPostsCount = CursorUtil.c(cursor, "taggedPostsCount");
                int cursorIndexOfTaggedYouPostsCount = CursorUtil.c(cursor, "taggedYouPostsCount");
                int cursorIndexOfIsBlockMe = CursorUtil.c(cursor, "isBlockMe");
                int cursorIndexOfIsUnfollower = CursorUtil.c(cursor, "isUnfollower");
                int cursorIndexOfIsNewFollower = CursorUtil.c(cursor, "isNewFollower");
                int cursorIndexOfIsBestFriend = CursorUtil.c(cursor, "isBestFriend");
                // The keys are the distinct userIds of the result. Duplicate userIds collapse to
                // one entry, so each user's metadata is fetched once.
                HashMap<Long, InstaUserMetadataModel> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    // A NULL userId reads as 0 through getLong, so such rows share the key 0.
                    map.put(cursor.getLong(cursorIndexOfUserId), null);
                }
                // Rewind to before the first row so the second loop sees every row again. Without
                // this, the second loop would find the cursor already past the end and return an
                // empty list.
                cursor.moveToPosition(-1);
                // Fills the map's null values with metadata, keyed by userId. Users without
                // metadata keep a null value.
                loadInstaUserMetadata(map);
                // Pre-sized to the row count. This is at most 25 here because of the LIMIT.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    EngagedUserModel model;
                    // A row with every column null carries no embedded user
                    if (cursor.isNull(cursorIndexOfUserId) && cursor.isNull(cursorIndexOfOwnerUserId) && cursor.isNull(cursorIndexOfIsYouFollowing) && cursor.isNull(cursorIndexOfIsFollower)
                            && cursor.isNull(cursorIndexOfLikedPostsCount) && cursor.isNull(cursorIndexOfCommentedPostsCount) && cursor.isNull(cursorIndexOfStoriesWatchedCount) && cursor.isNull(cursorIndexOfYouLikedPostsCount)
                            && cursor.isNull(cursorIndexOfYouCommentedPostsCount) && cursor.isNull(cursorIndexOfTaggedPostsCount) && cursor.isNull(cursorIndexOfTaggedYouPostsCount) && (cursor.isNull(cursorIndexOfIsBlockMe)
                            && (cursor.isNull(cursorIndexOfIsUnfollower) && (cursor.isNull(cursorIndexOfIsNewFollower) && cursor.isNull(cursorIndexOfIsBestFriend))))) {
                        model = null;
                    } else {
                        model = new EngagedUserModel();
                        model.setUserId(cursor.getLong(cursorIndexOfUserId));
                        model.setOwnerUserId(cursor.getLong(cursorIndexOfOwnerUserId));
                        model.setYouFollowing(cursor.getInt(cursorIndexOfIsYouFollowing) != 0);
                        model.setFollower(cursor.getInt(cursorIndexOfIsFollower) != 0);
                        model.setLikedPostsCount(cursor.getLong(cursorIndexOfLikedPostsCount));
                        model.setCommentedPostsCount(cursor.getLong(cursorIndexOfCommentedPostsCount));
                        model.setStoriesWatchedCount(cursor.getLong(cursorIndexOfStoriesWatchedCount));
                        model.setYouLikedPostsCount(cursor.getLong(cursorIndexOfYouLikedPostsCount));
                        model.setYouCommentedPostsCount(cursor.getLong(cursorIndexOfYouCommentedPostsCount));
                        model.setTaggedPostsCount(cursor.getLong(cursorIndexOfTaggedPostsCount));
                        model.setTaggedYouPostsCount(cursor.getLong(cursorIndexOfTaggedYouPostsCount));
                        model.setBlockMe(cursor.getInt(cursorIndexOfIsBlockMe) != 0);
                        boolean isUnfollower;
                        if (cursor.getInt(cursorIndexOfIsUnfollower) != 0) {
                            isUnfollower = true;
                        } else {
                            isUnfollower = false;
                        }
                        model.setUnfollower(isUnfollower);
                        model.setNewFollower(cursor.getInt(cursorIndexOfIsNewFollower) != 0);
                        boolean isBestFriend;
                        if (cursor.getInt(cursorIndexOfIsBestFriend) != 0) {
                            isBestFriend = true;
                        } else {
                            isBestFriend = false;
                        }
                        model.setBestFriend(isBestFriend);
                    }
                    // Metadata is looked up by userId even when the model is null. For an all-null
                    // row this uses key 0, matching the key stored in the first pass.
                    InstaUserMetadataModel metadata = map.get(cursor.getLong(cursorIndexOfUserId));
                    list.add(new EngagedUserWithMetadataModel(metadata, model));
                }
                // The transaction is marked successful only after every row is mapped. Any
                // exception before this point makes endTransaction roll back.
                __db.setTransactionSuccessful();
            } catch (Throwable thrown) {
                try {
                    // Cursor and statement are released before the error is rethrown, so the
                    // pooled RoomSQLiteQuery is returned even on failure.
                    cursor.close();
                    statement.release();
                    // Rethrown into the enclosing catch so that endTransaction still runs before
                    // the error leaves the method.
                    throw thrown;
                } catch (Throwable rethrown) {
                    failure = rethrown;
                    // Always reached on the failure path, keeping beginTransaction and
                    // endTransaction balanced.
                    __db.endTransaction();
                    throw failure;
                }
            }
            // Normal-path cleanup. A failure while closing still ends the transaction before
            // propagating.
            try {
                cursor.close();
                statement.release();
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            // Ends the transaction and commits it, because setTransactionSuccessful ran above.
            __db.endTransaction();
            return list;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as those from the cursor pass out unwrapped, since the
            // interface method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Non-followers who liked posts, most likes first.
    @Override
    public List<EngagedUserWithMetadataModel> getTopLikingNonFollowers(Long ownerUserId) {
        try {
            // Same shape as the least-liking query, but for non-followers (isFollower = 0). DESC
            // returns the 25 highest positive likedPostsCount values first.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and likedPostsCount > 0 ORDER BY likedPostsCount DESC LIMIT 25",
                    1);
            if (ownerUserId == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, ownerUserId);
            }
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            Cursor cursor;
            Throwable failure;
            try {
                // Same cancellation settings and failure handling as in getLeastLikingFollowers.
                cursor = DBUtil.query(__db, statement, true, null);
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            List<EngagedUserWithMetadataModel> list;
            try {
                int cursorIndexOfUserId = CursorUtil.c(cursor, "userId");
                int cursorIndexOfOwnerUserId = CursorUtil.c(cursor, "ownerUserId");
                int cursorIndexOfIsYouFollowing = CursorUtil.c(cursor, "isYouFollowing");
                int cursorIndexOfIsFollower = CursorUtil.c(cursor, "isFollower");
                int cursorIndexOfLikedPostsCount = CursorUtil.c(cursor, "likedPostsCount");
                int cursorIndexOfCommentedPostsCount = CursorUtil.c(cursor, "commentedPostsCount");
                int cursorIndexOfStoriesWatchedCount = CursorUtil.c(cursor, "storiesWatchedCount");
                int cursorIndexOfYouLikedPostsCount = CursorUtil.c(cursor, "youLikedPostsCount");
                int cursorIndexOfYouCommentedPostsCount = CursorUtil.c(cursor, "youCommentedPostsCount");
                int cursorIndexOfTaggedPostsCount = CursorUtil.c(cursor, "taggedPostsCount");
                int cursorIndexOfTaggedYouPostsCount = CursorUtil.c(cursor, "taggedYouPostsCount");
                int cursorIndexOfIsBlockMe = CursorUtil.c(cursor, "isBlockMe");
                int cursorIndexOfIsUnfollower = CursorUtil.c(cursor, "isUnfollower");
                int cursorIndexOfIsNewFollower = CursorUtil.c(cursor, "isNewFollower");
                int cursorIndexOfIsBestFriend = CursorUtil.c(cursor, "isBestFriend");
                HashMap<Long, InstaUserMetadataModel> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    map.put(cursor.getLong(cursorIndexOfUserId), null);
                }
                // Rewind so the mapping loop starts from the first row again.
                cursor.moveToPosition(-1);
                loadInstaUserMetadata(map);
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    EngagedUserModel model;
                    // A row with every column null carries no embedded user
                    if (cursor.isNull(cursorIndexOfUserId) && cursor.isNull(cursorIndexOfOwnerUserId) && cursor.isNull(cursorIndexOfIsYouFollowing) && cursor.isNull(cursorIndexOfIsFollower)
                            && cursor.isNull(cursorIndexOfLikedPostsCount) && cursor.isNull(cursorIndexOfCommentedPostsCount) && cursor.isNull(cursorIndexOfStoriesWatchedCount) && cursor.isNull(cursorIndexOfYouLikedPostsCount)
                            && cursor.isNull(cursorIndexOfYouCommentedPostsCount) && cursor.isNull(cursorIndexOfTaggedPostsCount) && cursor.isNull(cursorIndexOfTaggedYouPostsCount) && (cursor.isNull(cursorIndexOfIsBlockMe)
                            && (cursor.isNull(cursorIndexOfIsUnfollower) && (cursor.isNull(cursorIndexOfIsNewFollower) && cursor.isNull(cursorIndexOfIsBestFriend))))) {
                        model = null;
                    } else {
                        model = new EngagedUserModel();
                        model.setUserId(cursor.getLong(cursorIndexOfUserId));
                        model.setOwnerUserId(cursor.getLong(cursorIndexOfOwnerUserId));
                        model.setYouFollowing(cursor.getInt(cursorIndexOfIsYouFollowing) != 0);
                        model.setFollower(cursor.getInt(cursorIndexOfIsFollower) != 0);
                        model.setLikedPostsCount(cursor.getLong(cursorIndexOfLikedPostsCount));
                        model.setCommentedPostsCount(cursor.getLong(cursorIndexOfCommentedPostsCount));
                        model.setStoriesWatchedCount(cursor.getLong(cursorIndexOfStoriesWatchedCount));
                        model.setYouLikedPostsCount(cursor.getLong(cursorIndexOfYouLikedPostsCount));
                        model.setYouCommentedPostsCount(cursor.getLong(cursorIndexOfYouCommentedPostsCount));
                        model.setTaggedPostsCount(cursor.getLong(cursorIndexOfTaggedPostsCount));
                        model.setTaggedYouPostsCount(cursor.getLong(cursorIndexOfTaggedYouPostsCount));
                        model.setBlockMe(cursor.getInt(cursorIndexOfIsBlockMe) != 0);
                        boolean isUnfollower;
                        if (cursor.getInt(cursorIndexOfIsUnfollower) != 0) {
                            isUnfollower = true;
                        } else {
                            isUnfollower = false;
                        }
                        model.setUnfollower(isUnfollower);
                        model.setNewFollower(cursor.getInt(cursorIndexOfIsNewFollower) != 0);
                        boolean isBestFriend;
                        if (cursor.getInt(cursorIndexOfIsBestFriend) != 0) {
                            isBestFriend = true;
                        } else {
                            isBestFriend = false;
                        }
                        model.setBestFriend(isBestFriend);
                    }
                    // Uses the same userId key as the first pass, with 0 for a NULL userId.
                    InstaUserMetadataModel metadata = map.get(cursor.getLong(cursorIndexOfUserId));
                    list.add(new EngagedUserWithMetadataModel(metadata, model));
                }
                __db.setTransactionSuccessful();
            } catch (Throwable thrown) {
                try {
                    cursor.close();
                    statement.release();
                    throw thrown;
                } catch (Throwable rethrown) {
                    failure = rethrown;
                    __db.endTransaction();
                    throw failure;
                }
            }
            try {
                cursor.close();
                statement.release();
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            __db.endTransaction();
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes the rows matching both ids. If either id is null, NULL is bound and no row can
     * match.
     */
    @Override
    public void deleteByUserIds(Long userId, Long ownerUserId) {
        // Checked before acquiring the shared statement, so a failed check leaves nothing to
        // release.
        __db.assertNotSuspendingTransaction();
        // Parameter order matters: index 1 is userId and index 2 is ownerUserId, matching the
        // prepared SQL.
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteByUserIds.acquire();
        if (userId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, userId);
        }
        if (ownerUserId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, ownerUserId);
        }
        // The delete runs in its own transaction. A throw from executeUpdateDelete skips
        // setTransactionSuccessful, so nothing is committed.
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement goes back to the shared pool. This runs on
            // both success and failure.
            __db.endTransaction();
            __preparedStmtOfDeleteByUserIds.release(stmt);
        }
    }

    @Override
    public List<EngagedUserWithMetadataModel> getBlockingUsers(Long ownerUserId) {
        try {
            // There is no ordering or LIMIT, so every user flagged isBlockMe = 1 for this owner is
            // returned in whatever order SQLite yields them.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId=? and isBlockMe = 1",
                    1);
            if (ownerUserId == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, ownerUserId);
            }
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            Cursor cursor;
            Throwable failure;
            try {
                // Same cancellation settings and failure handling as the other reads.
                cursor = DBUtil.query(__db, statement, true, null);
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            List<EngagedUserWithMetadataModel> list;
            try {
                int cursorIndexOfUserId = CursorUtil.c(cursor, "userId");
                int cursorIndexOfOwnerUserId = CursorUtil.c(cursor, "ownerUserId");
                int cursorIndexOfIsYouFollowing = CursorUtil.c(cursor, "isYouFollowing");
                int cursorIndexOfIsFollower = CursorUtil.c(cursor, "isFollower");
                int cursorIndexOfLikedPostsCount = CursorUtil.c(cursor, "likedPostsCount");
                int cursorIndexOfCommentedPostsCount = CursorUtil.c(cursor, "commentedPostsCount");
                int cursorIndexOfStoriesWatchedCount = CursorUtil.c(cursor, "storiesWatchedCount");
                int cursorIndexOfYouLikedPostsCount = CursorUtil.c(cursor, "youLikedPostsCount");
                int cursorIndexOfYouCommentedPostsCount = CursorUtil.c(cursor, "youCommentedPostsCount");
                int cursorIndexOfTaggedPostsCount = CursorUtil.c(cursor, "taggedPostsCount");
                int cursorIndexOfTaggedYouPostsCount = CursorUtil.c(cursor, "taggedYouPostsCount");
                int cursorIndexOfIsBlockMe = CursorUtil.c(cursor, "isBlockMe");
                int cursorIndexOfIsUnfollower = CursorUtil.c(cursor, "isUnfollower");
                int cursorIndexOfIsNewFollower = CursorUtil.c(cursor, "isNewFollower");
                int cursorIndexOfIsBestFriend = CursorUtil.c(cursor, "isBestFriend");
                HashMap<Long, InstaUserMetadataModel> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    map.put(cursor.getLong(cursorIndexOfUserId), null);
                }
                // Rewind after collecting keys so the second loop visits all rows.
                cursor.moveToPosition(-1);
                loadInstaUserMetadata(map);
                // Sized to the full match count, because this query has no LIMIT.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    EngagedUserModel model;
                    // A row with every column null carries no embedded user
                    if (cursor.isNull(cursorIndexOfUserId) && cursor.isNull(cursorIndexOfOwnerUserId) && cursor.isNull(cursorIndexOfIsYouFollowing) && cursor.isNull(cursorIndexOfIsFollower)
                            && cursor.isNull(cursorIndexOfLikedPostsCount) && cursor.isNull(cursorIndexOfCommentedPostsCount) && cursor.isNull(cursorIndexOfStoriesWatchedCount) && cursor.isNull(cursorIndexOfYouLikedPostsCount)
                            && cursor.isNull(cursorIndexOfYouCommentedPostsCount) && cursor.isNull(cursorIndexOfTaggedPostsCount) && cursor.isNull(cursorIndexOfTaggedYouPostsCount) && (cursor.isNull(cursorIndexOfIsBlockMe)
                            && (cursor.isNull(cursorIndexOfIsUnfollower) && (cursor.isNull(cursorIndexOfIsNewFollower) && cursor.isNull(cursorIndexOfIsBestFriend))))) {
                        model = null;
                    } else {
                        model = new EngagedUserModel();
                        model.setUserId(cursor.getLong(cursorIndexOfUserId));
                        model.setOwnerUserId(cursor.getLong(cursorIndexOfOwnerUserId));
                        model.setYouFollowing(cursor.getInt(cursorIndexOfIsYouFollowing) != 0);
                        model.setFollower(cursor.getInt(cursorIndexOfIsFollower) != 0);
                        model.setLikedPostsCount(cursor.getLong(cursorIndexOfLikedPostsCount));
                        model.setCommentedPostsCount(cursor.getLong(cursorIndexOfCommentedPostsCount));
                        model.setStoriesWatchedCount(cursor.getLong(cursorIndexOfStoriesWatchedCount));
                        model.setYouLikedPostsCount(cursor.getLong(cursorIndexOfYouLikedPostsCount));
                        model.setYouCommentedPostsCount(cursor.getLong(cursorIndexOfYouCommentedPostsCount));
                        model.setTaggedPostsCount(cursor.getLong(cursorIndexOfTaggedPostsCount));
                        model.setTaggedYouPostsCount(cursor.getLong(cursorIndexOfTaggedYouPostsCount));
                        model.setBlockMe(cursor.getInt(cursorIndexOfIsBlockMe) != 0);
                        boolean isUnfollower;
                        if (cursor.getInt(cursorIndexOfIsUnfollower) != 0) {
                            isUnfollower = true;
                        } else {
                            isUnfollower = false;
                        }
                        model.setUnfollower(isUnfollower);
                        model.setNewFollower(cursor.getInt(cursorIndexOfIsNewFollower) != 0);
                        boolean isBestFriend;
                        if (cursor.getInt(cursorIndexOfIsBestFriend) != 0) {
                            isBestFriend = true;
                        } else {
                            isBestFriend = false;
                        }
                        model.setBestFriend(isBestFriend);
                    }
                    // The key is 0 for a NULL userId, consistent with the first pass.
                    InstaUserMetadataModel metadata = map.get(cursor.getLong(cursorIndexOfUserId));
                    list.add(new EngagedUserWithMetadataModel(metadata, model));
                }
                __db.setTransactionSuccessful();
            } catch (Throwable thrown) {
                try {
                    cursor.close();
                    statement.release();
                    throw thrown;
                } catch (Throwable rethrown) {
                    failure = rethrown;
                    __db.endTransaction();
                    throw failure;
                }
            }
            try {
                cursor.close();
                statement.release();
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            __db.endTransaction();
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Followers that neither liked nor commented on any post.
    @Override
    public List<EngagedUserWithMetadataModel> getGhostFollowers(Long ownerUserId) {
        try {
            // Matches followers whose liked and commented counts are both exactly 0. Stories
            // watched and tags are not considered. There is no ordering or LIMIT.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount = 0 and commentedPostsCount = 0",
                    1);
            if (ownerUserId == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, ownerUserId);
            }
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            Cursor cursor;
            Throwable failure;
            try {
                // Same cancellation settings and failure handling as the other reads.
                cursor = DBUtil.query(__db, statement, true, null);
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            List<EngagedUserWithMetadataModel> list;
            try {
                int cursorIndexOfUserId = CursorUtil.c(cursor, "userId");
                int cursorIndexOfOwnerUserId = CursorUtil.c(cursor, "ownerUserId");
                int cursorIndexOfIsYouFollowing = CursorUtil.c(cursor, "isYouFollowing");
                int cursorIndexOfIsFollower = CursorUtil.c(cursor, "isFollower");
                int cursorIndexOfLikedPostsCount = CursorUtil.c(cursor, "likedPostsCount");
                int cursorIndexOfCommentedPostsCount = CursorUtil.c(cursor, "commentedPostsCount");
                int cursorIndexOfStoriesWatchedCount = CursorUtil.c(cursor, "storiesWatchedCount");
                int cursorIndexOfYouLikedPostsCount = CursorUtil.c(cursor, "youLikedPostsCount");
                int cursorIndexOfYouCommentedPostsCount = CursorUtil.c(cursor, "youCommentedPostsCount");
                int cursorIndexOfTaggedPostsCount = CursorUtil.c(cursor, "taggedPostsCount");
                int cursorIndexOfTaggedYouPostsCount = CursorUtil.c(cursor, "taggedYouPostsCount");
                int cursorIndexOfIsBlockMe = CursorUtil.c(cursor, "isBlockMe");
                int cursorIndexOfIsUnfollower = CursorUtil.c(cursor, "isUnfollower");
                int cursorIndexOfIsNewFollower = CursorUtil.c(cursor, "isNewFollower");
                int cursorIndexOfIsBestFriend = CursorUtil.c(cursor, "isBestFriend");
                HashMap<Long, InstaUserMetadataModel> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    map.put(cursor.getLong(cursorIndexOfUserId), null);
                }
                // Rewind so the mapping loop sees every row again.
                cursor.moveToPosition(-1);
                loadInstaUserMetadata(map);
                // Sized to the full match count, because this query has no LIMIT.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    EngagedUserModel model;
                    // A row with every column null carries no embedded user
                    if (cursor.isNull(cursorIndexOfUserId) && cursor.isNull(cursorIndexOfOwnerUserId) && cursor.isNull(cursorIndexOfIsYouFollowing) && cursor.isNull(cursorIndexOfIsFollower)
                            && cursor.isNull(cursorIndexOfLikedPostsCount) && cursor.isNull(cursorIndexOfCommentedPostsCount) && cursor.isNull(cursorIndexOfStoriesWatchedCount) && cursor.isNull(cursorIndexOfYouLikedPostsCount)
                            && cursor.isNull(cursorIndexOfYouCommentedPostsCount) && cursor.isNull(cursorIndexOfTaggedPostsCount) && cursor.isNull(cursorIndexOfTaggedYouPostsCount) && (cursor.isNull(cursorIndexOfIsBlockMe)
                            && (cursor.isNull(cursorIndexOfIsUnfollower) && (cursor.isNull(cursorIndexOfIsNewFollower) && cursor.isNull(cursorIndexOfIsBestFriend))))) {
                        model = null;
                    } else {
                        model = new EngagedUserModel();
                        model.setUserId(cursor.getLong(cursorIndexOfUserId));
                        model.setOwnerUserId(cursor.getLong(cursorIndexOfOwnerUserId));
                        model.setYouFollowing(cursor.getInt(cursorIndexOfIsYouFollowing) != 0);
                        model.setFollower(cursor.getInt(cursorIndexOfIsFollower) != 0);
                        model.setLikedPostsCount(cursor.getLong(cursorIndexOfLikedPostsCount));
                        model.setCommentedPostsCount(cursor.getLong(cursorIndexOfCommentedPostsCount));
                        model.setStoriesWatchedCount(cursor.getLong(cursorIndexOfStoriesWatchedCount));
                        model.setYouLikedPostsCount(cursor.getLong(cursorIndexOfYouLikedPostsCount));
                        model.setYouCommentedPostsCount(cursor.getLong(cursorIndexOfYouCommentedPostsCount));
                        model.setTaggedPostsCount(cursor.getLong(cursorIndexOfTaggedPostsCount));
                        model.setTaggedYouPostsCount(cursor.getLong(cursorIndexOfTaggedYouPostsCount));
                        model.setBlockMe(cursor.getInt(cursorIndexOfIsBlockMe) != 0);
                        boolean isUnfollower;
                        if (cursor.getInt(cursorIndexOfIsUnfollower) != 0) {
                            isUnfollower = true;
                        } else {
                            isUnfollower = false;
                        }
                        model.setUnfollower(isUnfollower);
                        model.setNewFollower(cursor.getInt(cursorIndexOfIsNewFollower) != 0);
                        boolean isBestFriend;
                        if (cursor.getInt(cursorIndexOfIsBestFriend) != 0) {
                            isBestFriend = true;
                        } else {
                            isBestFriend = false;
                        }
                        model.setBestFriend(isBestFriend);
                    }
                    // The key is 0 for a NULL userId, consistent with the first pass.
                    InstaUserMetadataModel metadata = map.get(cursor.getLong(cursorIndexOfUserId));
                    list.add(new EngagedUserWithMetadataModel(metadata, model));
                }
                __db.setTransactionSuccessful();
            } catch (Throwable thrown) {
                try {
                    cursor.close();
                    statement.release();
                    throw thrown;
                } catch (Throwable rethrown) {
                    failure = rethrown;
                    __db.endTransaction();
                    throw failure;
                }
            }
            try {
                cursor.close();
                statement.release();
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            __db.endTransaction();
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
