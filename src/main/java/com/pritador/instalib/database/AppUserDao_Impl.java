/*
 * Stores and reads AppUserModel rows through a RoomDatabase. The constructor builds four reusable
 * statements, and bindAppUser fills columns 1 to 9 for both the insert and the update adapter. The
 * private query method turns any SELECT * result into a list for getAllUsers and
 * getDefaultAppUser. Each write first asserts that no suspending transaction is open, then runs in
 * its own transaction, which commits only if setTransactionSuccessful was reached before
 * endTransaction.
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

import com.pritador.instalib.database.models.AppUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of AppUserDao, written in the same shape as the other DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppUserDao_Impl implements AppUserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AppUserModel> __insertionAdapterOfAppUserModel;

    private final EntityDeletionOrUpdateAdapter<AppUserModel> __updateAdapterOfAppUserModel;

    // A shared statement hands out one compiled statement at a time, so each acquire must be
    // matched by a release, as the finally blocks below do.
    private final SharedSQLiteStatement __preparedStmtOfUpdateAllDefaultToFalse;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

    public AppUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppUserModel = new EntityInsertionAdapter<AppUserModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a uid of 0 as NULL, so SQLite assigns a new row id, which
                // insertAndReturnId returns; a uid of 7 is stored as 7. OR ABORT makes a
                // constraint conflict throw instead of replacing the row.
                return "INSERT OR ABORT INTO `AppUserModel` (`uid`,`userId`,`userName`,`email`,`fullName`,`profilePictureUrl`,`isDefault`,`cookie`,`isDataInit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppUserModel value) {
                bindAppUser(stmt, value);
            }
        };
        this.__updateAdapterOfAppUserModel = new EntityDeletionOrUpdateAdapter<AppUserModel>(__db) {
            @Override
            public String createQuery() {
                // The tenth parameter selects the row by its current uid, and SET `uid` rewrites
                // it with the same value, so a model whose uid matches no row changes nothing.
                return "UPDATE OR ABORT `AppUserModel` SET `uid` = ?,`userId` = ?,`userName` = ?,`email` = ?,`fullName` = ?,`profilePictureUrl` = ?,`isDefault` = ?,`cookie` = ?,`isDataInit` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppUserModel value) {
                bindAppUser(stmt, value);
                // Position 10 fills the WHERE uid = ?, after the nine SET columns that bindAppUser
                // bound.
                stmt.bindLong(10, value.getUid());
            }
        };
        this.__preparedStmtOfUpdateAllDefaultToFalse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears the flag on every row without setting a new one, so switching accounts
                // still needs the chosen account stored with isDefault true.
                return "UPDATE appusermodel SET isDefault = 0";
            }
        };
        this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A uid that matches no row deletes nothing and raises no error.
                return "DELETE FROM appusermodel WHERE uid = ?";
            }
        };
    }

    // Binds the nine columns in table order, positions 1 to 9.
    private static void bindAppUser(SupportSQLiteStatement stmt, AppUserModel value) {
        stmt.bindLong(1, value.getUid());
        // userId is a boxed Long, so null is bound as SQL NULL rather than 0; bindText keeps the
        // same rule for the text columns.
        if (value.getUserId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, value.getUserId());
        }
        bindText(stmt, 3, value.getUserName());
        bindText(stmt, 4, value.getEmail());
        bindText(stmt, 5, value.getFullName());
        bindText(stmt, 6, value.getProfilePictureUrl());
        // Booleans are stored as 1 or 0, and query reads any nonzero value back as true.
        stmt.bindLong(7, value.isDefault() ? 1 : 0);
        bindText(stmt, 8, value.getCookie());
        stmt.bindLong(9, value.isDataInit() ? 1 : 0);
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }

    @Override
    public List<AppUserModel> getAllUsers() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM appusermodel", 0);
        return query(_statement);
    }

    @Override
    public AppUserModel getDefaultAppUser() {
        // LIMIT 1 with no ORDER BY: if several rows carry isDefault, SQLite decides which one
        // comes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM appusermodel WHERE isDefault = 1 LIMIT 1", 0);
        final List<AppUserModel> _result = query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    private List<AppUserModel> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here, so a SELECT that omits any of the nine fails at once.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
            final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie");
            final int _cursorIndexOfIsDataInit = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataInit");
            // getCount sizes the list to the row count, so it does not grow while it is filled.
            final List<AppUserModel> _result = new ArrayList<AppUserModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppUserModel _item = new AppUserModel();
                _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                // The isNull check keeps a NULL userId as null, where getLong alone would give 0.
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId));
                _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
                _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
                _item.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
                _item.setDefault(_cursor.getInt(_cursorIndexOfIsDefault) != 0);
                _item.setCookie(_cursor.getString(_cursorIndexOfCookie));
                _item.setDataInit(_cursor.getInt(_cursorIndexOfIsDataInit) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on exception, so the cursor is closed and the query object goes
            // back to Room either way; _statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(AppUserModel appUserModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfAppUserModel.insertAndReturnId(appUserModel);
            // Reached only if the insert did not throw; without this call, endTransaction rolls
            // the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(AppUserModel appUserModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAppUserModel.handle(appUserModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<AppUserModel> appUserModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All models are updated in one transaction, so an exception on any of them rolls back
            // the ones already written.
            __updateAdapterOfAppUserModel.handleMultiple(appUserModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAllDefaultToFalse() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after endTransaction in finally, so the
        // statement returns to its shared slot even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllDefaultToFalse.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAllDefaultToFalse.release(_stmt);
        }
    }

    @Override
    public void deleteByUid(long uid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
        // The uid is bound before the transaction opens; the release in finally lets the next call
        // bind a new uid.
        _stmt.bindLong(1, uid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUid.release(_stmt);
        }
    }
}
