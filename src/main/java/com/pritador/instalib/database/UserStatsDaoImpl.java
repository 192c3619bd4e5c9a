/*
 * Implements UserStatsDao on a Room database with fixed SQL. Inserts go through a prebuilt
 * insertion adapter inside a transaction. Each read acquires a pooled RoomSQLiteQuery, binds its
 * parameters, maps the cursor into model objects, and then closes the cursor and releases the
 * query in a finally block. One DateConverter turns logDate into a long when binding and back when
 * reading, so stored and loaded dates use the same encoding. The dashboard read combines counts
 * from EngagedUserModel, InstaUserMetadataModel and MediaModel in one statement, and the two stats
 * reads map UserStatsModel rows.
 */
package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritador.instalib.database.converters.DateConverter;
import com.pritador.instalib.database.models.UserDashboardDetailView;
import com.pritador.instalib.database.models.UserStatsModel;

import java.util.ArrayList;
import java.util.List;

public final class UserStatsDaoImpl implements UserStatsDao {
    /**
     * Shared by the insert binding and both read mappings, so a logDate written as a long is read
     * back through the same conversion.
     */
    private final DateConverter __dateConverter = new DateConverter();
    /**
     * Database that every query in this class runs on; it also supplies the transaction that wraps
     * insertUserStats.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insert; it prepares the statement from
     * createQuery and fills it through bind.
     */
    private final EntityInsertionAdapter<UserStatsModel> __insertionAdapterOfUserStatsModel;

