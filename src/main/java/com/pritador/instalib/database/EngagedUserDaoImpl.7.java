package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every query method here follows one pattern: run the SELECT inside a transaction, collect the
 * user ids, fill their metadata in one batch, then rewind the cursor and build the result rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EngagedUserDaoImpl implements EngagedUserDao {
  // Every query runs against this database. The transaction calls below also scope the metadata
  // fetch to the same database.
  private final RoomDatabase database;

  // Returns only the first matching row, or null when no row matches. A null argument is bound as
  // SQL NULL, and "= NULL" never matches, so either argument being null always yields null.
  @Override
  public EngagedUserWithMetadataModel findByUserIdAndOwnerUserId(final Long userId,
      final Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE userId = ? and ownerUserId = ?";
    // The 2 must equal the number of "?" placeholders in the SQL. Placeholder indices start at 1,
    // not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    // Room's check that this blocking call is not made inside a suspending transaction on this
    // thread. It runs before beginTransaction so the failure happens before any transaction is
    // opened.
    database.assertNotSuspendingTransaction();
    // The transaction keeps the main SELECT and the metadata lookup on one consistent snapshot.
    // Without it, a write between the two reads could pair a row with stale or missing metadata.
    database.beginTransaction();
    try {
      // The third argument, true, asks for a cursor that can be rewound. The rewind at
      // moveToPosition(-1) depends on that.
      final Cursor _cursorIndices = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isYouFollowing");
        final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "taggedYouPostsCount");
        final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isBestFriend");
        // The keys are userIds and the values start as null placeholders. Duplicate ids collapse
        // to one key, so each id's metadata is fetched once.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUser = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursorIndices.moveToNext()) {
          final Long _item;
          // If userId is SQL NULL, the Android cursor returns 0 here. That row's metadata is then
          // looked up under key 0.
          _item = _cursorIndices.getLong(_cursorIndexOfUserId);
          _collectionInstaUser.put(_item, null);
        }
        // Rewinds to before the first row. The next moveToFirst or moveToNext then starts from row
        // one again, because the loop above left the cursor past the end.
        _cursorIndices.moveToPosition(-1);
        // Fills the map's values in place. Any id the fetch leaves as null reaches the result as a
        // null metadata object.
        __fetchRelationshipInstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUser);
        final EngagedUserWithMetadataModel _result;
        // Any further matching rows are ignored.
        if (_cursorIndices.moveToFirst()) {
          final InstaUserMetadataModel _tmpInstaUser;
          final Long _tmpKey;
          _tmpKey = _cursorIndices.getLong(_cursorIndexOfUserId);
          _tmpInstaUser = _collectionInstaUser.get(_tmpKey);
          final EngagedUserModel _tmpEngagedUser;
          // The EngagedUserModel is null only when every column in the row is NULL. A single
          // non-null column is enough to build it, and the other NULL columns then read as 0 or
          // false.
          if (!(_cursorIndices.isNull(_cursorIndexOfUserId) && _cursorIndices.isNull(_cursorIndexOfOwnerUserId) && _cursorIndices.isNull(_cursorIndexOfYouFollowing) && _cursorIndices.isNull(_cursorIndexOfFollower) && _cursorIndices.isNull(_cursorIndexOfLikedPostsCount) && _cursorIndices.isNull(_cursorIndexOfCommentedPostsCount) && _cursorIndices.isNull(_cursorIndexOfStoriesWatchedCount) && _cursorIndices.isNull(_cursorIndexOfYouLikedPostsCount) && _cursorIndices.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursorIndices.isNull(_cursorIndexOfTaggedPostsCount) && _cursorIndices.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursorIndices.isNull(_cursorIndexOfBlockMe) && _cursorIndices.isNull(_cursorIndexOfIsUnfollower) && _cursorIndices.isNull(_cursorIndexOfIsNewFollower) && _cursorIndices.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursorIndices.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursorIndices.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmp;
            // Booleans are stored as integers. Any non-zero value reads as true, not just 1.
            _tmp = _cursorIndices.getInt(_cursorIndexOfYouFollowing) != 0;
            _tmpEngagedUser.setYouFollowing(_tmp);
            final boolean _tmp_1;
            _tmp_1 = _cursorIndices.getInt(_cursorIndexOfFollower) != 0;
            _tmpEngagedUser.setFollower(_tmp_1);
            _tmpEngagedUser.setLikedPostsCount(_cursorIndices.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursorIndices.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursorIndices.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursorIndices.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursorIndices.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursorIndices.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursorIndices.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmp_2;
            _tmp_2 = _cursorIndices.getInt(_cursorIndexOfBlockMe) != 0;
            _tmpEngagedUser.setBlockMe(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursorIndices.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUser.setUnfollower(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursorIndices.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUser.setNewFollower(_tmp_4);
            final boolean _tmp_5;
            _tmp_5 = _cursorIndices.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUser.setBestFriend(_tmp_5);
          } else {
            _tmpEngagedUser = null;
          }
          // The wrapper is created even when one or both parts are null, so callers must
          // null-check each part separately.
          _result = new EngagedUserWithMetadataModel(_tmpInstaUser,_tmpEngagedUser);
        } else {
          _result = null;
        }
        // Marks the work as committed. If anything above throws, this is skipped and
        // endTransaction rolls back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs on both success and exception. The cursor is closed before the statement goes back
        // to its pool, and both happen before the transaction ends in the outer finally.
        _cursorIndices.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction whether or not the inner block threw. This keeps begin and end
      // paired.
      database.endTransaction();
    }
  }

  // Lists rows whose youLikedPostsCount is above zero, highest count first. Ties come back in no
  // guaranteed order. A null ownerUserId matches nothing and returns an empty list, never null.
  @Override
  public List<EngagedUserWithMetadataModel> getYouLikedUsers(final Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and youLikedPostsCount > 0 ORDER BY youLikedPostsCount DESC";
    // One placeholder, bound at index 1.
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
      // A rewindable cursor is needed because the rows are read twice: once for the ids and once
      // to build the results.
      final Cursor _cursorIndices = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isYouFollowing");
        final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "taggedYouPostsCount");
        final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isBestFriend");
        // The map holds each distinct userId once. This lets many rows share a single metadata
        // lookup.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUser = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursorIndices.moveToNext()) {
          final Long _item;
          _item = _cursorIndices.getLong(_cursorIndexOfUserId);
          _collectionInstaUser.put(_item, null);
        }
        // The cursor must be rewound here, or the build loop below would see no rows.
        _cursorIndices.moveToPosition(-1);
        __fetchRelationshipInstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUser);
        // Presized to the row count. An empty cursor gives an empty list.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursorIndices.getCount());
        // Follows cursor order, so the list keeps the ORDER BY from the SQL.
        while (_cursorIndices.moveToNext()) {
          final EngagedUserWithMetadataModel _item_1;
          final InstaUserMetadataModel _tmpInstaUser;
          final Long _tmpKey;
          _tmpKey = _cursorIndices.getLong(_cursorIndexOfUserId);
          _tmpInstaUser = _collectionInstaUser.get(_tmpKey);
          final EngagedUserModel _tmpEngagedUser;
          // Same all-columns-NULL rule as in the single-row lookup: the EngagedUserModel is null
          // only when every column is NULL.
          if (!(_cursorIndices.isNull(_cursorIndexOfUserId) && _cursorIndices.isNull(_cursorIndexOfOwnerUserId) && _cursorIndices.isNull(_cursorIndexOfYouFollowing) && _cursorIndices.isNull(_cursorIndexOfFollower) && _cursorIndices.isNull(_cursorIndexOfLikedPostsCount) && _cursorIndices.isNull(_cursorIndexOfCommentedPostsCount) && _cursorIndices.isNull(_cursorIndexOfStoriesWatchedCount) && _cursorIndices.isNull(_cursorIndexOfYouLikedPostsCount) && _cursorIndices.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursorIndices.isNull(_cursorIndexOfTaggedPostsCount) && _cursorIndices.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursorIndices.isNull(_cursorIndexOfBlockMe) && _cursorIndices.isNull(_cursorIndexOfIsUnfollower) && _cursorIndices.isNull(_cursorIndexOfIsNewFollower) && _cursorIndices.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursorIndices.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursorIndices.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmp;
            _tmp = _cursorIndices.getInt(_cursorIndexOfYouFollowing) != 0;
            _tmpEngagedUser.setYouFollowing(_tmp);
            final boolean _tmp_1;
            _tmp_1 = _cursorIndices.getInt(_cursorIndexOfFollower) != 0;
            _tmpEngagedUser.setFollower(_tmp_1);
            _tmpEngagedUser.setLikedPostsCount(_cursorIndices.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursorIndices.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursorIndices.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursorIndices.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursorIndices.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursorIndices.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursorIndices.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmp_2;
            _tmp_2 = _cursorIndices.getInt(_cursorIndexOfBlockMe) != 0;
            _tmpEngagedUser.setBlockMe(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursorIndices.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUser.setUnfollower(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursorIndices.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUser.setNewFollower(_tmp_4);
            final boolean _tmp_5;
            _tmp_5 = _cursorIndices.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUser.setBestFriend(_tmp_5);
          } else {
            _tmpEngagedUser = null;
          }
          _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUser,_tmpEngagedUser);
          _result.add(_item_1);
        }
        // Skipped on exception, which leaves the transaction to roll back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursorIndices.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Lists rows whose taggedYouPostsCount is above zero, highest count first. A null ownerUserId
  // returns an empty list.
  @Override
  public List<EngagedUserWithMetadataModel> getTaggedYouUsers(final Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and taggedYouPostsCount > 0 ORDER BY taggedYouPostsCount DESC";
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
      // The cursor is rewindable for the two-pass read below.
      final Cursor _cursorIndices = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isYouFollowing");
        final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "taggedYouPostsCount");
        final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isBestFriend");
        // Metadata for duplicate userIds is fetched once and shared by all rows with that id.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUser = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursorIndices.moveToNext()) {
          final Long _item;
          _item = _cursorIndices.getLong(_cursorIndexOfUserId);
          _collectionInstaUser.put(_item, null);
        }
        // Rewinds the cursor so the build loop starts from the first row.
        _cursorIndices.moveToPosition(-1);
        __fetchRelationshipInstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUser);
        // Presized to the row count; an empty result stays an empty list.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursorIndices.getCount());
        while (_cursorIndices.moveToNext()) {
          final EngagedUserWithMetadataModel _item_1;
          final InstaUserMetadataModel _tmpInstaUser;
          final Long _tmpKey;
          _tmpKey = _cursorIndices.getLong(_cursorIndexOfUserId);
          _tmpInstaUser = _collectionInstaUser.get(_tmpKey);
          final EngagedUserModel _tmpEngagedUser;
          // The EngagedUserModel is null only if all columns are NULL.
          if (!(_cursorIndices.isNull(_cursorIndexOfUserId) && _cursorIndices.isNull(_cursorIndexOfOwnerUserId) && _cursorIndices.isNull(_cursorIndexOfYouFollowing) && _cursorIndices.isNull(_cursorIndexOfFollower) && _cursorIndices.isNull(_cursorIndexOfLikedPostsCount) && _cursorIndices.isNull(_cursorIndexOfCommentedPostsCount) && _cursorIndices.isNull(_cursorIndexOfStoriesWatchedCount) && _cursorIndices.isNull(_cursorIndexOfYouLikedPostsCount) && _cursorIndices.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursorIndices.isNull(_cursorIndexOfTaggedPostsCount) && _cursorIndices.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursorIndices.isNull(_cursorIndexOfBlockMe) && _cursorIndices.isNull(_cursorIndexOfIsUnfollower) && _cursorIndices.isNull(_cursorIndexOfIsNewFollower) && _cursorIndices.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursorIndices.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursorIndices.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmp;
            _tmp = _cursorIndices.getInt(_cursorIndexOfYouFollowing) != 0;
            _tmpEngagedUser.setYouFollowing(_tmp);
            final boolean _tmp_1;
            _tmp_1 = _cursorIndices.getInt(_cursorIndexOfFollower) != 0;
            _tmpEngagedUser.setFollower(_tmp_1);
            _tmpEngagedUser.setLikedPostsCount(_cursorIndices.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursorIndices.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursorIndices.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursorIndices.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursorIndices.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursorIndices.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursorIndices.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmp_2;
            _tmp_2 = _cursorIndices.getInt(_cursorIndexOfBlockMe) != 0;
            _tmpEngagedUser.setBlockMe(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursorIndices.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUser.setUnfollower(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursorIndices.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUser.setNewFollower(_tmp_4);
            final boolean _tmp_5;
            _tmp_5 = _cursorIndices.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUser.setBestFriend(_tmp_5);
          } else {
            _tmpEngagedUser = null;
          }
          _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUser,_tmpEngagedUser);
          _result.add(_item_1);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursorIndices.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Returns rows where both flags are stored as exactly 1. A stored non-zero value other than 1
  // would read as true in the objects below but is excluded by this filter. No ORDER BY is given,
  // so the row order is not defined. A null ownerUserId gives an empty list.
  @Override
  public List<EngagedUserWithMetadataModel> getMutualFollowers(final Long ownerUserId) {
    // The "= 1" tests compare against the integer encoding of the booleans.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1 and isFollower = 1";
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
      // The cursor is rewindable because it is read twice.
      final Cursor _cursorIndices = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isYouFollowing");
        final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "taggedYouPostsCount");
        final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "isBestFriend");
        // Each distinct userId gets one metadata entry.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUser = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursorIndices.moveToNext()) {
          final Long _item;
          _item = _cursorIndices.getLong(_cursorIndexOfUserId);
          _collectionInstaUser.put(_item, null);
        }
        // The rewind must follow the id pass and precede the build loop.
        _cursorIndices.moveToPosition(-1);
        __fetchRelationshipInstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUser);
        // Presized to the row count; an empty result stays an empty list.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursorIndices.getCount());
        while (_cursorIndices.moveToNext()) {
          final EngagedUserWithMetadataModel _item_1;
          final InstaUserMetadataModel _tmpInstaUser;
          final Long _tmpKey;
          _tmpKey = _cursorIndices.getLong(_cursorIndexOfUserId);
          _tmpInstaUser = _collectionInstaUser.get(_tmpKey);
          final EngagedUserModel _tmpEngagedUser;
          // The EngagedUserModel is null only if every column is NULL.
          if (!(_cursorIndices.isNull(_cursorIndexOfUserId) && _cursorIndices.isNull(_cursorIndexOfOwnerUserId) && _cursorIndices.isNull(_cursorIndexOfYouFollowing) && _cursorIndices.isNull(_cursorIndexOfFollower) && _cursorIndices.isNull(_cursorIndexOfLikedPostsCount) && _cursorIndices.isNull(_cursorIndexOfCommentedPostsCount) && _cursorIndices.isNull(_cursorIndexOfStoriesWatchedCount) && _cursorIndices.isNull(_cursorIndexOfYouLikedPostsCount) && _cursorIndices.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursorIndices.isNull(_cursorIndexOfTaggedPostsCount) && _cursorIndices.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursorIndices.isNull(_cursorIndexOfBlockMe) && _cursorIndices.isNull(_cursorIndexOfIsUnfollower) && _cursorIndices.isNull(_cursorIndexOfIsNewFollower) && _cursorIndices.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursorIndices.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursorIndices.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmp;
            _tmp = _cursorIndices.getInt(_cursorIndexOfYouFollowing) != 0;
            _tmpEngagedUser.setYouFollowing(_tmp);
            final boolean _tmp_1;
            _tmp_1 = _cursorIndices.getInt(_cursorIndexOfFollower) != 0;
            _tmpEngagedUser.setFollower(_tmp_1);
            _tmpEngagedUser.setLikedPostsCount(_cursorIndices.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursorIndices.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursorIndices.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursorIndices.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursorIndices.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursorIndices.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursorIndices.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmp_2;
            _tmp_2 = _cursorIndices.getInt(_cursorIndexOfBlockMe) != 0;
            _tmpEngagedUser.setBlockMe(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursorIndices.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUser.setUnfollower(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursorIndices.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUser.setNewFollower(_tmp_4);
            final boolean _tmp_5;
            _tmp_5 = _cursorIndices.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUser.setBestFriend(_tmp_5);
          } else {
            _tmpEngagedUser = null;
          }
          _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUser,_tmpEngagedUser);
          _result.add(_item_1);
        }
        // Only reached when the rows were built without error; otherwise the transaction rolls
        // back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursorIndices.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

}
