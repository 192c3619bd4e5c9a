package com.pritador.instalib.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The library's Room database. Its implementation, InstaLibDatabase_Impl, is written by hand and
 * found by Room through its name, so this class is not run through Room's compiler.
 */
public abstract class InstaLibDatabase extends RoomDatabase {
    /**
     * Read and written only under the class lock in getInstance.
     */
    private static InstaLibDatabase instance;
    private static Context owner;

    public abstract AppUserDao appUserDao();

    public abstract EngagedUserDao engagedUserDao();

    public abstract UserStatsDao userStatsDao();

    public abstract MediaDao mediaDao();

    public abstract StoryDao storyDao();

    public abstract NotificationDao notificationDao();

    public abstract StalkerCandidateDao stalkerCandidateDao();

    /**
     * Returns the one database of this application, building it on the first call. A process has
     * one application; a host that creates a new one (a test runner) gets a new database with it.
     */
    public static InstaLibDatabase getInstance(Context context) {
        // Keyed to the application context, never the caller's, so the database holds no Activity.
        Context application = context.getApplicationContext();
        synchronized (InstaLibDatabase.class) {
            // A different application object gets a newly built database on the same file name.
            if (instance == null || owner != application) {
                instance = Room.databaseBuilder(application, InstaLibDatabase.class, "instalib.db").build();
                owner = application;
            }
        }
        return instance;
    }
}
