/*
 * Stores and reads story records, the viewers who watched each story, and ranked view counts, all
 * through the one RoomDatabase handed to the constructor. Writes go through two insertion
 * adapters, one update adapter and one shared statement, all built once in the constructor and
 * reused, and each public write runs inside its own transaction. Reads bind a single id, run one
 * SQL query and copy each cursor row field by field into a model, turning nullable columns into
 * null and integer flags into booleans by comparing with 0. getStoryViewers is the one read that
 * pulls in related rows: it gathers viewer ids, fills two id-keyed maps through the private
 * relationship fetchers, then walks the cursor again to pair each viewer row with its metadata and
 * engagement rows. Every public method calls assertNotSuspendingTransaction before it touches the
 * database.
 */
package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.pritador.instalib.database.converters.DateConverter;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import com.pritador.instalib.database.models.StoryModel;
import com.pritador.instalib.database.models.StoryViewerModel;
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel;
import com.pritador.instalib.database.models.UserStoryViewCountModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * StoryDao implementation whose adapters and shared statement belong to one database instance, so
 * an object of this class must not be used with any other database. Its state is the database, a
 * date converter and four prepared-statement holders, all fixed at construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryDaoImpl implements StoryDao {
  // Every query, adapter and transaction in this class goes through this database, so begin and
  // end calls on it must stay paired inside each method.
  private final RoomDatabase __db;

  // One converter is shared by the viewer insert binder, which turns logDate into a Long, and by
  // getStoryViewers, which turns the stored Long back into a Date, so both directions must stay
  // consistent with each other.
  private final DateConverter __dateConverter = new DateConverter();

  // Writes StoryViewerModel rows for insertStoryViewers; its bind method fills the four
  // placeholders of its query in the same order the columns are listed.
  private final EntityInsertionAdapter<StoryViewerModel> __insertionAdapterOfStoryViewerModel;

  // Writes StoryModel rows for insertStories, binding ten values in the column order of its INSERT
  // statement.
  private final EntityInsertionAdapter<StoryModel> __insertionAdapterOfStoryModel;

  // Runs the UPDATE used by updateStory; its binder fills ten SET values plus the WHERE key,
  // eleven parameters in all.
  private final EntityDeletionOrUpdateAdapter<StoryModel> __updateAdapterOfStoryModel;

  // Holds the parameterless archive statement; archiveAllStories acquires it before use and
  // releases it afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfArchiveAllStories;

  // Only wires up the adapter objects; no SQL is executed here, so constructing this class does
  // not touch the tables.
  public StoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryViewerModel = new EntityInsertionAdapter<StoryViewerModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an incoming row that clashes with an existing row on a unique or
        // primary key replaces that row instead of failing the insert. The four placeholders are
        // bound by position in bind below.
        return "INSERT OR REPLACE INTO `StoryViewerModel` (`storyId`,`userId`,`ownerUserId`,`logDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryViewerModel value) {
        // A null storyId is bound as SQL NULL rather than passed to bindString, which does not
        // accept null.
        if (value.getStoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoryId());
        }
        // userId is bound with no null branch, so it always goes in as an integer value.
        stmt.bindLong(2, value.getUserId());
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOwnerUserId());
        }
        // logDate goes through the shared converter first; whenever the converter returns null the
        // column is stored as NULL, otherwise as the returned number.
        final Long _tmp = __dateConverter.convertDateToLong(value.getLogDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    // Binds the ten StoryModel columns in the order listed in createQuery below: storyId, userId,
    // thumbnailUrl, type, sourceUrl, videoDuration, viewCount, expireAt and the two flags.
    this.__insertionAdapterOfStoryModel = new EntityInsertionAdapter<StoryModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, StoryModel value) {
        // Each nullable object field gets an explicit NULL bind, since the typed bind calls need a
        // real value.
        if (value.getStoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoryId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnailUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        if (value.getSourceUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceUrl());
        }
        if (value.getVideoDuration() == null) {
          stmt.bindNull(6);
        } else {
          // videoDuration is stored as a REAL through bindDouble and read back with getDouble.
          stmt.bindDouble(6, value.getVideoDuration());
        }
        // viewCount and expireAt are bound without null checks, so they always hold a number in
        // the row.
        stmt.bindLong(7, value.getViewCount());
        stmt.bindLong(8, value.getExpireAt());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat any
        // nonzero value as true.
        _tmp = value.isArchived() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        // Same 1/0 encoding for the second flag, bound to parameter 10, the last column of the
        // INSERT.
        _tmp_1 = value.isRefreshViewsAfterArchive() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }

      @Override
      public String createQuery() {
        // Re-inserting a story whose key is already present replaces the whole row, so a fresh
        // copy with new view counts overwrites the old values, including both flags.
        return "INSERT OR REPLACE INTO `StoryModel` (`storyId`,`userId`,`thumbnailUrl`,`type`,`sourceUrl`,`videoDuration`,`viewCount`,`expireAt`,`isArchived`,`isRefreshViewsAfterArchive`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Update adapter binding eleven parameters: the ten SET values in column order, then storyId
    // again for the WHERE clause.
    this.__updateAdapterOfStoryModel = new EntityDeletionOrUpdateAdapter<StoryModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, StoryModel value) {
        // Parameters 1 to 10 mirror the insert binder exactly; a change to the column list has to
        // be made in both binders and in both query strings.
        if (value.getStoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoryId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnailUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        if (value.getSourceUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceUrl());
        }
        if (value.getVideoDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getVideoDuration());
        }
        stmt.bindLong(7, value.getViewCount());
        stmt.bindLong(8, value.getExpireAt());
        final int _tmp;
        _tmp = value.isArchived() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRefreshViewsAfterArchive() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Parameter 11 is the WHERE key. It equals parameter 1, so the matched row keeps its
        // storyId. When storyId is null the WHERE reads storyId = NULL, which is never true in
        // SQL, so no row is updated.
        if (value.getStoryId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStoryId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this one statement and raise an error; a
        // storyId with no row simply changes zero rows with no error.
        return "UPDATE OR ABORT `StoryModel` SET `storyId` = ?,`userId` = ?,`thumbnailUrl` = ?,`type` = ?,`sourceUrl` = ?,`videoDuration` = ?,`viewCount` = ?,`expireAt` = ?,`isArchived` = ?,`isRefreshViewsAfterArchive` = ? WHERE `storyId` = ?";
      }
    };
    // Shared statement for archiveAllStories; it has no placeholders, so nothing is bound before
    // it runs.
    this.__preparedStmtOfArchiveAllStories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The UPDATE has no WHERE clause, so every story row in the table gets isArchived = 1,
        // whatever its userId.
        final String query = "UPDATE storymodel SET isArchived = 1";
        return query;
      }
    };
  }

  // Fills the values of a map whose keys are the wanted user ids and whose values start as null.
  // After it returns, each id that has a matching InstaUserMetadataModel row maps to a freshly
  // built model, and each id with no row still maps to null. The map is modified in place; the
  // method returns nothing.
  private void __fetchRelationshipInstaUserMetadataModelAsInstaUserMetadataModel(
      final HashMap<Long, InstaUserMetadataModel> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // An empty key set returns at once, which also avoids building a query that ends in "IN ()".
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bound parameters
    if (_map.size() > 999) {
      HashMap<Long, InstaUserMetadataModel> _tmpInnerMap = new HashMap<>(999);
      // The iterator walks the key set of _map itself, so later writes into _map may only change
      // values of keys already present; adding a new key while iterating would make the next call
      // to next() fail.
      final Iterator<Long> _keyIterator = __mapKeySet.iterator();
      int _tmpIndex = 0;
      int _mapIndex = 0;
      int _limit = 999;
      // _mapIndex counts keys taken, so next() is called exactly once per key and never past the
      // end.
      while (_mapIndex < __mapKeySet.size()) {
        // Chunk keys start as null placeholders, the same form the recursive call expects for its
        // own input.
        _tmpInnerMap.put(_keyIterator.next(), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == _limit) {
          __fetchRelationshipInstaUserMetadataModelAsInstaUserMetadataModel(_tmpInnerMap);
          // Copies the chunk's results back. Every chunk key already exists in _map, so putAll
          // only replaces values, which keeps the running iterator valid.
          _map.putAll(_tmpInnerMap);
          // A fresh map for each chunk keeps keys from an earlier chunk from being queried a
          // second time.
          _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk; it is skipped when the key count is an exact multiple of
      // 999, for example 1998 keys, because the loop already flushed the last chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipInstaUserMetadataModelAsInstaUserMetadataModel(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN list with one placeholder per key; for three keys the query ends in "IN
    // (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled` FROM `InstaUserMetadataModel` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement needs exactly one argument per key; the leading 0 is the count of fixed
    // parameters, of which this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order, which is fine because IN does not depend on
    // order.
    for (Long _item : __mapKeySet) {
      // A null key is bound as NULL, which IN never matches, so a null key keeps its null value.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The false flag asks for the cursor as the query returns it, without a copy, since it is read
    // only once here.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, the method returns with every value still
      // null rather than throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups do not throw; a column missing from the result gives -1 and its field is
      // skipped below, leaving the new model's default for that field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndex(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndex(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndex(_cursor, "isAccountDeletedOrDisabled");
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        // The row's key is read as a number and then checked against the requested ids.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose id was not requested are ignored, so only keys already in the map receive a
        // value.
        if (_map.containsKey(_tmpKey)) {
          final InstaUserMetadataModel _item_1;
          _item_1 = new InstaUserMetadataModel();
          final Long _tmpUserId;
          if (_cursorIndexOfUserId != -1) {
            // userId is a boxed Long here, so a NULL column becomes null instead of 0.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item_1.setUserId(_tmpUserId);
          }
          final String _tmpUserName;
          if (_cursorIndexOfUserName != -1) {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item_1.setUserName(_tmpUserName);
          }
          final String _tmpFullName;
          if (_cursorIndexOfFullName != -1) {
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _item_1.setFullName(_tmpFullName);
          }
          final String _tmpProfilePictureUrl;
          if (_cursorIndexOfProfilePictureUrl != -1) {
            _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
            _item_1.setProfilePictureUrl(_tmpProfilePictureUrl);
          }
          // The three flags are nullable: NULL gives null, 0 gives false and any other integer
          // gives true, so a stored 2 reads as true.
          final Boolean _tmpIsPrivate;
          if (_cursorIndexOfIsPrivate != -1) {
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            if(_tmp == null) {
              _tmpIsPrivate = null;
            } else {
              _tmpIsPrivate = _tmp != 0;
            }
            _item_1.setPrivate(_tmpIsPrivate);
          }
          final Boolean _tmpIsVerified;
          if (_cursorIndexOfIsVerified != -1) {
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            }
            if(_tmp_1 == null) {
              _tmpIsVerified = null;
            } else {
              _tmpIsVerified = _tmp_1 != 0;
            }
            _item_1.setVerified(_tmpIsVerified);
          }
          final Boolean _tmpIsAccountDeletedOrDisabled;
          if (_cursorIndexOfIsAccountDeletedOrDisabled != -1) {
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
            }
            if(_tmp_2 == null) {
              _tmpIsAccountDeletedOrDisabled = null;
            } else {
              _tmpIsAccountDeletedOrDisabled = _tmp_2 != 0;
            }
            _item_1.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
          }
          // put replaces the placeholder; if two rows share one userId, the row read last is the
          // one kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same contract as the metadata fetcher, for EngagedUserModel: map keys are user ids, values
  // start null and are replaced by a built model only where a row exists.
  private void __fetchRelationshipEngagedUserModelAsEngagedUserModel(
      final HashMap<Long, EngagedUserModel> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bound parameters
    if (_map.size() > 999) {
      HashMap<Long, EngagedUserModel> _tmpInnerMap = new HashMap<Long, EngagedUserModel>(999);
      final Iterator<Long> _keyIterator = __mapKeySet.iterator();
      int _tmpIndex = 0;
      int _mapIndex = 0;
      int _limit = 999;
      while (_mapIndex < __mapKeySet.size()) {
        // As above, only values of existing keys are written while the iterator is live, so the
        // key set is never structurally changed.
        _tmpInnerMap.put(_keyIterator.next(), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == _limit) {
          __fetchRelationshipEngagedUserModelAsEngagedUserModel(_tmpInnerMap);
          // Writes each chunk's results back into the caller's map; all these keys are already
          // present.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new HashMap<Long, EngagedUserModel>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, if any, to the single-query path.
      if(_tmpIndex > 0) {
        __fetchRelationshipEngagedUserModelAsEngagedUserModel(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The filter is on userId alone, so rows for that user under any ownerUserId come back, and
    // the last one read for a given userId is the one kept.
    _stringBuilder.append("SELECT `userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend` FROM `EngagedUserModel` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per requested id, with no fixed parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cursor is read in a single pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // A result without a userId column leaves all map values null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndex(_cursor, "ownerUserId");
      final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndex(_cursor, "isYouFollowing");
      final int _cursorIndexOfFollower = CursorUtil.getColumnIndex(_cursor, "isFollower");
      final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndex(_cursor, "likedPostsCount");
      final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndex(_cursor, "commentedPostsCount");
      final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndex(_cursor, "storiesWatchedCount");
      final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndex(_cursor, "youLikedPostsCount");
      final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndex(_cursor, "youCommentedPostsCount");
      final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndex(_cursor, "taggedPostsCount");
      final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndex(_cursor, "taggedYouPostsCount");
      final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndex(_cursor, "isBlockMe");
      final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndex(_cursor, "isUnfollower");
      final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndex(_cursor, "isNewFollower");
      final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndex(_cursor, "isBestFriend");
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final EngagedUserModel _item_1;
          _item_1 = new EngagedUserModel();
          final long _tmpUserId;
          // Unlike the metadata fetcher, these fields are primitives and are read with no isNull
          // check.
          if (_cursorIndexOfUserId != -1) {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item_1.setUserId(_tmpUserId);
          }
          final long _tmpOwnerUserId;
          if (_cursorIndexOfOwnerUserId != -1) {
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item_1.setOwnerUserId(_tmpOwnerUserId);
          }
          final boolean _tmpIsYouFollowing;
          if (_cursorIndexOfYouFollowing != -1) {
            final int _tmp;
            // Each flag column is an integer; nonzero reads as true and 0 as false.
            _tmp = _cursor.getInt(_cursorIndexOfYouFollowing);
            _tmpIsYouFollowing = _tmp != 0;
            _item_1.setYouFollowing(_tmpIsYouFollowing);
          }
          final boolean _tmpIsFollower;
          if (_cursorIndexOfFollower != -1) {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollower);
            _tmpIsFollower = _tmp_1 != 0;
            _item_1.setFollower(_tmpIsFollower);
          }
          final long _tmpLikedPostsCount;
          if (_cursorIndexOfLikedPostsCount != -1) {
            // Counter columns are copied as longs straight into the model.
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _item_1.setLikedPostsCount(_tmpLikedPostsCount);
          }
          final long _tmpCommentedPostsCount;
          if (_cursorIndexOfCommentedPostsCount != -1) {
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _item_1.setCommentedPostsCount(_tmpCommentedPostsCount);
          }
          final long _tmpStoriesWatchedCount;
          if (_cursorIndexOfStoriesWatchedCount != -1) {
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _item_1.setStoriesWatchedCount(_tmpStoriesWatchedCount);
          }
          final long _tmpYouLikedPostsCount;
          if (_cursorIndexOfYouLikedPostsCount != -1) {
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _item_1.setYouLikedPostsCount(_tmpYouLikedPostsCount);
          }
          final long _tmpYouCommentedPostsCount;
          if (_cursorIndexOfYouCommentedPostsCount != -1) {
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _item_1.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
          }
          final long _tmpTaggedPostsCount;
          if (_cursorIndexOfTaggedPostsCount != -1) {
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _item_1.setTaggedPostsCount(_tmpTaggedPostsCount);
          }
          final long _tmpTaggedYouPostsCount;
          if (_cursorIndexOfTaggedYouPostsCount != -1) {
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _item_1.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
          }
          final boolean _tmpIsBlockMe;
          if (_cursorIndexOfBlockMe != -1) {
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe);
            _tmpIsBlockMe = _tmp_2 != 0;
            _item_1.setBlockMe(_tmpIsBlockMe);
          }
          final boolean _tmpIsUnfollower;
          if (_cursorIndexOfIsUnfollower != -1) {
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_3 != 0;
            _item_1.setUnfollower(_tmpIsUnfollower);
          }
          final boolean _tmpIsNewFollower;
          if (_cursorIndexOfIsNewFollower != -1) {
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_4 != 0;
            _item_1.setNewFollower(_tmpIsNewFollower);
          }
          final boolean _tmpIsBestFriend;
          if (_cursorIndexOfIsBestFriend != -1) {
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_5 != 0;
            _item_1.setBestFriend(_tmpIsBestFriend);
          }
          // Replaces the null placeholder for this id with the built model; a later row with the
          // same userId overwrites it.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Ranks the users who viewed stories owned by userId and who are followers, by how many viewer
  // rows each has. Both INNER JOINs drop a viewer with no metadata row or no engagement row marked
  // isFollower = 1. Example: viewer rows A x5, B x3, C x1 return A(5), B(3), C(1), at most 20
  // entries. count(*) counts joined rows, so it equals the number of viewer rows only when each
  // userId has one metadata row and one matching engagement row.
  @Override
  public List<UserStoryViewCountModel> getFollowerMostViewedCounts(final Long userId) {
    final String _sql = "select w.userId, username,fullName,profilePictureUrl,isPrivate,isVerified, count(*) as views from StoryViewerModel  w INNER JOIN InstaUserMetadataModel u ON u.userId = w.userId INNER JOIN EngagedUserModel e ON e.userId = w.userId and e.isFollower = 1 where w.ownerUserId = ? GROUP BY w.userId order by views desc LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and ownerUserId = NULL is never true, so the result is an empty
    // list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    // Refuses to run this blocking query from inside a suspending transaction, where it could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw when a column is missing from the result, rather than skipping it as
      // the relationship fetchers do.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      // The list is presized to the cursor's row count, which the LIMIT caps at 20.
      final List<UserStoryViewCountModel> _result = new ArrayList<UserStoryViewCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserStoryViewCountModel _item;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        // isPrivate and isVerified come through as nullable Booleans: NULL gives null, 0 gives
        // false, other values give true.
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        if(_tmp == null) {
          _tmpIsPrivate = null;
        } else {
          _tmpIsPrivate = _tmp != 0;
        }
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        if(_tmp_1 == null) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _tmp_1 != 0;
        }
        final int _tmpViews;
        // views is the count(*) alias and is read as an int.
        _tmpViews = _cursor.getInt(_cursorIndexOfViews);
        _item = new UserStoryViewCountModel();
        _item.setUserId(_tmpUserId);
        _item.setUserName(_tmpUserName);
        _item.setFullName(_tmpFullName);
        _item.setProfilePictureUrl(_tmpProfilePictureUrl);
        _item.setPrivate(_tmpIsPrivate);
        _item.setVerified(_tmpIsVerified);
        _item.setViews(_tmpViews);
        _result.add(_item);
      }
      // The finally block still runs after this return, closing the cursor and releasing the
      // statement.
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's pool; it must not be touched after this call.
      _statement.release();
    }
  }

  // Same ranking as getFollowerMostViewedCounts but for viewers whose engagement row has
  // isFollower = 0. A viewer with no engagement row at all appears in neither list, since the
  // INNER JOIN drops that viewer.
  @Override
  public List<UserStoryViewCountModel> getNonFollowerMostViewedCounts(final Long userId) {
    final String _sql = "select w.userId, username,fullName,profilePictureUrl,isPrivate,isVerified, count(*) as views from StoryViewerModel  w INNER JOIN InstaUserMetadataModel u ON u.userId = w.userId INNER JOIN EngagedUserModel e ON e.userId = w.userId and e.isFollower = 0 where w.ownerUserId = ? GROUP BY w.userId order by views desc LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId matches no rows and gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      // At most 20 rows because of the LIMIT.
      final List<UserStoryViewCountModel> _result = new ArrayList<UserStoryViewCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserStoryViewCountModel _item;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        if(_tmp == null) {
          _tmpIsPrivate = null;
        } else {
          _tmpIsPrivate = _tmp != 0;
        }
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        if(_tmp_1 == null) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _tmp_1 != 0;
        }
        final int _tmpViews;
        _tmpViews = _cursor.getInt(_cursorIndexOfViews);
        _item = new UserStoryViewCountModel();
        _item.setUserId(_tmpUserId);
        _item.setUserName(_tmpUserName);
        _item.setFullName(_tmpFullName);
        _item.setProfilePictureUrl(_tmpProfilePictureUrl);
        _item.setPrivate(_tmpIsPrivate);
        _item.setVerified(_tmpIsVerified);
        _item.setViews(_tmpViews);
        _result.add(_item);
      }
      // Highest view count first; ties come back in whatever order SQLite yields.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts all viewers in one transaction, so a failure on any row rolls back the whole batch.
  // Rows that clash on a key replace the existing ones because of the adapter's OR REPLACE.
  @Override
  public void insertStoryViewers(final List<StoryViewerModel> storyViewers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryViewerModel.insert(storyViewers);
      // Marks success before endTransaction; if insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to 20 of the user's stories with the fewest views, archived or not. Stories with
  // viewCount 0 are excluded, so counts 0, 3 and 7 return the stories with 3 then 7.
  @Override
  public List<StoryModel> getLeastViewedStories(final Long userId) {
    final String _sql = "select * from storymodel where userId = ? and viewCount > 0 order by viewCount asc limit 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId makes userId = NULL false for every row, giving an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfIsRefreshViewsAfterArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshViewsAfterArchive");
      final List<StoryModel> _result = new ArrayList<StoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryModel _item;
        _item = new StoryModel();
        final String _tmpStoryId;
        // storyId is read with getString, which yields null for a NULL column.
        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
        _item.setStoryId(_tmpStoryId);
        final Long _tmpUserId;
        // userId, type and videoDuration are boxed, so NULL columns stay null rather than becoming
        // 0.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _item.setSourceUrl(_tmpSourceUrl);
        final Double _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getDouble(_cursorIndexOfVideoDuration);
        }
        _item.setVideoDuration(_tmpVideoDuration);
        final int _tmpViewCount;
        // viewCount and expireAt are primitives and are read without a null check.
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final long _tmpExpireAt;
        _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
        _item.setExpireAt(_tmpExpireAt);
        final boolean _tmpIsArchived;
        final int _tmp;
        // Flags are stored as integers; nonzero becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp != 0;
        _item.setArchived(_tmpIsArchived);
        final boolean _tmpIsRefreshViewsAfterArchive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefreshViewsAfterArchive);
        _tmpIsRefreshViewsAfterArchive = _tmp_1 != 0;
        _item.setRefreshViewsAfterArchive(_tmpIsRefreshViewsAfterArchive);
        _result.add(_item);
      }
      // Rows come back in ascending viewCount order from the SQL itself.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every archived story of the user, with no limit and no ORDER BY, so row order is
  // whatever SQLite returns.
  @Override
  public List<StoryModel> getArchivedStories(final Long userId) {
    final String _sql = "select * from storymodel where userId = ? and isArchived = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfIsRefreshViewsAfterArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshViewsAfterArchive");
      // No LIMIT here, so the list can be as large as the user's archived set.
      final List<StoryModel> _result = new ArrayList<StoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryModel _item;
        _item = new StoryModel();
        final String _tmpStoryId;
        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
        _item.setStoryId(_tmpStoryId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _item.setSourceUrl(_tmpSourceUrl);
        final Double _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getDouble(_cursorIndexOfVideoDuration);
        }
        _item.setVideoDuration(_tmpVideoDuration);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final long _tmpExpireAt;
        _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
        _item.setExpireAt(_tmpExpireAt);
        final boolean _tmpIsArchived;
        final int _tmp;
        // For rows from this query the flag is always 1, so isArchived always reads true.
        _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp != 0;
        _item.setArchived(_tmpIsArchived);
        final boolean _tmpIsRefreshViewsAfterArchive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefreshViewsAfterArchive);
        _tmpIsRefreshViewsAfterArchive = _tmp_1 != 0;
        _item.setRefreshViewsAfterArchive(_tmpIsRefreshViewsAfterArchive);
        _result.add(_item);
      }
      // The cursor and statement are released in finally even though the list is returned here.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Up to 20 stories of the user with the most views, highest first; as with the least-viewed
  // query, stories with viewCount 0 are left out.
  @Override
  public List<StoryModel> getMostViewedStories(final Long userId) {
    final String _sql = "select * from storymodel where userId = ? and viewCount > 0 order by viewCount desc limit 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId yields an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfIsRefreshViewsAfterArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshViewsAfterArchive");
      // At most 20 rows because of the LIMIT.
      final List<StoryModel> _result = new ArrayList<StoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryModel _item;
        _item = new StoryModel();
        final String _tmpStoryId;
        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
        _item.setStoryId(_tmpStoryId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _item.setSourceUrl(_tmpSourceUrl);
        final Double _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getDouble(_cursorIndexOfVideoDuration);
        }
        _item.setVideoDuration(_tmpVideoDuration);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final long _tmpExpireAt;
        _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
        _item.setExpireAt(_tmpExpireAt);
        final boolean _tmpIsArchived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp != 0;
        _item.setArchived(_tmpIsArchived);
        final boolean _tmpIsRefreshViewsAfterArchive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefreshViewsAfterArchive);
        _tmpIsRefreshViewsAfterArchive = _tmp_1 != 0;
        _item.setRefreshViewsAfterArchive(_tmpIsRefreshViewsAfterArchive);
        _result.add(_item);
      }
      // Descending viewCount order comes from the query; ties are unordered.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Ascending ranking of non-follower viewers of the user's stories: same joins and grouping as
  // getNonFollowerMostViewedCounts, but the users with the fewest viewer rows come first, up to
  // 20.
  @Override
  public List<UserStoryViewCountModel> getNonFollowerLeastViewedCounts(final Long userId) {
    final String _sql = "select w.userId, username,fullName,profilePictureUrl,isPrivate,isVerified, count(*) as views from StoryViewerModel  w INNER JOIN InstaUserMetadataModel u ON u.userId = w.userId INNER JOIN EngagedUserModel e ON e.userId = w.userId and e.isFollower = 0 where w.ownerUserId = ? GROUP BY w.userId order by views asc LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      // The list holds at most 20 entries because of the LIMIT.
      final List<UserStoryViewCountModel> _result = new ArrayList<UserStoryViewCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserStoryViewCountModel _item;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        if(_tmp == null) {
          _tmpIsPrivate = null;
        } else {
          _tmpIsPrivate = _tmp != 0;
        }
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        if(_tmp_1 == null) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _tmp_1 != 0;
        }
        final int _tmpViews;
        // views is at least 1 for every returned row, since each group comes from one or more
        // joined rows.
        _tmpViews = _cursor.getInt(_cursorIndexOfViews);
        _item = new UserStoryViewCountModel();
        _item.setUserId(_tmpUserId);
        _item.setUserName(_tmpUserName);
        _item.setFullName(_tmpFullName);
        _item.setProfilePictureUrl(_tmpProfilePictureUrl);
        _item.setPrivate(_tmpIsPrivate);
        _item.setVerified(_tmpIsVerified);
        _item.setViews(_tmpViews);
        _result.add(_item);
      }
      // Fewest views first; ties come back in SQLite's order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one story by storyId and returns null when no row matches or when storyId is null.
  @Override
  public StoryModel getStoryById(final String storyId) {
    final String _sql = "select * from storymodel where storyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storyId binds NULL, which matches no row, so the method returns null.
    if (storyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfIsRefreshViewsAfterArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshViewsAfterArchive");
      final StoryModel _result;
      // Only the first row is read; any further rows with the same storyId are ignored.
      if(_cursor.moveToFirst()) {
        _result = new StoryModel();
        final String _tmpStoryId;
        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
        _result.setStoryId(_tmpStoryId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _result.setSourceUrl(_tmpSourceUrl);
        final Double _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getDouble(_cursorIndexOfVideoDuration);
        }
        _result.setVideoDuration(_tmpVideoDuration);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _result.setViewCount(_tmpViewCount);
        final long _tmpExpireAt;
        _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
        _result.setExpireAt(_tmpExpireAt);
        final boolean _tmpIsArchived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp != 0;
        _result.setArchived(_tmpIsArchived);
        final boolean _tmpIsRefreshViewsAfterArchive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefreshViewsAfterArchive);
        _tmpIsRefreshViewsAfterArchive = _tmp_1 != 0;
        _result.setRefreshViewsAfterArchive(_tmpIsRefreshViewsAfterArchive);
      } else {
        // No row found: the caller gets null rather than an empty model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool whether or not a row was found.
      _statement.release();
    }
  }

  // Returns each viewer row of a story wrapped together with that viewer's InstaUserMetadataModel
  // and EngagedUserModel. The transaction makes the viewer query and the two relationship queries
  // see the same database state.
  @Override
  public List<StoryViewerWithMetadataModel> getStoryViewers(final String storyId) {
    final String _sql = "select * from storyviewermodel where storyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storyId matches no viewer rows and yields an empty list.
    if (storyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storyId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The true flag lets DBUtil copy the result, since this cursor is walked twice and the
      // relationship queries run in between.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        final HashMap<Long, EngagedUserModel> _collectionEngagedUserModel = new HashMap<Long, EngagedUserModel>();
        while (_cursor.moveToNext()) {
          // Both maps are keyed by the viewer's userId with null placeholder values; repeated
          // viewers collapse into one key, so each related row is fetched once per user.
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
          // The same column is read again for the second map; both maps end up with identical key
          // sets.
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _collectionEngagedUserModel.put(_tmpKey_1, null);
        }
        // Rewinds to before the first row so the second loop starts again at row 0.
        _cursor.moveToPosition(-1);
        // Fills both maps in place; ids with no related row keep null values.
        __fetchRelationshipInstaUserMetadataModelAsInstaUserMetadataModel(_collectionInstaUserMetadataModel);
        __fetchRelationshipEngagedUserModelAsEngagedUserModel(_collectionEngagedUserModel);
        final List<StoryViewerWithMetadataModel> _result = new ArrayList<StoryViewerWithMetadataModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final StoryViewerWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          // get returns null for a user with no metadata row, and that null is passed into the
          // wrapper as is.
          _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpKey_2);
          final EngagedUserModel _tmpEngagedUserModel;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
          // Likewise null when the user has no engagement row.
          _tmpEngagedUserModel = _collectionEngagedUserModel.get(_tmpKey_3);
          final StoryViewerModel _tmpFirst;
          // The viewer object is null only when all four columns are NULL; any non-null column
          // produces a StoryViewerModel.
          if (_cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfLogDate)) {
            _tmpFirst = null;
          } else {
            _tmpFirst = new StoryViewerModel();
            final String _tmpStoryId;
            _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
            _tmpFirst.setStoryId(_tmpStoryId);
            final long _tmpUserId;
            // userId is read as a primitive long with no null check.
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _tmpFirst.setUserId(_tmpUserId);
            final Long _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            }
            _tmpFirst.setOwnerUserId(_tmpOwnerUserId);
            final Date _tmpLogDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLogDate);
            }
            // The converter turns the stored Long, or null, back into a Date.
            _tmpLogDate = __dateConverter.convertLongToDate(_tmp);
            _tmpFirst.setLogDate(_tmpLogDate);
          }
          // The wrapper takes metadata, engagement and viewer in that order.
          _item = new StoryViewerWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel,_tmpFirst);
          _result.add(_item);
        }
        // Success is marked only after the whole list is built, so an exception while mapping ends
        // the transaction without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The inner finally closes the cursor and releases the statement before the outer finally
        // ends the transaction.
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, including when the query or mapping throws.
      __db.endTransaction();
    }
  }

  // Returns every story of the user, archived and active, with no ordering and no limit.
  @Override
  public List<StoryModel> getAllStories(final Long userId) {
    final String _sql = "select * from storymodel where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfIsRefreshViewsAfterArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshViewsAfterArchive");
      // The list is sized to the full row count, since there is no LIMIT.
      final List<StoryModel> _result = new ArrayList<StoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryModel _item;
        _item = new StoryModel();
        final String _tmpStoryId;
        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
        _item.setStoryId(_tmpStoryId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _item.setSourceUrl(_tmpSourceUrl);
        final Double _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getDouble(_cursorIndexOfVideoDuration);
        }
        _item.setVideoDuration(_tmpVideoDuration);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final long _tmpExpireAt;
        _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
        _item.setExpireAt(_tmpExpireAt);
        final boolean _tmpIsArchived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp != 0;
        _item.setArchived(_tmpIsArchived);
        final boolean _tmpIsRefreshViewsAfterArchive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefreshViewsAfterArchive);
        _tmpIsRefreshViewsAfterArchive = _tmp_1 != 0;
        _item.setRefreshViewsAfterArchive(_tmpIsRefreshViewsAfterArchive);
        _result.add(_item);
      }
      // Row order is whatever SQLite returns, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the user's stories with isArchived = 0, with no ordering and no limit; after
  // archiveAllStories this list is empty until new stories are inserted.
  @Override
  public List<StoryModel> getActiveStories(final Long userId) {
    final String _sql = "select * from storymodel where userId = ? and isArchived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfIsRefreshViewsAfterArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshViewsAfterArchive");
      final List<StoryModel> _result = new ArrayList<StoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryModel _item;
        _item = new StoryModel();
        final String _tmpStoryId;
        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
        _item.setStoryId(_tmpStoryId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _item.setSourceUrl(_tmpSourceUrl);
        final Double _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getDouble(_cursorIndexOfVideoDuration);
        }
        _item.setVideoDuration(_tmpVideoDuration);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _item.setViewCount(_tmpViewCount);
        final long _tmpExpireAt;
        _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
        _item.setExpireAt(_tmpExpireAt);
        final boolean _tmpIsArchived;
        final int _tmp;
        // For rows from this query the flag is always 0, so isArchived reads false.
        _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp != 0;
        _item.setArchived(_tmpIsArchived);
        final boolean _tmpIsRefreshViewsAfterArchive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefreshViewsAfterArchive);
        _tmpIsRefreshViewsAfterArchive = _tmp_1 != 0;
        _item.setRefreshViewsAfterArchive(_tmpIsRefreshViewsAfterArchive);
        _result.add(_item);
      }
      // The cursor is closed and the statement released in finally after this return.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Ascending ranking of follower viewers of the user's stories: same joins as
  // getFollowerMostViewedCounts with isFollower = 1, but the fewest viewer rows come first, up to
  // 20 entries.
  @Override
  public List<UserStoryViewCountModel> getFollowerLeastViewedCounts(final Long userId) {
    final String _sql = "select w.userId, username,fullName,profilePictureUrl,isPrivate,isVerified, count(*) as views from StoryViewerModel  w INNER JOIN InstaUserMetadataModel u ON u.userId = w.userId INNER JOIN EngagedUserModel e ON e.userId = w.userId and e.isFollower = 1 where w.ownerUserId = ? GROUP BY w.userId order by views asc LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId makes ownerUserId = NULL false for every row, giving an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      // At most 20 entries because of the LIMIT.
      final List<UserStoryViewCountModel> _result = new ArrayList<UserStoryViewCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserStoryViewCountModel _item;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        if(_tmp == null) {
          _tmpIsPrivate = null;
        } else {
          _tmpIsPrivate = _tmp != 0;
        }
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        if(_tmp_1 == null) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _tmp_1 != 0;
        }
        final int _tmpViews;
        _tmpViews = _cursor.getInt(_cursorIndexOfViews);
        _item = new UserStoryViewCountModel();
        _item.setUserId(_tmpUserId);
        _item.setUserName(_tmpUserName);
        _item.setFullName(_tmpFullName);
        _item.setProfilePictureUrl(_tmpProfilePictureUrl);
        _item.setPrivate(_tmpIsPrivate);
        _item.setVerified(_tmpIsVerified);
        _item.setViews(_tmpViews);
        _result.add(_item);
      }
      // Fewest views first; ties come back in SQLite's order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts all stories in one transaction; any failure rolls back the whole batch, and existing
  // rows with the same key are replaced because of OR REPLACE.
  @Override
  public void insertStories(final List<StoryModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryModel.insert(models);
      // Reached only when every insert succeeded; otherwise endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets isArchived = 1 on every story row in one transaction, for all users at once.
  @Override
  public void archiveAllStories() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and is released only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfArchiveAllStories.acquire();
    __db.beginTransaction();
    try {
      // The returned row count is discarded; zero affected rows is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally after endTransaction, so the shared statement is returned even
      // when the update throws.
      __preparedStmtOfArchiveAllStories.release(_stmt);
    }
  }

  // Updates the stored row whose storyId matches the model, overwriting all ten columns in one
  // transaction; a model with no matching row changes nothing and raises no error.
  @Override
  public void updateStory(final StoryModel storyModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE built by the update adapter; its affected-row count is not passed
      // back to the caller.
      __updateAdapterOfStoryModel.handle(storyModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
