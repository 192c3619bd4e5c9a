/*
 * Stores and queries media, liker and commenter rows in Room, all through one shared RoomDatabase.
 * Each of the six write methods opens a transaction and hands the model to an adapter built in the
 * constructor. The adapter binds the model's fields by position and runs its statement, and the
 * method then marks success so endTransaction commits. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, walks the Cursor and copies rows into new models, turning stored 0/1 integers
 * into booleans and SQL NULL into Java null. Every read closes the cursor and then releases the
 * statement in a finally block, so a failing query still gives both back.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritador.instalib.database.models.MediaCommenterModel;
import com.pritador.instalib.database.models.MediaDeletedUserModel;
import com.pritador.instalib.database.models.MediaLikerModel;
import com.pritador.instalib.database.models.MediaModel;
import com.pritador.instalib.database.models.UserCounterModel;

import java.util.ArrayList;
import java.util.List;

public final class MediaDaoImpl implements MediaDao {
  /**
   * The database that every adapter in this class is bound to and every query runs against. The
   * write methods begin and end their transactions on this same object, so all writes share its
   * connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a MediaModel with ABORT on conflict. A row that breaks a key or uniqueness rule makes
   * insertMedia throw instead of overwriting the stored row. Only insertMedia uses it.
   */
  private final EntityInsertionAdapter<MediaModel> __insertionAdapterOfMediaModel;

  /**
   * Inserts commenters with REPLACE. A new row that collides with a stored one on a key or unique
   * column causes the stored row to be deleted first. As a result, insertCommenter does not fail
   * on a duplicate key and acts as an insert-or-overwrite.
   */
  private final EntityInsertionAdapter<MediaCommenterModel> __insertionAdapterOfMediaCommenterModel;

  /**
   * Inserts likers with ABORT, so a colliding liker row makes insertLiker throw rather than
   * replace the stored row. getLiker and updateLiker are the read-and-rewrite pair for a liker
   * that already exists.
   */
  private final EntityInsertionAdapter<MediaLikerModel> __insertionAdapterOfMediaLikerModel;

  /**
   * Rewrites one whole MediaModel row, matched by uid. updateMedia runs it once per call and
   * ignores the affected-row count that handle returns.
   */
  private final EntityDeletionOrUpdateAdapter<MediaModel> __updateAdapterOfMediaModel;

  /**
   * Rewrites a commenter row matched on the pair commentId and userId. The commenter key is two
   * columns, while media and likers match on uid alone.
   */
  private final EntityDeletionOrUpdateAdapter<MediaCommenterModel> __updateAdapterOfMediaCommenterModel;

  /**
   * Rewrites a liker row matched by uid. The uid has to name a stored row, for example one read
   * through getLiker; a uid with no matching row updates nothing.
   */
  private final EntityDeletionOrUpdateAdapter<MediaLikerModel> __updateAdapterOfMediaLikerModel;

  /**
   * Builds every adapter up front against the one database, and nothing runs here. Each adapter
   * turns its SQL into a compiled statement when it is first used and reuses that statement while
   * it is not busy.
   */
  public MediaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaModel = new EntityInsertionAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        // The sixteen column names and the sixteen placeholders line up by position, so bind must
        // fill index 1 with uid, index 2 with mediaId, and so on in exactly this order. nullif(?,
        // 0) stores a uid of 0 as NULL instead of 0, while any other uid, such as 42, is stored as
        // given.
        return "INSERT OR ABORT INTO `MediaModel` (`uid`,`mediaId`,`userId`,`ownerUserId`,`isTaggedYou`,`isSaved`,`type`,`thumbnailUrl`,`shortcode`,`likeCount`,`commentCount`,`viewCount`,`isDelete`,`lastUpdateDate`,`takenAt`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        stmt.bindLong(1, value.getUid());
        // Each text or nullable number needs its own null check. SupportSQLiteStatement has
        // separate bindNull, bindString and bindLong calls, and the Android binders reject a null
        // passed to bindString.
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The read methods
        // turn them back with a != 0 test.
        _tmp = value.isTaggedYou() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        if (value.getShortcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortcode());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLikeCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCommentCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getViewCount());
        }
        // isDelete is a nullable Boolean, so it has three states: null binds SQL NULL, true binds
        // 1 and false binds 0. Queries that filter on isDelete = 0 or isDelete = 1 skip rows
        // holding NULL, because NULL equals nothing.
        final Integer _tmp_2;
        if (value.isDelete() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDelete() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        // lastUpdateDate is a primitive long, so it always binds a number and never NULL. The read
        // methods depend on this, since they fetch it with getLong and no null check.
        stmt.bindLong(14, value.getLastUpdateDate());
        if (value.getTakenAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTakenAt());
        }
        final int _tmp_3;
        // isDeleted is a different column from isDelete. Being primitive, it always holds 0 or 1.
        // The ranking queries that test isDeleted = 0 therefore see every row as either kept or
        // excluded, with no NULL case.
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
      }
    };
    // Created but never kept; no method uses this REPLACE adapter.
    new EntityInsertionAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MediaModel` (`uid`,`mediaId`,`userId`,`ownerUserId`,`isTaggedYou`,`isSaved`,`type`,`thumbnailUrl`,`shortcode`,`likeCount`,`commentCount`,`viewCount`,`isDelete`,`lastUpdateDate`,`takenAt`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        stmt.bindLong(1, value.getUid());
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        final int _tmp;
        _tmp = value.isTaggedYou() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        if (value.getShortcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortcode());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLikeCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCommentCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getViewCount());
        }
        final Integer _tmp_2;
        if (value.isDelete() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDelete() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        stmt.bindLong(14, value.getLastUpdateDate());
        if (value.getTakenAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTakenAt());
        }
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
      }
    };
    this.__insertionAdapterOfMediaCommenterModel = new EntityInsertionAdapter<MediaCommenterModel>(__db) {
      @Override
      public String createQuery() {
        // The seven values go to fixed positions with no nullif, so commentId and userId are
        // stored exactly as given, including 0. On a collision, REPLACE removes the stored row and
        // writes this one. A second insert of the same comment therefore refreshes its text and
        // flags instead of failing.
        return "INSERT OR REPLACE INTO `MediaCommenterModel` (`commentId`,`userId`,`mediaId`,`commentText`,`ownerUserId`,`isDelete`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaCommenterModel value) {
        // commentId and userId are primitive longs in this model, so both always bind a number and
        // never NULL. This differs from the nullable userId of media and likers.
        stmt.bindLong(1, value.getCommentId());
        stmt.bindLong(2, value.getUserId());
        if (value.getMediaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaId());
        }
        if (value.getCommentText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommentText());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOwnerUserId());
        }
        // Uses the same three-state mapping of isDelete as the media adapter: null, true and false
        // bind NULL, 1 and 0.
        final Integer _tmp;
        if (value.isDelete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDelete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
      }
    };
    this.__insertionAdapterOfMediaLikerModel = new EntityInsertionAdapter<MediaLikerModel>(__db) {
      @Override
      public String createQuery() {
        // Five positional values. As for media, nullif turns a uid of 0 into NULL, while a uid
        // such as 9 is stored as 9. ABORT makes a key collision throw out of insertLiker.
        return "INSERT OR ABORT INTO `MediaLikerModel` (`uid`,`mediaId`,`userId`,`ownerUserId`,`isDelete`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaLikerModel value) {
        stmt.bindLong(1, value.getUid());
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        // getLikerIds, getLikeCounters and getMediasLikedBy all keep only isDelete = 0. A liker
        // stored with isDelete null is therefore left out of all three, just like one stored with
        // 1.
        final Integer _tmp;
        if (value.isDelete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDelete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfMediaModel = new EntityDeletionOrUpdateAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        // This statement rewrites every column of the row whose uid matches and never removes it.
        // Zero matching rows is not an error.
        return "UPDATE OR ABORT `MediaModel` SET `uid` = ?,`mediaId` = ?,`userId` = ?,`ownerUserId` = ?,`isTaggedYou` = ?,`isSaved` = ?,`type` = ?,`thumbnailUrl` = ?,`shortcode` = ?,`likeCount` = ?,`commentCount` = ?,`viewCount` = ?,`isDelete` = ?,`lastUpdateDate` = ?,`takenAt` = ?,`isDeleted` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        // Binds the same sixteen values as the insert at positions 1 to 16, then binds the uid
        // again at 17 for the WHERE clause. SET uid receives the same value the WHERE clause
        // matches, so a call never changes a row's key. There is no nullif here, so a model with
        // uid 0 matches only a stored row whose uid is 0.
        stmt.bindLong(1, value.getUid());
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        final int _tmp;
        _tmp = value.isTaggedYou() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        if (value.getShortcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortcode());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLikeCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCommentCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getViewCount());
        }
        final Integer _tmp_2;
        if (value.isDelete() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDelete() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        stmt.bindLong(14, value.getLastUpdateDate());
        if (value.getTakenAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTakenAt());
        }
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        // Position 17 fills WHERE uid from the model itself. The row that gets rewritten is
        // therefore the one whose stored uid equals the model's uid, and a model not read from the
        // table matches nothing unless its uid happens to exist.
        stmt.bindLong(17, value.getUid());
      }
    };
    this.__updateAdapterOfMediaCommenterModel = new EntityDeletionOrUpdateAdapter<MediaCommenterModel>(__db) {
      @Override
      public String createQuery() {
        // Sets all seven columns and restricts the match to the row whose commentId and userId
        // both equal the model's. Because SET writes those same two values back, the key pair
        // never changes. When no row matches, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `MediaCommenterModel` SET `commentId` = ?,`userId` = ?,`mediaId` = ?,`commentText` = ?,`ownerUserId` = ?,`isDelete` = ?,`createdAt` = ? WHERE `commentId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaCommenterModel value) {
        stmt.bindLong(1, value.getCommentId());
        stmt.bindLong(2, value.getUserId());
        if (value.getMediaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaId());
        }
        if (value.getCommentText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommentText());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOwnerUserId());
        }
        final Integer _tmp;
        if (value.isDelete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDelete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
        // Positions 8 and 9 repeat commentId and then userId for the WHERE clause, in the order
        // the SQL text lists them. Swapping them would look up a different pair.
        stmt.bindLong(8, value.getCommentId());
        stmt.bindLong(9, value.getUserId());
      }
    };
    this.__updateAdapterOfMediaLikerModel = new EntityDeletionOrUpdateAdapter<MediaLikerModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid alone, so mediaId, userId, ownerUserId and isDelete can all change on an
        // existing liker. For example, a model read with getLiker, with isDelete set to true,
        // rewrites that row in place with 1 in isDelete.
        return "UPDATE OR ABORT `MediaLikerModel` SET `uid` = ?,`mediaId` = ?,`userId` = ?,`ownerUserId` = ?,`isDelete` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaLikerModel value) {
        stmt.bindLong(1, value.getUid());
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        final Integer _tmp;
        if (value.isDelete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDelete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // The sixth value is the WHERE uid, taken from the same model as the SET uid at position
        // 1, so the key stays as it was.
        stmt.bindLong(6, value.getUid());
      }
    };
    // The DELETE statements are created but never kept or executed.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mediamodel";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medialikermodel";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mediacommentermodel";
        return _query;
      }
    };
  }

  /**
   * Runs the ABORT insert inside its own transaction and returns the new row's rowid. If called
   * inside an outer transaction on the same database, it joins that transaction, and a failure
   * here makes the outer one roll back as well.
   */
  @Override
  public long insertMedia(MediaModel mediaModel) {
    // Room's check that this blocking call is not made from inside a suspending coroutine
    // transaction; in that case it throws before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId calls the adapter's bind for this model, runs the compiled INSERT and
      // returns the rowid that SQLite reports for the new row.
      long _result = __insertionAdapterOfMediaModel.insertAndReturnId(mediaModel);
      // Reached only when the insert returns normally. Without this call, endTransaction would
      // roll the insert back even when it succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths. It commits when success was marked and rolls back otherwise, and an
      // exception from the insert continues to the caller afterwards.
      __db.endTransaction();
    }
  }

  @Override
  public List<MediaModel> getMediasLikedBy(Long userId, Long ownerUserId) {
    // Each media row is paired with its own liker rows that match userId, isDelete and ownerUserId.
    // DISTINCT compares the whole selected row, which folds repeats back into one row per media.
    // The ownerUserId filter applies to the liker table, not to MediaModel.
    final String _sql = "select DISTINCT(m.uid) as A, m.* from MediaModel m inner JOIN MediaLikerModel l on l.mediaId = m.mediaId and l.userId= ? and l.isDelete=0 where l.ownerUserId= ?";
    // The placeholders are bound in query order: userId goes into the join condition and
    // ownerUserId into the WHERE clause. A null for either binds SQL NULL, and since a comparison
    // with NULL is never true, the result is then an empty list.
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
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal. Rows are read
    // from the database as the loop advances, so all mapping has to finish before the cursor is
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, and a missing column throws
      // before any row is read. The extra A column produced by DISTINCT(m.uid) is never read;
      // every field comes from the m.* columns by name.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // The list is sized from the cursor's row count and gets one model per result row. The query
      // has no ORDER BY, so the order is whatever SQLite returns.
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        // uid is read with getInt because MediaModel keeps it as an int. The liker model keeps its
        // uid as a long, which getLiker reads with getLong.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        // getString returns null for a NULL column, so string fields need no isNull check. Here
        // mediaId is never null anyway, because the join condition l.mediaId = m.mediaId cannot
        // hold for NULL.
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        // Nullable numbers get an isNull check first. getLong on a NULL column returns 0, which
        // would turn a missing userId into the id 0.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        // Primitive booleans are read as an int and tested with != 0, so any nonzero value reads
        // as true. A NULL in such a column would read as 0 and therefore as false.
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        // isDelete goes back through its three states: NULL gives null, 0 gives false, and any
        // other number gives true. For example, a stored 1 becomes Boolean.TRUE. In this query the
        // join only accepts likers with l.isDelete = 0, but the value read here is the media row's
        // own isDelete.
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        // lastUpdateDate is read straight into a long with no NULL check, matching the adapters,
        // which always bind a number for it.
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      // An empty result produces an empty list, never null, so callers can iterate without a
      // check.
      return _result;
    } finally {
      // The cursor is closed first and then the pooled statement is released. release returns the
      // RoomSQLiteQuery to Room's pool for reuse, so nothing may touch _statement after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one MediaDeletedUserModel per commenter row flagged isDelete = 1 for the given owner,
   * joined to the user metadata row with the same userId. A commenter without a metadata row is
   * dropped by the inner join. If a user has one metadata row and three flagged comments, that
   * user appears three times.
   */
  @Override
  public List<MediaDeletedUserModel> getDeletedCommenters(Long ownerUserId) {
    final String _sql = "SELECT * FROM mediacommentermodel l INNER JOIN instausermetadatamodel u ON u.userId = l.userId WHERE isDelete = 1 and ownerUserId = ?";
    // acquire takes the placeholder count, 1 here, and returns a pooled statement. The finally
    // block releases it once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // userId is looked up twice under the same name, so both indices are equal and the second
      // setUserId writes the same value as the first. The join also requires l.userId to equal
      // u.userId for every returned row.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      // Only mediaId, userId and the user metadata fields are copied. commentId, commentText and
      // the other commenter columns in the row are not read into the model.
      final List<MediaDeletedUserModel> _result = new ArrayList<MediaDeletedUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaDeletedUserModel _item;
        _item = new MediaDeletedUserModel();
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId_1;
        if (_cursor.isNull(_cursorIndexOfUserId_1)) {
          _tmpUserId_1 = null;
        } else {
          _tmpUserId_1 = _cursor.getLong(_cursorIndexOfUserId_1);
        }
        _item.setUserId(_tmpUserId_1);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        _item.setProfilePictureUrl(_tmpProfilePictureUrl);
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        // isPrivate, isVerified and isAccountDeletedOrDisabled keep three states each. A NULL in
        // the metadata row stays null in the model instead of becoming false.
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        _tmpIsPrivate = _tmp == null ? null : _tmp != 0;
        _item.setPrivate(_tmpIsPrivate);
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        _tmpIsVerified = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setVerified(_tmpIsVerified);
        final Boolean _tmpIsAccountDeletedOrDisabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
        }
        _tmpIsAccountDeletedOrDisabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaDeletedUserModel> getDeletedLikers(Long ownerUserId) {
    // Same join shape as getDeletedCommenters, but over the liker table; mediaId and the flag filters
    // come from whichever joined table defines them.
    final String _sql = "SELECT * FROM medialikermodel l INNER JOIN instausermetadatamodel u ON u.userId = l.userId WHERE isDelete = 1 and ownerUserId = ?";
    // ownerUserId is the only parameter. A null binds SQL NULL, ownerUserId = NULL matches no row,
    // and the method returns an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same column set and mapping as getDeletedCommenters, except that mediaId is
      // looked up first. A liker row has no comment columns, so the model gets only mediaId,
      // userId and the user metadata.
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      // Each flagged liker row yields one model. A user flagged on four media therefore gives four
      // entries, one per mediaId.
      final List<MediaDeletedUserModel> _result = new ArrayList<MediaDeletedUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaDeletedUserModel _item;
        _item = new MediaDeletedUserModel();
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpUserId_1;
        if (_cursor.isNull(_cursorIndexOfUserId_1)) {
          _tmpUserId_1 = null;
        } else {
          _tmpUserId_1 = _cursor.getLong(_cursorIndexOfUserId_1);
        }
        // Both userId indices resolve the same name, so this second set repeats the value already
        // stored by the first.
        _item.setUserId(_tmpUserId_1);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        _item.setProfilePictureUrl(_tmpProfilePictureUrl);
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        _tmpIsPrivate = _tmp == null ? null : _tmp != 0;
        _item.setPrivate(_tmpIsPrivate);
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        _tmpIsVerified = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setVerified(_tmpIsVerified);
        final Boolean _tmpIsAccountDeletedOrDisabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
        }
        _tmpIsAccountDeletedOrDisabled = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Keeps the owner's media with likeCount above 0, sorts them ascending and caps the result at
   * 50, so the first entry has the fewest likes among media that have any. A likeCount of 0 or
   * NULL never appears. This query does not test isDeleted, so rows with isDeleted 1 are ranked
   * too.
   */
  @Override
  public List<MediaModel> getLeastLikedMedias(Long ownerUserId) {
    // The sort has no tie-breaker. Media with equal likeCount come back in whatever order SQLite
    // produces, and that order may differ between calls.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and likeCount > 0 ORDER BY likeCount ASC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // Row mapping matches getMediasLikedBy, with one fresh MediaModel per row and every column
      // copied. LIMIT caps the list at 50 entries.
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        // likeCount is read with an isNull check, but this WHERE clause already drops NULL and 0
        // counts. In this method the value is therefore always a positive number.
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the top 50 of the owner's media by commentCount, highest first. Media with zero or
   * NULL comments and any media with isDeleted set are left out. For example, counts 12, 0, 7 and
   * NULL return only the rows with 12 and then 7.
   */
  @Override
  public List<MediaModel> getMostCommentedMedias(Long ownerUserId) {
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and commentCount > 0 and isDeleted = 0 ORDER BY commentCount DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // At most 50 models, kept in the descending commentCount order the query produced.
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          // commentCount is always above 0 here because of the WHERE clause. likeCount and
          // viewCount are not filtered and can still be null.
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        // isDeleted always reads false in this method, since the query keeps only rows where it is
        // 0.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the userId of each active liker row for one media and owner, as boxed Longs. A liker
   * row with a NULL userId adds a null entry. There is no DISTINCT, so two active rows for the
   * same user produce that id twice.
   */
  @Override
  public List<Long> getLikerIds(String mediaId, Long ownerUserId) {
    final String _sql = "select userId from MediaLikerModel where mediaId = ? and ownerUserId = ? and isDelete = 0";
    // Two placeholders bound in order, mediaId as text and ownerUserId as a number. A null for
    // either makes its comparison false and the list empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    _argIndex = 2;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // userId is the only selected column, so it is read by position 0 rather than by name.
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
   * Looks up the liker row for one media and user regardless of isDelete or owner, so it also
   * finds rows flagged as deleted. Only the first row is read, and with no ORDER BY, which row
   * that is among several matches is up to SQLite. Returns null when nothing matches, including
   * when either argument is null.
   */
  @Override
  public MediaLikerModel getLiker(String mediaId, Long userId) {
    final String _sql = "select * from MediaLikerModel where mediaId = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final MediaLikerModel _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result below instead
      // of an empty model.
      if(_cursor.moveToFirst()) {
        _result = new MediaLikerModel();
        final long _tmpUid;
        // The liker uid is a long, read with getLong. Passing this model to updateLiker keeps the
        // same uid for the WHERE match.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _result.setOwnerUserId(_tmpOwnerUserId);
        final Boolean _tmpIsDelete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp == null ? null : _tmp != 0;
        _result.setDelete(_tmpIsDelete);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Follows the same transaction pattern as insertMedia and returns the new rowid. A key collision
   * makes the ABORT insert throw, endTransaction rolls back, and the exception reaches the caller.
   */
  @Override
  public long insertLiker(MediaLikerModel likerModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter, so a stored liker is never overwritten here; changes to an
      // existing row go through updateLiker.
      long _result = __insertionAdapterOfMediaLikerModel.insertAndReturnId(likerModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every active comment on one media for one owner as a full MediaCommenterModel. A user
   * who commented three times gives three entries. Rows with isDelete NULL or 1 are skipped.
   */
  @Override
  public List<MediaCommenterModel> getCommenters(String mediaId, Long ownerUserId) {
    final String _sql = "select * from MediaCommenterModel where mediaId = ? and ownerUserId = ? and isDelete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    _argIndex = 2;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfCommentText = CursorUtil.getColumnIndexOrThrow(_cursor, "commentText");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<MediaCommenterModel> _result = new ArrayList<MediaCommenterModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaCommenterModel _item;
        _item = new MediaCommenterModel();
        final long _tmpCommentId;
        // commentId and userId are primitive longs in the model, so they are read without an
        // isNull check. A NULL stored in either would read as 0.
        _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
        _item.setCommentId(_tmpCommentId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final String _tmpCommentText;
        _tmpCommentText = _cursor.getString(_cursorIndexOfCommentText);
        _item.setCommentText(_tmpCommentText);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final Boolean _tmpIsDelete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp == null ? null : _tmp != 0;
        _item.setDelete(_tmpIsDelete);
        // createdAt is nullable, so a comment stored without a timestamp comes back as null rather
        // than 0.
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the REPLACE insert in its own transaction and returns the rowid SQLite reports for the
   * written row. A collision replaces the stored row instead of throwing, so this is the write
   * path for both new and repeated comments.
   */
  @Override
  public long insertCommenter(MediaCommenterModel commenter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE deletes any conflicting row before inserting. Values of the old row not carried by
      // this model, such as a createdAt left null, are therefore not preserved.
      long _result = __insertionAdapterOfMediaCommenterModel.insertAndReturnId(commenter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The parameters arrive as userId and then commentId, and are bound in that order to match this
   * SQL. The update adapter binds the same pair in the opposite order. isDelete is not filtered,
   * so a comment flagged as deleted is still returned.
   */
  @Override
  public MediaCommenterModel getCommenter(Long userId, Long commentId) {
    final String _sql = "select * from MediaCommenterModel where userId = ? and commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfCommentText = CursorUtil.getColumnIndexOrThrow(_cursor, "commentText");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final MediaCommenterModel _result;
      // Only the first matching row is mapped, and null is returned when the pair is not stored.
      if(_cursor.moveToFirst()) {
        _result = new MediaCommenterModel();
        final long _tmpCommentId;
        _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
        _result.setCommentId(_tmpCommentId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setMediaId(_tmpMediaId);
        final String _tmpCommentText;
        _tmpCommentText = _cursor.getString(_cursorIndexOfCommentText);
        _result.setCommentText(_tmpCommentText);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _result.setOwnerUserId(_tmpOwnerUserId);
        final Boolean _tmpIsDelete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp == null ? null : _tmp != 0;
        _result.setDelete(_tmpIsDelete);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Ranks the owner's media by likeCount plus commentCount, highest first, and keeps the top 10.
   * In SQL, NULL plus any number is NULL and NULL > 0 is not true, so a row with either count NULL
   * is dropped. For example, likes 3 and comments 2 give 5 and qualify, but likes 4 with comments
   * NULL do not. isDeleted is not tested here.
   */
  @Override
  public List<MediaModel> getTopEngagedMedias(Long ownerUserId) {
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ?  and (likeCount + commentCount) > 0 ORDER BY (likeCount + commentCount) DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // At most 10 entries here, while the other ranking queries return up to 50.
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        // Because a NULL in either count drops the row, likeCount and commentCount are both
        // non-null in this result. Either one can still be 0, as with likes 0 and comments 3.
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaModel> getLeastEngagedMedias(Long ownerUserId) {
    // Same NULL rule as getTopEngagedMedias: NULL in either count drops the row. The order is
    // ascending, so the least-engaged of the qualifying media come first.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and (likeCount + commentCount) > 0 ORDER BY (likeCount + commentCount) ASC LIMIT 50";
    // The ascending order puts the smallest sums first: sums 1, 4 and 2 come back as 1, 2, 4. A
    // media with 0 likes and 0 comments has a sum of 0 and is excluded, so untouched media never
    // appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        // As in getTopEngagedMedias, likeCount and commentCount are both non-null here, since a
        // NULL in either removes the row before sorting.
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the top 50 of the owner's media by likeCount, highest first, skipping media with
   * isDeleted set and media with zero or NULL likes. For example, likes 30, 0 and 8 give 30 and
   * then 8.
   */
  @Override
  public List<MediaModel> getMostLikedMedias(Long ownerUserId) {
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and likeCount > 0 and isDeleted = 0 ORDER BY likeCount DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        // likeCount is always a positive number in this result, so the null branch is not taken
        // here.
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        // isDeleted always reads false here, since the query keeps only rows where it is 0.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Has the same shape as getMostLikedMedias, applied to viewCount. A NULL viewCount fails
   * viewCount > 0, so that media is left out rather than ranked last.
   */
  @Override
  public List<MediaModel> getMostViewedMedias(Long ownerUserId) {
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and viewCount > 0 and isDeleted = 0 ORDER BY viewCount DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        // viewCount is always above 0 in this result. likeCount and commentCount are not filtered
        // and may be null.
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on likes plus comments but sorts on likes plus comments plus views. Views only change
   * the order among media that already have a like or comment, so a media with 500 views and no
   * likes or comments is excluded. For example, likes 2, comments 1, views 100 give 103 and rank
   * above likes 10, comments 5, views 0 at 15.
   */
  @Override
  public List<MediaModel> getTopEngagedMediasWithViews(Long ownerUserId) {
    // If viewCount is NULL, the sort key is NULL. SQLite treats NULL as smaller than any number,
    // so in this DESC sort such a row goes after every row with a numeric key.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and (likeCount + commentCount) > 0 ORDER BY (likeCount + commentCount + viewCount) DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // Up to 50 models in the order of the three-way sum.
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        // Unlike likeCount and commentCount, which the filter forces to be non-null, viewCount can
        // come back as null in this method.
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every MediaModel row whose userId equals the argument, with no owner filter, flag
   * filter, sort or limit, so the list can be as long as the table. It matches userId, while the
   * ranking queries match ownerUserId.
   */
  @Override
  public List<MediaModel> getUserMedias(Long userId) {
    final String _sql = "select * from mediamodel where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        // userId always equals the argument in this result and is never null, because a null
        // argument matches no row.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites the row with the model's uid inside its own transaction. When no row has that uid,
   * nothing changes, no error is raised and the method returns nothing, so a miss goes unreported.
   * A conflict under ABORT, such as a clash on a unique column, throws after the rollback.
   */
  @Override
  public void updateMedia(MediaModel mediaModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and runs the UPDATE once. It returns the number of rows changed,
      // which is dropped here.
      __updateAdapterOfMediaModel.handle(mediaModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Follows the same transaction pattern, keyed on commentId and userId. A model whose pair is not
   * stored changes nothing; insertCommenter is the path that creates rows.
   */
  @Override
  public void updateCommenter(MediaCommenterModel commenter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once; its count of changed rows, 0 or more, is not used.
      __updateAdapterOfMediaCommenterModel.handle(commenter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Follows the same transaction pattern for likers, keyed on uid. A model read through getLiker
   * carries a stored uid, so its changes land on that row.
   */
  @Override
  public void updateLiker(MediaLikerModel likerModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per call. The row count is ignored, just as in updateMedia and updateCommenter.
      __updateAdapterOfMediaLikerModel.handle(likerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts active liker rows per user for one owner. GROUP BY userId gives one entry per distinct
   * user, and count(*) counts all of that user's rows, so a user with active likes on 5 media gets
   * a count of 5. Users with no active likes are absent rather than listed with 0. With no ORDER
   * BY, the list order is whatever SQLite produces.
   */
  @Override
  public List<UserCounterModel> getLikeCounters(Long ownerUserId) {
    final String _sql = "SELECT userId, count(*) AS count FROM MediaLikerModel where ownerUserId = ? and isDelete = 0 GROUP BY userId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<UserCounterModel> _result = new ArrayList<UserCounterModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCounterModel _item;
        _item = new UserCounterModel();
        final long _tmpUserId;
        // userId is read into a primitive long. Rows with a NULL userId form one group of their
        // own, and that group's userId reads as 0.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCount;
        // count(*) is never NULL and is at least 1 for any group present, since a group exists
        // only when it has a row.
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same counting to active commenter rows. count(*) counts comments, not media, so a
   * user with three live comments on one media and two on another gets a count of 5.
   */
  @Override
  public List<UserCounterModel> getCommentCounters(Long ownerUserId) {
    final String _sql = "SELECT userId, count(*) AS count FROM MediaCommenterModel where ownerUserId = ? and isDelete = 0 GROUP BY userId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<UserCounterModel> _result = new ArrayList<UserCounterModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCounterModel _item;
        _item = new UserCounterModel();
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCount;
        // The count is at least 1 for every entry, because only users with a matching row form a
        // group.
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the lowest 50 viewCount values above 0 for one owner, in ascending order. This query
   * has no isDeleted test, so flagged media are included. Media with 0 or NULL views are left out;
   * for example, views 9, 0 and 2 give 2 and then 9.
   */
  @Override
  public List<MediaModel> getLeastViewedMedias(Long ownerUserId) {
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and viewCount > 0 ORDER BY viewCount ASC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        // viewCount is always a positive number here because of the WHERE clause, so the null
        // branch is not taken.
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the lowest 50 commentCount values above 0 for one owner, in ascending order, with no
   * isDeleted test. For example, counts 5, 0, 1 and NULL return 1 and then 5.
   */
  @Override
  public List<MediaModel> getLeastCommentedMedias(Long ownerUserId) {
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and commentCount > 0 ORDER BY commentCount ASC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        // commentCount is always above 0 in this result. likeCount and viewCount are not filtered
        // and may be null.
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        _tmpIsDelete = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        // isDeleted can read true here, since this query does not exclude flagged rows.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
