/*
 * Implements the stalker candidate store on Room, where rows are addressed by userId and
 * ownerUserId together. Inserts replace a clashing row, updates match on both of those columns,
 * and two shared statements mark an owner's rows seen or delete rows older than a log date. The
 * list read takes an owner's 50 newest candidates and gathers their user ids. It then fills two
 * maps in bulk from the InstaUserMetadataModel and EngagedUserModel tables before pairing each
 * candidate with its metadata and engagement record. That read runs in one transaction so all
 * three queries see the same data.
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

import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import com.pritador.instalib.database.models.StalkerCandidateEntityModel;
import com.pritador.instalib.database.models.StalkerCandidateWithMetadataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StalkerCandidateDaoImpl implements StalkerCandidateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<StalkerCandidateEntityModel> __insertionAdapterOfStalkerCandidateEntityModel;

    // Used by updateCandidate; its WHERE clause needs both userId and ownerUserId, so the same
    // user under another owner is left untouched.
    private final EntityDeletionOrUpdateAdapter<StalkerCandidateEntityModel> __updateAdapterOfStalkerCandidateEntityModel;

    // Shared statement for markAllSeen, compiled once and reused across calls.
    private final SharedSQLiteStatement __preparedStmtOfMarkAllSeen;

    // Shared statement for deleteCandidatesBefore, compiled once and reused across calls.
    private final SharedSQLiteStatement __preparedStmtOfDeleteCandidatesBefore;

    public StalkerCandidateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStalkerCandidateEntityModel = new EntityInsertionAdapter<StalkerCandidateEntityModel>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: when the new row clashes on a unique key, SQLite deletes the old row
                // and writes this one, so insertCandidate also serves as an overwrite.
                return "INSERT OR REPLACE INTO `StalkerCandidateEntityModel` (`userId`,`ownerUserId`,`logDate`,`isSeen`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StalkerCandidateEntityModel value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getOwnerUserId());
                stmt.bindLong(3, value.getLogDate());
                final int _tmp;
                // SQLite has no boolean type, so isSeen is stored as 1 for true and 0 for false;
                // the reads below turn any nonzero value back into true.
                _tmp = value.isSeen() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.__updateAdapterOfStalkerCandidateEntityModel = new EntityDeletionOrUpdateAdapter<StalkerCandidateEntityModel>(__db) {
            @Override
            public String createQuery() {
                // Binds 1 and 2 and binds 5 and 6 come from the same getters, so the key columns
                // are rewritten with the values they are matched on; in effect only logDate and
                // isSeen change.
                return "UPDATE OR ABORT `StalkerCandidateEntityModel` SET `userId` = ?,`ownerUserId` = ?,`logDate` = ?,`isSeen` = ? WHERE `userId` = ? AND `ownerUserId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StalkerCandidateEntityModel value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getOwnerUserId());
                stmt.bindLong(3, value.getLogDate());
                final int _tmp;
                _tmp = value.isSeen() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.getUserId());
                stmt.bindLong(6, value.getOwnerUserId());
            }
        };
        this.__preparedStmtOfMarkAllSeen = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets isSeen on every row of one owner in a single statement; a null owner binds
                // NULL and matches no row.
                final String _query = "UPDATE stalkercandidateentitymodel SET isSeen = 1 where ownerUserId = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM stalkercandidateentitymodel WHERE userId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteCandidatesBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strict less-than keeps a row whose logDate equals the argument. Example: with
                // rows logged at 100, 200 and 300, deleteCandidatesBefore(200) removes only the
                // row at 100.
                final String _query = "DELETE FROM stalkercandidateentitymodel WHERE logDate < ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM stalkercandidateentitymodel";
                return _query;
            }
        };
    }

    @Override
    public long insertCandidate(StalkerCandidateEntityModel stalkerCandidateEntityModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid SQLite gives the written row; under OR REPLACE this is the id of
            // the newly written row even when an older one was removed.
            long _result = __insertionAdapterOfStalkerCandidateEntityModel.insertAndReturnId(stalkerCandidateEntityModel);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateCandidate(StalkerCandidateEntityModel stalkerCandidateEntityModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE and returns a changed-row count that this method drops; a
            // model whose key matches no row changes nothing and raises no error.
            __updateAdapterOfStalkerCandidateEntityModel.handle(stalkerCandidateEntityModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void markAllSeen(Long ownerUserId) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, execute and release sequence as the other shared statements; release
        // in the finally block lets the next call reuse the compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllSeen.acquire();
        int _argIndex = 1;
        if (ownerUserId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, ownerUserId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllSeen.release(_stmt);
        }
    }

    @Override
    public void deleteCandidatesBefore(long date) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCandidatesBefore.acquire();
        int _argIndex = 1;
        // The date is a primitive long, so unlike the other arguments there is no null case to
        // bind.
        _stmt.bindLong(_argIndex, date);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCandidatesBefore.release(_stmt);
        }
    }

    @Override
    public List<StalkerCandidateWithMetadataModel> getStalkerCandidates(Long ownerUserId) {
        // Newest first by logDate and capped at 50 rows, so an owner's older candidates are not
        // returned even when they exist.
        final String _sql = "select * from stalkercandidateentitymodel where ownerUserId = ? order by logDate desc limit 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        __db.assertNotSuspendingTransaction();
        // One transaction spans the main query and both related loads, so candidate rows and the
        // rows paired with them come from one consistent view of the data.
        __db.beginTransaction();
        try {
            // Passing true lets DBUtil copy a large result into an in-memory cursor instead of
            // paging it through a cursor window.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
                final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
                // Both maps are keyed by candidate userId with null as a placeholder value; the
                // loaders later replace a placeholder with the matching row, and keys with no
                // match stay null.
                final HashMap<Long, InstaUserMetadataModel> _collectionMetadata = new HashMap<Long, InstaUserMetadataModel>();
                final HashMap<Long, EngagedUserModel> _collectionEngageds = new HashMap<Long, EngagedUserModel>();
                // First pass only collects keys; a repeated userId collapses into one map entry,
                // so each related row is fetched once.
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionMetadata.put(_tmpKey, null);
                    final long _tmpEngagedKey;
                    _tmpEngagedKey = _cursor.getLong(_cursorIndexOfUserId);
                    _collectionEngageds.put(_tmpEngagedKey, null);
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row one.
                _cursor.moveToPosition(-1);
                // Both loads must finish before the second pass, because that pass only reads from
                // the filled maps.
                loadUserMetadata(_collectionMetadata);
                loadEngagedUsers(_collectionEngageds);
                final List<StalkerCandidateWithMetadataModel> _result = new ArrayList<StalkerCandidateWithMetadataModel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final StalkerCandidateWithMetadataModel _item;
                    final StalkerCandidateEntityModel _tmpStalkerCandidateEntityModel;
                    // The entity is null only when all four columns are NULL; any row with at
                    // least one value is built into a model.
                    if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfLogDate) && _cursor.isNull(_cursorIndexOfIsSeen))) {
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final long _tmpOwnerUserId;
                        _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
                        // The constructor takes the two key columns; logDate and isSeen are set on
                        // the model afterwards.
                        _tmpStalkerCandidateEntityModel = new StalkerCandidateEntityModel(_tmpUserId,_tmpOwnerUserId);
                        final long _tmpLogDate;
                        _tmpLogDate = _cursor.getLong(_cursorIndexOfLogDate);
                        _tmpStalkerCandidateEntityModel.setLogDate(_tmpLogDate);
                        final boolean _tmpIsSeen;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSeen);
                        // Any nonzero int reads as seen; only 0 reads as not seen.
                        _tmpIsSeen = _tmp != 0;
                        _tmpStalkerCandidateEntityModel.setSeen(_tmpIsSeen);
                    }  else  {
                        _tmpStalkerCandidateEntityModel = null;
                    }
                    final long _tmpMetadataKey;
                    _tmpMetadataKey = _cursor.getLong(_cursorIndexOfUserId);
                    // A candidate with no InstaUserMetadataModel row gets null metadata, and a
                    // candidate with no EngagedUserModel row gets a null engagement record; the
                    // item is still added.
                    final InstaUserMetadataModel _tmpMetadataLink = _collectionMetadata.get(_tmpMetadataKey);
                    final long _tmpEngagedKey;
                    _tmpEngagedKey = _cursor.getLong(_cursorIndexOfUserId);
                    final EngagedUserModel _tmpEngagedsLink = _collectionEngageds.get(_tmpEngagedKey);
                    _item = new StalkerCandidateWithMetadataModel(_tmpMetadataLink, _tmpEngagedsLink, _tmpStalkerCandidateEntityModel);
                    _result.add(_item);
                }
                // Marked successful only after every row is mapped, so an exception while mapping
                // ends the transaction without committing it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and returns the query to Room's pool before
                // the outer finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public StalkerCandidateEntityModel getCandidate(Long ownerUserId, Long userId) {
        // Both the owner and the user must match; a null for either binds NULL, finds no row, and
        // so the method returns null.
        final String _sql = "select * from stalkercandidateentitymodel where ownerUserId = ? and userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, ownerUserId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        // Read outside any transaction, since only one table is queried and no related rows are
        // loaded.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
            final StalkerCandidateEntityModel _result;
            // Only the first row is read; with no matching row the result is null.
            if (_cursor.moveToFirst()) {
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final long _tmpOwnerUserId;
                _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
                _result = new StalkerCandidateEntityModel(_tmpUserId,_tmpOwnerUserId);
                final long _tmpLogDate;
                _tmpLogDate = _cursor.getLong(_cursorIndexOfLogDate);
                _result.setLogDate(_tmpLogDate);
                final boolean _tmpIsSeen;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSeen);
                _tmpIsSeen = _tmp != 0;
                _result.setSeen(_tmpIsSeen);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Fills the map in place: each placeholder is replaced by the InstaUserMetadataModel row whose
    // userId equals its key, and keys with no row keep null.
    private void loadUserMetadata(HashMap<Long, InstaUserMetadataModel> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite caps the number of bind parameters, so a larger key set is split into chunks of
        // MAX_BIND_PARAMETER_CNT keys, each loaded by a recursive call and merged back. Example:
        // with a cap of 999 and 2100 keys, the loop loads chunks of 999 and 999, then the tail
        // step loads the last 102.
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)  {
            HashMap<Long, InstaUserMetadataModel> _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            for (Long key : __mapKeySet) {
                _tmpInnerMap.put(key, null);
                _tmpIndex++;
                if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadUserMetadata(_tmpInnerMap);
                    // putAll copies the chunk's filled values over the matching placeholders.
                    // Writing into _map while iterating its key set is allowed because every key
                    // already exists, so the map's structure does not change.
                    _map.putAll(_tmpInnerMap);
                    // A fresh map per chunk, since the previous chunk has already been merged.
                    _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Loads the last, partly filled chunk; it is skipped when the key count is an exact
            // multiple of the cap.
            if(_tmpIndex > 0) {
                loadUserMetadata(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds an IN list with one placeholder per key; at this point the key set is no larger
        // than the cap, so the statement stays within the bind limit.
        _stringBuilder.append("SELECT `userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled` FROM `InstaUserMetadataModel` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN list is the only source of arguments, so the argument count equals the number of
        // keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order; the order does not matter, because result
        // rows are matched back by their userId, not by position.
        for (Long _key : __mapKeySet) {
            if (_key == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _key);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // If the result has no userId column, no row can be tied to a key, so the method
            // returns with every value still null.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Any of these indexes may be -1 when the column is absent; the checks below then skip
            // that field and leave the model's default value.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "userName");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, "fullName");
            final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndex(_cursor, "profilePictureUrl");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(_cursor, "isPrivate");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndex(_cursor, "isVerified");
            final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndex(_cursor, "isAccountDeletedOrDisabled");
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only rows whose userId is a key of this map are stored; if two rows share a
                // userId, the later one overwrites the earlier.
                if (_map.containsKey(_tmpKey)) {
                    final InstaUserMetadataModel _item;
                    _item = new InstaUserMetadataModel();
                    if (_cursorIndexOfUserId != -1) {
                        final Long _tmpUserId;
                        // userId is kept as a nullable Long here, so a NULL column stays null
                        // instead of becoming 0.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                    }
                    if (_cursorIndexOfUserName != -1) {
                        final String _tmpUserName;
                        // getString gives null for a NULL column, so the text fields of a metadata
                        // model may be null.
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _item.setUserName(_tmpUserName);
                    }
                    if (_cursorIndexOfFullName != -1) {
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        _item.setFullName(_tmpFullName);
                    }
                    if (_cursorIndexOfProfilePictureUrl != -1) {
                        final String _tmpProfilePictureUrl;
                        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
                        _item.setProfilePictureUrl(_tmpProfilePictureUrl);
                    }
                    if (_cursorIndexOfIsPrivate != -1) {
                        final Boolean _tmpIsPrivate;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
                        }
                        // These flags are nullable: NULL stays null, 0 gives false and any other
                        // int gives true, so an unknown value is kept apart from false.
                        _tmpIsPrivate = _tmp == null ? null : _tmp != 0;
                        _item.setPrivate(_tmpIsPrivate);
                    }
                    if (_cursorIndexOfIsVerified != -1) {
                        final Boolean _tmpIsVerified;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
                        }
                        _tmpIsVerified = _tmp == null ? null : _tmp != 0;
                        _item.setVerified(_tmpIsVerified);
                    }
                    if (_cursorIndexOfIsAccountDeletedOrDisabled != -1) {
                        final Boolean _tmpIsAccountDeletedOrDisabled;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
                        }
                        _tmpIsAccountDeletedOrDisabled = _tmp == null ? null : _tmp != 0;
                        _item.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
                    }
                    _map.put(_tmpKey, _item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Same chunked, in-place bulk load as loadUserMetadata, but it fills EngagedUserModel rows
    // keyed by userId.
    private void loadEngagedUsers(HashMap<Long, EngagedUserModel> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Chunks larger key sets exactly as loadUserMetadata does, with the same tail step for a
        // last, partial chunk.
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)  {
            HashMap<Long, EngagedUserModel> _tmpInnerMap = new HashMap<Long, EngagedUserModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            for (Long key : __mapKeySet) {
                _tmpInnerMap.put(key, null);
                _tmpIndex++;
                if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadEngagedUsers(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new HashMap<Long, EngagedUserModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if(_tmpIndex > 0) {
                loadEngagedUsers(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN filter is on userId alone, not on ownerUserId, so an engagement row of any owner
        // with a matching userId can be returned; when several match, the one read last is the one
        // kept.
        _stringBuilder.append("SELECT `userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend` FROM `EngagedUserModel` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _key : __mapKeySet) {
            if (_key == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _key);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Without a userId column in the result, rows cannot be tied to keys, so every value
            // stays null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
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
            final int _cursorIndexOfUnfollower = CursorUtil.getColumnIndex(_cursor, "isUnfollower");
            final int _cursorIndexOfNewFollower = CursorUtil.getColumnIndex(_cursor, "isNewFollower");
            final int _cursorIndexOfBestFriend = CursorUtil.getColumnIndex(_cursor, "isBestFriend");
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final EngagedUserModel _item;
                    _item = new EngagedUserModel();
                    // Unlike the metadata loader, these fields are read as primitives, so a NULL
                    // column becomes 0 or false instead of null.
                    if (_cursorIndexOfUserId != -1) {
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                    }
                    if (_cursorIndexOfOwnerUserId != -1) {
                        final long _tmpOwnerUserId;
                        _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
                        _item.setOwnerUserId(_tmpOwnerUserId);
                    }
                    if (_cursorIndexOfYouFollowing != -1) {
                        final boolean _tmpYouFollowing;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfYouFollowing);
                        // As with isSeen, any nonzero stored int reads as true.
                        _tmpYouFollowing = _tmp != 0;
                        _item.setYouFollowing(_tmpYouFollowing);
                    }
                    if (_cursorIndexOfFollower != -1) {
                        final boolean _tmpFollower;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFollower);
                        _tmpFollower = _tmp != 0;
                        _item.setFollower(_tmpFollower);
                    }
                    if (_cursorIndexOfLikedPostsCount != -1) {
                        final long _tmpLikedPostsCount;
                        _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
                        _item.setLikedPostsCount(_tmpLikedPostsCount);
                    }
                    if (_cursorIndexOfCommentedPostsCount != -1) {
                        final long _tmpCommentedPostsCount;
                        _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
                        _item.setCommentedPostsCount(_tmpCommentedPostsCount);
                    }
                    if (_cursorIndexOfStoriesWatchedCount != -1) {
                        final long _tmpStoriesWatchedCount;
                        _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
                        _item.setStoriesWatchedCount(_tmpStoriesWatchedCount);
                    }
                    if (_cursorIndexOfYouLikedPostsCount != -1) {
                        final long _tmpYouLikedPostsCount;
                        _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
                        _item.setYouLikedPostsCount(_tmpYouLikedPostsCount);
                    }
                    if (_cursorIndexOfYouCommentedPostsCount != -1) {
                        final long _tmpYouCommentedPostsCount;
                        _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
                        _item.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
                    }
                    if (_cursorIndexOfTaggedPostsCount != -1) {
                        final long _tmpTaggedPostsCount;
                        _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
                        _item.setTaggedPostsCount(_tmpTaggedPostsCount);
                    }
                    if (_cursorIndexOfTaggedYouPostsCount != -1) {
                        final long _tmpTaggedYouPostsCount;
                        _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
                        _item.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
                    }
                    if (_cursorIndexOfBlockMe != -1) {
                        final boolean _tmpBlockMe;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfBlockMe);
                        _tmpBlockMe = _tmp != 0;
                        _item.setBlockMe(_tmpBlockMe);
                    }
                    if (_cursorIndexOfUnfollower != -1) {
                        final boolean _tmpUnfollower;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUnfollower);
                        _tmpUnfollower = _tmp != 0;
                        _item.setUnfollower(_tmpUnfollower);
                    }
                    if (_cursorIndexOfNewFollower != -1) {
                        final boolean _tmpNewFollower;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfNewFollower);
                        _tmpNewFollower = _tmp != 0;
                        _item.setNewFollower(_tmpNewFollower);
                    }
                    if (_cursorIndexOfBestFriend != -1) {
                        final boolean _tmpBestFriend;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfBestFriend);
                        _tmpBestFriend = _tmp != 0;
                        _item.setBestFriend(_tmpBestFriend);
                    }
                    // Each matched row replaces the placeholder for its userId, which
                    // getStalkerCandidates then reads in its second pass.
                    _map.put(_tmpKey, _item);
                }
            }
        } finally {
            _cursor.close();
        }

    }
}
