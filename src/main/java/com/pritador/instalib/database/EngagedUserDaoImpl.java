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
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Room DAO implementation for engaged-user, user-metadata and bookmark rows. Every statement binds
 * its values through placeholders, never by splicing them into the SQL text. The bind indexes in
 * each adapter must match the column order of the SQL string that adapter builds.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EngagedUserModel> __insertAdapterOfEngagedUserModel;

    private final EntityInsertionAdapter<InstaUserMetadataModel> __insertAdapterOfInstaUserMetadataModel;

    private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertAdapterOfEngagedUserBookmarkedModel;

    private final EntityDeletionOrUpdateAdapter<InstaUserMetadataModel> __updateAdapterOfInstaUserMetadataModel;

    private final EntityDeletionOrUpdateAdapter<EngagedUserModel> __updateAdapterOfEngagedUserModel;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    private final SharedSQLiteStatement __preparedStmtOfResetAnySetViewedProfileUrl;

    public EngagedUserDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfEngagedUserModel = new EntityInsertionAdapter<EngagedUserModel>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any row that clashes on a unique key and inserts the
                // new one. Columns not bound here are not merged from the old row; they are
                // replaced.
                return "INSERT OR REPLACE INTO `EngagedUserModel` (`userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final EngagedUserModel entity) {
                statement.bindLong(1, entity.getUserId());
                statement.bindLong(2, entity.getOwnerUserId());
                final int _tmp;
                // Booleans are stored as integers: true becomes 1 and false becomes 0. The read
                // side treats any nonzero value as true.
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
            }
        };
        this.__insertAdapterOfInstaUserMetadataModel = new EntityInsertionAdapter<InstaUserMetadataModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `InstaUserMetadataModel` (`userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final InstaUserMetadataModel entity) {
                // The nullable fields bind SQL NULL rather than a default value. This keeps
                // "unknown" distinct from false, 0 or an empty string.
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
                // A nullable Boolean maps in three ways: null becomes NULL, true becomes 1 and
                // false becomes 0. Reading it back restores the same three states.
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
            }
        };
        this.__insertAdapterOfEngagedUserBookmarkedModel = new EntityInsertionAdapter<EngagedUserBookmarkedModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns a fresh rowid. An
                // entity with uid 0 therefore inserts a new row, while a nonzero uid replaces the
                // row with that uid.
                return "INSERT OR REPLACE INTO `EngagedUserBookmarkedModel` (`uid`,`userId`,`ownerUserId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final EngagedUserBookmarkedModel entity) {
                // The uid is bound as a plain long, so an unset uid reaches SQL as 0. The nullif
                // in the query then maps it to NULL.
                statement.bindLong(1, entity.getUid());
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
        this.__updateAdapterOfInstaUserMetadataModel = new EntityDeletionOrUpdateAdapter<InstaUserMetadataModel>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on userId alone. A null userId binds NULL to the WHERE clause,
                // and "= NULL" matches no row.
                return "UPDATE OR ABORT `InstaUserMetadataModel` SET `userId` = ?,`userName` = ?,`fullName` = ?,`profilePictureUrl` = ?,`isPrivate` = ?,`isVerified` = ?,`isAccountDeletedOrDisabled` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final InstaUserMetadataModel entity) {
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
                // Parameter 8 feeds WHERE `userId` = ?. It must stay equal to parameter 1 for the
                // update to hit the same row it rewrites.
                if (entity.getUserId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getUserId());
                }
            }
        };
        this.__updateAdapterOfEngagedUserModel = new EntityDeletionOrUpdateAdapter<EngagedUserModel>(__db) {
            @Override
            public String createQuery() {
                // This update matches rows on the pair (userId, ownerUserId). Parameters 16 and 17
                // repeat the entity's own ids. A row whose pair is not in the table is left
                // untouched, and no insert happens.
                return "UPDATE OR ABORT `EngagedUserModel` SET `userId` = ?,`ownerUserId` = ?,`isYouFollowing` = ?,`isFollower` = ?,`likedPostsCount` = ?,`commentedPostsCount` = ?,`storiesWatchedCount` = ?,`youLikedPostsCount` = ?,`youCommentedPostsCount` = ?,`taggedPostsCount` = ?,`taggedYouPostsCount` = ?,`isBlockMe` = ?,`isUnfollower` = ?,`isNewFollower` = ?,`isBestFriend` = ? WHERE `userId` = ? AND `ownerUserId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final EngagedUserModel entity) {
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
                // Parameters 16 and 17 feed the WHERE clause. They are the same values as 1 and 2,
                // so this update never moves a row to a different key pair.
                statement.bindLong(16, entity.getUserId());
                statement.bindLong(17, entity.getOwnerUserId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This deletes every bookmark row for the given (userId, ownerUserId) pair. The
                // result is the same whether duplicate rows exist or none exist.
                final String _query = "DELETE FROM engageduserbookmarkedmodel WHERE userId = ? and ownerUserId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfResetAnySetViewedProfileUrl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This overwrites profilePictureUrl for a single userId. The caller binds both
                // parameters each time the shared statement is acquired.
                final String _query = "UPDATE InstaUserMetadataModel set profilePictureUrl = ? WHERE userId = ?";
                return _query;
            }
        };
    }

    /**
     * Fills _map in place. Each key that has a matching EngagedUserModel row gets the object built
     * from that row. Keys with no row keep the value they already had, normally null.
     */
    private void __fetchRelationshipEngagedUserModelAscomPritaDorInstalibDatabaseModelsEngagedUserModel(
            final HashMap<Long, EngagedUserModel> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        // An empty key set would produce "IN ()", so the method returns early and sends no query.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement's bind parameters: query them in batches of 999.
        if (_map.size() > 999) {
            // Each batch holds at most 999 keys. For example, 2500 keys run as 999 + 999 + 502.
            // The recursive call fills the batch, and putAll copies those results back into _map.
            final HashMap<Long, EngagedUserModel> _tmpInnerMap = new HashMap<Long, EngagedUserModel>(999);
            final Iterator<Long> _keyIterator = __mapKeySet.iterator();
            int _tmpIndex = 0;
            while (_keyIterator.hasNext()) {
                _tmpInnerMap.put(_keyIterator.next(), null);
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipEngagedUserModelAscomPritaDorInstalibDatabaseModelsEngagedUserModel(_tmpInnerMap);
                    // Writing into _map while iterating its key set is allowed here. putAll only
                    // replaces values for keys that already exist, so the key set's structure
                    // never changes.
                    _map.putAll(_tmpInnerMap);
                    _tmpIndex = 0;
                    _tmpInnerMap.clear();
                }
            }
            // This runs the last partial batch. It is skipped when the key count is an exact
            // multiple of 999.
            if (_tmpIndex > 0) {
                __fetchRelationshipEngagedUserModelAscomPritaDorInstalibDatabaseModelsEngagedUserModel(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend` FROM `EngagedUserModel` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one bind argument per key. The "0 +" means the query has no fixed parameters
        // ahead of the IN list.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The query runs outside any transaction of its own and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // If the result has no userId column, no row can be matched to a key, so the map is
            // left as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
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
                // A NULL key cannot match a Long key in the map, so that row is skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final EngagedUserModel _item_1;
                // Rows whose key was not requested are ignored. If several rows share a userId,
                // for example under different owners, the last row read wins.
                if (_map.containsKey(_tmpKey)) {
                    _item_1 = new EngagedUserModel();
                    final long _tmpUserId;
                    // A missing column leaves that field at the model's default instead of failing
                    // the whole read.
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
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return above and any
            // exception thrown while reading.
            _cursor.close();
        }
    }

    /**
     * This works like the EngagedUserModel loader, but fills _map with InstaUserMetadataModel
     * objects keyed by userId.
     */
    private void __fetchRelationshipInstaUserMetadataModelAscomPritaDorInstalibDatabaseModelsInstaUserMetadataModel(
            final HashMap<Long, InstaUserMetadataModel> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        // With no keys there is nothing to look up, and SQL does not allow an empty IN list.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement's bind parameters: query them in batches of 999.
        if (_map.size() > 999) {
            // Batches are capped at 999 keys each, and the results of every batch are merged back
            // into _map.
            final HashMap<Long, InstaUserMetadataModel> _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(999);
            final Iterator<Long> _keyIterator = __mapKeySet.iterator();
            int _tmpIndex = 0;
            while (_keyIterator.hasNext()) {
                _tmpInnerMap.put(_keyIterator.next(), null);
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipInstaUserMetadataModelAscomPritaDorInstalibDatabaseModelsInstaUserMetadataModel(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpIndex = 0;
                    _tmpInnerMap.clear();
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipInstaUserMetadataModelAscomPritaDorInstalibDatabaseModelsInstaUserMetadataModel(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled` FROM `InstaUserMetadataModel` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "userName");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, "fullName");
            final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndex(_cursor, "profilePictureUrl");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(_cursor, "isPrivate");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndex(_cursor, "isVerified");
            final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndex(_cursor, "isAccountDeletedOrDisabled");
            while (_cursor.moveToNext()) {
                // Unlike the engaged-user loader, there is no NULL check on the key here. A NULL
                // userId reads as 0 and only matches a requested key of 0.
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final InstaUserMetadataModel _item_1;
                if (_map.containsKey(_tmpKey)) {
                    _item_1 = new InstaUserMetadataModel();
                    final Long _tmpUserId;
                    if (_cursorIndexOfUserId != -1) {
                        // userId is nullable in this model, so an SQL NULL is kept as null rather
                        // than being read as 0.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _item_1.setUserId(_tmpUserId);
                    }
                    final String _tmpUserName;
                    if (_cursorIndexOfUserName != -1) {
                        // getString returns null for an SQL NULL, so nullable text columns
                        // round-trip unchanged.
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
                        // NULL is checked before getInt. Otherwise an unknown flag would come back
                        // as false instead of null.
                        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
                        }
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
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // The cursor is released even when the method exits early or an exception is thrown.
            _cursor.close();
        }
    }
}
