/*
 * Implements the EngagedUserDao contract on a Room database over three tables. EngagedUserModel
 * rows hold per-owner engagement counts and relationship flags, keyed by userId and ownerUserId.
 * InstaUserMetadataModel rows hold profile fields keyed by userId, and EngagedUserBookmarkedModel
 * rows link an owner to a bookmarked userId. Writes go through insertion and update adapters and
 * two shared statements that the constructor builds once. Most list reads make two passes over one
 * cursor inside a transaction: the first collects userIds into a map, loadInstaUserMetadata fills
 * that map with batched IN queries, and the second pairs each row with its metadata.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritador.instalib.database.models.EngagedUserBookmarkedModel;
import com.pritador.instalib.database.models.EngagedUserBookmarkedWithMetadataModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * All fields are final and set once in the constructor, and the methods keep no other state
 * between calls. What a call returns therefore depends only on its arguments and on the current
 * table contents, reached through the single RoomDatabase held in __db.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {
    /**
     * Database that every adapter, shared statement and query below runs against. Its begin,
     * setTransactionSuccessful and end calls decide whether a write commits or rolls back. They
     * also let the main query of a relation read and the metadata lookup that follows it see the
     * same table contents.
     */
    private final RoomDatabase __db;

    /**
     * Backs insert(). Its INSERT OR REPLACE makes a model that collides with an existing row on a
     * unique column replace that row instead of failing with a constraint error.
     */
    private final EntityInsertionAdapter<EngagedUserModel> __insertAdapterOfEngagedUserModel;

    /**
     * Backs both insertUserMetadata, which writes a whole list, and insertInstaUserMetadata, which
     * writes one model and returns its row id. In both cases a colliding row is replaced rather
     * than rejected.
     */
    private final EntityInsertionAdapter<InstaUserMetadataModel> __insertAdapterOfInstaUserMetadataModel;

    /**
     * Backs insertBookmarkedUser. The uid column is passed through nullif in the SQL, so a model
     * that still carries uid 0 does not write 0 as its key.
     */
    private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertAdapterOfEngagedUserBookmarkedModel;

    /**
     * Backs updateInstaUserMetadata. It rewrites every metadata column of the row whose userId
     * equals the model's userId and leaves all other rows alone.
     */
    private final EntityDeletionOrUpdateAdapter<InstaUserMetadataModel> __updateAdapterOfInstaUserMetadataModel;

    /**
     * Backs updateEngagedUser. The row to rewrite is chosen by the pair userId and ownerUserId, so
     * the same userId stored under a different owner is not touched.
     */
    private final EntityDeletionOrUpdateAdapter<EngagedUserModel> __updateAdapterOfEngagedUserModel;

    /**
     * Backs deleteByUserIds. Its SQL removes rows from the bookmark table only, so the
     * EngagedUserModel and metadata rows for the same ids stay in place.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIds;

    /**
     * Backs updateUserName. Unlike the metadata update adapter, which writes all seven columns, it
     * changes only userName and keeps the other stored profile fields as they are.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

    /**
     * Builds the five adapters and two shared statements against the same database. Their
     * createQuery methods only return SQL text. The bind methods beside them must follow that
     * text's placeholder order exactly, because an index mismatch would store values in the wrong
     * columns without any error.
     */
    public EngagedUserDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfEngagedUserModel = new EntityInsertionAdapter<EngagedUserModel>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind indexes used in bind below: userId is 1,
                // ownerUserId is 2, isYouFollowing and isFollower are 3 and 4, the seven counts
                // are 5 to 11, and the four remaining flags are 12 to 15. Adding a column means
                // extending the list, the placeholders and the binds together, and the update
                // adapter's SET list as well.
                return "INSERT OR REPLACE INTO `EngagedUserModel` (`userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final EngagedUserModel entity) {
                // Every value goes through bindLong with no null branch, unlike the metadata
                // adapter below, so this adapter never writes SQL NULL into an EngagedUserModel
                // column.
                statement.bindLong(1, entity.getUserId());
                statement.bindLong(2, entity.getOwnerUserId());
                final int _tmp;
                // Flags are stored as 1 for true and 0 for false. The read queries in this class
                // filter with "= 1" and "= 0", so any other encoding would make rows drop out of
                // lists such as getFollowers or getFollowersYouDontFollow.
                _tmp = entity.isYouFollowing() ? 1 : 0;
                statement.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isFollower() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                // The seven counts are bound in column-list order, likedPostsCount at 5 through
                // taggedYouPostsCount at 11. Because every count is a plain integer, swapping two
                // of these binds would silently store one count in the other's column, and the
                // sorted queries would then rank by the wrong value.
                statement.bindLong(5, entity.getLikedPostsCount());
                statement.bindLong(6, entity.getCommentedPostsCount());
                statement.bindLong(7, entity.getStoriesWatchedCount());
                statement.bindLong(8, entity.getYouLikedPostsCount());
                statement.bindLong(9, entity.getYouCommentedPostsCount());
                statement.bindLong(10, entity.getTaggedPostsCount());
                statement.bindLong(11, entity.getTaggedYouPostsCount());
                final int _tmp_2;
                _tmp_2 = entity.isBlockMe() ? 1 : 0;
                statement.bindLong(12, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isUnfollower() ? 1 : 0;
                statement.bindLong(13, _tmp_3);
                final int _tmp_4;
                _tmp_4 = entity.isNewFollower() ? 1 : 0;
                statement.bindLong(14, _tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.isBestFriend() ? 1 : 0;
                statement.bindLong(15, _tmp_5);
            }
        };
        // Metadata insertion adapter. Every field of this model is nullable, so each bind first
        // checks for null and writes SQL NULL in that case, which lets a partly known profile be
        // stored without inventing values for the missing fields.
        this.__insertAdapterOfInstaUserMetadataModel = new EntityInsertionAdapter<InstaUserMetadataModel>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a model that collides with an existing row on a unique
                // column replaces that whole row. Fields the new model leaves null therefore
                // become NULL instead of keeping their old stored values.
                return "INSERT OR REPLACE INTO `InstaUserMetadataModel` (`userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final InstaUserMetadataModel entity) {
                // A null userId is written as NULL. Such a row can never be found by the "userId =
                // ?" lookups in this class, because SQL equality with NULL is never true.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUserId());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserName());
                }
                if (entity.getFullName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFullName());
                }
                if (entity.getProfilePictureUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProfilePictureUrl());
                }
                // Tri-state Boolean mapping: null becomes NULL, true becomes 1 and false becomes
                // 0. For example, a profile whose privacy is unknown stores NULL in isPrivate, so
                // it matches neither "isPrivate = 1" nor "isPrivate = 0".
                final Integer _tmp;
                if (entity.isPrivate() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isPrivate() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final Integer _tmp_1;
                if (entity.isVerified() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isVerified() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                // getClosedAccounts selects rows with isAccountDeletedOrDisabled = 1, so only an
                // explicit true written here puts a profile into that list; false or null both
                // keep it out.
                final Integer _tmp_2;
                if (entity.isAccountDeletedOrDisabled() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isAccountDeletedOrDisabled() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_2);
                }
            }
        };
        // Bookmark insertion adapter. It writes one row linking an owner to a bookmarked userId,
        // with the row's own uid as its key.
        this.__insertAdapterOfEngagedUserBookmarkedModel = new EntityInsertionAdapter<EngagedUserBookmarkedModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) yields NULL when the bound uid is 0 and the bound value otherwise.
                // A fresh model with uid 0 therefore inserts NULL into uid. A model carrying a
                // nonzero uid writes that uid and, through OR REPLACE, overwrites the row already
                // holding it.
                return "INSERT OR REPLACE INTO `EngagedUserBookmarkedModel` (`uid`,`userId`,`ownerUserId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final EngagedUserBookmarkedModel entity) {
                // uid is bound unconditionally, even when it is 0; the conversion to NULL happens
                // inside the SQL, not here. Worked through: uid 0 writes NULL, while uid 12 writes
                // 12 and replaces any existing bookmark 12.
                statement.bindLong(1, entity.getUid());
                // userId and ownerUserId are nullable in this model, so a bookmark can be stored
                // with either one missing. Such a row never matches the "= ?" filters of
                // getBookmarkedEngagedUsers or deleteByUserIds.
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getUserId());
                }
                if (entity.getOwnerUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getOwnerUserId());
                }
            }
        };
        // Metadata update adapter: seven SET values followed by one WHERE value, eight parameters
        // in all.
        this.__updateAdapterOfInstaUserMetadataModel = new EntityDeletionOrUpdateAdapter<InstaUserMetadataModel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort just this statement with an
                // exception. The enclosing transaction in updateInstaUserMetadata then ends
                // without being marked successful and rolls back.
                return "UPDATE OR ABORT `InstaUserMetadataModel` SET `userId` = ?,`userName` = ?,`fullName` = ?,`profilePictureUrl` = ?,`isPrivate` = ?,`isVerified` = ?,`isAccountDeletedOrDisabled` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final InstaUserMetadataModel entity) {
                // userId is both a SET value and the WHERE key, and both come from the same model.
                // An update therefore never moves a profile to a different userId; it rewrites the
                // row in place.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUserId());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserName());
                }
                if (entity.getFullName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFullName());
                }
                if (entity.getProfilePictureUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProfilePictureUrl());
                }
                final Integer _tmp;
                if (entity.isPrivate() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isPrivate() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final Integer _tmp_1;
                if (entity.isVerified() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isVerified() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.isAccountDeletedOrDisabled() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isAccountDeletedOrDisabled() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_2);
                }
                // Parameter 8 repeats userId for the WHERE clause. For example, a model with
                // userId 42 rewrites only the row whose userId is 42, while a model with a null
                // userId binds NULL here and updates nothing.
                if (entity.getUserId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getUserId());
                }
            }
        };
        // EngagedUserModel update adapter: fifteen SET values followed by the two key columns,
        // seventeen parameters in all.
        this.__updateAdapterOfEngagedUserModel = new EntityDeletionOrUpdateAdapter<EngagedUserModel>(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause matches on both userId and ownerUserId, the same pair the read
                // queries use to identify a row. A model whose pair has no stored row updates
                // nothing and raises no error.
                return "UPDATE OR ABORT `EngagedUserModel` SET `userId` = ?,`ownerUserId` = ?,`isYouFollowing` = ?,`isFollower` = ?,`likedPostsCount` = ?,`commentedPostsCount` = ?,`storiesWatchedCount` = ?,`youLikedPostsCount` = ?,`youCommentedPostsCount` = ?,`taggedPostsCount` = ?,`taggedYouPostsCount` = ?,`isBlockMe` = ?,`isUnfollower` = ?,`isNewFollower` = ?,`isBestFriend` = ? WHERE `userId` = ? AND `ownerUserId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final EngagedUserModel entity) {
                // Parameters 1 to 15 repeat the insertion adapter's order exactly, so a change to
                // the column list has to be made in both adapters.
                statement.bindLong(1, entity.getUserId());
                statement.bindLong(2, entity.getOwnerUserId());
                final int _tmp;
                _tmp = entity.isYouFollowing() ? 1 : 0;
                statement.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isFollower() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                statement.bindLong(5, entity.getLikedPostsCount());
                statement.bindLong(6, entity.getCommentedPostsCount());
                statement.bindLong(7, entity.getStoriesWatchedCount());
                statement.bindLong(8, entity.getYouLikedPostsCount());
                statement.bindLong(9, entity.getYouCommentedPostsCount());
                statement.bindLong(10, entity.getTaggedPostsCount());
                statement.bindLong(11, entity.getTaggedYouPostsCount());
                final int _tmp_2;
                _tmp_2 = entity.isBlockMe() ? 1 : 0;
                statement.bindLong(12, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.isUnfollower() ? 1 : 0;
                statement.bindLong(13, _tmp_3);
                final int _tmp_4;
                _tmp_4 = entity.isNewFollower() ? 1 : 0;
                statement.bindLong(14, _tmp_4);
                final int _tmp_5;
                _tmp_5 = entity.isBestFriend() ? 1 : 0;
                statement.bindLong(15, _tmp_5);
                // Parameters 16 and 17 bind the key pair for WHERE. For example, a model with
                // userId 42 and ownerUserId 7 rewrites row (42, 7) only and leaves (42, 9) as it
                // was.
                statement.bindLong(16, entity.getUserId());
                statement.bindLong(17, entity.getOwnerUserId());
            }
        };
        // Shared DELETE for deleteByUserIds, rebound on every call with a user id and an owner id.
        this.__preparedStmtOfDeleteByUserIds = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold, so one call removes the bookmarks of one userId under
                // one owner. SQLite compares table names without regard to case, so the lower-case
                // name reaches the same table the bookmark adapter writes.
                final String _query = "DELETE FROM engageduserbookmarkedmodel WHERE userId = ? and ownerUserId = ?";
                return _query;
            }
        };
        // Shared UPDATE for updateUserName. Each call acquires it, binds it, runs it and releases
        // it, instead of building a new statement.
        this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This overwrites userName for a single userId. The caller binds both
                // parameters each time the shared statement is acquired.
                final String _query = "UPDATE InstaUserMetadataModel set userName = ? WHERE userId = ?";
                return _query;
            }
        };
    }

    /**
     * Fills a caller's map of userId to EngagedUserModel in place. Keys name the users wanted and
     * values start null; on return, each key with a matching row holds a model built from it, and
     * keys without one stay null. getBookmarkedEngagedUsers is its only caller in this class.
     */
    private void loadEngagedUserModels(
            final HashMap<Long, EngagedUserModel> _map) {
        // keySet is a live view of _map. The batching branch iterates it while writing results
        // back into _map, which is why that branch may only replace values and never add or remove
        // keys.
        final Set<Long> __mapKeySet = _map.keySet();
        // An empty key set returns at once, so no statement is ever built with an empty IN list.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement's bind parameters: query them in batches of 999.
        if (_map.size() > 999) {
            // Holds one batch of at most 999 keys. For example, 2,500 keys become batches of 999,
            // 999 and 502: the first two are sent when the counter reaches 999, and the last one
            // by the check after the loop.
            final HashMap<Long, EngagedUserModel> _tmpInnerMap = new HashMap<Long, EngagedUserModel>(999);
            final Iterator<Long> _keyIterator = __mapKeySet.iterator();
            int _tmpIndex = 0;
            while (_keyIterator.hasNext()) {
                // Each key enters the batch with a null value. Because a batch never holds more
                // than 999 keys, the recursive call takes the direct-query path below rather than
                // batching again.
                _tmpInnerMap.put(_keyIterator.next(), null);
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadEngagedUserModels(_tmpInnerMap);
                    // putAll copies the batch's results back. Every key is already present in
                    // _map, so this only replaces values, which HashMap does not treat as a
                    // structural change, and the live key iterator stays valid.
                    _map.putAll(_tmpInnerMap);
                    _tmpIndex = 0;
                    // Resetting the counter and clearing the map lets the same HashMap hold the
                    // next batch. This must come after putAll, or the batch's results would be
                    // lost.
                    _tmpInnerMap.clear();
                }
            }
            // Sends the final partial batch, for example the last 502 of 2,500 keys. When the key
            // count is an exact multiple of 999 the counter is 0 here and nothing more is sent.
            if (_tmpIndex > 0) {
                loadEngagedUserModels(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // The batching path returns without running the direct query below, which would need
            // more placeholders than the 999-key batch limit.
            return;
        }
        // Builds the SELECT followed by one placeholder per key; three keys, for example, produce
        // "... WHERE `userId` IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend` FROM `EngagedUserModel` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The key count is the whole parameter count, since the SQL has no other placeholders;
        // binding starts at index 1.
        final int _argCount = 0 + _inputSize;
        // The query object is sized for exactly _argCount parameters, so every index from 1 to
        // _argCount is bound by the loop below.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order. The order does not matter to IN, because
        // results are matched back by key value, not by position.
        for (Long _item : __mapKeySet) {
            // A null key binds NULL, which IN never matches, so that key keeps its null value.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs the query without a cancellation signal, with false passed as DBUtil's maybeCopy
        // flag; the rows are read in a single forward pass.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Index of the column the results are keyed by. It is also the column read into the
            // model's userId below.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // If the result has no userId column, no row can be matched to a key, so the method
            // returns with every value still null; the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These lookups use getColumnIndex, which yields -1 for an absent column. Each setter
            // below is guarded by that value and skipped when its column is missing, leaving the
            // field at the model's default.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndex(_cursor, "ownerUserId");
            final int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndex(_cursor, "isYouFollowing");
            final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndex(_cursor, "isFollower");
            final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndex(_cursor, "likedPostsCount");
            final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndex(_cursor, "commentedPostsCount");
            final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndex(_cursor, "storiesWatchedCount");
            final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndex(_cursor, "youLikedPostsCount");
            final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndex(_cursor, "youCommentedPostsCount");
            final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndex(_cursor, "taggedPostsCount");
            final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndex(_cursor, "taggedYouPostsCount");
            final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndex(_cursor, "isBlockMe");
            final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndex(_cursor, "isUnfollower");
            final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndex(_cursor, "isNewFollower");
            final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndex(_cursor, "isBestFriend");
            while (_cursor.moveToNext()) {
                // Rows with a NULL userId cannot be matched to any key and are skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final EngagedUserModel _item_1;
                // The containsKey check keeps the map's key set exactly as the caller built it, so
                // only requested keys receive values.
                if (_map.containsKey(_tmpKey)) {
                    _item_1 = new EngagedUserModel();
                    final long _tmpUserId;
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
                    if (_cursorIndexOfIsYouFollowing != -1) {
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
                        // Any nonzero integer reads as true and 0 as false, the inverse of the 1/0
                        // encoding in the adapters.
                        _tmpIsYouFollowing = _tmp != 0;
                        _item_1.setYouFollowing(_tmpIsYouFollowing);
                    }
                    final boolean _tmpIsFollower;
                    if (_cursorIndexOfIsFollower != -1) {
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
                        _tmpIsFollower = _tmp_1 != 0;
                        _item_1.setFollower(_tmpIsFollower);
                    }
                    final long _tmpLikedPostsCount;
                    if (_cursorIndexOfLikedPostsCount != -1) {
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
                    if (_cursorIndexOfIsBlockMe != -1) {
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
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
                    // The query filters on userId alone. When the same userId is stored under
                    // several ownerUserIds, each such row replaces the previous value, and the key
                    // ends up holding whichever row the cursor returned last.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closing in finally releases the cursor on the early return above and on any
            // exception thrown while mapping.
            _cursor.close();
        }
    }

    /**
     * Fills a caller's map of userId to InstaUserMetadataModel in place; every relation query in
     * this class uses it. Keys name the wanted users and values start null. Afterwards, a key
     * whose metadata row exists holds a new model and the rest stay null. For example, keys {5, 7}
     * with only user 5 stored leave {5 → model, 7 → null}.
     */
    private void loadInstaUserMetadata(
            final HashMap<Long, InstaUserMetadataModel> _map) {
        // Live key view of _map, read while the batching branch writes values back, so only values
        // may change during that loop.
        final Set<Long> __mapKeySet = _map.keySet();
        // No keys means nothing to look up, so no statement is built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement's bind parameters: query them in batches of 999.
        if (_map.size() > 999) {
            // Batch holder capped at 999 keys; 1,500 keys, for example, go out as 999 and then
            // 501.
            final HashMap<Long, InstaUserMetadataModel> _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(999);
            final Iterator<Long> _keyIterator = __mapKeySet.iterator();
            int _tmpIndex = 0;
            while (_keyIterator.hasNext()) {
                // Keys enter with null values, so the recursive call receives a map shaped exactly
                // like its own input.
                _tmpInnerMap.put(_keyIterator.next(), null);
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadInstaUserMetadata(_tmpInnerMap);
                    // Copies the loaded values back. No keys are added, so the iterator over
                    // _map's keys is not invalidated.
                    _map.putAll(_tmpInnerMap);
                    _tmpIndex = 0;
                    _tmpInnerMap.clear();
                }
            }
            // Sends whatever remains after the last full batch; a key count that is an exact
            // multiple of 999 leaves nothing to send here.
            if (_tmpIndex > 0) {
                loadInstaUserMetadata(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL names all seven metadata columns, so each index lookup below can find its
        // column.
        _stringBuilder.append("SELECT `userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled` FROM `InstaUserMetadataModel` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one comma-separated "?" per key before the closing parenthesis is added.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each key is bound at the index of its placeholder. Null keys bind NULL and therefore
        // never match.
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Single forward pass over the result, run without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // Without a userId column no row can be tied to a key, so the method gives up and
            // leaves every value null.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each of these indexes may be -1 when its column is absent; every setter below checks
            // it and, in that case, leaves the field at its default.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "userName");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, "fullName");
            final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndex(_cursor, "profilePictureUrl");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(_cursor, "isPrivate");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndex(_cursor, "isVerified");
            final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndex(_cursor, "isAccountDeletedOrDisabled");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // Key of the current row, read as a primitive long; it is boxed when compared with
                // the map's Long keys, which match by value.
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final InstaUserMetadataModel _item_1;
                // Only requested keys are filled, which keeps the caller's key set unchanged.
                if (_map.containsKey(_tmpKey)) {
                    _item_1 = new InstaUserMetadataModel();
                    final Long _tmpUserId;
                    if (_cursorIndexOfUserId != -1) {
                        // userId is nullable in this model, so a NULL column stays null instead of
                        // becoming 0.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _item_1.setUserId(_tmpUserId);
                    }
                    final String _tmpUserName;
                    if (_cursorIndexOfUserName != -1) {
                        // Cursor.getString returns null for a NULL column, so missing names and
                        // URLs reach the model as null.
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
                    final Boolean _tmpIsPrivate;
                    if (_cursorIndexOfIsPrivate != -1) {
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
                        }
                        // Decodes the tri-state flag: NULL gives null, 0 gives false, and any
                        // other integer gives true. A stored 1 therefore yields true, while a
                        // privacy flag that was never set yields null rather than false.
                        _tmpIsPrivate = _tmp == null ? null : _tmp != 0;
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
                        _tmpIsVerified = _tmp_1 == null ? null : _tmp_1 != 0;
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
                        _tmpIsAccountDeletedOrDisabled = _tmp_2 == null ? null : _tmp_2 != 0;
                        _item_1.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
                    }
                    // Replaces the placeholder null. Metadata is keyed by userId alone, so each
                    // key receives the last matching row the cursor returns.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the owner's rows flagged isUnfollower = 1, each paired with that user's metadata, or
     * with null when none is stored. The transaction keeps the main query and the metadata lookup
     * on the same table contents.
     */
    @Override
    public List<EngagedUserWithMetadataModel> getUnfollowers(Long ownerUserId) {
                // One parameter, the owner id. SELECT * returns every EngagedUserModel column, and
                // the index lookups below rely on that.
                final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isUnfollower = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null owner binds NULL, and "ownerUserId = NULL" is never true, so the result is then
        // an empty list rather than all rows.
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before the transaction is opened.
        __db.assertNotSuspendingTransaction();
        // Opens the transaction that covers the main query and the batched metadata query
        // together. Nothing in it writes, so committing it leaves the tables as they were.
        __db.beginTransaction();
        try {
            // The cursor is walked twice: once to gather keys and once, after a rewind, to build
            // the results.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // getColumnIndexOrThrow fails with an exception if SELECT * stops returning a
                // column the mapping needs, for example after the column is renamed.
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
                final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
                final int _cursorIndexOfUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
                final int _cursorIndexOfNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
                final int _cursorIndexOfBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
                // Maps userId to metadata and is filled with null placeholders in the first pass.
                // Duplicate userIds collapse into one key and therefore one lookup.
                final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadata.put(_tmpKey, null);
                }
                // Rewinds to before the first row, so the second loop's first moveToNext lands on
                // row 0 again.
                _cursor.moveToPosition(-1);
                // One batched lookup for all keys instead of a query per row; afterwards each key
                // maps to its metadata or to null.
                loadInstaUserMetadata(_collectionInstaUserMetadata);
                // Sized to the row count, because the second pass adds exactly one result per row.
                final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserModel _tmpEngagedUser;
                    // Only a row whose fifteen columns are all NULL yields a null model. A single
                    // non-null value is enough to build the full model, and any NULL column then
                    // reads as 0 or false through the cursor.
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
                    // This is the same userId the first pass stored, so the lookup always finds a
                    // key; its value is null when the user has no metadata row.
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                    final InstaUserMetadataModel _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
                    // Each result pairs the metadata, which may be null, with the engagement row,
                    // which is null only in the all-NULL case, and results keep the query's row
                    // order.
                    final EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUser);
                    _result.add(_item);
                }
                // Marks the transaction successful, so endTransaction commits instead of rolling
                // back. It is reached only if every row mapped without an exception.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closes the cursor and releases the pooled query object on every exit path. Both
                // happen before the outer finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every bookmark of the owner, together with the bookmarked user's metadata and
     * engagement row. Both are looked up by the bookmark's userId, in two maps that the batched
     * loaders fill.
     */
    @Override
    public List<EngagedUserBookmarkedWithMetadataModel> getBookmarkedEngagedUsers(
            Long ownerUserId) {
                // Selects all bookmark columns: uid, userId and ownerUserId.
                final String _sql = "SELECT * FROM engageduserbookmarkedmodel WHERE ownerUserId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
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
                // Resolves the three bookmark columns once, before either pass.
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                // Two maps keyed by the same userIds: one for profile metadata and one for
                // engagement rows.
                final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<>();
                final HashMap<Long, EngagedUserModel> _collectionEngagedUser = new HashMap<>();
                while (_cursor.moveToNext()) {
                    // A bookmark with a NULL userId adds no key to either map, and the second pass
                    // gives it null metadata and a null engagement row.
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                        _collectionInstaUserMetadata.put(_tmpKey, null);
                    }
                    // Fills the second map with the same userIds, so both loaders look up exactly
                    // the users that have bookmarks.
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                        _collectionEngagedUser.put(_tmpKey_1, null);
                    }
                }
                _cursor.moveToPosition(-1);
                // Fills the metadata map, in batches of at most 999 userIds.
                loadInstaUserMetadata(_collectionInstaUserMetadata);
                // Fills the engagement map. That lookup filters on userId only, so a bookmarked
                // user stored under several owners may be paired with another owner's row instead
                // of this owner's.
                loadEngagedUserModels(_collectionEngagedUser);
                final List<EngagedUserBookmarkedWithMetadataModel> _result = new ArrayList<EngagedUserBookmarkedWithMetadataModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserBookmarkedModel _tmpEngagedUserBookmarked;
                    // The bookmark itself is null only when uid, userId and ownerUserId are all
                    // NULL.
                    if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId)) {
                        _tmpEngagedUserBookmarked = null;
                    } else {
                        _tmpEngagedUserBookmarked = new EngagedUserBookmarkedModel();
                        // uid is read as an int, while the other two columns are read as nullable
                        // Longs, following the types the model's setters take.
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
                    // A null userId skips the lookup. Otherwise the value comes from the map
                    // filled above, and it is null when no metadata row exists.
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
                        _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_2);
                    } else {
                        _tmpInstaUserMetadata = null;
                    }
                    final EngagedUserModel _tmpEngagedUser;
                    // The engagement row follows the same rule: it is looked up by userId and is
                    // null when the bookmark has no userId or no stored row matched.
                    if (!_cursor.isNull(_cursorIndexOfUserId)) {
                        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
                        _tmpEngagedUser = _collectionEngagedUser.get(_tmpKey_3);
                    } else {
                        _tmpEngagedUser = null;
                    }
                    // Each result holds three parts in query order, and any of them may be null.
                    final EngagedUserBookmarkedWithMetadataModel _item = new EngagedUserBookmarkedWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUser,_tmpEngagedUserBookmarked);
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

    /**
     * Returns non-followers (isFollower = 0) who commented at least once, most comments first,
     * capped at 25. For example, users with 9, 4 and 0 comments give two results, 9 before 4.
     */
    @Override
    public List<EngagedUserWithMetadataModel> getTopCommentingNonFollowers(Long ownerUserId) {
                // SQL leaves the relative order of rows tied on commentedPostsCount unspecified,
                // so which tied rows fill the last places under the 25 cap is not defined.
                final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and commentedPostsCount > 0 ORDER BY commentedPostsCount DESC LIMIT 25";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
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
                final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
                final int _cursorIndexOfUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
                final int _cursorIndexOfNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
                final int _cursorIndexOfBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
                final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<>();
                // First pass: gathers up to 25 userIds so that their metadata loads in one batched
                // query.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadata.put(_tmpKey, null);
                }
                // Rewinds so the result loop starts from the first row.
                _cursor.moveToPosition(-1);
                loadInstaUserMetadata(_collectionInstaUserMetadata);
                final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserModel _tmpEngagedUser;
                    // All-NULL check for the embedded model; any non-null column produces a full
                    // EngagedUserModel.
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
                    // Metadata for this row's user, or null when none was stored.
                    final InstaUserMetadataModel _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
                    final EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUser);
                    _result.add(_item);
                }
                // Commit marker for the read transaction. An exception during mapping skips it,
                // and endTransaction then rolls back.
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
     * Returns users whose posts the owner liked (youLikedPostsCount > 0) but whom the owner does
     * not follow (isYouFollowing = 0), most-liked first, with no limit.
     */
    @Override
    public List<EngagedUserWithMetadataModel> getYouLikedNotFollowing(Long ownerUserId) {
                // There is no LIMIT, so the list grows with the data; past 999 distinct users the
                // metadata loader switches to batches on its own.
                final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and youLikedPostsCount > 0 and isYouFollowing = 0 ORDER BY youLikedPostsCount DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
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
                final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
                final int _cursorIndexOfUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
                final int _cursorIndexOfNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
                final int _cursorIndexOfBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
                final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<>();
                // Every matching row adds its userId; repeated userIds collapse into one key.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadata.put(_tmpKey, null);
                }
                _cursor.moveToPosition(-1);
                loadInstaUserMetadata(_collectionInstaUserMetadata);
                final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserModel _tmpEngagedUser;
                    // The model is null only for a row whose columns are all NULL.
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
                // Commits the read transaction once every row has mapped.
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
     * Inserts or replaces one engagement row and returns the row id SQLite reports for it.
     */
    @Override
    public long insert(final EngagedUserModel engagedUserModel) {
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction, so the delete-then-insert that OR REPLACE
        // performs on a collision commits as one unit or not at all.
        __db.beginTransaction();
        try {
            // On a collision the existing row is removed and the new one written; the returned id
            // belongs to the newly written row.
            final long _result = __insertAdapterOfEngagedUserModel.insertAndReturnId(engagedUserModel);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the owner's plain EngagedUserModel rows that have any comments or likes, without
     * attaching metadata. For example, (likes 0, comments 2) and (likes 5, comments 0) are
     * returned, while (0, 0) is not.
     */
    @Override
    public List<EngagedUserModel> getEngagedUsersWithActivity(Long ownerUserId) {
                // There is no ORDER BY, so rows come back in whatever order SQLite produces them.
                final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and (commentedPostsCount > 0 or likedPostsCount > 0)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Read in one pass, with maybeCopy false.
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
                final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
                final int _cursorIndexOfUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
                final int _cursorIndexOfNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
                final int _cursorIndexOfBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
                // One model per row. There is no all-NULL check here, so every entry of this list
                // is a non-null model.
                final List<EngagedUserModel> _result = new ArrayList<EngagedUserModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final EngagedUserModel _item;
                    _item = new EngagedUserModel();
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
   * Returns the owner's rows flagged isNewFollower = 1, each with its metadata, in the same
   * two-pass shape as getUnfollowers.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getNewFollowers(final Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isNewFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner binds NULL and matches nothing, giving an empty list.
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
        // Collect all user ids first so their metadata can be loaded in one pass
        final HashMap<Long, InstaUserMetadataModel> _collection = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collection.put(_tmpKey, null);
        }
        // Rewinds so the second pass starts at the first row.
        _cursor.moveToPosition(-1);
        // Batched metadata load for every userId collected above.
        loadInstaUserMetadata(_collection);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item_1;
          final boolean _tmp_1;
          // True only when all fifteen columns are NULL; in that case the engagement part of the
          // result is null.
          _tmp_1 = _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend);
          if (_tmp_1) {
            _item_1 = null;
          } else {
            _item_1 = new EngagedUserModel();
            final Long _tmpUserId;
            // The cursor value is boxed to Long before it reaches the setter.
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
          // Same key the first pass stored, so the lookup always finds an entry; its value is null
          // when the user has no metadata row.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserPart = _collection.get(_tmpKey_1);
          final EngagedUserWithMetadataModel _item;
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserPart,_item_1);
          _result.add(_item);
        }
        // Commits the read transaction once every row has mapped.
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
   * Looks up one profile by userId and returns null when no row exists. It runs a single query, so
   * no transaction is opened.
   */
  @Override
  public InstaUserMetadataModel getUserMetadata(final Long userId) {
    final String _sql = "SELECT * FROM instausermetadatamodel WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL and matches nothing, so the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Plain query with no transaction and maybeCopy false; the cursor is read at most once.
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
      // Only the first row is used; when the cursor is empty the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new InstaUserMetadataModel();
        final Long _tmpUserId;
        // userId is nullable in the model, so NULL stays null rather than becoming 0.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUserName;
        // getString yields null for a NULL column, so an unknown name stays null.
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
        // NULL gives null, 0 gives false, and any other value gives true; a profile stored with
        // isPrivate NULL comes back with null, not false.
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

  /**
   * Returns the owner's five most engaged users by likes plus comments, regardless of follow
   * status. For example, (likes 3, comments 4) scores 7 and ranks above (6, 0) at 6, while a user
   * with (0, 0) is excluded.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopEngagedUsers(final Long ownerUserId) {
    // SQL computes the sum for both the filter and the ordering, so only the five highest totals
    // reach Java; rows tied on the total have no defined order among themselves.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
        // Collect all user ids first so their metadata can be loaded in one pass
        final HashMap<Long, InstaUserMetadataModel> _collection = new HashMap<Long, InstaUserMetadataModel>();
        // Collects at most five userIds for the metadata batch.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collection.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collection);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item_1;
          final boolean _tmp_1;
          // The model is null only when every column is NULL.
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
          // Looks up metadata by userId; the value is null for users without a stored profile.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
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

  /**
   * Returns followers with some activity, fewest likes plus comments first, capped at 25. The ">
   * 0" filter leaves out inactive followers, whom getGhostFollowers lists instead. For example,
   * totals 1, 3 and 0 give 1 then 3.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getLeastEngagedFollowers(final Long ownerUserId) {
    // Ascending order puts the least active followers first, and LIMIT 25 keeps only the lowest
    // totals.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) ASC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
        // Collect all user ids first so their metadata can be loaded in one pass
        final HashMap<Long, InstaUserMetadataModel> _collection = new HashMap<Long, InstaUserMetadataModel>();
        // First pass over at most 25 rows.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collection.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collection);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item_1;
          final boolean _tmp_1;
          // All-NULL check before the model is built.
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
          // Looks up metadata by the row's userId; the value is null when none is stored.
          _tmpInstaUserPart = _collection.get(_tmpKey_1);
          final EngagedUserWithMetadataModel _item;
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserPart,_item_1);
          _result.add(_item);
        }
        // Commit marker, reached only after every row has mapped.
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

    // Followers who liked posts, fewest likes first.
    @Override
    public List<EngagedUserWithMetadataModel> getLeastLikingFollowers(Long ownerUserId) {
        // Every failure, checked ones included, is caught at the end and rethrown through
        // sneakyThrow, so the method can throw without declaring it. The blocks inside close the
        // cursor, release the statement and end the transaction by hand instead of with finally.
        try {
            // Followers (isFollower = 1) who liked at least once, ascending by likes, capped at
            // 25; for example, likes 1, 4 and 0 give 1 then 4.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount > 0 ORDER BY likedPostsCount ASC LIMIT 25",
                    1);
            // A null owner binds NULL and matches no rows.
            if (ownerUserId == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, ownerUserId);
            }
            // The guard and the transaction start sit outside the cleanup blocks, and a failure
            // before beginTransaction leaves no transaction to end.
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            Cursor cursor;
            Throwable failure;
            try {
                cursor = DBUtil.query(__db, statement, true, null);
            } catch (Throwable thrown) {
                // If the query itself fails there is no cursor to close yet, so only the
                // transaction is ended before the failure is rethrown.
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            List<EngagedUserWithMetadataModel> list;
            // Mapping block. Any failure inside it lands in the catch below, which cleans up and
            // rethrows.
            try {
                int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                int cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "isYouFollowing");
                int cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(cursor, "isFollower");
                int cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "likedPostsCount");
                int cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentedPostsCount");
                int cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(cursor, "storiesWatchedCount");
                int cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "youLikedPostsCount");
                int cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "youCommentedPostsCount");
                int cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "taggedPostsCount");
                int cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "taggedYouPostsCount");
                int cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(cursor, "isBlockMe");
                int cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(cursor, "isUnfollower");
                int cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(cursor, "isNewFollower");
                int cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(cursor, "isBestFriend");
                // Maps userId to metadata; the first pass fills the keys with null.
                HashMap<Long, InstaUserMetadataModel> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    map.put(cursor.getLong(cursorIndexOfUserId), null);
                }
                // Rewinds so the second pass starts at the first row.
                cursor.moveToPosition(-1);
                // Batched metadata load for the collected userIds.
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
                        model.setUnfollower(cursor.getInt(cursorIndexOfIsUnfollower) != 0);
                        model.setNewFollower(cursor.getInt(cursorIndexOfIsNewFollower) != 0);
                        model.setBestFriend(cursor.getInt(cursorIndexOfIsBestFriend) != 0);
                    }
                    // Metadata for this row or null; the key was collected in the first pass.
                    InstaUserMetadataModel metadata = map.get(cursor.getLong(cursorIndexOfUserId));
                    list.add(new EngagedUserWithMetadataModel(metadata, model));
                }
                // Reached only when every row has mapped; it marks the transaction so that
                // endTransaction further down commits.
                __db.setTransactionSuccessful();
            } catch (Throwable thrown) {
                // On a mapping failure, close and release come first. The throw inside this try is
                // caught at once by the nested catch, so the same throwable, or one raised by
                // close or release, reaches endTransaction before it propagates.
                // setTransactionSuccessful was not reached, so the transaction rolls back.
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
            // Success path: close and release, then end the transaction. If close or release
            // throws, the transaction is still ended before the failure propagates, and because it
            // was already marked successful, it commits.
            try {
                cursor.close();
                statement.release();
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            // Ends the committed read transaction and returns the list.
            __db.endTransaction();
            return list;
        } catch (Throwable thrown) {
            // The outer catch receives every failure from above, including ones already rethrown,
            // and passes it on unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Non-followers who liked posts, most likes first.
    @Override
    public List<EngagedUserWithMetadataModel> getTopLikingNonFollowers(Long ownerUserId) {
        // Uses the same hand-written cleanup as getLeastLikingFollowers: the query, mapping and
        // close steps each end the transaction on failure, and the outer catch rethrows without
        // wrapping.
        try {
            // Non-followers (isFollower = 0) with at least one like, most likes first, capped at
            // 25; for example, likes 7, 2 and 0 give 7 then 2.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and likedPostsCount > 0 ORDER BY likedPostsCount DESC LIMIT 25",
                    1);
            // The owner id is the only parameter; null matches no rows.
            if (ownerUserId == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, ownerUserId);
            }
            __db.assertNotSuspendingTransaction();
            // Opened after the guard. Each exit path below ends it exactly once.
            __db.beginTransaction();
            Cursor cursor;
            Throwable failure;
            try {
                cursor = DBUtil.query(__db, statement, true, null);
            } catch (Throwable thrown) {
                // The query failed, so there is no cursor to clean up; ending the transaction is
                // the only step before rethrowing.
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            List<EngagedUserWithMetadataModel> list;
            try {
                int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                int cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "isYouFollowing");
                int cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(cursor, "isFollower");
                int cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "likedPostsCount");
                int cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentedPostsCount");
                int cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(cursor, "storiesWatchedCount");
                int cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "youLikedPostsCount");
                int cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "youCommentedPostsCount");
                int cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "taggedPostsCount");
                int cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "taggedYouPostsCount");
                int cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(cursor, "isBlockMe");
                int cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(cursor, "isUnfollower");
                int cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(cursor, "isNewFollower");
                int cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(cursor, "isBestFriend");
                // First pass collects userIds for one metadata lookup.
                HashMap<Long, InstaUserMetadataModel> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    map.put(cursor.getLong(cursorIndexOfUserId), null);
                }
                cursor.moveToPosition(-1);
                // Fills each key with its metadata, or leaves it null.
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
                        model.setUnfollower(cursor.getInt(cursorIndexOfIsUnfollower) != 0);
                        model.setNewFollower(cursor.getInt(cursorIndexOfIsNewFollower) != 0);
                        model.setBestFriend(cursor.getInt(cursorIndexOfIsBestFriend) != 0);
                    }
                    // Pairs each row with its metadata.
                    InstaUserMetadataModel metadata = map.get(cursor.getLong(cursorIndexOfUserId));
                    list.add(new EngagedUserWithMetadataModel(metadata, model));
                }
                // Commit marker, skipped when mapping throws.
                __db.setTransactionSuccessful();
            } catch (Throwable thrown) {
                // Failure path: releases the cursor and the statement, then ends the transaction,
                // which rolls back because it was never marked successful.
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
            // Normal cleanup. A failure here still ends the transaction before it propagates.
            try {
                cursor.close();
                statement.release();
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            // Ends the transaction and returns the mapped list.
            __db.endTransaction();
            return list;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged; the return value of sneakyThrow is never
            // used.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes the bookmark rows that match both ids, in its own transaction; EngagedUserModel rows
     * are not touched. A null argument binds NULL and deletes nothing.
     */
    @Override
    public void deleteByUserIds(Long userId, Long ownerUserId) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE. It must be handed back with release, which the finally
        // does after the transaction ends.
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteByUserIds.acquire();
        // Index 1 is userId and index 2 is ownerUserId, matching the order of the two placeholders
        // in the DELETE.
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
        // The statement is bound before the transaction opens; only its execution runs inside it.
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded; deleting zero rows is not treated as an
            // error.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement is free for the next call whether
            // the delete succeeded or threw.
            __preparedStmtOfDeleteByUserIds.release(stmt);
        }
    }

    /**
     * Returns the owner's rows flagged isBlockMe = 1 with their metadata, unordered and without a
     * limit, using the same hand-written cleanup as the like-based queries.
     */
    @Override
    public List<EngagedUserWithMetadataModel> getBlockingUsers(Long ownerUserId) {
        try {
            // No ORDER BY and no LIMIT, so every flagged row is returned, in whatever order SQLite
            // produces.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId=? and isBlockMe = 1",
                    1);
            if (ownerUserId == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, ownerUserId);
            }
            // The guard runs before the transaction, so a failure here has nothing to undo.
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            Cursor cursor;
            Throwable failure;
            try {
                cursor = DBUtil.query(__db, statement, true, null);
            } catch (Throwable thrown) {
                // A failing query ends the transaction and rethrows, with no cursor to close.
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            List<EngagedUserWithMetadataModel> list;
            try {
                int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                int cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "isYouFollowing");
                int cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(cursor, "isFollower");
                int cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "likedPostsCount");
                int cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentedPostsCount");
                int cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(cursor, "storiesWatchedCount");
                int cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "youLikedPostsCount");
                int cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "youCommentedPostsCount");
                int cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "taggedPostsCount");
                int cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "taggedYouPostsCount");
                int cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(cursor, "isBlockMe");
                int cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(cursor, "isUnfollower");
                int cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(cursor, "isNewFollower");
                int cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(cursor, "isBestFriend");
                // Collects userIds; the batched loader also handles more than 999 of them.
                HashMap<Long, InstaUserMetadataModel> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    map.put(cursor.getLong(cursorIndexOfUserId), null);
                }
                cursor.moveToPosition(-1);
                // Fills the metadata map.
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
                        model.setUnfollower(cursor.getInt(cursorIndexOfIsUnfollower) != 0);
                        model.setNewFollower(cursor.getInt(cursorIndexOfIsNewFollower) != 0);
                        model.setBestFriend(cursor.getInt(cursorIndexOfIsBestFriend) != 0);
                    }
                    // Looks up metadata for the row's userId.
                    InstaUserMetadataModel metadata = map.get(cursor.getLong(cursorIndexOfUserId));
                    list.add(new EngagedUserWithMetadataModel(metadata, model));
                }
                // Commit marker, reached after all rows have mapped.
                __db.setTransactionSuccessful();
            } catch (Throwable thrown) {
                // Failure cleanup, followed by a rollback in the nested catch.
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
            // Success cleanup, with the transaction still ended if close or release throws.
            try {
                cursor.close();
                statement.release();
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            // Ends the transaction and returns.
            __db.endTransaction();
            return list;
        } catch (Throwable thrown) {
            // Passes any failure through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Followers that neither liked nor commented on any post.
    @Override
    public List<EngagedUserWithMetadataModel> getGhostFollowers(Long ownerUserId) {
        // Uses the same manual cleanup as the methods above, and failures leave unchanged through
        // sneakyThrow.
        try {
            // Both counts must be exactly 0 and isFollower must be 1. For example, a follower with
            // likes 0 and comments 0 is listed, while one with likes 0 and comments 1 appears in
            // getLeastEngagedFollowers instead. No limit applies.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount = 0 and commentedPostsCount = 0",
                    1);
            // A null owner binds NULL, giving an empty list.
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
                cursor = DBUtil.query(__db, statement, true, null);
            } catch (Throwable thrown) {
                // Query failure: end the transaction and rethrow.
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            List<EngagedUserWithMetadataModel> list;
            try {
                int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                int cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "isYouFollowing");
                int cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(cursor, "isFollower");
                int cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "likedPostsCount");
                int cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentedPostsCount");
                int cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(cursor, "storiesWatchedCount");
                int cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "youLikedPostsCount");
                int cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "youCommentedPostsCount");
                int cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "taggedPostsCount");
                int cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "taggedYouPostsCount");
                int cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(cursor, "isBlockMe");
                int cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(cursor, "isUnfollower");
                int cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(cursor, "isNewFollower");
                int cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(cursor, "isBestFriend");
                // First pass collects userIds, one key per distinct user.
                HashMap<Long, InstaUserMetadataModel> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    map.put(cursor.getLong(cursorIndexOfUserId), null);
                }
                cursor.moveToPosition(-1);
                // Batched metadata load.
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
                        model.setUnfollower(cursor.getInt(cursorIndexOfIsUnfollower) != 0);
                        model.setNewFollower(cursor.getInt(cursorIndexOfIsNewFollower) != 0);
                        model.setBestFriend(cursor.getInt(cursorIndexOfIsBestFriend) != 0);
                    }
                    // Looks up metadata by userId, getting null when none is stored.
                    InstaUserMetadataModel metadata = map.get(cursor.getLong(cursorIndexOfUserId));
                    list.add(new EngagedUserWithMetadataModel(metadata, model));
                }
                // Commit marker.
                __db.setTransactionSuccessful();
            } catch (Throwable thrown) {
                // On failure, closes and releases, then rolls back through endTransaction.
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
            // On success, closes and releases; a failure here still ends the transaction.
            try {
                cursor.close();
                statement.release();
            } catch (Throwable thrown) {
                failure = thrown;
                __db.endTransaction();
                throw failure;
            }
            // Ends the transaction and returns the list.
            __db.endTransaction();
            return list;
        } catch (Throwable thrown) {
            // Rethrows unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns followers (isFollower = 1) whom the owner does not follow back (isYouFollowing = 0),
     * each with metadata, unordered and without a limit.
     */
    @Override
    public List<EngagedUserWithMetadataModel> getFollowersYouDontFollow(Long ownerUserId) {
        // Both flags must match exactly; a row matches only when it is stored as follower 1 and
        // following 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 0 and isFollower = 1", 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        __db.assertNotSuspendingTransaction();
        // The transaction spans both queries, so the metadata lookup sees the same table contents
        // as the main query.
        __db.beginTransaction();

        try {
            // The cursor is read twice, with a rewind between the passes.
            Cursor _cursor = DBUtil.query(__db, _statement, true, null);

            try {
                int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
                int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
                int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
                int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
                int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
                int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
                int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
                int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
                int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
                int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
                int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
                int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
                int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
                HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<>();

                // Collect the user ids first so their metadata can be loaded in one pass
                while (_cursor.moveToNext()) {
                    // Boxed to Long. HashMap compares keys by value, so boxing the same id twice
                    // still yields a single key.
                    Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadataModel.put(_tmpKey, null);
                }

                // Rewinds so the result loop starts at the first row.
                _cursor.moveToPosition(-1);
                // Batched metadata load for the collected keys.
                loadInstaUserMetadata(_collectionInstaUserMetadataModel);
                List<EngagedUserWithMetadataModel> _result = new ArrayList<>(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    EngagedUserModel _tmpEngagedUser;
                    // Written as ORs of negations, which by De Morgan's law is the same "not all
                    // NULL" test the other methods use: any non-null column builds a model, and
                    // only an all-NULL row gives null.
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

                    // Looks up metadata by userId, getting null for users without a profile row.
                    InstaUserMetadataModel _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
                    EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel, _tmpEngagedUser);
                    _result.add(_item);
                }

                // Marks success so endTransaction commits.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closes the cursor and releases the query before the outer finally ends the
                // transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns accounts the owner follows (isYouFollowing = 1), whether or not they follow back;
     * getFollowingUserIds returns just their ids, without metadata.
     */
    @Override
    public List<EngagedUserWithMetadataModel> getFollowing(Long ownerUserId) {
        // A single flag filter; rows come back unordered.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1", 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }

        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();

        try {
            Cursor _cursor = DBUtil.query(__db, _statement, true, null);

            try {
                int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
                int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
                int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
                int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
                int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
                int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
                int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
                int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
                int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
                int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
                int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
                int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
                int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
                HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<>();

                // Collects one key per distinct userId.
                while (_cursor.moveToNext()) {
                    Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadataModel.put(_tmpKey, null);
                }

                // Rewinds before the second pass.
                _cursor.moveToPosition(-1);
                loadInstaUserMetadata(_collectionInstaUserMetadataModel);
                List<EngagedUserWithMetadataModel> _result = new ArrayList<>(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    EngagedUserModel _tmpEngagedUser;
                    // Any non-null column builds the model; only an all-NULL row gives null.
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

                    // Looks up metadata, getting null when none is stored.
                    InstaUserMetadataModel _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
                    EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel, _tmpEngagedUser);
                    _result.add(_item);
                }

                // Commit marker.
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
     * Returns every metadata row marked isAccountDeletedOrDisabled = 1. The metadata table has no
     * owner column, so this list is not limited to one owner. It runs a single query without a
     * transaction.
     */
    @Override
    public List<InstaUserMetadataModel> getClosedAccounts() {
        // No parameters, so the query is acquired with zero arguments. A NULL or 0 in the flag
        // keeps a profile out.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM instausermetadatamodel WHERE isAccountDeletedOrDisabled = 1", 0);
        __db.assertNotSuspendingTransaction();
        // Single pass, with maybeCopy false and no transaction.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);

        try {
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
            int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
            int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
            int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
            int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
            // One model per row; this list never contains null entries.
            List<InstaUserMetadataModel> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                InstaUserMetadataModel _item = new InstaUserMetadataModel();
                Long _tmpUserId;
                // userId is nullable, so NULL is kept as null.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }

                _item.setUserId(_tmpUserId);
                // getString yields null for NULL text columns.
                _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
                _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
                _item.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
                Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
                }

                Boolean _tmpIsPrivate;
                // Tri-state decode: NULL gives null, 0 gives false, and any other value gives
                // true.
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

                // Because of the WHERE clause, this flag decodes to true for every row returned.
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
     * Returns accounts the owner follows (isYouFollowing = 1) that do not follow the owner
     * (isFollower = 0), each with metadata, unordered and without a limit.
     */
    @Override
    public List<EngagedUserWithMetadataModel> getFollowersNotFollowedBack(Long ownerUserId) {
        // Both flags must match exactly; getFollowersYouDontFollow uses the opposite pair of
        // values.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1 and isFollower = 0", 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }

        __db.assertNotSuspendingTransaction();
        // One transaction covers the main query and the metadata lookup.
        __db.beginTransaction();

        try {
            Cursor _cursor = DBUtil.query(__db, _statement, true, null);

            try {
                int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
                int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
                int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
                int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
                int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
                int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
                int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
                int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
                int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
                int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
                int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
                int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
                int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
                HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<>();

                // First pass collects the userIds.
                while (_cursor.moveToNext()) {
                    Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionInstaUserMetadataModel.put(_tmpKey, null);
                }

                // Rewinds for the result loop.
                _cursor.moveToPosition(-1);
                // Batched metadata load.
                loadInstaUserMetadata(_collectionInstaUserMetadataModel);
                List<EngagedUserWithMetadataModel> _result = new ArrayList<>(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    EngagedUserModel _tmpEngagedUser;
                    // Builds the model unless every column is NULL.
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

                    // Looks up metadata by userId, getting null when none is stored.
                    InstaUserMetadataModel _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
                    EngagedUserWithMetadataModel _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel, _tmpEngagedUser);
                    _result.add(_item);
                }

                // Commit marker.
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
   * Writes the whole list in one transaction: either every model is inserted or replaced, or, if
   * any insert throws, endTransaction rolls back the earlier ones too.
   */
  @Override
  public void insertUserMetadata(final List<InstaUserMetadataModel> instaUserMetadata) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts the elements in list order. A later model that collides with an
      // earlier one from the same list replaces it.
      __insertAdapterOfInstaUserMetadataModel.insert(instaUserMetadata);
      // Reached only when all inserts succeeded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one bookmark in its own transaction and returns the row id SQLite reports for it.
   */
  @Override
  public long insertBookmarkedUser(final EngagedUserBookmarkedModel engagedUserBookmarkedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If uid matches an existing bookmark, OR REPLACE removes that row and writes the new one. A
      // uid of 0 is stored as NULL through nullif.
      long _result = __insertAdapterOfEngagedUserBookmarkedModel.insertAndReturnId(engagedUserBookmarkedModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes only userName for one userId, through the shared statement, in its own transaction.
   * For example, (42, "new_name") renames user 42. A null userId binds NULL and updates nothing,
   * while a null userName stores NULL.
   */
  @Override
  public void updateUserName(final Long userId, final String userName) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and handed back in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    // userName is placeholder 1 and userId is placeholder 2, the reverse of this method's
    // parameter order.
    int _argIndex = 1;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an unknown userId changes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on both success and failure.
      __preparedStmtOfUpdateUserName.release(_stmt);
    }
  }

  /**
   * Returns followers with at least one like, most likes first, capped at 25;
   * getLeastLikingFollowers returns the same candidates in ascending order.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopLikedFollowers(final Long ownerUserId) {
    // For example, followers with 12, 3 and 0 likes give 12 then 3.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount > 0 ORDER BY likedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // First pass collects up to 25 userIds.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        // Rewinds so the result loop starts at the first row.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpUserMetadataModel;
          final long _tmpUserId1;
          // Here the metadata is looked up before the all-NULL check. Both read the same cursor
          // row, so the order does not change the result.
          _tmpUserId1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpUserId1);
          final EngagedUserModel _tmpEngagedUserModel;
          // Builds the model unless every column is NULL.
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
          // Pairs the metadata with the model, either of which may be null.
          _item = new EngagedUserWithMetadataModel(_tmpUserMetadataModel,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // Commit marker.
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
   * Returns followers ranked by likes plus comments, highest first, capped at 25;
   * getLeastEngagedFollowers returns the same candidates in ascending order. For example, (5, 2),
   * totalling 7, comes before (1, 1), totalling 2.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopEngagedFollowers(final Long ownerUserId) {
    // SQL computes the sum for each row, and rows totalling 0 are excluded.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // First pass collects the userIds.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        // Batched metadata load.
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpUserMetadataModel;
          final long _tmpUserId1;
          _tmpUserId1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpUserId1);
          final EngagedUserModel _tmpEngagedUserModel;
          // All-NULL check for the embedded model.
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
        // Commit marker.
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
   * Returns non-followers with any likes or comments, ordered by their total, with no limit.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopEngagedNonFollowers(final Long ownerUserId) {
    // The filter tests each count separately while the ordering uses their sum; with non-negative
    // counts, every returned row has a positive total. For example, (0, 3), totalling 3, ranks
    // above (1, 0), totalling 1.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and (likedPostsCount > 0 or commentedPostsCount > 0) ORDER BY (likedPostsCount + commentedPostsCount) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // Collects keys without a cap; the loader batches past 999 users.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        // Batched metadata load.
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpUserMetadataModel;
          final long _tmpUserId1;
          _tmpUserId1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpUserId1);
          final EngagedUserModel _tmpEngagedUserModel;
          // All-NULL check.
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
        // Commit marker.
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
   * Returns followers with at least one comment, most comments first, capped at 25;
   * getLeastCommentingFollowers sorts the same candidates in ascending order.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopCommentedFollowers(final Long ownerUserId) {
    // For example, comment counts 6, 2 and 0 give 6 then 2.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and commentedPostsCount > 0 ORDER BY commentedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // First pass collects the userIds.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        // Rewinds so the result loop starts at the first row.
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
          // Builds the model unless all columns are NULL.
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
        // Commit marker.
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
   * Looks up one engagement row by its key pair and pairs it with its metadata, returning null
   * when no row matches. getEngagedUser does the same lookup without metadata and without a
   * transaction.
   */
  @Override
  public EngagedUserWithMetadataModel findByUserIdAndOwnerUserId(final Long userId,
      final Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE userId = ? and ownerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // userId goes to index 1 and ownerUserId to index 2. A null in either binds NULL, and the
    // method then returns null.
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
    __db.beginTransaction();
    try {
      // The cursor holding the rows, walked once to collect keys and then read from its first row.
      final Cursor _cursorIndices = DBUtil.query(__db, _statement, true, null);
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUser = new HashMap<Long, InstaUserMetadataModel>();
        // Even though one row is expected, keys are collected in a loop over every returned row,
        // and only the first row is used below.
        while (_cursorIndices.moveToNext()) {
          final Long _item;
          _item = _cursorIndices.getLong(_cursorIndexOfUserId);
          _collectionInstaUser.put(_item, null);
        }
        // The rewind has no effect on the result, because moveToFirst below positions the cursor
        // on its own.
        _cursorIndices.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUser);
        final EngagedUserWithMetadataModel _result;
        // Only the first row becomes the result; an empty cursor gives null.
        if (_cursorIndices.moveToFirst()) {
          final InstaUserMetadataModel _tmpInstaUser;
          final Long _tmpKey;
          _tmpKey = _cursorIndices.getLong(_cursorIndexOfUserId);
          _tmpInstaUser = _collectionInstaUser.get(_tmpKey);
          final EngagedUserModel _tmpEngagedUser;
          // Builds the model unless every column is NULL.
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
          // Pairs the metadata, which may be null, with the engagement row.
          _result = new EngagedUserWithMetadataModel(_tmpInstaUser,_tmpEngagedUser);
        } else {
          _result = null;
        }
        // Commit marker for the read transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursorIndices.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getYouLikedUsers(final Long ownerUserId) {
    // Everyone whose posts the owner liked, most-liked first, with no limit and no follow filter;
    // getYouLikedNotFollowing narrows this to users the owner does not follow. For example, counts
    // 8, 1 and 0 give 8 then 1.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and youLikedPostsCount > 0 ORDER BY youLikedPostsCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursorIndices = DBUtil.query(__db, _statement, true, null);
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUser = new HashMap<Long, InstaUserMetadataModel>();
        // First pass collects the userIds.
        while (_cursorIndices.moveToNext()) {
          final Long _item;
          _item = _cursorIndices.getLong(_cursorIndexOfUserId);
          _collectionInstaUser.put(_item, null);
        }
        // Rewinds before the second pass.
        _cursorIndices.moveToPosition(-1);
        // Batched metadata load.
        loadInstaUserMetadata(_collectionInstaUser);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursorIndices.getCount());
        while (_cursorIndices.moveToNext()) {
          final EngagedUserWithMetadataModel _item_1;
          final InstaUserMetadataModel _tmpInstaUser;
          final Long _tmpKey;
          _tmpKey = _cursorIndices.getLong(_cursorIndexOfUserId);
          _tmpInstaUser = _collectionInstaUser.get(_tmpKey);
          final EngagedUserModel _tmpEngagedUser;
          // All-NULL check.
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
          // Pairs each row with its metadata.
          _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUser,_tmpEngagedUser);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursorIndices.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getTaggedYouUsers(final Long ownerUserId) {
    // Users with taggedYouPostsCount > 0, highest first, with no limit. For example, counts 5, 2
    // and 0 give 5 then 2, and rows with equal counts have no defined order among themselves.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and taggedYouPostsCount > 0 ORDER BY taggedYouPostsCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursorIndices = DBUtil.query(__db, _statement, true, null);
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUser = new HashMap<Long, InstaUserMetadataModel>();
        // Collects one key per distinct userId.
        while (_cursorIndices.moveToNext()) {
          final Long _item;
          _item = _cursorIndices.getLong(_cursorIndexOfUserId);
          _collectionInstaUser.put(_item, null);
        }
        _cursorIndices.moveToPosition(-1);
        // Batched metadata load.
        loadInstaUserMetadata(_collectionInstaUser);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursorIndices.getCount());
        while (_cursorIndices.moveToNext()) {
          final EngagedUserWithMetadataModel _item_1;
          final InstaUserMetadataModel _tmpInstaUser;
          final Long _tmpKey;
          _tmpKey = _cursorIndices.getLong(_cursorIndexOfUserId);
          _tmpInstaUser = _collectionInstaUser.get(_tmpKey);
          final EngagedUserModel _tmpEngagedUser;
          // Builds the model unless all columns are NULL.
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
          // Pairs each row with its metadata.
          _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUser,_tmpEngagedUser);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursorIndices.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getMutualFollowers(final Long ownerUserId) {
    // Both flags must be 1, so the result is the overlap of getFollowing and getFollowers: users
    // the owner follows who also follow the owner. Rows come back unordered.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1 and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursorIndices = DBUtil.query(__db, _statement, true, null);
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUser = new HashMap<Long, InstaUserMetadataModel>();
        // First pass collects the userIds.
        while (_cursorIndices.moveToNext()) {
          final Long _item;
          _item = _cursorIndices.getLong(_cursorIndexOfUserId);
          _collectionInstaUser.put(_item, null);
        }
        _cursorIndices.moveToPosition(-1);
        // Batched metadata load.
        loadInstaUserMetadata(_collectionInstaUser);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursorIndices.getCount());
        while (_cursorIndices.moveToNext()) {
          final EngagedUserWithMetadataModel _item_1;
          final InstaUserMetadataModel _tmpInstaUser;
          final Long _tmpKey;
          _tmpKey = _cursorIndices.getLong(_cursorIndexOfUserId);
          _tmpInstaUser = _collectionInstaUser.get(_tmpKey);
          final EngagedUserModel _tmpEngagedUser;
          // All-NULL check.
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
          // Pairs each row with its metadata.
          _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUser,_tmpEngagedUser);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursorIndices.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getBestFriends(final Long userId) {
    // The owner's rows flagged isBestFriend = 1; the parameter named userId is bound to
    // ownerUserId. There is no ordering or limit.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isBestFriend = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // First pass collects the userIds.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        // Batched metadata load.
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // Builds the model unless every column is NULL.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUserModel = new EngagedUserModel();
            final Long _tmpUserId;
            // The value is boxed to Long before it reaches the setter.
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
          // Pairs each row with its metadata.
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel);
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
  public List<EngagedUserWithMetadataModel> getLeastCommentingFollowers(final Long userId) {
    // Followers with at least one comment, fewest first, capped at 25; the argument named userId
    // is bound as the owner id. For example, comment counts 1, 5 and 0 give 1 then 5.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and commentedPostsCount > 0 ORDER BY commentedPostsCount ASC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // First pass collects the userIds.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        // Batched metadata load.
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // All-NULL check.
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
          // Pairs each row with its metadata.
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel);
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
  public List<EngagedUserWithMetadataModel> getFollowers(final Long userId) {
    // Every row with isFollower = 1 for the owner, with no ordering or limit; getFollowerUserIds
    // returns just the ids.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // First pass collects the userIds.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        // Batched metadata load.
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // Builds the model unless all columns are NULL.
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
          // Pairs each row with its metadata.
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel);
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
  public void updateEngagedUser(final EngagedUserModel engagedUserModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the row whose userId and ownerUserId equal the model's, inside a transaction. The
      // adapter's affected-row count is discarded, so a missing row changes nothing and raises no
      // error; insert creates rows, this method does not.
      __updateAdapterOfEngagedUserModel.handle(engagedUserModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInstaUserMetadata(final InstaUserMetadataModel metadataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites all seven columns of the profile row with the model's userId, so a null field in
      // the model clears the stored value. This differs from updateUserName, which changes only
      // the name. A null userId updates nothing.
      __updateAdapterOfInstaUserMetadataModel.handle(metadataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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
    _argIndex = 2;
    // currentUserId is bound at index 2 as the owner id; as in findByUserIdAndOwnerUserId, a null
    // in either argument makes the method return null.
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    // One query with no transaction and no metadata; getEngagedUser returns the bare model.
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
      // Only the first row is used. There is no all-NULL check, so a found row always yields a
      // model, and no row yields null.
      if(_cursor.moveToFirst()) {
        _result = new EngagedUserModel();
        final Long _tmpUserId;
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getFollowingUserIds(final Long currentUserId) {
    // Only userId is selected, so column index 0 below is userId; adding columns in front of it
    // would shift that index.
    final String _sql = "SELECT userId FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    // Single query, no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the number of ids returned.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL id becomes a null list element rather than 0.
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

  @Override
  public long insertInstaUserMetadata(final InstaUserMetadataModel metadataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same adapter as insertUserMetadata for a single model, in its own transaction,
      // and returns the row id SQLite reports. A collision replaces the stored profile.
      final long _result = __insertAdapterOfInstaUserMetadataModel.insertAndReturnId(metadataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> getFollowerUserIds(final Long currentUserId) {
    // Ids of the owner's followers (isFollower = 1); column 0 is userId, read the same way
    // getFollowingUserIds reads it.
    final String _sql = "SELECT userId FROM engagedusermodel WHERE ownerUserId = ? and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentUserId);
    }
    __db.assertNotSuspendingTransaction();
    // Single query, no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL id is kept as a null element.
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
     * Rethrows any Throwable unchanged, checked ones included, without declaring it. The return
     * type only lets callers write "throw sneakyThrow(t)".
     */
    private static RuntimeException sneakyThrow(Throwable thrown) {
        // The explicit type argument makes T RuntimeException for this call, so the compiler
        // requires no throws clause, although the throwable passed in may be a checked exception.
        EngagedUserDaoImpl.<RuntimeException>sneakyThrow0(thrown);
        // Never reached, because sneakyThrow0 always throws; the null return only satisfies the
        // compiler.
        return null;
    }

    /**
     * The cast to T is erased at run time, so it performs no check and cannot fail, and the
     * original throwable is thrown with its type and stack trace intact.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow0(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