    /**
     * Builds the statement adapters against the given database; nothing is queried here.
     */
    public UserStatsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserStatsModel = new EntityInsertionAdapter<UserStatsModel>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that hits a constraint conflict is replaced by the new
                // one rather than failing the insert; the thirteen placeholders match bind
                // positions 1 to 13 in column order.
                return "INSERT OR REPLACE INTO `UserStatsModel` (`userId`,`dateId`,`followers`,`followings`,`lostFollowers`,`gainedFollowers`,`blockingMeFollowers`,`totalPosts`,`totalVideos`,`totalPhotos`,`totalComments`,`totalLikes`,`logDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserStatsModel value) {
                // userId, dateId and the three follower-change counts are bound without a null
                // check, while the nullable counts below get bindNull so a missing value is stored
                // as SQL NULL rather than 0.
                statement.bindLong(1, value.getUserId());
                statement.bindLong(2, value.getDateId());
                if (value.getFollowers() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getFollowers());
                }
                if (value.getFollowings() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getFollowings());
                }
                statement.bindLong(5, value.getLostFollowers());
                statement.bindLong(6, value.getGainedFollowers());
                statement.bindLong(7, value.getBlockingMeFollowers());
                if (value.getTotalPosts() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getTotalPosts());
                }
                if (value.getTotalVideos() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getTotalVideos());
                }
                if (value.getTotalPhotos() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getTotalPhotos());
                }
                if (value.getTotalComments() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getTotalComments());
                }
                if (value.getTotalLikes() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getTotalLikes());
                }
                // The Date is stored as the long from the shared converter; a null result is
                // written as NULL so the row still inserts.
                Long logDateValue = UserStatsDaoImpl.this.__dateConverter.convertDateToLong(value.getLogDate());
                if (logDateValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, logDateValue);
                }
            }
        };
        // The update adapter is built but never kept.
        new EntityDeletionOrUpdateAdapter<UserStatsModel>(__db) {
            @Override
            public String createQuery() {
                // Sets all thirteen columns and matches the row by userId and dateId; OR ABORT
                // stops the statement on a constraint conflict.
                return "UPDATE OR ABORT `UserStatsModel` SET `userId` = ?,`dateId` = ?,`followers` = ?,`followings` = ?,`lostFollowers` = ?,`gainedFollowers` = ?,`blockingMeFollowers` = ?,`totalPosts` = ?,`totalVideos` = ?,`totalPhotos` = ?,`totalComments` = ?,`totalLikes` = ?,`logDate` = ? WHERE `userId` = ? AND `dateId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserStatsModel value) {
                statement.bindLong(1, value.getUserId());
                statement.bindLong(2, value.getDateId());
                if (value.getFollowers() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getFollowers());
                }
                if (value.getFollowings() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getFollowings());
                }
                statement.bindLong(5, value.getLostFollowers());
                statement.bindLong(6, value.getGainedFollowers());
                statement.bindLong(7, value.getBlockingMeFollowers());
                if (value.getTotalPosts() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getTotalPosts());
                }
                if (value.getTotalVideos() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getTotalVideos());
                }
                if (value.getTotalPhotos() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getTotalPhotos());
                }
                if (value.getTotalComments() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getTotalComments());
                }
                if (value.getTotalLikes() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getTotalLikes());
                }
                Long logDateValue = UserStatsDaoImpl.this.__dateConverter.convertDateToLong(value.getLogDate());
                if (logDateValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, logDateValue);
                }
                // Positions 14 and 15 feed the WHERE clause with the same userId and dateId bound
                // at 1 and 2, so the key columns are rewritten with their current values.
                statement.bindLong(14, value.getUserId());
                statement.bindLong(15, value.getDateId());
            }
        };
    }

    @Override
    public long insertUserStats(UserStatsModel model) {
        // Guards against running this blocking insert inside a suspending transaction, which Room
        // rejects.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfUserStatsModel.insertAndReturnId(model);
            // Marked successful only after the insert returns; if it throws, endTransaction in the
            // finally block rolls the change back.
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public UserDashboardDetailView getDashboardStats(Long userId, String type) {
        // Placeholder order is userId for 1 to 10, type for 11, userId for 12, type for 13 and
        // userId for 14. For example, userId 7 with type "GraphVideo" makes totalVideoCount the
        // user's GraphVideo rows and totalPhotoCount the user's rows of any other type. Flag
        // columns written bare, such as isNewFollower, count rows where the value is non-zero.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT (SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isYouFollowing = 1 AND isFollower = 0) AS followingNotFollowCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isYouFollowing = 1 AND isFollower = 1) AS followingFollowCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isYouFollowing = 0 AND isFollower = 1) AS followerNotFollow,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isNewFollower) AS newFollowerCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isUnfollower) AS lostFollowerCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isBlockMe) AS blockFollowerCount,(SELECT count(*) FROM EngagedUserModel e INNER JOIN InstaUserMetadataModel u ON u.userId = e.userId WHERE ownerUserId=? and isAccountDeletedOrDisabled = 1) AS closedAccountsCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isYouFollowing = 1) AS followingCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isFollower = 1) AS followerCount,(SELECT count(*) FROM MediaModel WHERE ownerUserId=? and type=?) AS totalVideoCount,(SELECT count(*) FROM MediaModel WHERE ownerUserId=? and type!=?) AS totalPhotoCount,sum(likeCount) AS totalLikeCount,  sum(commentCount) AS totalCommentCount, count(*) AS totalMediaCount FROM MediaModel WHERE ownerUserId=?", 14);
        // A null userId binds NULL, and since ownerUserId=NULL is never true in SQL, every
        // count(*) then comes out as zero and the sums as NULL.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, userId.longValue());
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.longValue());
        }
        if (userId == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, userId.longValue());
        }
        if (userId == null) {
            query.bindNull(4);
        } else {
            query.bindLong(4, userId.longValue());
        }
        if (userId == null) {
            query.bindNull(5);
        } else {
            query.bindLong(5, userId.longValue());
        }
        if (userId == null) {
            query.bindNull(6);
        } else {
            query.bindLong(6, userId.longValue());
        }
        if (userId == null) {
            query.bindNull(7);
        } else {
            query.bindLong(7, userId.longValue());
        }
        if (userId == null) {
            query.bindNull(8);
        } else {
            query.bindLong(8, userId.longValue());
        }
        if (userId == null) {
            query.bindNull(9);
        } else {
            query.bindLong(9, userId.longValue());
        }
        if (userId == null) {
            query.bindNull(10);
        } else {
            query.bindLong(10, userId.longValue());
        }
        // A null type makes both type=? and type!=? unknown for every row, so totalVideoCount and
        // totalPhotoCount are both zero instead of splitting the media between them.
        if (type == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, type);
        }
        if (userId == null) {
            query.bindNull(12);
        } else {
            query.bindLong(12, userId.longValue());
        }
        if (type == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, type);
        }
        if (userId == null) {
            query.bindNull(14);
        } else {
            query.bindLong(14, userId.longValue());
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread and returns the cursor once the statement has
        // executed.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Each index is looked up by the alias in the SQL, so renaming an alias there without
            // changing it here fails at this lookup.
            int followingNotFollowCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingNotFollowCount");
            int followingFollowCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingFollowCount");
            int followerNotFollowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followerNotFollow");
            int newFollowerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newFollowerCount");
            int lostFollowerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lostFollowerCount");
            int blockFollowerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockFollowerCount");
            // closedAccountsCount comes from an inner join on userId, so an engaged user with no
            // InstaUserMetadataModel row is never counted as closed.
            int closedAccountsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closedAccountsCount");
            int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingCount");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
            int totalVideoCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalVideoCount");
            int totalPhotoCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPhotoCount");
            int totalLikeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalLikeCount");
            int totalCommentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalCommentCount");
            int totalMediaCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalMediaCount");
            // An aggregate SELECT without GROUP BY yields one row even for a user with no media,
            // where count(*) is 0 and the sums are NULL; the null stays only if the cursor has no
            // row.
            UserDashboardDetailView userDashboardDetailView = null;
            if (cursor.moveToFirst()) {
                // Arguments follow the constructor's parameter order, not the SELECT order: like,
                // comment and media totals come before the video and photo counts, and the
                // following and follower counts come last.
                userDashboardDetailView = new UserDashboardDetailView(cursor.getInt(followingNotFollowCountIndex), cursor.getInt(followingFollowCountIndex), cursor.getInt(followerNotFollowIndex), cursor.getInt(newFollowerCountIndex), cursor.getInt(lostFollowerCountIndex), cursor.getInt(blockFollowerCountIndex), cursor.getInt(closedAccountsCountIndex), cursor.getInt(totalLikeCountIndex), cursor.getInt(totalCommentCountIndex), cursor.getInt(totalMediaCountIndex), cursor.getInt(totalVideoCountIndex), cursor.getInt(totalPhotoCountIndex), cursor.getInt(followingCountIndex), cursor.getInt(followerCountIndex));
            }
            return userDashboardDetailView;
        } finally {
            // Closing the cursor and releasing the query run even if mapping throws; release hands
            // the RoomSQLiteQuery back to Room's shared pool, so it must not be used afterward.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<UserStatsModel> getUserStats(Long userId) {
        // SQLite sorts NULL below every value, so with DESC any rows with a null logDate come last
        // and appear only if fewer than two dated rows exist.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserStatsModel WHERE userId = ? order by logDate DESC limit 2", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, userId.longValue());
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int dateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
            int followersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followers");
            int followingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followings");
            int lostFollowersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lostFollowers");
            int gainedFollowersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gainedFollowers");
            int blockingMeFollowersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockingMeFollowers");
            int totalPostsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPosts");
            int totalVideosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalVideos");
            int totalPhotosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPhotos");
            int totalCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalComments");
            int totalLikesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalLikes");
            int logDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logDate");
            // Sized from getCount, which the LIMIT keeps at 2 or less here.
            List<UserStatsModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserStatsModel userStatsModel = new UserStatsModel();
                // Columns with primitive setters are read directly; the nullable ones go through
                // isNull so SQL NULL reaches the model as null instead of whatever getLong would
                // return for NULL.
                userStatsModel.setUserId(cursor.getLong(userIdIndex));
                userStatsModel.setDateId(cursor.getLong(dateIdIndex));
                userStatsModel.setFollowers(cursor.isNull(followersIndex) ? null : Long.valueOf(cursor.getLong(followersIndex)));
                userStatsModel.setFollowings(cursor.isNull(followingsIndex) ? null : Long.valueOf(cursor.getLong(followingsIndex)));
                userStatsModel.setLostFollowers(cursor.getLong(lostFollowersIndex));
                userStatsModel.setGainedFollowers(cursor.getLong(gainedFollowersIndex));
                userStatsModel.setBlockingMeFollowers(cursor.getLong(blockingMeFollowersIndex));
                userStatsModel.setTotalPosts(cursor.isNull(totalPostsIndex) ? null : Long.valueOf(cursor.getLong(totalPostsIndex)));
                userStatsModel.setTotalVideos(cursor.isNull(totalVideosIndex) ? null : Long.valueOf(cursor.getLong(totalVideosIndex)));
                userStatsModel.setTotalPhotos(cursor.isNull(totalPhotosIndex) ? null : Long.valueOf(cursor.getLong(totalPhotosIndex)));
                userStatsModel.setTotalComments(cursor.isNull(totalCommentsIndex) ? null : Long.valueOf(cursor.getLong(totalCommentsIndex)));
                userStatsModel.setTotalLikes(cursor.isNull(totalLikesIndex) ? null : Long.valueOf(cursor.getLong(totalLikesIndex)));
                // Mirrors the insert: the same converter turns the stored long back into a Date,
                // and NULL is passed on as null.
                userStatsModel.setLogDate(this.__dateConverter.convertLongToDate(cursor.isNull(logDateIndex) ? null : Long.valueOf(cursor.getLong(logDateIndex))));
                result.add(userStatsModel);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<UserStatsModel> getUserStatsAscending(Long userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserStatsModel WHERE userId = ? order by logDate ASC", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, userId.longValue());
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int dateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
            int followersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followers");
            int followingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followings");
            int lostFollowersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lostFollowers");
            int gainedFollowersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gainedFollowers");
            int blockingMeFollowersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockingMeFollowers");
            int totalPostsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPosts");
            int totalVideosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalVideos");
            int totalPhotosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPhotos");
            int totalCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalComments");
            int totalLikesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalLikes");
            int logDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logDate");
            // The mapping below repeats getUserStats column for column, so a column added to
            // UserStatsModel must be added to both reads and to the insert bind.
            List<UserStatsModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserStatsModel userStatsModel = new UserStatsModel();
                userStatsModel.setUserId(cursor.getLong(userIdIndex));
                userStatsModel.setDateId(cursor.getLong(dateIdIndex));
                userStatsModel.setFollowers(cursor.isNull(followersIndex) ? null : Long.valueOf(cursor.getLong(followersIndex)));
                userStatsModel.setFollowings(cursor.isNull(followingsIndex) ? null : Long.valueOf(cursor.getLong(followingsIndex)));
                userStatsModel.setLostFollowers(cursor.getLong(lostFollowersIndex));
                userStatsModel.setGainedFollowers(cursor.getLong(gainedFollowersIndex));
                userStatsModel.setBlockingMeFollowers(cursor.getLong(blockingMeFollowersIndex));
                userStatsModel.setTotalPosts(cursor.isNull(totalPostsIndex) ? null : Long.valueOf(cursor.getLong(totalPostsIndex)));
                userStatsModel.setTotalVideos(cursor.isNull(totalVideosIndex) ? null : Long.valueOf(cursor.getLong(totalVideosIndex)));
                userStatsModel.setTotalPhotos(cursor.isNull(totalPhotosIndex) ? null : Long.valueOf(cursor.getLong(totalPhotosIndex)));
                userStatsModel.setTotalComments(cursor.isNull(totalCommentsIndex) ? null : Long.valueOf(cursor.getLong(totalCommentsIndex)));
                userStatsModel.setTotalLikes(cursor.isNull(totalLikesIndex) ? null : Long.valueOf(cursor.getLong(totalLikesIndex)));
                userStatsModel.setLogDate(this.__dateConverter.convertLongToDate(cursor.isNull(logDateIndex) ? null : Long.valueOf(cursor.getLong(logDateIndex))));
                result.add(userStatsModel);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
