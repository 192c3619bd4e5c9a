package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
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

// Room queries that read engaged users with their metadata, plus the update
// and insert writes.
@SuppressWarnings({"unchecked", "deprecation"})
public final class EngagedUserDaoImpl implements EngagedUserDao {
  // This database owns the transactions opened by every method below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  // This one prepared update is reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  @Override
  public void insertUserMetadata(final List<InstaUserMetadataModel> instaUserMetadata) {
    // This call fails fast when the database is in a suspending transaction, before a blocking
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction. If any element fails, endTransaction
      // runs without the success mark and none of the list is committed. An empty list commits
      // nothing.
      __insertionAdapterOfInstaUserMetadataModel.insert(instaUserMetadata);
      __db.setTransactionSuccessful();
    } finally {
      // This always runs. Without setTransactionSuccessful reached, the insert is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public long insertBookmarkedUser(final EngagedUserBookmarkedModel engagedUserBookmarkedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This returns the row id produced by the insert. It is captured before the success mark so
      // that a failing insert never commits.
      long _result = __insertionAdapterOfEngagedUserBookmarkedModel.insertAndReturnId(engagedUserBookmarkedModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert throws, this ends the transaction uncommitted and the exception propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserName(final Long userId, final String userName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired once per call and must be released, which happens in the
    // finally block below, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    // Position 1 holds the name and position 2 holds the id. Swapping them would write the id into
    // the name column and filter by the name.
    int _argIndex = 1;
    // A null userName binds SQL NULL instead of throwing.
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    // A null userId binds NULL. A "= NULL" comparison never matches, so no row would be updated.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The number of affected rows is not returned. A call that matches no rows still counts as
      // success.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after the transaction ends and even on failure, so the shared statement is
      // never left held.
      __preparedStmtOfUpdateUserName.release(_stmt);
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getTopLikedFollowers(final Long ownerUserId) {
    // Only followers with at least one liked post are returned, highest likedPostsCount first,
    // capped at 25 rows. When counts tie, SQL leaves the order among those rows unspecified.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount > 0 ORDER BY likedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerUserId binds NULL. In SQL, "ownerUserId = NULL" is never true, so a null owner
    // always yields an empty list.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    // This must run before beginTransaction so the check happens before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is read twice, once for keys and once for rows, and the metadata is loaded in
      // between. Doing all of this inside one transaction keeps the rows and their metadata
      // consistent with each other.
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
        // The map is keyed by userId and starts with null values. The first pass only gathers
        // keys. Duplicate userIds collapse into one entry, so metadata is looked up once per
        // distinct id.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        // This rewinds to before the first row so the second pass starts at row 0. Without it, the
        // second moveToNext would return false and the result would be empty.
        _cursor.moveToPosition(-1);
        // The metadata for every collected key is loaded before any row is assembled. If a key is
        // still mapped to null after this, that row's metadata is null.
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        // The list is presized to the row count, which is at most 25 for this query.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpUserMetadataModel;
          final long _tmpUserId1;
          _tmpUserId1 = _cursor.getLong(_cursorIndexOfUserId);
          // HashMap.get returns null both for a missing key and for a key whose value stayed null.
          // Either way the item carries no metadata, and no exception is thrown.
          _tmpUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpUserId1);
          final EngagedUserModel _tmpEngagedUserModel;
          // An engaged-user object is built unless every column of the row is NULL, in which case
          // it stays null. One non-null column is enough to build it.
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUserModel = new EngagedUserModel();
            _tmpEngagedUserModel.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUserModel.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmp;
            // Flags are stored as integers, and any nonzero value reads as true. For example, 1 or
            // 2 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
            _tmpEngagedUserModel.setYouFollowing(_tmp);
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
            _tmpEngagedUserModel.setFollower(_tmp_1);
            _tmpEngagedUserModel.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUserModel.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUserModel.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUserModel.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUserModel.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUserModel.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUserModel.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
            _tmpEngagedUserModel.setBlockMe(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUserModel.setUnfollower(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUserModel.setNewFollower(_tmp_4);
            final boolean _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUserModel.setBestFriend(_tmp_5);
          } else {
            _tmpEngagedUserModel = null;
          }
          _item = new EngagedUserWithMetadataModel(_tmpUserMetadataModel,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // This is marked successful only after the whole list is built. If anything above throws,
        // endTransaction runs without this mark, and the read-only transaction is simply
        // abandoned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the transaction ends, on both the
        // success path and the failure path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getTopEngagedFollowers(final Long ownerUserId) {
    // Rows are ranked by likes plus comments. For example, 3 likes and 5 comments sum to 8, which
    // ranks above 7 likes and 0 comments (sum 7). Rows whose sum is 0 are excluded, and at most 25
    // are returned.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other queries, a null owner binds NULL and matches no rows.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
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
        // Same two-pass pattern as getTopLikedFollowers: first collect the distinct userIds, then
        // load their metadata, then assemble the rows.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        // The rewind is required so the assembly loop sees every row.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpUserMetadataModel;
          final long _tmpUserId1;
          _tmpUserId1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpUserId1);
          final EngagedUserModel _tmpEngagedUserModel;
          // The row is kept as null only when all of its columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUserModel = new EngagedUserModel();
            _tmpEngagedUserModel.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUserModel.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
            _tmpEngagedUserModel.setYouFollowing(_tmp);
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
            _tmpEngagedUserModel.setFollower(_tmp_1);
            _tmpEngagedUserModel.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUserModel.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUserModel.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUserModel.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUserModel.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUserModel.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUserModel.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
            _tmpEngagedUserModel.setBlockMe(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUserModel.setUnfollower(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUserModel.setNewFollower(_tmp_4);
            final boolean _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUserModel.setBestFriend(_tmp_5);
          } else {
            _tmpEngagedUserModel = null;
          }
          _item = new EngagedUserWithMetadataModel(_tmpUserMetadataModel,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // The transaction is marked successful only once every row has been assembled.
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

  @Override
  public List<EngagedUserWithMetadataModel> getTopEngagedNonFollowers(final Long ownerUserId) {
    // This query covers non-followers (isFollower = 0) with any likes or any comments. Unlike the
    // follower queries, it has no LIMIT, so the list can be as large as the matching set. Ordering
    // is by likes plus comments, highest first.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and (likedPostsCount > 0 or commentedPostsCount > 0) ORDER BY (likedPostsCount + commentedPostsCount) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner binds NULL, so no row can match.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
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
        // Distinct userIds are collected first. Because this query has no row cap, the key set can
        // be large.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        // This rewind must stay between the key pass and the assembly pass.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        // There is no LIMIT here, so this capacity is the full match count.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpUserMetadataModel;
          final long _tmpUserId1;
          _tmpUserId1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpUserId1);
          final EngagedUserModel _tmpEngagedUserModel;
          // An engaged-user object is built unless the whole row is NULL.
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUserModel = new EngagedUserModel();
            _tmpEngagedUserModel.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUserModel.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
            _tmpEngagedUserModel.setYouFollowing(_tmp);
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
            _tmpEngagedUserModel.setFollower(_tmp_1);
            _tmpEngagedUserModel.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUserModel.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUserModel.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUserModel.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUserModel.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUserModel.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUserModel.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
            _tmpEngagedUserModel.setBlockMe(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUserModel.setUnfollower(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUserModel.setNewFollower(_tmp_4);
            final boolean _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUserModel.setBestFriend(_tmp_5);
          } else {
            _tmpEngagedUserModel = null;
          }
          _item = new EngagedUserWithMetadataModel(_tmpUserMetadataModel,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // This is marked successful after assembly finishes, so any failure above leaves the
        // transaction unmarked.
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

  @Override
  public List<EngagedUserWithMetadataModel> getTopCommentedFollowers(final Long ownerUserId) {
    // Only followers with at least one comment are returned, highest commentedPostsCount first,
    // capped at 25. Rows with likes but no comments do not appear here.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and commentedPostsCount > 0 ORDER BY commentedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner binds NULL, which matches nothing.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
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
        // As in the other readers, each distinct userId gets exactly one map entry.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        // The rewind is needed so the assembly loop starts from the first row.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpUserMetadataModel;
          final long _tmpUserId1;
          _tmpUserId1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpUserId1);
          final EngagedUserModel _tmpEngagedUserModel;
          // The object stays null only when every selected column is NULL.
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUserModel = new EngagedUserModel();
            _tmpEngagedUserModel.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUserModel.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
            _tmpEngagedUserModel.setYouFollowing(_tmp);
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
            _tmpEngagedUserModel.setFollower(_tmp_1);
            _tmpEngagedUserModel.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUserModel.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUserModel.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUserModel.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUserModel.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUserModel.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUserModel.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
            _tmpEngagedUserModel.setBlockMe(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUserModel.setUnfollower(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUserModel.setNewFollower(_tmp_4);
            final boolean _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUserModel.setBestFriend(_tmp_5);
          } else {
            _tmpEngagedUserModel = null;
          }
          _item = new EngagedUserWithMetadataModel(_tmpUserMetadataModel,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // This is reached only after every row has been turned into an item.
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

}
