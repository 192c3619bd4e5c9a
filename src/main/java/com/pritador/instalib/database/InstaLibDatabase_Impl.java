package com.pritador.instalib.database;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database with thirteen tables, each reached through a lazily built DAO. The CREATE statements,
 * the drop list, the validation maps, the invalidation tracker's table list and clearAllTables
 * must all name the same tables with the same columns, or opening or clearing the database goes
 * wrong.
 */
public final class InstaLibDatabase_Impl extends InstaLibDatabase {
  private volatile AppUserDao _appUserDao;

  private volatile EngagedUserDao _engagedUserDao;

  private volatile UserStatsDao _userStatsDao;

  private volatile MediaDao _mediaDao;

  private volatile StoryDao _storyDao;

  private volatile NotificationDao _notificationDao;

  private volatile StalkerCandidateDao _stalkerCandidateDao;

  @Override
  protected d.s.a.c_2 createOpenHelper(androidx.room.a configuration) {
    final androidx.room.l_2 _openCallback = new androidx.room.l_2(configuration, new androidx.room.l_2.a(1) {
      @Override
      public void a(d.s.a.b _db) {
        // Each CREATE uses IF NOT EXISTS, so running this against a file that already holds a
        // table leaves that table alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUserModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `userName` TEXT, `email` TEXT, `fullName` TEXT, `profilePictureUrl` TEXT, `isDefault` INTEGER NOT NULL, `cookie` TEXT, `isDataInit` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InstaUserMetadataModel` (`userId` INTEGER, `userName` TEXT, `fullName` TEXT, `profilePictureUrl` TEXT, `isPrivate` INTEGER, `isVerified` INTEGER, `isAccountDeletedOrDisabled` INTEGER, PRIMARY KEY(`userId`))");
        // Keyed on the pair (userId, ownerUserId), so one user has one row per owner. A second
        // insert for the same pair collides.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EngagedUserModel` (`userId` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL, `isYouFollowing` INTEGER NOT NULL, `isFollower` INTEGER NOT NULL, `likedPostsCount` INTEGER NOT NULL, `commentedPostsCount` INTEGER NOT NULL, `storiesWatchedCount` INTEGER NOT NULL, `youLikedPostsCount` INTEGER NOT NULL, `youCommentedPostsCount` INTEGER NOT NULL, `taggedPostsCount` INTEGER NOT NULL, `taggedYouPostsCount` INTEGER NOT NULL, `isBlockMe` INTEGER NOT NULL, `isUnfollower` INTEGER NOT NULL, `isNewFollower` INTEGER NOT NULL, `isBestFriend` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ownerUserId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EngagedUserBookmarkedModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `ownerUserId` INTEGER)");
        // One row per user per dateId. lostFollowers, gainedFollowers, blockingMeFollowers and
        // logDate are NOT NULL, while the totals may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserStatsModel` (`userId` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `followers` INTEGER, `followings` INTEGER, `lostFollowers` INTEGER NOT NULL, `gainedFollowers` INTEGER NOT NULL, `blockingMeFollowers` INTEGER NOT NULL, `totalPosts` INTEGER, `totalVideos` INTEGER, `totalPhotos` INTEGER, `totalComments` INTEGER, `totalLikes` INTEGER, `logDate` INTEGER NOT NULL, PRIMARY KEY(`userId`, `dateId`))");
        // isDelete (nullable) and isDeleted (NOT NULL) are separate columns. Both are created and
        // both are checked during validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `userId` INTEGER, `ownerUserId` INTEGER, `isTaggedYou` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `type` TEXT, `thumbnailUrl` TEXT, `shortcode` TEXT, `likeCount` INTEGER, `commentCount` INTEGER, `viewCount` INTEGER, `isDelete` INTEGER, `lastUpdateDate` INTEGER NOT NULL, `takenAt` INTEGER, `isDeleted` INTEGER NOT NULL)");
        // Every column is NOT NULL. Tagged-user rows always carry a media id, a user and an owner.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaTaggedUsersModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL)");
        // storyId is the key, so storing the same story again collides rather than adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoryModel` (`storyId` TEXT NOT NULL, `userId` INTEGER, `thumbnailUrl` TEXT, `type` INTEGER, `sourceUrl` TEXT, `videoDuration` REAL, `viewCount` INTEGER NOT NULL, `expireAt` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isRefreshViewsAfterArchive` INTEGER NOT NULL, PRIMARY KEY(`storyId`))");
        // One row per viewer per story. The same user viewing the same story twice maps to one
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoryViewerModel` (`storyId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `ownerUserId` INTEGER, `logDate` INTEGER NOT NULL, PRIMARY KEY(`storyId`, `userId`))");
        // Keyed on (commentId, userId), not on commentId alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaCommenterModel` (`commentId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `mediaId` TEXT, `commentText` TEXT, `ownerUserId` INTEGER, `isDelete` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`commentId`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaLikerModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `userId` INTEGER, `ownerUserId` INTEGER, `isDelete` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntityModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerUserId` INTEGER, `type` INTEGER NOT NULL)");
        // One candidate row per (userId, ownerUserId) pair, with logDate and isSeen always set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StalkerCandidateEntityModel` (`userId` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL, `logDate` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ownerUserId`))");
        // Holds the schema identity hash that is checked on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored under row id 42 must equal the first hash string passed after the
        // callback below. Change a table definition without changing both strings and the stored
        // identity no longer matches on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28cb2cf2099bcdb1e72669cb11c67097')");
      }

      @Override
      public void b(d.s.a.b _db) {
        // Every table created above is dropped here. room_master_table is not in this list. Any
        // new table needs a matching DROP line.
        _db.execSQL("DROP TABLE IF EXISTS `AppUserModel`");
        _db.execSQL("DROP TABLE IF EXISTS `InstaUserMetadataModel`");
        _db.execSQL("DROP TABLE IF EXISTS `EngagedUserModel`");
        _db.execSQL("DROP TABLE IF EXISTS `EngagedUserBookmarkedModel`");
        _db.execSQL("DROP TABLE IF EXISTS `UserStatsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MediaModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MediaTaggedUsersModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StoryModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StoryViewerModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MediaCommenterModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MediaLikerModel`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationEntityModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StalkerCandidateEntityModel`");
        // Callbacks are told after all tables are dropped, and only when a callback list exists.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(d.s.a.b _db) {
        // Registered callbacks run in list order. A missing list is skipped, not treated as an
        // error.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.s.a.b _db) {
        // The handle is stored before the invalidation tracker is set up and before callbacks run,
        // so both see this database as open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(d.s.a.b _db) {
      }

      @Override
      public void f(d.s.a.b _db) {
        androidx.room.t.c_2.a(_db);
      }

      @Override
      protected androidx.room.l_2.b g(d.s.a.b _db) {
        // Initial capacity equals the column count, here 9. Keep each map's full column set in
        // step with its CREATE statement, or validation fails.
        final HashMap<String, androidx.room.t.g_2.a> _columnsAppUserModel = new HashMap<String, androidx.room.t.g_2.a>(9);
        // Each entry gives name, type, a not-null flag and a primary-key position, with null as
        // the default. The flag and position mirror the CREATE statement: uid is NOT NULL and
        // first in the key, so true and 1. Non-key columns use 0.
        _columnsAppUserModel.put("uid", new androidx.room.t.g_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsAppUserModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", false, 0, null, 1));
        _columnsAppUserModel.put("userName", new androidx.room.t.g_2.a("userName", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("email", new androidx.room.t.g_2.a("email", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("fullName", new androidx.room.t.g_2.a("fullName", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("profilePictureUrl", new androidx.room.t.g_2.a("profilePictureUrl", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("isDefault", new androidx.room.t.g_2.a("isDefault", "INTEGER", true, 0, null, 1));
        _columnsAppUserModel.put("cookie", new androidx.room.t.g_2.a("cookie", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("isDataInit", new androidx.room.t.g_2.a("isDataInit", "INTEGER", true, 0, null, 1));
        // No foreign keys and no indices are expected. Adding either to this table means declaring
        // it here too, or the comparison fails.
        final HashSet<androidx.room.t.g_2.b> _foreignKeysAppUserModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesAppUserModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoAppUserModel = new androidx.room.t.g_2("AppUserModel", _columnsAppUserModel, _foreignKeysAppUserModel, _indicesAppUserModel);
        final androidx.room.t.g_2 _existingAppUserModel = androidx.room.t.g_2.a(_db, "AppUserModel");
        // The expected table is compared with what the file actually holds. At the first mismatch,
        // checking stops and returns false with both descriptions, so later tables go unchecked.
        if (! _infoAppUserModel.equals(_existingAppUserModel)) {
          return new androidx.room.l_2.b(false, "AppUserModel(com.pritador.instalib.database.models.AppUserModel).\n"
                  + " Expected:\n" + _infoAppUserModel + "\n"
                  + " Found:\n" + _existingAppUserModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsInstaUserMetadataModel = new HashMap<String, androidx.room.t.g_2.a>(7);
        // userId is the key but is not declared NOT NULL in its CREATE statement, so its flag is
        // false. Setting true here would no longer match the stored table.
        _columnsInstaUserMetadataModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", false, 1, null, 1));
        _columnsInstaUserMetadataModel.put("userName", new androidx.room.t.g_2.a("userName", "TEXT", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("fullName", new androidx.room.t.g_2.a("fullName", "TEXT", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("profilePictureUrl", new androidx.room.t.g_2.a("profilePictureUrl", "TEXT", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("isPrivate", new androidx.room.t.g_2.a("isPrivate", "INTEGER", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("isVerified", new androidx.room.t.g_2.a("isVerified", "INTEGER", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("isAccountDeletedOrDisabled", new androidx.room.t.g_2.a("isAccountDeletedOrDisabled", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysInstaUserMetadataModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesInstaUserMetadataModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoInstaUserMetadataModel = new androidx.room.t.g_2("InstaUserMetadataModel", _columnsInstaUserMetadataModel, _foreignKeysInstaUserMetadataModel, _indicesInstaUserMetadataModel);
        final androidx.room.t.g_2 _existingInstaUserMetadataModel = androidx.room.t.g_2.a(_db, "InstaUserMetadataModel");
        if (! _infoInstaUserMetadataModel.equals(_existingInstaUserMetadataModel)) {
          return new androidx.room.l_2.b(false, "InstaUserMetadataModel(com.pritador.instalib.database.models.InstaUserMetadataModel).\n"
                  + " Expected:\n" + _infoInstaUserMetadataModel + "\n"
                  + " Found:\n" + _existingInstaUserMetadataModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsEngagedUserModel = new HashMap<String, androidx.room.t.g_2.a>(15);
        // Composite key: userId is position 1 and ownerUserId position 2, matching the order in
        // PRIMARY KEY(`userId`, `ownerUserId`).
        _columnsEngagedUserModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", true, 1, null, 1));
        _columnsEngagedUserModel.put("ownerUserId", new androidx.room.t.g_2.a("ownerUserId", "INTEGER", true, 2, null, 1));
        _columnsEngagedUserModel.put("isYouFollowing", new androidx.room.t.g_2.a("isYouFollowing", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isFollower", new androidx.room.t.g_2.a("isFollower", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("likedPostsCount", new androidx.room.t.g_2.a("likedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("commentedPostsCount", new androidx.room.t.g_2.a("commentedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("storiesWatchedCount", new androidx.room.t.g_2.a("storiesWatchedCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("youLikedPostsCount", new androidx.room.t.g_2.a("youLikedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("youCommentedPostsCount", new androidx.room.t.g_2.a("youCommentedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("taggedPostsCount", new androidx.room.t.g_2.a("taggedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("taggedYouPostsCount", new androidx.room.t.g_2.a("taggedYouPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isBlockMe", new androidx.room.t.g_2.a("isBlockMe", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isUnfollower", new androidx.room.t.g_2.a("isUnfollower", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isNewFollower", new androidx.room.t.g_2.a("isNewFollower", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isBestFriend", new androidx.room.t.g_2.a("isBestFriend", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysEngagedUserModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesEngagedUserModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoEngagedUserModel = new androidx.room.t.g_2("EngagedUserModel", _columnsEngagedUserModel, _foreignKeysEngagedUserModel, _indicesEngagedUserModel);
        final androidx.room.t.g_2 _existingEngagedUserModel = androidx.room.t.g_2.a(_db, "EngagedUserModel");
        if (! _infoEngagedUserModel.equals(_existingEngagedUserModel)) {
          return new androidx.room.l_2.b(false, "EngagedUserModel(com.pritador.instalib.database.models.EngagedUserModel).\n"
                  + " Expected:\n" + _infoEngagedUserModel + "\n"
                  + " Found:\n" + _existingEngagedUserModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsEngagedUserBookmarkedModel = new HashMap<String, androidx.room.t.g_2.a>(3);
        _columnsEngagedUserBookmarkedModel.put("uid", new androidx.room.t.g_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsEngagedUserBookmarkedModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", false, 0, null, 1));
        _columnsEngagedUserBookmarkedModel.put("ownerUserId", new androidx.room.t.g_2.a("ownerUserId", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysEngagedUserBookmarkedModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesEngagedUserBookmarkedModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoEngagedUserBookmarkedModel = new androidx.room.t.g_2("EngagedUserBookmarkedModel", _columnsEngagedUserBookmarkedModel, _foreignKeysEngagedUserBookmarkedModel, _indicesEngagedUserBookmarkedModel);
        final androidx.room.t.g_2 _existingEngagedUserBookmarkedModel = androidx.room.t.g_2.a(_db, "EngagedUserBookmarkedModel");
        if (! _infoEngagedUserBookmarkedModel.equals(_existingEngagedUserBookmarkedModel)) {
          return new androidx.room.l_2.b(false, "EngagedUserBookmarkedModel(com.pritador.instalib.database.models.EngagedUserBookmarkedModel).\n"
                  + " Expected:\n" + _infoEngagedUserBookmarkedModel + "\n"
                  + " Found:\n" + _existingEngagedUserBookmarkedModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsUserStatsModel = new HashMap<String, androidx.room.t.g_2.a>(13);
        _columnsUserStatsModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", true, 1, null, 1));
        _columnsUserStatsModel.put("dateId", new androidx.room.t.g_2.a("dateId", "INTEGER", true, 2, null, 1));
        _columnsUserStatsModel.put("followers", new androidx.room.t.g_2.a("followers", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("followings", new androidx.room.t.g_2.a("followings", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("lostFollowers", new androidx.room.t.g_2.a("lostFollowers", "INTEGER", true, 0, null, 1));
        _columnsUserStatsModel.put("gainedFollowers", new androidx.room.t.g_2.a("gainedFollowers", "INTEGER", true, 0, null, 1));
        _columnsUserStatsModel.put("blockingMeFollowers", new androidx.room.t.g_2.a("blockingMeFollowers", "INTEGER", true, 0, null, 1));
        _columnsUserStatsModel.put("totalPosts", new androidx.room.t.g_2.a("totalPosts", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("totalVideos", new androidx.room.t.g_2.a("totalVideos", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("totalPhotos", new androidx.room.t.g_2.a("totalPhotos", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("totalComments", new androidx.room.t.g_2.a("totalComments", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("totalLikes", new androidx.room.t.g_2.a("totalLikes", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("logDate", new androidx.room.t.g_2.a("logDate", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysUserStatsModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesUserStatsModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoUserStatsModel = new androidx.room.t.g_2("UserStatsModel", _columnsUserStatsModel, _foreignKeysUserStatsModel, _indicesUserStatsModel);
        final androidx.room.t.g_2 _existingUserStatsModel = androidx.room.t.g_2.a(_db, "UserStatsModel");
        if (! _infoUserStatsModel.equals(_existingUserStatsModel)) {
          return new androidx.room.l_2.b(false, "UserStatsModel(com.pritador.instalib.database.models.UserStatsModel).\n"
                  + " Expected:\n" + _infoUserStatsModel + "\n"
                  + " Found:\n" + _existingUserStatsModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsMediaModel = new HashMap<String, androidx.room.t.g_2.a>(16);
        _columnsMediaModel.put("uid", new androidx.room.t.g_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsMediaModel.put("mediaId", new androidx.room.t.g_2.a("mediaId", "TEXT", false, 0, null, 1));
        _columnsMediaModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("ownerUserId", new androidx.room.t.g_2.a("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("isTaggedYou", new androidx.room.t.g_2.a("isTaggedYou", "INTEGER", true, 0, null, 1));
        _columnsMediaModel.put("isSaved", new androidx.room.t.g_2.a("isSaved", "INTEGER", true, 0, null, 1));
        _columnsMediaModel.put("type", new androidx.room.t.g_2.a("type", "TEXT", false, 0, null, 1));
        _columnsMediaModel.put("thumbnailUrl", new androidx.room.t.g_2.a("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsMediaModel.put("shortcode", new androidx.room.t.g_2.a("shortcode", "TEXT", false, 0, null, 1));
        _columnsMediaModel.put("likeCount", new androidx.room.t.g_2.a("likeCount", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("commentCount", new androidx.room.t.g_2.a("commentCount", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("viewCount", new androidx.room.t.g_2.a("viewCount", "INTEGER", false, 0, null, 1));
        // This is the nullable isDelete column, distinct from the NOT NULL isDeleted further down.
        // Both have to stay in this map.
        _columnsMediaModel.put("isDelete", new androidx.room.t.g_2.a("isDelete", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("lastUpdateDate", new androidx.room.t.g_2.a("lastUpdateDate", "INTEGER", true, 0, null, 1));
        _columnsMediaModel.put("takenAt", new androidx.room.t.g_2.a("takenAt", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("isDeleted", new androidx.room.t.g_2.a("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysMediaModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesMediaModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoMediaModel = new androidx.room.t.g_2("MediaModel", _columnsMediaModel, _foreignKeysMediaModel, _indicesMediaModel);
        final androidx.room.t.g_2 _existingMediaModel = androidx.room.t.g_2.a(_db, "MediaModel");
        if (! _infoMediaModel.equals(_existingMediaModel)) {
          return new androidx.room.l_2.b(false, "MediaModel(com.pritador.instalib.database.models.MediaModel).\n"
                  + " Expected:\n" + _infoMediaModel + "\n"
                  + " Found:\n" + _existingMediaModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsMediaTaggedUsersModel = new HashMap<String, androidx.room.t.g_2.a>(4);
        _columnsMediaTaggedUsersModel.put("uid", new androidx.room.t.g_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsMediaTaggedUsersModel.put("mediaId", new androidx.room.t.g_2.a("mediaId", "TEXT", true, 0, null, 1));
        _columnsMediaTaggedUsersModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", true, 0, null, 1));
        _columnsMediaTaggedUsersModel.put("ownerUserId", new androidx.room.t.g_2.a("ownerUserId", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysMediaTaggedUsersModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesMediaTaggedUsersModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoMediaTaggedUsersModel = new androidx.room.t.g_2("MediaTaggedUsersModel", _columnsMediaTaggedUsersModel, _foreignKeysMediaTaggedUsersModel, _indicesMediaTaggedUsersModel);
        final androidx.room.t.g_2 _existingMediaTaggedUsersModel = androidx.room.t.g_2.a(_db, "MediaTaggedUsersModel");
        if (! _infoMediaTaggedUsersModel.equals(_existingMediaTaggedUsersModel)) {
          return new androidx.room.l_2.b(false, "MediaTaggedUsersModel(com.pritador.instalib.database.models.MediaTaggedUsersModel).\n"
                  + " Expected:\n" + _infoMediaTaggedUsersModel + "\n"
                  + " Found:\n" + _existingMediaTaggedUsersModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsStoryModel = new HashMap<String, androidx.room.t.g_2.a>(10);
        _columnsStoryModel.put("storyId", new androidx.room.t.g_2.a("storyId", "TEXT", true, 1, null, 1));
        _columnsStoryModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", false, 0, null, 1));
        _columnsStoryModel.put("thumbnailUrl", new androidx.room.t.g_2.a("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsStoryModel.put("type", new androidx.room.t.g_2.a("type", "INTEGER", false, 0, null, 1));
        _columnsStoryModel.put("sourceUrl", new androidx.room.t.g_2.a("sourceUrl", "TEXT", false, 0, null, 1));
        // videoDuration is the only REAL column. Its type string here must stay "REAL" to match.
        _columnsStoryModel.put("videoDuration", new androidx.room.t.g_2.a("videoDuration", "REAL", false, 0, null, 1));
        _columnsStoryModel.put("viewCount", new androidx.room.t.g_2.a("viewCount", "INTEGER", true, 0, null, 1));
        _columnsStoryModel.put("expireAt", new androidx.room.t.g_2.a("expireAt", "INTEGER", true, 0, null, 1));
        _columnsStoryModel.put("isArchived", new androidx.room.t.g_2.a("isArchived", "INTEGER", true, 0, null, 1));
        _columnsStoryModel.put("isRefreshViewsAfterArchive", new androidx.room.t.g_2.a("isRefreshViewsAfterArchive", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysStoryModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesStoryModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoStoryModel = new androidx.room.t.g_2("StoryModel", _columnsStoryModel, _foreignKeysStoryModel, _indicesStoryModel);
        final androidx.room.t.g_2 _existingStoryModel = androidx.room.t.g_2.a(_db, "StoryModel");
        if (! _infoStoryModel.equals(_existingStoryModel)) {
          return new androidx.room.l_2.b(false, "StoryModel(com.pritador.instalib.database.models.StoryModel).\n"
                  + " Expected:\n" + _infoStoryModel + "\n"
                  + " Found:\n" + _existingStoryModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsStoryViewerModel = new HashMap<String, androidx.room.t.g_2.a>(4);
        _columnsStoryViewerModel.put("storyId", new androidx.room.t.g_2.a("storyId", "TEXT", true, 1, null, 1));
        _columnsStoryViewerModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", true, 2, null, 1));
        _columnsStoryViewerModel.put("ownerUserId", new androidx.room.t.g_2.a("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsStoryViewerModel.put("logDate", new androidx.room.t.g_2.a("logDate", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysStoryViewerModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesStoryViewerModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoStoryViewerModel = new androidx.room.t.g_2("StoryViewerModel", _columnsStoryViewerModel, _foreignKeysStoryViewerModel, _indicesStoryViewerModel);
        final androidx.room.t.g_2 _existingStoryViewerModel = androidx.room.t.g_2.a(_db, "StoryViewerModel");
        if (! _infoStoryViewerModel.equals(_existingStoryViewerModel)) {
          return new androidx.room.l_2.b(false, "StoryViewerModel(com.pritador.instalib.database.models.StoryViewerModel).\n"
                  + " Expected:\n" + _infoStoryViewerModel + "\n"
                  + " Found:\n" + _existingStoryViewerModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsMediaCommenterModel = new HashMap<String, androidx.room.t.g_2.a>(7);
        _columnsMediaCommenterModel.put("commentId", new androidx.room.t.g_2.a("commentId", "INTEGER", true, 1, null, 1));
        _columnsMediaCommenterModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", true, 2, null, 1));
        _columnsMediaCommenterModel.put("mediaId", new androidx.room.t.g_2.a("mediaId", "TEXT", false, 0, null, 1));
        _columnsMediaCommenterModel.put("commentText", new androidx.room.t.g_2.a("commentText", "TEXT", false, 0, null, 1));
        _columnsMediaCommenterModel.put("ownerUserId", new androidx.room.t.g_2.a("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsMediaCommenterModel.put("isDelete", new androidx.room.t.g_2.a("isDelete", "INTEGER", false, 0, null, 1));
        _columnsMediaCommenterModel.put("createdAt", new androidx.room.t.g_2.a("createdAt", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysMediaCommenterModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesMediaCommenterModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoMediaCommenterModel = new androidx.room.t.g_2("MediaCommenterModel", _columnsMediaCommenterModel, _foreignKeysMediaCommenterModel, _indicesMediaCommenterModel);
        final androidx.room.t.g_2 _existingMediaCommenterModel = androidx.room.t.g_2.a(_db, "MediaCommenterModel");
        if (! _infoMediaCommenterModel.equals(_existingMediaCommenterModel)) {
          return new androidx.room.l_2.b(false, "MediaCommenterModel(com.pritador.instalib.database.models.MediaCommenterModel).\n"
                  + " Expected:\n" + _infoMediaCommenterModel + "\n"
                  + " Found:\n" + _existingMediaCommenterModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsMediaLikerModel = new HashMap<String, androidx.room.t.g_2.a>(5);
        _columnsMediaLikerModel.put("uid", new androidx.room.t.g_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsMediaLikerModel.put("mediaId", new androidx.room.t.g_2.a("mediaId", "TEXT", false, 0, null, 1));
        _columnsMediaLikerModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", false, 0, null, 1));
        _columnsMediaLikerModel.put("ownerUserId", new androidx.room.t.g_2.a("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsMediaLikerModel.put("isDelete", new androidx.room.t.g_2.a("isDelete", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysMediaLikerModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesMediaLikerModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoMediaLikerModel = new androidx.room.t.g_2("MediaLikerModel", _columnsMediaLikerModel, _foreignKeysMediaLikerModel, _indicesMediaLikerModel);
        final androidx.room.t.g_2 _existingMediaLikerModel = androidx.room.t.g_2.a(_db, "MediaLikerModel");
        if (! _infoMediaLikerModel.equals(_existingMediaLikerModel)) {
          return new androidx.room.l_2.b(false, "MediaLikerModel(com.pritador.instalib.database.models.MediaLikerModel).\n"
                  + " Expected:\n" + _infoMediaLikerModel + "\n"
                  + " Found:\n" + _existingMediaLikerModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsNotificationEntityModel = new HashMap<String, androidx.room.t.g_2.a>(3);
        _columnsNotificationEntityModel.put("uid", new androidx.room.t.g_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsNotificationEntityModel.put("ownerUserId", new androidx.room.t.g_2.a("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsNotificationEntityModel.put("type", new androidx.room.t.g_2.a("type", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysNotificationEntityModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesNotificationEntityModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoNotificationEntityModel = new androidx.room.t.g_2("NotificationEntityModel", _columnsNotificationEntityModel, _foreignKeysNotificationEntityModel, _indicesNotificationEntityModel);
        final androidx.room.t.g_2 _existingNotificationEntityModel = androidx.room.t.g_2.a(_db, "NotificationEntityModel");
        if (! _infoNotificationEntityModel.equals(_existingNotificationEntityModel)) {
          return new androidx.room.l_2.b(false, "NotificationEntityModel(com.pritador.instalib.database.models.NotificationEntityModel).\n"
                  + " Expected:\n" + _infoNotificationEntityModel + "\n"
                  + " Found:\n" + _existingNotificationEntityModel);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsStalkerCandidateEntityModel = new HashMap<String, androidx.room.t.g_2.a>(4);
        _columnsStalkerCandidateEntityModel.put("userId", new androidx.room.t.g_2.a("userId", "INTEGER", true, 1, null, 1));
        _columnsStalkerCandidateEntityModel.put("ownerUserId", new androidx.room.t.g_2.a("ownerUserId", "INTEGER", true, 2, null, 1));
        _columnsStalkerCandidateEntityModel.put("logDate", new androidx.room.t.g_2.a("logDate", "INTEGER", true, 0, null, 1));
        _columnsStalkerCandidateEntityModel.put("isSeen", new androidx.room.t.g_2.a("isSeen", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysStalkerCandidateEntityModel = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d_2> _indicesStalkerCandidateEntityModel = new HashSet<androidx.room.t.g_2.d_2>(0);
        final androidx.room.t.g_2 _infoStalkerCandidateEntityModel = new androidx.room.t.g_2("StalkerCandidateEntityModel", _columnsStalkerCandidateEntityModel, _foreignKeysStalkerCandidateEntityModel, _indicesStalkerCandidateEntityModel);
        final androidx.room.t.g_2 _existingStalkerCandidateEntityModel = androidx.room.t.g_2.a(_db, "StalkerCandidateEntityModel");
        if (! _infoStalkerCandidateEntityModel.equals(_existingStalkerCandidateEntityModel)) {
          return new androidx.room.l_2.b(false, "StalkerCandidateEntityModel(com.pritador.instalib.database.models.StalkerCandidateEntityModel).\n"
                  + " Expected:\n" + _infoStalkerCandidateEntityModel + "\n"
                  + " Found:\n" + _existingStalkerCandidateEntityModel);
        }
        // Reached only when all thirteen tables matched their expected definitions.
        return new androidx.room.l_2.b(true, null);
      }
    }, "28cb2cf2099bcdb1e72669cb11c67097", "e0b5bb089509b81324d4afd14c7e8aa0");
    // The helper configuration takes its values from the same configuration object passed in, with
    // the open callback above attached.
    final d.s.a.c_2.b.a builder = d.s.a.c_2.b.a(configuration.b);
    builder.c(configuration.c);
    builder.b(_openCallback);
    final d.s.a.c_2.b _supportConfig = builder.a();
    // The finished configuration is handed to the factory held by the configuration object, which
    // returns the helper.
    return configuration.a.a(_supportConfig);
  }

  @Override
  protected androidx.room.g_2 createInvalidationTracker() {
    // No shadow tables and no views, so both maps start empty with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change observers are only told about tables listed here. A table missing from this list
    // never triggers invalidation.
    return new androidx.room.g_2(this, _shadowTablesMap, _viewTables, "AppUserModel","InstaUserMetadataModel","EngagedUserModel","EngagedUserBookmarkedModel","UserStatsModel","MediaModel","MediaTaggedUsersModel","StoryModel","StoryViewerModel","MediaCommenterModel","MediaLikerModel","NotificationEntityModel","StalkerCandidateEntityModel");
  }

  /**
   * Empties every table in one transaction, then checkpoints and, when no outer transaction
   * remains, compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread, since deleting, checkpointing and vacuuming every
    // table can take long.
    super.assertNotMainThread();
    final d.s.a.b _db = super.getOpenHelper().W();
    try {
      // All thirteen deletes share one transaction. A failure part way through leaves every table
      // as it was, not half-emptied.
      super.beginTransaction();
      // Tables are emptied, not dropped, so the schema and its stored identity hash remain.
      _db.execSQL("DELETE FROM `AppUserModel`");
      _db.execSQL("DELETE FROM `InstaUserMetadataModel`");
      _db.execSQL("DELETE FROM `EngagedUserModel`");
      _db.execSQL("DELETE FROM `EngagedUserBookmarkedModel`");
      _db.execSQL("DELETE FROM `UserStatsModel`");
      _db.execSQL("DELETE FROM `MediaModel`");
      _db.execSQL("DELETE FROM `MediaTaggedUsersModel`");
      _db.execSQL("DELETE FROM `StoryModel`");
      _db.execSQL("DELETE FROM `StoryViewerModel`");
      _db.execSQL("DELETE FROM `MediaCommenterModel`");
      _db.execSQL("DELETE FROM `MediaLikerModel`");
      _db.execSQL("DELETE FROM `NotificationEntityModel`");
      _db.execSQL("DELETE FROM `StalkerCandidateEntityModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction, even when a delete failed. It flushes the write-ahead log
      // back into the main file, and the returned cursor is closed at once so it holds nothing
      // open.
      _db.Y("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is rejected inside an open transaction. If a caller's outer transaction is still
      // active, the deletes stand but compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppUserDao appUserDao() {
    // Double-checked locking. The field is volatile, so a thread that sees it non-null also sees a
    // fully built DAO. The second null check inside the lock stops two threads from each creating
    // one.
    if (_appUserDao != null) {
      return _appUserDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and taking the lock.
        if(_appUserDao == null) {
          _appUserDao = new AppUserDao_Impl(this);
        }
        return _appUserDao;
      }
    }
  }

  /**
   * Built on first use under the same lock and double check as appUserDao.
   */
  @Override
  public EngagedUserDao engagedUserDao() {
    if (_engagedUserDao != null) {
      return _engagedUserDao;
    } else {
      synchronized(this) {
        if(_engagedUserDao == null) {
          _engagedUserDao = new EngagedUserDaoImpl(this);
        }
        return _engagedUserDao;
      }
    }
  }

  /**
   * Lazily built, with the same double check under the database's lock.
   */
  @Override
  public UserStatsDao userStatsDao() {
    if (_userStatsDao != null) {
      return _userStatsDao;
    } else {
      synchronized(this) {
        if(_userStatsDao == null) {
          _userStatsDao = new UserStatsDaoImpl(this);
        }
        return _userStatsDao;
      }
    }
  }

  /**
   * Same lazy, locked construction. Only one MediaDaoImpl is ever created per database instance.
   */
  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDaoImpl(this);
        }
        return _mediaDao;
      }
    }
  }

  /**
   * Built once on first call. Later calls return the cached instance without locking.
   */
  @Override
  public StoryDao storyDao() {
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDaoImpl(this);
        }
        return _storyDao;
      }
    }
  }

  /**
   * Lazily created under the database lock, as with the other DAOs.
   */
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Built once on first call, guarded by the same double check.
   */
  @Override
  public StalkerCandidateDao stalkerCandidateDao() {
    if (_stalkerCandidateDao != null) {
      return _stalkerCandidateDao;
    } else {
      synchronized(this) {
        if(_stalkerCandidateDao == null) {
          _stalkerCandidateDao = new StalkerCandidateDaoImpl(this);
        }
        return _stalkerCandidateDao;
      }
    }
  }
}
