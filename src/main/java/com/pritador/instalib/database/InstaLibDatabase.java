package com.pritador.instalib.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The library's Room database. Its implementation, InstaLibDatabase_Impl, is written by hand and
 * found by Room through its name, so this class is not run through Room's compiler.
 */
public abstract class InstaLibDatabase extends RoomDatabase {
    private static volatile InstaLibDatabase instance;

    public abstract AppUserDao appUserDao();

    public abstract EngagedUserDao engagedUserDao();

    public abstract UserStatsDao userStatsDao();

    public abstract MediaDao mediaDao();

    public abstract StoryDao storyDao();

    public abstract NotificationDao notificationDao();

    public abstract StalkerCandidateDao stalkerCandidateDao();

    /**
     * Returns the one database of this process, building it on the first call.
     */
    public static InstaLibDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (InstaLibDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), InstaLibDatabase.class, "instalib.db").build();
                }
            }
        }
        return instance;
    }
}
