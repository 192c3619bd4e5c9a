package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.q;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Room DAO that reads engaged-user rows for one owner and pairs each row with its user metadata.
 * The three list queries share one shape: collect ids, load metadata, then build results.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {

    @Override
    public List<EngagedUserWithMetadataModel> getFollowersYouDontFollow(Long ownerUserId) {
        // Booleans are stored as integers, so the filter matches only the exact values 0 and 1. A
        // stored 2 would read back as true (the reading uses != 0) but would never match
        // "isFollower = 1" here.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 0 and isFollower = 1", 1);
        int _argIndex = 1;
        // A null owner binds SQL NULL. "ownerUserId = NULL" is never true in SQL, so a null
        // argument yields an empty list rather than an error.
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        // Checked before beginTransaction so a blocking call from inside a suspending Room
        // transaction fails here, before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        // The row query and the metadata load run in one transaction so both read the same
        // database state. Without it, a write between the two reads could leave a row whose
        // metadata is missing or out of date.
        this.database.beginTransaction();

        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, true, null);

            try {
                int _cursorIndexOfUserId = CursorUtil.c(_cursor, "userId");
                int _cursorIndexOfOwnerUserId = CursorUtil.c(_cursor, "ownerUserId");
                int _cursorIndexOfIsYouFollowing = CursorUtil.c(_cursor, "isYouFollowing");
                int _cursorIndexOfIsFollower = CursorUtil.c(_cursor, "isFollower");
                int _cursorIndexOfLikedPostsCount = CursorUtil.c(_cursor, "likedPostsCount");
                int _cursorIndexOfCommentedPostsCount = CursorUtil.c(_cursor, "commentedPostsCount");
                int _cursorIndexOfStoriesWatchedCount = CursorUtil.c(_cursor, "storiesWatchedCount");
                int _cursorIndexOfYouLikedPostsCount = CursorUtil.c(_cursor, "youLikedPostsCount");
                int _cursorIndexOfYouCommentedPostsCount = CursorUtil.c(_cursor, "youCommentedPostsCount");
                int _cursorIndexOfTaggedPostsCount = CursorUtil.c(_cursor, "taggedPostsCount");
                int _cursorIndexOfTaggedYouPostsCount = CursorUtil.c(_cursor, "taggedYouPostsCount");
                int _cursorIndexOfIsBlockMe = CursorUtil.c(_cursor, "isBlockMe");
                int _cursorIndexOfIsUnfollower = CursorUtil.c(_cursor, "isUnfollower");
                int _cursorIndexOfIsNewFollower = CursorUtil.c(_cursor, "isNewFollower");
                int _cursorIndexOfIsBestFriend = CursorUtil.c(_cursor, "isBestFriend");
                // Keyed by user id, so duplicate ids in the result collapse to one entry and their
                // metadata is requested only once. The values stay null until
                // loadInstaUserMetadata is called.
                HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<>();

                // Collect the user ids first so their metadata can be loaded in one pass
                while (_cursor.moveToNext()) {
                    Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadataModel.put(_tmpKey, null);
                }

                // Rewind to before the first row. Without this the second loop would start past
                // the end and return an empty list even when rows matched.
                _cursor.moveToPosition(-1);
                // Must run after every id has been put in the map and before the map is read
                // below. Any id it does not fill keeps a null value.
                this.loadInstaUserMetadata(_collectionInstaUserMetadataModel);
                // Sized to the row count, which is also the number of items returned: one item per
                // row, duplicates included.
                List<EngagedUserWithMetadataModel> _result = new ArrayList<>(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    EngagedUserModel _tmpEngagedUser;
                    // The model is built if any single column is non-null. Only a row where every
                    // column is NULL becomes a null model.
                    if (!_cursor.isNull(_cursorIndexOfUserId) || !_cursor.isNull(_cursorIndexOfOwnerUserId) || !_cursor.isNull(_cursorIndexOfIsYouFollowing) || !_cursor.isNull(_cursorIndexOfIsFollower) || !_cursor.isNull(_cursorIndexOfLikedPostsCount) || !_cursor.isNull(_cursorIndexOfCommentedPostsCount) || !_cursor.isNull(_cursorIndexOfStoriesWatchedCount) || !_cursor.isNull(_cursorIndexOfYouLikedPostsCount) || !_cursor.isNull(_cursorIndexOfYouCommentedPostsCount) || !_cursor.isNull(_cursorIndexOfTaggedPostsCount) || !_cursor.isNull(_cursorIndexOfTaggedYouPostsCount) || !_cursor.isNull(_cursorIndexOfIsBlockMe) || !_cursor.isNull(_cursorIndexOfIsUnfollower) || !_cursor.isNull(_cursorIndexOfIsNewFollower) || !_cursor.isNull(_cursorIndexOfIsBestFriend)) {
                        _tmpEngagedUser = new EngagedUserModel();
                        _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
                        _tmpEngagedUser.setYouFollowing(_cursor.getInt(_cursorIndexOfIsYouFollowing) != 0);
                        _tmpEngagedUser.setFollower(_cursor.getInt(_cursorIndexOfIsFollower) != 0);
                        _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
                        _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
                        _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
                        _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
                        _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
                        _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
                        _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
                        _tmpEngagedUser.setBlockMe(_cursor.getInt(_cursorIndexOfIsBlockMe) != 0);
                        _tmpEngagedUser.setUnfollower(_cursor.getInt(_cursorIndexOfIsUnfollower) != 0);
                        _tmpEngagedUser.setNewFollower(_cursor.getInt(_cursorIndexOfIsNewFollower) != 0);
                        _tmpEngagedUser.setBestFriend(_cursor.getInt(_cursorIndexOfIsBestFriend) != 0);
                    } else {
                        _tmpEngagedUser = null;
                    }

                    // The lookup key is boxed from a primitive long, the same way the key was
                    // built when the map was filled. Ids the metadata load left unfilled give null
                    // metadata here, not an exception.
                    InstaUserMetadataModel _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
                    // Either half of the pair may be null: the engaged-user part when every column
                    // was NULL, the metadata part when no metadata was loaded.
                    EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel, _tmpEngagedUser);
                    _result.add(_item);
                }

                // Reached only when every row was mapped. Any exception skips it, so
                // endTransaction rolls back instead of committing.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the statement released before the outer finally ends
                // the transaction, on both the success and the exception paths.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Always runs. Without the successful mark set above, this ends the transaction as a
            // rollback.
            this.database.endTransaction();
        }
    }

    @Override
    public List<EngagedUserWithMetadataModel> getFollowing(Long ownerUserId) {
        // Same null-owner rule as above: a null owner binds NULL and matches no rows. Only
        // isYouFollowing is filtered here; isFollower may be either value.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1", 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }

        this.database.assertNotSuspendingTransaction();
        // The transaction keeps the id scan and the metadata load on one consistent view of the
        // data.
        this.database.beginTransaction();

        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, true, null);

            try {
                int _cursorIndexOfUserId = CursorUtil.c(_cursor, "userId");
                int _cursorIndexOfOwnerUserId = CursorUtil.c(_cursor, "ownerUserId");
                int _cursorIndexOfIsYouFollowing = CursorUtil.c(_cursor, "isYouFollowing");
                int _cursorIndexOfIsFollower = CursorUtil.c(_cursor, "isFollower");
                int _cursorIndexOfLikedPostsCount = CursorUtil.c(_cursor, "likedPostsCount");
                int _cursorIndexOfCommentedPostsCount = CursorUtil.c(_cursor, "commentedPostsCount");
                int _cursorIndexOfStoriesWatchedCount = CursorUtil.c(_cursor, "storiesWatchedCount");
                int _cursorIndexOfYouLikedPostsCount = CursorUtil.c(_cursor, "youLikedPostsCount");
                int _cursorIndexOfYouCommentedPostsCount = CursorUtil.c(_cursor, "youCommentedPostsCount");
                int _cursorIndexOfTaggedPostsCount = CursorUtil.c(_cursor, "taggedPostsCount");
                int _cursorIndexOfTaggedYouPostsCount = CursorUtil.c(_cursor, "taggedYouPostsCount");
                int _cursorIndexOfIsBlockMe = CursorUtil.c(_cursor, "isBlockMe");
                int _cursorIndexOfIsUnfollower = CursorUtil.c(_cursor, "isUnfollower");
                int _cursorIndexOfIsNewFollower = CursorUtil.c(_cursor, "isNewFollower");
                int _cursorIndexOfIsBestFriend = CursorUtil.c(_cursor, "isBestFriend");
                HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<>();

                while (_cursor.moveToNext()) {
                    Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadataModel.put(_tmpKey, null);
                }

                // Rewind after the id scan. Skipping this would make the second loop add nothing.
                _cursor.moveToPosition(-1);
                // Fills the placeholder values before the second loop reads them. Ids left
                // unfilled map to null metadata.
                this.loadInstaUserMetadata(_collectionInstaUserMetadataModel);
                List<EngagedUserWithMetadataModel> _result = new ArrayList<>(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    EngagedUserModel _tmpEngagedUser;
                    // A null model results only if all fifteen columns are NULL. One non-null
                    // column is enough to build the model.
                    if (!_cursor.isNull(_cursorIndexOfUserId) || !_cursor.isNull(_cursorIndexOfOwnerUserId) || !_cursor.isNull(_cursorIndexOfIsYouFollowing) || !_cursor.isNull(_cursorIndexOfIsFollower) || !_cursor.isNull(_cursorIndexOfLikedPostsCount) || !_cursor.isNull(_cursorIndexOfCommentedPostsCount) || !_cursor.isNull(_cursorIndexOfStoriesWatchedCount) || !_cursor.isNull(_cursorIndexOfYouLikedPostsCount) || !_cursor.isNull(_cursorIndexOfYouCommentedPostsCount) || !_cursor.isNull(_cursorIndexOfTaggedPostsCount) || !_cursor.isNull(_cursorIndexOfTaggedYouPostsCount) || !_cursor.isNull(_cursorIndexOfIsBlockMe) || !_cursor.isNull(_cursorIndexOfIsUnfollower) || !_cursor.isNull(_cursorIndexOfIsNewFollower) || !_cursor.isNull(_cursorIndexOfIsBestFriend)) {
                        _tmpEngagedUser = new EngagedUserModel();
                        _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
                        _tmpEngagedUser.setYouFollowing(_cursor.getInt(_cursorIndexOfIsYouFollowing) != 0);
                        _tmpEngagedUser.setFollower(_cursor.getInt(_cursorIndexOfIsFollower) != 0);
                        _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
                        _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
                        _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
                        _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
                        _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
                        _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
                        _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
                        _tmpEngagedUser.setBlockMe(_cursor.getInt(_cursorIndexOfIsBlockMe) != 0);
                        _tmpEngagedUser.setUnfollower(_cursor.getInt(_cursorIndexOfIsUnfollower) != 0);
                        _tmpEngagedUser.setNewFollower(_cursor.getInt(_cursorIndexOfIsNewFollower) != 0);
                        _tmpEngagedUser.setBestFriend(_cursor.getInt(_cursorIndexOfIsBestFriend) != 0);
                    } else {
                        _tmpEngagedUser = null;
                    }

                    InstaUserMetadataModel _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
                    EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel, _tmpEngagedUser);
                    _result.add(_item);
                }

                // Skipped on any exception, so the transaction is rolled back by endTransaction.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<InstaUserMetadataModel> getClosedAccounts() {
        // Zero bind arguments: the query has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM instausermetadatamodel WHERE isAccountDeletedOrDisabled = 1", 0);
        this.database.assertNotSuspendingTransaction();
        // There is no transaction here because a single query is run and no second lookup has to
        // match it.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            int _cursorIndexOfUserId = CursorUtil.c(_cursor, "userId");
            int _cursorIndexOfUserName = CursorUtil.c(_cursor, "userName");
            int _cursorIndexOfFullName = CursorUtil.c(_cursor, "fullName");
            int _cursorIndexOfProfilePictureUrl = CursorUtil.c(_cursor, "profilePictureUrl");
            int _cursorIndexOfIsPrivate = CursorUtil.c(_cursor, "isPrivate");
            int _cursorIndexOfIsVerified = CursorUtil.c(_cursor, "isVerified");
            int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.c(_cursor, "isAccountDeletedOrDisabled");
            // Sized to the row count, one item per row.
            List<InstaUserMetadataModel> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                InstaUserMetadataModel _item = new InstaUserMetadataModel();
                Long _tmpUserId;
                // The user id stays null for a NULL column rather than becoming 0.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }

                _item.setUserId(_tmpUserId);
                _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
                _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
                _item.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
                // Each flag is three-state: NULL stays null, 0 is false, and any other integer is
                // true. A missing value is therefore never reported as false.
                Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
                }

                Boolean _tmpIsPrivate;
                if (_tmp == null) {
                    _tmpIsPrivate = null;
                } else {
                    _tmpIsPrivate = _tmp != 0;
                }

                _item.setPrivate(_tmpIsPrivate);
                Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsVerified)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
                }

                Boolean _tmpIsVerified;
                if (_tmp_1 == null) {
                    _tmpIsVerified = null;
                } else {
                    _tmpIsVerified = _tmp_1 != 0;
                }

                _item.setVerified(_tmpIsVerified);
                Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
                }

                Boolean _tmpIsAccountDeletedOrDisabled;
                if (_tmp_2 == null) {
                    _tmpIsAccountDeletedOrDisabled = null;
                } else {
                    _tmpIsAccountDeletedOrDisabled = _tmp_2 != 0;
                }

                // This value is non-null and true for every row returned, because of the WHERE
                // clause, unless another stored integer also matched = 1.
                _item.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
                _result.add(_item);
            }

            return _result;
        } finally {
            // Runs on success and on exceptions alike, so the cursor and statement are never left
            // open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EngagedUserWithMetadataModel> getFollowersNotFollowedBack(Long ownerUserId) {
        // Rows where you follow the user but the user does not follow you. Opposite to
        // getFollowersYouDontFollow, which needs isYouFollowing = 0 and isFollower = 1.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1 and isFollower = 0", 1);
        int _argIndex = 1;
        // A null owner binds NULL and so returns an empty list.
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }

        this.database.assertNotSuspendingTransaction();
        // The transaction keeps the row scan and the metadata load consistent with each other.
        this.database.beginTransaction();

        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, true, null);

            try {
                int _cursorIndexOfUserId = CursorUtil.c(_cursor, "userId");
                int _cursorIndexOfOwnerUserId = CursorUtil.c(_cursor, "ownerUserId");
                int _cursorIndexOfIsYouFollowing = CursorUtil.c(_cursor, "isYouFollowing");
                int _cursorIndexOfIsFollower = CursorUtil.c(_cursor, "isFollower");
                int _cursorIndexOfLikedPostsCount = CursorUtil.c(_cursor, "likedPostsCount");
                int _cursorIndexOfCommentedPostsCount = CursorUtil.c(_cursor, "commentedPostsCount");
                int _cursorIndexOfStoriesWatchedCount = CursorUtil.c(_cursor, "storiesWatchedCount");
                int _cursorIndexOfYouLikedPostsCount = CursorUtil.c(_cursor, "youLikedPostsCount");
                int _cursorIndexOfYouCommentedPostsCount = CursorUtil.c(_cursor, "youCommentedPostsCount");
                int _cursorIndexOfTaggedPostsCount = CursorUtil.c(_cursor, "taggedPostsCount");
                int _cursorIndexOfTaggedYouPostsCount = CursorUtil.c(_cursor, "taggedYouPostsCount");
                int _cursorIndexOfIsBlockMe = CursorUtil.c(_cursor, "isBlockMe");
                int _cursorIndexOfIsUnfollower = CursorUtil.c(_cursor, "isUnfollower");
                int _cursorIndexOfIsNewFollower = CursorUtil.c(_cursor, "isNewFollower");
                int _cursorIndexOfIsBestFriend = CursorUtil.c(_cursor, "isBestFriend");
                HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<>();

                // First pass only gathers ids. Repeated ids keep a single map entry.
                while (_cursor.moveToNext()) {
                    Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadataModel.put(_tmpKey, null);
                }

                // Required before the second pass; without the rewind the result would be empty.
                _cursor.moveToPosition(-1);
                // Must come between the two passes so the map values are filled before they are
                // read.
                this.loadInstaUserMetadata(_collectionInstaUserMetadataModel);
                List<EngagedUserWithMetadataModel> _result = new ArrayList<>(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    EngagedUserModel _tmpEngagedUser;
                    // The model is null only if every column is NULL. Otherwise it is built,
                    // whatever NULLs it holds.
                    if (!_cursor.isNull(_cursorIndexOfUserId) || !_cursor.isNull(_cursorIndexOfOwnerUserId) || !_cursor.isNull(_cursorIndexOfIsYouFollowing) || !_cursor.isNull(_cursorIndexOfIsFollower) || !_cursor.isNull(_cursorIndexOfLikedPostsCount) || !_cursor.isNull(_cursorIndexOfCommentedPostsCount) || !_cursor.isNull(_cursorIndexOfStoriesWatchedCount) || !_cursor.isNull(_cursorIndexOfYouLikedPostsCount) || !_cursor.isNull(_cursorIndexOfYouCommentedPostsCount) || !_cursor.isNull(_cursorIndexOfTaggedPostsCount) || !_cursor.isNull(_cursorIndexOfTaggedYouPostsCount) || !_cursor.isNull(_cursorIndexOfIsBlockMe) || !_cursor.isNull(_cursorIndexOfIsUnfollower) || !_cursor.isNull(_cursorIndexOfIsNewFollower) || !_cursor.isNull(_cursorIndexOfIsBestFriend)) {
                        _tmpEngagedUser = new EngagedUserModel();
                        _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
                        _tmpEngagedUser.setYouFollowing(_cursor.getInt(_cursorIndexOfIsYouFollowing) != 0);
                        _tmpEngagedUser.setFollower(_cursor.getInt(_cursorIndexOfIsFollower) != 0);
                        _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
                        _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
                        _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
                        _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
                        _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
                        _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
                        _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
                        _tmpEngagedUser.setBlockMe(_cursor.getInt(_cursorIndexOfIsBlockMe) != 0);
                        _tmpEngagedUser.setUnfollower(_cursor.getInt(_cursorIndexOfIsUnfollower) != 0);
                        _tmpEngagedUser.setNewFollower(_cursor.getInt(_cursorIndexOfIsNewFollower) != 0);
                        _tmpEngagedUser.setBestFriend(_cursor.getInt(_cursorIndexOfIsBestFriend) != 0);
                    } else {
                        _tmpEngagedUser = null;
                    }

                    InstaUserMetadataModel _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
                    EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel, _tmpEngagedUser);
                    _result.add(_item);
                }

                // Not reached on failure, so the transaction rolls back.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction after the cursor is closed, as the last cleanup step.
            this.database.endTransaction();
        }
    }

    /**
     * Every query and transaction in this class runs on this one database instance.
     */
    private final RoomDatabase database;
    private final androidx.room.b<EngagedUserModel> engagedUserUpdateAdapter;
    private final q clearStatement;
    private final q resetStatement;
}
