package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.t.b;
import androidx.room.util.DBUtil;

import com.pritador.instalib.database.models.EngagedUserBookmarkedModel;
import com.pritador.instalib.database.models.EngagedUserBookmarkedWithMetadataModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Room-style DAO over the engagedusermodel and engageduserbookmarkedmodel tables. Every query
 * method runs inside its own database transaction and returns a fully materialised list, so
 * callers never hold an open cursor.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<EngagedUserModel> engagedUserInserter;

    @Override
    public List<EngagedUserWithMetadataModel> getUnfollowers(Long ownerUserId) {
                final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isUnfollower = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null ownerUserId is bound as SQL NULL, and "ownerUserId=NULL" never matches. Passing
        // null therefore always yields an empty list, never an error.
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        // Blocking reads and writes must not run on a thread that is inside a suspending
        // transaction. Room asserts this before beginning its own transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The third argument is true here, unlike getEngagedUsersWithActivity, because this
            // query also loads related metadata. The main read and the batch load of metadata then
            // share one transaction, so they see the same snapshot.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfUserId = b.c(_cursor, "userId");
                final int _cursorIndexOfOwnerUserId = b.c(_cursor, "ownerUserId");
                final int _cursorIndexOfIsYouFollowing = b.c(_cursor, "isYouFollowing");
                final int _cursorIndexOfIsFollower = b.c(_cursor, "isFollower");
                final int _cursorIndexOfLikedPostsCount = b.c(_cursor, "likedPostsCount");
                final int _cursorIndexOfCommentedPostsCount = b.c(_cursor, "commentedPostsCount");
                final int _cursorIndexOfStoriesWatchedCount = b.c(_cursor, "storiesWatchedCount");
                final int _cursorIndexOfYouLikedPostsCount = b.c(_cursor, "youLikedPostsCount");
                final int _cursorIndexOfYouCommentedPostsCount = b.c(_cursor, "youCommentedPostsCount");
                final int _cursorIndexOfTaggedPostsCount = b.c(_cursor, "taggedPostsCount");
                final int _cursorIndexOfTaggedYouPostsCount = b.c(_cursor, "taggedYouPostsCount");
                final int _cursorIndexOfBlockMe = b.c(_cursor, "isBlockMe");
                final int _cursorIndexOfUnfollower = b.c(_cursor, "isUnfollower");
                final int _cursorIndexOfNewFollower = b.c(_cursor, "isNewFollower");
                final int _cursorIndexOfBestFriend = b.c(_cursor, "isBestFriend");
                // Metadata is fetched in one batch rather than per row. Keys are gathered first
                // with null placeholders, then filled in by loadInstaUserMetadata. Duplicate
                // userIds collapse to one map entry, and every row that shares that id gets the
                // same metadata object.
                final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<>();
                while (_cursor.moveToNext()) {
                    // userId is read with getLong, which does not check for NULL. A NULL userId
                    // becomes key 0 here and is looked up as 0 again below.
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadata.put(_tmpKey, null);
                }
                // The cursor was walked once to collect the keys. It must be rewound to before the
                // first row, or the mapping loop below would start past the end and return an
                // empty list.
                _cursor.moveToPosition(-1);
                // This must run before the second pass, which reads the filled-in map. A userId
                // with no metadata row stays mapped to null, so the wrapper receives null metadata
                // instead of failing.
                loadInstaUserMetadata(_collectionInstaUserMetadata);
                // The list is presized to the row count. For example, 40 matching rows allocate
                // capacity 40 with no regrowth.
                final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserModel _tmpEngagedUser;
                    // The related object is left null only when every column of the row is NULL. A
                    // row with at least one non-null column is built in full, and the NULL columns
                    // read as 0 or false.
                    if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfBlockMe) && _cursor.isNull(_cursorIndexOfUnfollower) && _cursor.isNull(_cursorIndexOfNewFollower) && _cursor.isNull(_cursorIndexOfBestFriend)) {
                        _tmpEngagedUser = null;
                    } else {
                        _tmpEngagedUser = new EngagedUserModel();
                        _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
                        _tmpEngagedUser.setYouFollowing(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
                        _tmpEngagedUser.setFollower(_tmp_1);
                        _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
                        _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
                        _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
                        _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
                        _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
                        _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
                        _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe) != 0;
                        _tmpEngagedUser.setBlockMe(_tmp_2);
                        final boolean _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower) != 0;
                        _tmpEngagedUser.setUnfollower(_tmp_3);
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower) != 0;
                        _tmpEngagedUser.setNewFollower(_tmp_4);
                        final boolean _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend) != 0;
                        _tmpEngagedUser.setBestFriend(_tmp_5);
                    }
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                    final InstaUserMetadataModel _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
                    final EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUser);
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row is mapped. If mapping
                // throws, endTransaction in the outer finally rolls back instead of committing.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and returns the pooled statement even when
                // mapping fails. The outer finally then ends the transaction, so the cleanup order
                // is cursor, statement, transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<EngagedUserBookmarkedWithMetadataModel> getBookmarkedEngagedUsers(
            Long ownerUserId) {
                final String _sql = "SELECT * FROM engageduserbookmarkedmodel WHERE ownerUserId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfUid = b.c(_cursor, "uid");
                final int _cursorIndexOfUserId = b.c(_cursor, "userId");
                final int _cursorIndexOfOwnerUserId = b.c(_cursor, "ownerUserId");
                final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<>();
                final HashMap<Long, EngagedUserModel> _collectionEngagedUser = new HashMap<>();
                while (_cursor.moveToNext()) {
                    // userId is nullable in the bookmark table, so rows without one contribute no
                    // key. Those rows later get null metadata and a null engaged user, but the
                    // bookmark itself is still returned.
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                        _collectionInstaUserMetadata.put(_tmpKey, null);
                    }
                    // The same userId keys both lookups. Both maps are filled from one pass so
                    // that each batch loader runs once.
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                        _collectionEngagedUser.put(_tmpKey_1, null);
                    }
                }
                _cursor.moveToPosition(-1);
                loadInstaUserMetadata(_collectionInstaUserMetadata);
                // The engaged-user lookup is keyed by userId alone, not by owner. If the loader
                // does not filter by owner, a bookmark can be paired with another owner's row for
                // the same userId.
                loadEngagedUserModels(_collectionEngagedUser);
                final List<EngagedUserBookmarkedWithMetadataModel> _result = new ArrayList<EngagedUserBookmarkedWithMetadataModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserBookmarkedModel _tmpEngagedUserBookmarked;
                    // The bookmark object is null only if uid, userId and ownerUserId are all
                    // NULL.
                    if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId)) {
                        _tmpEngagedUserBookmarked = null;
                    } else {
                        _tmpEngagedUserBookmarked = new EngagedUserBookmarkedModel();
                        // uid is read with getInt, so a NULL uid becomes 0. userId and ownerUserId
                        // keep NULL as a null Long instead.
                        _tmpEngagedUserBookmarked.setUid(_cursor.getInt(_cursorIndexOfUid));
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _tmpEngagedUserBookmarked.setUserId(_tmpUserId);
                        final Long _tmpOwnerUserId;
                        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
                            _tmpOwnerUserId = null;
                        } else {
                            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
                        }
                        _tmpEngagedUserBookmarked.setOwnerUserId(_tmpOwnerUserId);
                    }
                    final InstaUserMetadataModel _tmpInstaUserMetadata;
                    // A NULL userId skips the map lookup, so it is never treated as key 0, unlike
                    // the engagedusermodel queries.
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
                        _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_2);
                    } else {
                        _tmpInstaUserMetadata = null;
                    }
                    final EngagedUserModel _tmpEngagedUser;
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
                        _tmpEngagedUser = _collectionEngagedUser.get(_tmpKey_3);
                    } else {
                        _tmpEngagedUser = null;
                    }
                    final EngagedUserBookmarkedWithMetadataModel _item = new EngagedUserBookmarkedWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUser,_tmpEngagedUserBookmarked);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<EngagedUserWithMetadataModel> getTopCommenters(Long ownerUserId) {
                // "isFollower = 0" only matches rows that hold 0, because a NULL isFollower
                // compares as unknown. The same applies to every flag and count filter in these
                // queries.
                final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and commentedPostsCount > 0 ORDER BY commentedPostsCount DESC LIMIT 25";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfUserId = b.c(_cursor, "userId");
                final int _cursorIndexOfOwnerUserId = b.c(_cursor, "ownerUserId");
                final int _cursorIndexOfIsYouFollowing = b.c(_cursor, "isYouFollowing");
                final int _cursorIndexOfIsFollower = b.c(_cursor, "isFollower");
                final int _cursorIndexOfLikedPostsCount = b.c(_cursor, "likedPostsCount");
                final int _cursorIndexOfCommentedPostsCount = b.c(_cursor, "commentedPostsCount");
                final int _cursorIndexOfStoriesWatchedCount = b.c(_cursor, "storiesWatchedCount");
                final int _cursorIndexOfYouLikedPostsCount = b.c(_cursor, "youLikedPostsCount");
                final int _cursorIndexOfYouCommentedPostsCount = b.c(_cursor, "youCommentedPostsCount");
                final int _cursorIndexOfTaggedPostsCount = b.c(_cursor, "taggedPostsCount");
                final int _cursorIndexOfTaggedYouPostsCount = b.c(_cursor, "taggedYouPostsCount");
                final int _cursorIndexOfBlockMe = b.c(_cursor, "isBlockMe");
                final int _cursorIndexOfUnfollower = b.c(_cursor, "isUnfollower");
                final int _cursorIndexOfNewFollower = b.c(_cursor, "isNewFollower");
                final int _cursorIndexOfBestFriend = b.c(_cursor, "isBestFriend");
                final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadata.put(_tmpKey, null);
                }
                _cursor.moveToPosition(-1);
                loadInstaUserMetadata(_collectionInstaUserMetadata);
                final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserModel _tmpEngagedUser;
                    if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfBlockMe) && _cursor.isNull(_cursorIndexOfUnfollower) && _cursor.isNull(_cursorIndexOfNewFollower) && _cursor.isNull(_cursorIndexOfBestFriend)) {
                        _tmpEngagedUser = null;
                    } else {
                        _tmpEngagedUser = new EngagedUserModel();
                        _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
                        _tmpEngagedUser.setYouFollowing(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
                        _tmpEngagedUser.setFollower(_tmp_1);
                        _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
                        _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
                        _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
                        _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
                        _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
                        _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
                        _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe) != 0;
                        _tmpEngagedUser.setBlockMe(_tmp_2);
                        final boolean _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower) != 0;
                        _tmpEngagedUser.setUnfollower(_tmp_3);
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower) != 0;
                        _tmpEngagedUser.setNewFollower(_tmp_4);
                        final boolean _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend) != 0;
                        _tmpEngagedUser.setBestFriend(_tmp_5);
                    }
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                    final InstaUserMetadataModel _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
                    final EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUser);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<EngagedUserWithMetadataModel> getYouLikedNotFollowing(Long ownerUserId) {
                final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and youLikedPostsCount > 0 and isYouFollowing = 0 ORDER BY youLikedPostsCount DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfUserId = b.c(_cursor, "userId");
                final int _cursorIndexOfOwnerUserId = b.c(_cursor, "ownerUserId");
                final int _cursorIndexOfIsYouFollowing = b.c(_cursor, "isYouFollowing");
                final int _cursorIndexOfIsFollower = b.c(_cursor, "isFollower");
                final int _cursorIndexOfLikedPostsCount = b.c(_cursor, "likedPostsCount");
                final int _cursorIndexOfCommentedPostsCount = b.c(_cursor, "commentedPostsCount");
                final int _cursorIndexOfStoriesWatchedCount = b.c(_cursor, "storiesWatchedCount");
                final int _cursorIndexOfYouLikedPostsCount = b.c(_cursor, "youLikedPostsCount");
                final int _cursorIndexOfYouCommentedPostsCount = b.c(_cursor, "youCommentedPostsCount");
                final int _cursorIndexOfTaggedPostsCount = b.c(_cursor, "taggedPostsCount");
                final int _cursorIndexOfTaggedYouPostsCount = b.c(_cursor, "taggedYouPostsCount");
                final int _cursorIndexOfBlockMe = b.c(_cursor, "isBlockMe");
                final int _cursorIndexOfUnfollower = b.c(_cursor, "isUnfollower");
                final int _cursorIndexOfNewFollower = b.c(_cursor, "isNewFollower");
                final int _cursorIndexOfBestFriend = b.c(_cursor, "isBestFriend");
                final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadata.put(_tmpKey, null);
                }
                _cursor.moveToPosition(-1);
                loadInstaUserMetadata(_collectionInstaUserMetadata);
                final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserModel _tmpEngagedUser;
                    if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfBlockMe) && _cursor.isNull(_cursorIndexOfUnfollower) && _cursor.isNull(_cursorIndexOfNewFollower) && _cursor.isNull(_cursorIndexOfBestFriend)) {
                        _tmpEngagedUser = null;
                    } else {
                        _tmpEngagedUser = new EngagedUserModel();
                        _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
                        _tmpEngagedUser.setYouFollowing(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
                        _tmpEngagedUser.setFollower(_tmp_1);
                        _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
                        _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
                        _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
                        _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
                        _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
                        _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
                        _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe) != 0;
                        _tmpEngagedUser.setBlockMe(_tmp_2);
                        final boolean _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower) != 0;
                        _tmpEngagedUser.setUnfollower(_tmp_3);
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower) != 0;
                        _tmpEngagedUser.setNewFollower(_tmp_4);
                        final boolean _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend) != 0;
                        _tmpEngagedUser.setBestFriend(_tmp_5);
                    }
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                    final InstaUserMetadataModel _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
                    final EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUser);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insert(final EngagedUserModel engagedUserModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            final long _result = engagedUserInserter.insertAndReturnId(engagedUserModel);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<EngagedUserModel> getEngagedUsersWithActivity(Long ownerUserId) {
                final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and (commentedPostsCount > 0 or likedPostsCount > 0)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The third argument is false because no related rows are loaded, so a plain cursor is
            // enough. The transaction still wraps the read.
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfUserId = b.c(_cursor, "userId");
                final int _cursorIndexOfOwnerUserId = b.c(_cursor, "ownerUserId");
                final int _cursorIndexOfIsYouFollowing = b.c(_cursor, "isYouFollowing");
                final int _cursorIndexOfIsFollower = b.c(_cursor, "isFollower");
                final int _cursorIndexOfLikedPostsCount = b.c(_cursor, "likedPostsCount");
                final int _cursorIndexOfCommentedPostsCount = b.c(_cursor, "commentedPostsCount");
                final int _cursorIndexOfStoriesWatchedCount = b.c(_cursor, "storiesWatchedCount");
                final int _cursorIndexOfYouLikedPostsCount = b.c(_cursor, "youLikedPostsCount");
                final int _cursorIndexOfYouCommentedPostsCount = b.c(_cursor, "youCommentedPostsCount");
                final int _cursorIndexOfTaggedPostsCount = b.c(_cursor, "taggedPostsCount");
                final int _cursorIndexOfTaggedYouPostsCount = b.c(_cursor, "taggedYouPostsCount");
                final int _cursorIndexOfBlockMe = b.c(_cursor, "isBlockMe");
                final int _cursorIndexOfUnfollower = b.c(_cursor, "isUnfollower");
                final int _cursorIndexOfNewFollower = b.c(_cursor, "isNewFollower");
                final int _cursorIndexOfBestFriend = b.c(_cursor, "isBestFriend");
                final List<EngagedUserModel> _result = new ArrayList<EngagedUserModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserModel _item;
                    _item = new EngagedUserModel();
                    // Each column is read without a null check, so NULL counts read as 0 and NULL
                    // flags read as false.
                    _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                    _item.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
                    final boolean _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
                    _item.setYouFollowing(_tmp);
                    final boolean _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
                    _item.setFollower(_tmp_1);
                    _item.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
                    _item.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
                    _item.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
                    _item.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
                    _item.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
                    _item.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
                    _item.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
                    final boolean _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe) != 0;
                    _item.setBlockMe(_tmp_2);
                    final boolean _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower) != 0;
                    _item.setUnfollower(_tmp_3);
                    final boolean _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower) != 0;
                    _item.setNewFollower(_tmp_4);
                    final boolean _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend) != 0;
                    _item.setBestFriend(_tmp_5);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}
