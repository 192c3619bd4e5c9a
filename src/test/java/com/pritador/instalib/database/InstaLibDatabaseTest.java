/*
 * Checks that InstaLibDatabase.getInstance hands back the same open database on repeated calls,
 * and that a user stored there can still be read after a fresh Room instance reopens the same file
 * with no identity table, which makes Room validate each table.
 */
package com.pritador.instalib.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.room.Room;

import com.pritador.instalib.database.models.AppUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class InstaLibDatabaseTest {

    @Test
    public void processDatabaseOpensAndItsTablesPassRoomValidationOnReopen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InstaLibDatabase db = InstaLibDatabase.getInstance(context);
        assertSame(db, InstaLibDatabase.getInstance(context));
        // Room refuses queries on the main thread, where Robolectric runs the test.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            AppUserModel user = new AppUserModel();
            user.setUserName("first");
            // Room's insert returns the new row id, so expecting 1 needs the user table to start
            // empty.
            assertEquals(1L, (long) worker.submit(() -> db.appUserDao().insert(user)).get());
            // Without its identity row, the next open checks every table against the expected
            // schema instead of trusting the stored hash.
            worker.submit(() -> db.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table")).get();
            String name = db.getOpenHelper().getDatabaseName();

            // Built directly, not via getInstance, which would return the cached instance that is
            // already open.
            InstaLibDatabase reopened = Room.databaseBuilder(context, InstaLibDatabase.class, name).build();
            try {
                // If validation fails, get() rethrows the failure as an ExecutionException,
                // failing the test.
                assertEquals("first", worker.submit(() -> reopened.appUserDao().getAllUsers().get(0).getUserName()).get());
            } finally {
                reopened.close();
            }
        } finally {
            worker.shutdown();
        }
    }
}
