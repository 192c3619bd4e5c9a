package com.pritador.instalib.database;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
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

// Room-backed data access implementation for engaged users and their metadata.
public final class EngagedUserDaoImpl implements EngagedUserDao {
  /**
   * Single Room database all reads and writes go through; every method checks it is not inside a
   * suspending transaction before touching it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityDeletionOrUpdateAdapter<InstaUserMetadataModel> __updateAdapterOfInstaUserMetadataModel;

  private final EntityDeletionOrUpdateAdapter<EngagedUserModel> __updateAdapterOfEngagedUserModel;

  /**
   * Builds the owner's best-friend rows, each paired with its metadata looked up by userId. A null
   * userId binds SQL NULL, and "ownerUserId = NULL" is never true, so the result is then an empty
   * list rather than an error.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getBestFriends(final Long userId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isBestFriend = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The main query and the metadata lookup run in one transaction so both reads see the same
    // database state; without it a write between them could pair rows with metadata that no longer
    // matches.
    __db.beginTransaction();
    try {
      // The third argument asks DBUtil for a cursor safe to walk twice, which the two passes below
      // rely on.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each index lookup throws if the table lacks that column, so a renamed column fails here
        // instead of yielding silent defaults.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
        final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        // Keys start mapped to null; the relationship fetch fills in the metadata it finds, and
        // users without a metadata row keep null.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // First pass only gathers userIds. A duplicate userId collapses into one key, so its
        // metadata is fetched once and shared by every row carrying it.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // A NULL userId is read as 0 here, so such rows are looked up under key 0.
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        // Rewinds to before the first row so the second loop's moveToNext starts at row 0; without
        // this the second pass would see nothing.
        _cursor.moveToPosition(-1);
        // Must run after every key is collected and before any item is built, because the second
        // pass reads only what this call put in the map.
        __fetchRelationshipinstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadataModel);
        // Capacity equals the row count because the second pass adds exactly one item per row.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // May be null when no metadata row exists for this userId; the item is still added with
          // a null metadata side.
          _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // The engaged-user part is null only when every column is NULL. If any column has a
          // value, the rest are read anyway and NULLs turn into 0 for counts and false for flags.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUserModel = new EngagedUserModel();
            final Long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _tmpEngagedUserModel.setUserId(_tmpUserId);
            final Long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _tmpEngagedUserModel.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            // Flags are stored as integers; any non-zero value reads as true, so 1 and 2 both give
            // true.
            _tmpIsYouFollowing = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
            _tmpEngagedUserModel.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            _tmpIsFollower = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
            _tmpEngagedUserModel.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpEngagedUserModel.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpEngagedUserModel.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpEngagedUserModel.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpEngagedUserModel.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpEngagedUserModel.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpEngagedUserModel.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpEngagedUserModel.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            _tmpIsBlockMe = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
            _tmpEngagedUserModel.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            _tmpIsUnfollower = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUserModel.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            _tmpIsNewFollower = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUserModel.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUserModel.setBestFriend(_tmpIsBestFriend);
          }  else  {
            _tmpEngagedUserModel = null;
          }
          // One item per cursor row, in cursor order, even when both halves are null.
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // Marked successful only after the whole list is built; an exception before this makes
        // endTransaction roll back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor closed and statement released on every path; the released statement goes back to
        // Room's pool and must not be used afterwards.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs even if the query or mapping throws, so the transaction started above is always
      // ended.
      __db.endTransaction();
    }
  }

  /**
   * Returns at most 25 followers of the owner who have commented, sorted by commentedPostsCount
   * from lowest up. Rows with zero comments are excluded by the query, not by the mapping below.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getFollowersByCommentedPostsLimit(final Long userId) {
    // With ASC ordering and LIMIT 25, a user with 30 followers who commented keeps the 25 with the
    // smallest counts; ties fall in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and commentedPostsCount > 0 ORDER BY commentedPostsCount ASC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Same one-transaction rule as above so the limited row set and its metadata come from one
    // snapshot.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
        final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // Key-gathering pass over at most 25 rows; duplicates share one map entry.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        // Rewind required, as the next loop must revisit every row from the start.
        _cursor.moveToPosition(-1);
        // Fills metadata for collected keys before items are built.
        __fetchRelationshipinstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // The engaged-user part is null only if every column is NULL; otherwise NULL columns
          // read as 0 or false.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUserModel = new EngagedUserModel();
            final Long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _tmpEngagedUserModel.setUserId(_tmpUserId);
            final Long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _tmpEngagedUserModel.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            _tmpIsYouFollowing = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
            _tmpEngagedUserModel.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            _tmpIsFollower = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
            _tmpEngagedUserModel.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpEngagedUserModel.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpEngagedUserModel.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpEngagedUserModel.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpEngagedUserModel.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpEngagedUserModel.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpEngagedUserModel.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpEngagedUserModel.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            _tmpIsBlockMe = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
            _tmpEngagedUserModel.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            _tmpIsUnfollower = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUserModel.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            _tmpIsNewFollower = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUserModel.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUserModel.setBestFriend(_tmpIsBestFriend);
          }  else  {
            _tmpEngagedUserModel = null;
          }
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // Commit is flagged only after mapping finishes without an exception.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All followers of the owner with their metadata, without ordering or limit, so the list size
   * grows with the follower count.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getFollowers(final Long userId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Transaction keeps the follower rows and metadata lookup consistent with each other.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
        final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // First pass collects userIds for the batched metadata lookup.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        // Rewind to before the first row for the building pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshipinstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // All-NULL rows give a null engaged-user part; any other row is read with NULL as 0 or
          // false.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUserModel = new EngagedUserModel();
            final Long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _tmpEngagedUserModel.setUserId(_tmpUserId);
            final Long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _tmpEngagedUserModel.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            _tmpIsYouFollowing = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
            _tmpEngagedUserModel.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            _tmpIsFollower = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
            _tmpEngagedUserModel.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpEngagedUserModel.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpEngagedUserModel.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpEngagedUserModel.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpEngagedUserModel.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpEngagedUserModel.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpEngagedUserModel.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpEngagedUserModel.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            _tmpIsBlockMe = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
            _tmpEngagedUserModel.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            _tmpIsUnfollower = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUserModel.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            _tmpIsNewFollower = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUserModel.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUserModel.setBestFriend(_tmpIsBestFriend);
          }  else  {
            _tmpEngagedUserModel = null;
          }
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // Flag success last so a mapping failure rolls the transaction back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the stored row matching the model's primary key in its own transaction; the number of
   * affected rows is dropped, so no matching row is not reported.
   */
  @Override
  public void updateEngagedUser(final EngagedUserModel engagedUserModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEngagedUserModel.handle(engagedUserModel);
      // Only reached if handle did not throw, so a failed update is rolled back by endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same update pattern for metadata; a model with no matching row changes nothing and gives no
   * signal.
   */
  @Override
  public void updateInstaUserMetadata(final InstaUserMetadataModel metadataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInstaUserMetadataModel.handle(metadataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one user as seen by one owner. Returns null when no row matches, including when
   * either argument is null, since "= NULL" never matches.
   */
  @Override
  public EngagedUserModel getEngagedUser(final Long userId, final Long currentUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE userId = ? and ownerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    // The second placeholder is the owner; swapping the argument order would query the reverse
    // relationship.
    _argIndex = 2;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    // A single plain read needs no transaction, so no second cursor pass is requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
      final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
      final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
      final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
      final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
      final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
      final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
      final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
      final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
      final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
      final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
      final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
      final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
      final EngagedUserModel _result;
      // Only the first matching row is mapped; any further rows for the same pair are ignored.
      if(_cursor.moveToFirst()) {
        _result = new EngagedUserModel();
        final Long _tmpUserId;
        // Unlike the list queries, no all-NULL check is made here; a matched row always yields a
        // model, with NULL columns read as 0 or false.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        _result.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsYouFollowing;
        _tmpIsYouFollowing = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
        _result.setYouFollowing(_tmpIsYouFollowing);
        final boolean _tmpIsFollower;
        _tmpIsFollower = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
        _result.setFollower(_tmpIsFollower);
        final long _tmpLikedPostsCount;
        _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
        _result.setLikedPostsCount(_tmpLikedPostsCount);
        final long _tmpCommentedPostsCount;
        _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
        _result.setCommentedPostsCount(_tmpCommentedPostsCount);
        final long _tmpStoriesWatchedCount;
        _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
        _result.setStoriesWatchedCount(_tmpStoriesWatchedCount);
        final long _tmpYouLikedPostsCount;
        _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
        _result.setYouLikedPostsCount(_tmpYouLikedPostsCount);
        final long _tmpYouCommentedPostsCount;
        _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
        _result.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
        final long _tmpTaggedPostsCount;
        _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
        _result.setTaggedPostsCount(_tmpTaggedPostsCount);
        final long _tmpTaggedYouPostsCount;
        _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
        _result.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
        final boolean _tmpIsBlockMe;
        _tmpIsBlockMe = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
        _result.setBlockMe(_tmpIsBlockMe);
        final boolean _tmpIsUnfollower;
        _tmpIsUnfollower = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
        _result.setUnfollower(_tmpIsUnfollower);
        final boolean _tmpIsNewFollower;
        _tmpIsNewFollower = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
        _result.setNewFollower(_tmpIsNewFollower);
        final boolean _tmpIsBestFriend;
        _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
        _result.setBestFriend(_tmpIsBestFriend);
      } else {
        // Null signals no such user for this owner, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the userIds the owner follows. A null owner id gives an empty list.
   */
  @Override
  public List<Long> getFollowingUserIds(final Long currentUserId) {
    final String _sql = "SELECT userId FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query selects one column, so index 0 is always userId.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL userId is kept as a null element instead of being read as 0, so the list can
        // contain nulls.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts metadata in its own transaction and returns the row id produced by the insertion
   * adapter.
   */
  @Override
  public long insertInstaUserMetadata(final InstaUserMetadataModel metadataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Whether an existing row is replaced, ignored or rejected depends on the adapter's conflict
      // rule; a thrown conflict rolls back via endTransaction.
      final long _result = __insertionAdapterOfInstaUserMetadataModel.insertAndReturnId(metadataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the userIds of the owner's followers; same null handling as getFollowingUserIds.
   */
  @Override
  public List<Long> getFollowerUserIds(final Long currentUserId) {
    final String _sql = "SELECT userId FROM engagedusermodel WHERE ownerUserId = ? and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count since each row adds exactly one element.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // NULL userIds become null elements rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
