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

@SuppressWarnings({"unchecked", "deprecation"})
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;

  @Override
  public List<EngagedUserWithMetadataModel> getNewFollowers(final Long ownerUserId) {
    // Only rows whose isNewFollower column is exactly 1 match; other non-zero values that would
    // map to true below are left out.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isNewFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner id is bound as SQL NULL, and since "ownerUserId = NULL" is never true, the
    // query then returns no rows and the result is an empty list.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    // Blocking queries are not allowed inside a suspending transaction, so this checks for one
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    // Runs the main query and the metadata load in one transaction so both read the same database
    // state; endTransaction in the outer finally rolls back unless setTransactionSuccessful was
    // reached.
    __db.beginTransaction();
    try {
      // The true argument asks DBUtil for a cursor that can be walked twice, which the two loops
      // below need.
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
        // Collect all user ids first so their metadata can be loaded in one pass
        final HashMap<Long, InstaUserMetadataModel> _collection = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          // Putting the same id twice keeps one key, so the metadata load gets each id once even
          // if rows repeat.
          _collection.put(_tmpKey, null);
        }
        // Rewinds to before the first row so the second loop walks every row again; without it the
        // second moveToNext would return false at once and the result list would come back empty.
        _cursor.moveToPosition(-1);
        // Fills the map in place, keyed by userId, so each row below can look up its metadata with
        // one get instead of running one query per row. Every key goes in with a null value first,
        // so an id that loadInstaUserMetadata leaves unfilled still maps to null.
        loadInstaUserMetadata(_collection);
        // Sized from the cursor's row count, which is also how many items get added, one per row.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item_1;
          final boolean _tmp_1;
          // The model is treated as absent only when every one of its columns is null in this row;
          // a single non-null column is enough to build an object from it.
          _tmp_1 = _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend);
          if (_tmp_1) {
            _item_1 = null;
          } else {
            _item_1 = new EngagedUserModel();
            final Long _tmpUserId;
            // Not null-checked, so a null userId that got past the all-null test above is read as
            // 0 by getLong, not kept as null.
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item_1.setUserId(_tmpUserId);
            final Long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item_1.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            // SQLite keeps booleans as integers; any non-zero value reads as true, so 2 and -1 are
            // true just like 1.
            _tmpIsYouFollowing = _tmp_2 != 0;
            _item_1.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_3 != 0;
            _item_1.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _item_1.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _item_1.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _item_1.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _item_1.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _item_1.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _item_1.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _item_1.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_4 != 0;
            _item_1.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_5 != 0;
            _item_1.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_6 != 0;
            _item_1.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_7 != 0;
            _item_1.setBestFriend(_tmpIsBestFriend);
          }
          final InstaUserMetadataModel _tmpInstaUserPart;
          final long _tmpKey_1;
          // The key is read again from the same row with getLong, matching the read in the first
          // loop, so a null userId looks up key 0 in both places.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // A user with no metadata row gives null here, and the pair is still built and added, so
          // callers must allow a null metadata part.
          _tmpInstaUserPart = _collection.get(_tmpKey_1);
          final EngagedUserWithMetadataModel _item;
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserPart,_item_1);
          _result.add(_item);
        }
        // Marked successful only after every row has been mapped; an exception while mapping skips
        // this line and the transaction ends unsuccessful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closed in the inner finally so the cursor and the pooled statement are freed before the
        // transaction ends, on the normal path and on error alike.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InstaUserMetadataModel getUserMetadata(final Long userId) {
    final String _sql = "SELECT * FROM instausermetadatamodel WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Only one query runs here, so no transaction is opened, and false asks for a plain cursor
    // that will be read only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      final InstaUserMetadataModel _result;
      // Only the first row is read; if several rows share the id, the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new InstaUserMetadataModel();
        final Long _tmpUserId;
        // Unlike the engaged-user mapping, a null userId is kept as null here, not turned into 0.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUserName;
        // getString gives null for a null column, so the three text fields may be null on the
        // returned model.
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _result.setFullName(_tmpFullName);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        _result.setProfilePictureUrl(_tmpProfilePictureUrl);
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        // Three states are kept: null stays null, 0 becomes false, and any other number becomes
        // true. The same rule applies to isVerified and isAccountDeletedOrDisabled below.
        _tmpIsPrivate = _tmp == null ? null : _tmp != 0;
        _result.setPrivate(_tmpIsPrivate);
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        _tmpIsVerified = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setVerified(_tmpIsVerified);
        final Boolean _tmpIsAccountDeletedOrDisabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
        }
        _tmpIsAccountDeletedOrDisabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getTopEngagedUsers(final Long ownerUserId) {
    // Rows whose like and comment sum is 0 are left out. The rest are ordered by that sum, highest
    // first, and at most 5 come back. For example sums of 9, 7, 7, 3, 2 and 1 give the first five.
    // The order between equal sums, like the two 7s, is not fixed by this query.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as getNewFollowers: the rows and their metadata are read together,
    // and the transaction is marked successful only after every row has been mapped.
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
        // Collect all user ids first so their metadata can be loaded in one pass
        final HashMap<Long, InstaUserMetadataModel> _collection = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collection.put(_tmpKey, null);
        }
        // Rewinds the cursor for the second pass, which builds the result rows, as in
        // getNewFollowers.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collection);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item_1;
          final boolean _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend);
          if (_tmp_1) {
            _item_1 = null;
          } else {
            _item_1 = new EngagedUserModel();
            final Long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item_1.setUserId(_tmpUserId);
            final Long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item_1.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpIsYouFollowing = _tmp_2 != 0;
            _item_1.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_3 != 0;
            _item_1.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _item_1.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _item_1.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _item_1.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _item_1.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _item_1.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _item_1.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _item_1.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_4 != 0;
            _item_1.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_5 != 0;
            _item_1.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_6 != 0;
            _item_1.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_7 != 0;
            _item_1.setBestFriend(_tmpIsBestFriend);
          }
          final InstaUserMetadataModel _tmpInstaUserPart;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // As above, a user without metadata still gets an entry, with a null metadata part.
          _tmpInstaUserPart = _collection.get(_tmpKey_1);
          final EngagedUserWithMetadataModel _item;
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserPart,_item_1);
          _result.add(_item);
        }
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
  public List<EngagedUserWithMetadataModel> getLeastEngagedFollowers(final Long ownerUserId) {
    // Only followers with isFollower exactly 1 and a like and comment sum of at least 1 match.
    // They are ordered by that sum, lowest first, and at most 25 come back, so followers with no
    // likes or comments at all never show up here even though they engage least.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) ASC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    // Same transaction and two-pass cursor pattern as the other list queries in this class.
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
        // Collect all user ids first so their metadata can be loaded in one pass
        final HashMap<Long, InstaUserMetadataModel> _collection = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collection.put(_tmpKey, null);
        }
        // The rewind is needed so the mapping loop sees every row, as in the two methods above.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collection);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item_1;
          final boolean _tmp_1;
          _tmp_1 = _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend);
          if (_tmp_1) {
            _item_1 = null;
          } else {
            _item_1 = new EngagedUserModel();
            final Long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item_1.setUserId(_tmpUserId);
            final Long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item_1.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpIsYouFollowing = _tmp_2 != 0;
            _item_1.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_3 != 0;
            _item_1.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _item_1.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _item_1.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _item_1.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _item_1.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _item_1.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _item_1.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _item_1.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_4 != 0;
            _item_1.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_5 != 0;
            _item_1.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_6 != 0;
            _item_1.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_7 != 0;
            _item_1.setBestFriend(_tmpIsBestFriend);
          }
          final InstaUserMetadataModel _tmpInstaUserPart;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // A missing metadata row gives null here; the item is still added with that null.
          _tmpInstaUserPart = _collection.get(_tmpKey_1);
          final EngagedUserWithMetadataModel _item;
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserPart,_item_1);
          _result.add(_item);
        }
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
