/*
 * Implements the notification store on Room. One insertion adapter and three shared delete
 * statements are built once in the constructor and reused by every call. Each write runs inside a
 * transaction begun and ended on the database. The read binds the owner id, walks a cursor and
 * maps each row back into a NotificationEntityModel. The notification type crosses the database as
 * an int through one converter, both on insert, on delete by type and on read, so all three agree
 * on the mapping.
 */
package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritador.instalib.database.converters.NotificationTypesConverter;
import com.pritador.instalib.database.models.NotificationEntityModel;
import com.pritador.instalib.enums.NotificationTypes;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NotificationEntityModel> __insertionAdapterOfNotificationEntityModel;

    // Single converter instance shared by insert, delete by type and read, so the int written for
    // a type is the same int matched and decoded later.
    private final NotificationTypesConverter __notificationTypesConverter = new NotificationTypesConverter();

    private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationsByUid;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationsByType;

    // Only prepares SQL text and adapters; nothing touches the database until a method acquires
    // and executes a statement.
    public NotificationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationEntityModel = new EntityInsertionAdapter<NotificationEntityModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of a uid of 0, so a model whose uid is still 0
                // does not store 0 as its uid; OR ABORT makes a constraint clash fail the insert
                // instead of replacing a row.
                return "INSERT OR ABORT INTO `NotificationEntityModel` (`uid`,`ownerUserId`,`type`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationEntityModel value) {
                stmt.bindLong(1, value.getUid());
                // A null owner id is bound as SQL NULL; passing a null Long straight to bindLong
                // would unbox it and throw.
                if (value.getOwnerUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getOwnerUserId());
                }
                stmt.bindLong(3, __notificationTypesConverter.toInt(value.getType()));
            }
        };
        this.__preparedStmtOfDeleteNotificationsByUid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notificationentitymodel WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNotificationsByType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notificationentitymodel WHERE ownerUserId = ? and type = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notificationentitymodel";
                return _query;
            }
        };
    }

    @Override
    public long insertNotification(NotificationEntityModel notificationEntityModel) {
        // Room rejects blocking calls made inside a suspending transaction; this check fails fast
        // instead of risking a deadlock.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id. The transaction commits only if setTransactionSuccessful is
            // reached, so an exception here rolls the insert back.
            long _result = __insertionAdapterOfNotificationEntityModel.insertAndReturnId(notificationEntityModel);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NotificationEntityModel> getNotificationsByOwner(Long userId) {
        // A null owner binds NULL, and ownerUserId = NULL matches no row in SQL, so a null
        // argument yields an empty list, not every ownerless row.
        final String _sql = "select * from notificationentitymodel where ownerUserId = ?";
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
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final List<NotificationEntityModel> _result = new ArrayList<NotificationEntityModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationEntityModel _item;
                final Long _tmpOwnerUserId;
                if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
                    _tmpOwnerUserId = null;
                } else {
                    _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
                }
                final NotificationTypes _tmpType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfType);
                // The stored int is decoded back to a NotificationTypes value by the same
                // converter used on insert.
                _tmpType = __notificationTypesConverter.toNotificationType(_tmp);
                // The constructor takes only owner and type, so the generated uid is set
                // afterwards from the uid column.
                _item = new NotificationEntityModel(_tmpOwnerUserId, _tmpType);
                _item.setUid(_cursor.getInt(_cursorIndexOfUid));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and returning the query to Room's pool happen even when mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteNotificationsByUid(Long uid) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; releasing it in the finally block lets
        // the next call reuse it instead of compiling a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationsByUid.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, uid);
        }
        // Binding happens before the transaction; only execution is inside it, so a failed delete
        // is rolled back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNotificationsByUid.release(_stmt);
        }
    }

    @Override
    public void deleteAllNotifications() {
        __db.assertNotSuspendingTransaction();
        // No arguments are bound: the statement deletes every notification of every owner.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllNotifications.release(_stmt);
        }
    }

    @Override
    public void deleteNotificationsByType(Long ownerUserId, NotificationTypes type) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationsByType.acquire();
        int _argIndex = 1;
        if (ownerUserId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, ownerUserId);
        }
        _argIndex = 2;
        // Only rows whose owner and converted type both match are deleted; the type goes through
        // the same converter as on insert, so the ints line up.
        _stmt.bindLong(_argIndex, __notificationTypesConverter.toInt(type));
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNotificationsByType.release(_stmt);
        }
    }
}
