/*
 * Defines the concrete Room database over thirteen SQLite tables and hands out seven lazily built
 * DAOs that all share this instance. createOpenHelper supplies a delegate that Room drives through
 * the database lifecycle: it creates every table on a fresh file, drops them for a destructive
 * migration, and compares each table's real structure with the expected column set. It also
 * forwards create, open and destructive-migration events to any registered callbacks.
 * createInvalidationTracker registers the same table names so that writes can be observed.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.pritador.instalib.database;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class InstaLibDatabase_Impl extends InstaLibDatabase {
  /**
   * Each DAO field starts null and is filled on first use by its accessor below; volatile lets a
   * thread that reads outside the lock see an instance another thread assigned inside it.
   */
  private volatile AppUserDao _appUserDao;

  private volatile EngagedUserDao _engagedUserDao;

  private volatile UserStatsDao _userStatsDao;

  private volatile MediaDao _mediaDao;

  private volatile StoryDao _storyDao;

  private volatile NotificationDao _notificationDao;

  private volatile StalkerCandidateDao _stalkerCandidateDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the first hash string given after the delegate with the one stored
    // in room_master_table when the file is opened, so that string must stay identical to the
    // value inserted by createAllTables.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // uid is AUTOINCREMENT, so SQLite assigns ascending ids and does not reuse one after a
        // delete; isDefault and isDataInit are NOT NULL and must always be given a value on
        // insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUserModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `userName` TEXT, `email` TEXT, `fullName` TEXT, `profilePictureUrl` TEXT, `isDefault` INTEGER NOT NULL, `cookie` TEXT, `isDataInit` INTEGER NOT NULL)");
        // userId is the primary key but is declared without NOT NULL, and the matching validation
        // entry expects a nullable column, so the two must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InstaUserMetadataModel` (`userId` INTEGER, `userName` TEXT, `fullName` TEXT, `profilePictureUrl` TEXT, `isPrivate` INTEGER, `isVerified` INTEGER, `isAccountDeletedOrDisabled` INTEGER, PRIMARY KEY(`userId`))");
        // The composite key (userId, ownerUserId) allows one row per pair, so the same userId can
        // appear once under each ownerUserId; a second insert for the same pair conflicts. All
        // fifteen columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EngagedUserModel` (`userId` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL, `isYouFollowing` INTEGER NOT NULL, `isFollower` INTEGER NOT NULL, `likedPostsCount` INTEGER NOT NULL, `commentedPostsCount` INTEGER NOT NULL, `storiesWatchedCount` INTEGER NOT NULL, `youLikedPostsCount` INTEGER NOT NULL, `youCommentedPostsCount` INTEGER NOT NULL, `taggedPostsCount` INTEGER NOT NULL, `taggedYouPostsCount` INTEGER NOT NULL, `isBlockMe` INTEGER NOT NULL, `isUnfollower` INTEGER NOT NULL, `isNewFollower` INTEGER NOT NULL, `isBestFriend` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ownerUserId`))");
        // Apart from the surrogate uid there is no unique constraint, so the same (userId,
        // ownerUserId) pair can be stored more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EngagedUserBookmarkedModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `ownerUserId` INTEGER)");
        // Keyed by (userId, dateId), so there is one stats row per user per dateId; the
        // follower-change counters and logDate are NOT NULL while the totals may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserStatsModel` (`userId` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `followers` INTEGER, `followings` INTEGER, `lostFollowers` INTEGER NOT NULL, `gainedFollowers` INTEGER NOT NULL, `blockingMeFollowers` INTEGER NOT NULL, `totalPosts` INTEGER, `totalVideos` INTEGER, `totalPhotos` INTEGER, `totalComments` INTEGER, `totalLikes` INTEGER, `logDate` INTEGER NOT NULL, PRIMARY KEY(`userId`, `dateId`))");
        // mediaId is neither a key nor unique, so one mediaId can occur in several rows with
        // different uids; isDelete (nullable) and isDeleted (NOT NULL) are separate columns, and
        // both are part of the validated schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `userId` INTEGER, `ownerUserId` INTEGER, `isTaggedYou` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `type` TEXT, `thumbnailUrl` TEXT, `shortcode` TEXT, `likeCount` INTEGER, `commentCount` INTEGER, `viewCount` INTEGER, `isDelete` INTEGER, `lastUpdateDate` INTEGER NOT NULL, `takenAt` INTEGER, `isDeleted` INTEGER NOT NULL)");
        // Every column is NOT NULL, so a tag row cannot be stored without mediaId, userId and
        // ownerUserId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaTaggedUsersModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL)");
        // storyId is a TEXT primary key, so stories are looked up by string id; videoDuration is
        // the only REAL column in the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoryModel` (`storyId` TEXT NOT NULL, `userId` INTEGER, `thumbnailUrl` TEXT, `type` INTEGER, `sourceUrl` TEXT, `videoDuration` REAL, `viewCount` INTEGER NOT NULL, `expireAt` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isRefreshViewsAfterArchive` INTEGER NOT NULL, PRIMARY KEY(`storyId`))");
        // The key (storyId, userId) records each viewer at most once per story; ownerUserId is
        // nullable while logDate is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoryViewerModel` (`storyId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `ownerUserId` INTEGER, `logDate` INTEGER NOT NULL, PRIMARY KEY(`storyId`, `userId`))");
        // Keyed by (commentId, userId), so the same commentId can exist for different userIds but
        // not twice for one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaCommenterModel` (`commentId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `mediaId` TEXT, `commentText` TEXT, `ownerUserId` INTEGER, `isDelete` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`commentId`, `userId`))");
        // Like the bookmark table, only uid is unique here, so repeated rows for the same mediaId
        // and userId are possible.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaLikerModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `userId` INTEGER, `ownerUserId` INTEGER, `isDelete` INTEGER)");
        // type is NOT NULL while ownerUserId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntityModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerUserId` INTEGER, `type` INTEGER NOT NULL)");
        // Keyed by (userId, ownerUserId) so each candidate appears once per owner; isSeen and
        // logDate are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StalkerCandidateEntityModel` (`userId` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL, `logDate` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ownerUserId`))");
        // Bookkeeping table that Room reads on later opens to confirm the file matches this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so re-running this overwrites the
        // stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28cb2cf2099bcdb1e72669cb11c67097')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a file where some tables were never created without throwing.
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
        // Callbacks are told only after every table is gone, so a callback sees the emptied file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The map capacity equals the table's column count (9 here); each Column is built as name,
        // declared type, notNull flag, primary-key position (0 for non-key columns), default
        // value, and a trailing origin flag.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAppUserModel = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        // uid is notNull with key position 1, matching `uid INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL` in the CREATE statement.
        _columnsAppUserModel.put("uid", new androidx.room.util.TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsAppUserModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsAppUserModel.put("userName", new androidx.room.util.TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("fullName", new androidx.room.util.TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("profilePictureUrl", new androidx.room.util.TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("isDefault", new androidx.room.util.TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        _columnsAppUserModel.put("cookie", new androidx.room.util.TableInfo.Column("cookie", "TEXT", false, 0, null, 1));
        _columnsAppUserModel.put("isDataInit", new androidx.room.util.TableInfo.Column("isDataInit", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are declared for any table, so each table's expected sets are
        // empty and the real table must have none either.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAppUserModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAppUserModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAppUserModel = new androidx.room.util.TableInfo("AppUserModel", _columnsAppUserModel, _foreignKeysAppUserModel, _indicesAppUserModel);
        // TableInfo.read inspects the live table in the open file; if the table is missing, the
        // result cannot equal the expected info and validation fails.
        final androidx.room.util.TableInfo _existingAppUserModel = androidx.room.util.TableInfo.read(_db, "AppUserModel");
        // A failed result carries the entity class name plus both the expected and found
        // descriptions, so the mismatching column can be read straight from the error text.
        if (! _infoAppUserModel.equals(_existingAppUserModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "AppUserModel(com.pritador.instalib.database.models.AppUserModel).\n"
                  + " Expected:\n" + _infoAppUserModel + "\n"
                  + " Found:\n" + _existingAppUserModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsInstaUserMetadataModel = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        // notNull is false even though the key position is 1, matching the CREATE statement that
        // omits NOT NULL for this key.
        _columnsInstaUserMetadataModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 1, null, 1));
        _columnsInstaUserMetadataModel.put("userName", new androidx.room.util.TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("fullName", new androidx.room.util.TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("profilePictureUrl", new androidx.room.util.TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("isPrivate", new androidx.room.util.TableInfo.Column("isPrivate", "INTEGER", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("isVerified", new androidx.room.util.TableInfo.Column("isVerified", "INTEGER", false, 0, null, 1));
        _columnsInstaUserMetadataModel.put("isAccountDeletedOrDisabled", new androidx.room.util.TableInfo.Column("isAccountDeletedOrDisabled", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysInstaUserMetadataModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesInstaUserMetadataModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoInstaUserMetadataModel = new androidx.room.util.TableInfo("InstaUserMetadataModel", _columnsInstaUserMetadataModel, _foreignKeysInstaUserMetadataModel, _indicesInstaUserMetadataModel);
        final androidx.room.util.TableInfo _existingInstaUserMetadataModel = androidx.room.util.TableInfo.read(_db, "InstaUserMetadataModel");
        if (! _infoInstaUserMetadataModel.equals(_existingInstaUserMetadataModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "InstaUserMetadataModel(com.pritador.instalib.database.models.InstaUserMetadataModel).\n"
                  + " Expected:\n" + _infoInstaUserMetadataModel + "\n"
                  + " Found:\n" + _existingInstaUserMetadataModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsEngagedUserModel = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        // Key positions 1 and 2 on userId and ownerUserId encode the column order of PRIMARY
        // KEY(`userId`, `ownerUserId`); swapping them in either place would fail validation.
        _columnsEngagedUserModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsEngagedUserModel.put("ownerUserId", new androidx.room.util.TableInfo.Column("ownerUserId", "INTEGER", true, 2, null, 1));
        // The remaining thirteen columns are all notNull with position 0, matching the NOT NULL
        // INTEGER columns of the CREATE statement.
        _columnsEngagedUserModel.put("isYouFollowing", new androidx.room.util.TableInfo.Column("isYouFollowing", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isFollower", new androidx.room.util.TableInfo.Column("isFollower", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("likedPostsCount", new androidx.room.util.TableInfo.Column("likedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("commentedPostsCount", new androidx.room.util.TableInfo.Column("commentedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("storiesWatchedCount", new androidx.room.util.TableInfo.Column("storiesWatchedCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("youLikedPostsCount", new androidx.room.util.TableInfo.Column("youLikedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("youCommentedPostsCount", new androidx.room.util.TableInfo.Column("youCommentedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("taggedPostsCount", new androidx.room.util.TableInfo.Column("taggedPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("taggedYouPostsCount", new androidx.room.util.TableInfo.Column("taggedYouPostsCount", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isBlockMe", new androidx.room.util.TableInfo.Column("isBlockMe", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isUnfollower", new androidx.room.util.TableInfo.Column("isUnfollower", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isNewFollower", new androidx.room.util.TableInfo.Column("isNewFollower", "INTEGER", true, 0, null, 1));
        _columnsEngagedUserModel.put("isBestFriend", new androidx.room.util.TableInfo.Column("isBestFriend", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEngagedUserModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesEngagedUserModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoEngagedUserModel = new androidx.room.util.TableInfo("EngagedUserModel", _columnsEngagedUserModel, _foreignKeysEngagedUserModel, _indicesEngagedUserModel);
        final androidx.room.util.TableInfo _existingEngagedUserModel = androidx.room.util.TableInfo.read(_db, "EngagedUserModel");
        if (! _infoEngagedUserModel.equals(_existingEngagedUserModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "EngagedUserModel(com.pritador.instalib.database.models.EngagedUserModel).\n"
                  + " Expected:\n" + _infoEngagedUserModel + "\n"
                  + " Found:\n" + _existingEngagedUserModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsEngagedUserBookmarkedModel = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        // Only uid is required here; userId and ownerUserId are expected to allow null.
        _columnsEngagedUserBookmarkedModel.put("uid", new androidx.room.util.TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsEngagedUserBookmarkedModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsEngagedUserBookmarkedModel.put("ownerUserId", new androidx.room.util.TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEngagedUserBookmarkedModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesEngagedUserBookmarkedModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoEngagedUserBookmarkedModel = new androidx.room.util.TableInfo("EngagedUserBookmarkedModel", _columnsEngagedUserBookmarkedModel, _foreignKeysEngagedUserBookmarkedModel, _indicesEngagedUserBookmarkedModel);
        final androidx.room.util.TableInfo _existingEngagedUserBookmarkedModel = androidx.room.util.TableInfo.read(_db, "EngagedUserBookmarkedModel");
        if (! _infoEngagedUserBookmarkedModel.equals(_existingEngagedUserBookmarkedModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "EngagedUserBookmarkedModel(com.pritador.instalib.database.models.EngagedUserBookmarkedModel).\n"
                  + " Expected:\n" + _infoEngagedUserBookmarkedModel + "\n"
                  + " Found:\n" + _existingEngagedUserBookmarkedModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserStatsModel = new HashMap<String, androidx.room.util.TableInfo.Column>(13);
        // userId at position 1 and dateId at position 2 mirror PRIMARY KEY(`userId`, `dateId`).
        _columnsUserStatsModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUserStatsModel.put("dateId", new androidx.room.util.TableInfo.Column("dateId", "INTEGER", true, 2, null, 1));
        _columnsUserStatsModel.put("followers", new androidx.room.util.TableInfo.Column("followers", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("followings", new androidx.room.util.TableInfo.Column("followings", "INTEGER", false, 0, null, 1));
        // The three follower-change counters are notNull, whereas followers, followings and the
        // totals around them are not, exactly as in the CREATE statement.
        _columnsUserStatsModel.put("lostFollowers", new androidx.room.util.TableInfo.Column("lostFollowers", "INTEGER", true, 0, null, 1));
        _columnsUserStatsModel.put("gainedFollowers", new androidx.room.util.TableInfo.Column("gainedFollowers", "INTEGER", true, 0, null, 1));
        _columnsUserStatsModel.put("blockingMeFollowers", new androidx.room.util.TableInfo.Column("blockingMeFollowers", "INTEGER", true, 0, null, 1));
        _columnsUserStatsModel.put("totalPosts", new androidx.room.util.TableInfo.Column("totalPosts", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("totalVideos", new androidx.room.util.TableInfo.Column("totalVideos", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("totalPhotos", new androidx.room.util.TableInfo.Column("totalPhotos", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("totalComments", new androidx.room.util.TableInfo.Column("totalComments", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("totalLikes", new androidx.room.util.TableInfo.Column("totalLikes", "INTEGER", false, 0, null, 1));
        _columnsUserStatsModel.put("logDate", new androidx.room.util.TableInfo.Column("logDate", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUserStatsModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUserStatsModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUserStatsModel = new androidx.room.util.TableInfo("UserStatsModel", _columnsUserStatsModel, _foreignKeysUserStatsModel, _indicesUserStatsModel);
        final androidx.room.util.TableInfo _existingUserStatsModel = androidx.room.util.TableInfo.read(_db, "UserStatsModel");
        if (! _infoUserStatsModel.equals(_existingUserStatsModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "UserStatsModel(com.pritador.instalib.database.models.UserStatsModel).\n"
                  + " Expected:\n" + _infoUserStatsModel + "\n"
                  + " Found:\n" + _existingUserStatsModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaModel = new HashMap<String, androidx.room.util.TableInfo.Column>(16);
        // Sixteen columns are expected here, the widest table after EngagedUserModel's fifteen;
        // only uid carries a key position.
        _columnsMediaModel.put("uid", new androidx.room.util.TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsMediaModel.put("mediaId", new androidx.room.util.TableInfo.Column("mediaId", "TEXT", false, 0, null, 1));
        _columnsMediaModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("ownerUserId", new androidx.room.util.TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("isTaggedYou", new androidx.room.util.TableInfo.Column("isTaggedYou", "INTEGER", true, 0, null, 1));
        _columnsMediaModel.put("isSaved", new androidx.room.util.TableInfo.Column("isSaved", "INTEGER", true, 0, null, 1));
        _columnsMediaModel.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsMediaModel.put("thumbnailUrl", new androidx.room.util.TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsMediaModel.put("shortcode", new androidx.room.util.TableInfo.Column("shortcode", "TEXT", false, 0, null, 1));
        _columnsMediaModel.put("likeCount", new androidx.room.util.TableInfo.Column("likeCount", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("commentCount", new androidx.room.util.TableInfo.Column("commentCount", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("viewCount", new androidx.room.util.TableInfo.Column("viewCount", "INTEGER", false, 0, null, 1));
        // Nullable isDelete and the notNull isDeleted near the end are checked as two independent
        // columns, so neither can be removed from the schema without also changing the other
        // definitions.
        _columnsMediaModel.put("isDelete", new androidx.room.util.TableInfo.Column("isDelete", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("lastUpdateDate", new androidx.room.util.TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, 1));
        _columnsMediaModel.put("takenAt", new androidx.room.util.TableInfo.Column("takenAt", "INTEGER", false, 0, null, 1));
        _columnsMediaModel.put("isDeleted", new androidx.room.util.TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMediaModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMediaModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMediaModel = new androidx.room.util.TableInfo("MediaModel", _columnsMediaModel, _foreignKeysMediaModel, _indicesMediaModel);
        final androidx.room.util.TableInfo _existingMediaModel = androidx.room.util.TableInfo.read(_db, "MediaModel");
        if (! _infoMediaModel.equals(_existingMediaModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "MediaModel(com.pritador.instalib.database.models.MediaModel).\n"
                  + " Expected:\n" + _infoMediaModel + "\n"
                  + " Found:\n" + _existingMediaModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaTaggedUsersModel = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsMediaTaggedUsersModel.put("uid", new androidx.room.util.TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        // All four columns are notNull here, unlike the similar MediaLikerModel, whose identifier
        // columns are nullable.
        _columnsMediaTaggedUsersModel.put("mediaId", new androidx.room.util.TableInfo.Column("mediaId", "TEXT", true, 0, null, 1));
        _columnsMediaTaggedUsersModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsMediaTaggedUsersModel.put("ownerUserId", new androidx.room.util.TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMediaTaggedUsersModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMediaTaggedUsersModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMediaTaggedUsersModel = new androidx.room.util.TableInfo("MediaTaggedUsersModel", _columnsMediaTaggedUsersModel, _foreignKeysMediaTaggedUsersModel, _indicesMediaTaggedUsersModel);
        final androidx.room.util.TableInfo _existingMediaTaggedUsersModel = androidx.room.util.TableInfo.read(_db, "MediaTaggedUsersModel");
        if (! _infoMediaTaggedUsersModel.equals(_existingMediaTaggedUsersModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "MediaTaggedUsersModel(com.pritador.instalib.database.models.MediaTaggedUsersModel).\n"
                  + " Expected:\n" + _infoMediaTaggedUsersModel + "\n"
                  + " Found:\n" + _existingMediaTaggedUsersModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStoryModel = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        // storyId is a TEXT key at position 1, so the live column must be declared TEXT for the
        // comparison to pass.
        _columnsStoryModel.put("storyId", new androidx.room.util.TableInfo.Column("storyId", "TEXT", true, 1, null, 1));
        _columnsStoryModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsStoryModel.put("thumbnailUrl", new androidx.room.util.TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsStoryModel.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsStoryModel.put("sourceUrl", new androidx.room.util.TableInfo.Column("sourceUrl", "TEXT", false, 0, null, 1));
        // videoDuration is expected with affinity REAL; declaring it INTEGER in the CREATE
        // statement would make this table fail validation.
        _columnsStoryModel.put("videoDuration", new androidx.room.util.TableInfo.Column("videoDuration", "REAL", false, 0, null, 1));
        _columnsStoryModel.put("viewCount", new androidx.room.util.TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1));
        _columnsStoryModel.put("expireAt", new androidx.room.util.TableInfo.Column("expireAt", "INTEGER", true, 0, null, 1));
        _columnsStoryModel.put("isArchived", new androidx.room.util.TableInfo.Column("isArchived", "INTEGER", true, 0, null, 1));
        _columnsStoryModel.put("isRefreshViewsAfterArchive", new androidx.room.util.TableInfo.Column("isRefreshViewsAfterArchive", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStoryModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStoryModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStoryModel = new androidx.room.util.TableInfo("StoryModel", _columnsStoryModel, _foreignKeysStoryModel, _indicesStoryModel);
        final androidx.room.util.TableInfo _existingStoryModel = androidx.room.util.TableInfo.read(_db, "StoryModel");
        if (! _infoStoryModel.equals(_existingStoryModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "StoryModel(com.pritador.instalib.database.models.StoryModel).\n"
                  + " Expected:\n" + _infoStoryModel + "\n"
                  + " Found:\n" + _existingStoryModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStoryViewerModel = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // The story-viewer key is storyId first and userId second, in that order.
        _columnsStoryViewerModel.put("storyId", new androidx.room.util.TableInfo.Column("storyId", "TEXT", true, 1, null, 1));
        _columnsStoryViewerModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        _columnsStoryViewerModel.put("ownerUserId", new androidx.room.util.TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsStoryViewerModel.put("logDate", new androidx.room.util.TableInfo.Column("logDate", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStoryViewerModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStoryViewerModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStoryViewerModel = new androidx.room.util.TableInfo("StoryViewerModel", _columnsStoryViewerModel, _foreignKeysStoryViewerModel, _indicesStoryViewerModel);
        final androidx.room.util.TableInfo _existingStoryViewerModel = androidx.room.util.TableInfo.read(_db, "StoryViewerModel");
        if (! _infoStoryViewerModel.equals(_existingStoryViewerModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "StoryViewerModel(com.pritador.instalib.database.models.StoryViewerModel).\n"
                  + " Expected:\n" + _infoStoryViewerModel + "\n"
                  + " Found:\n" + _existingStoryViewerModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaCommenterModel = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        // commentId at position 1 and userId at position 2 form the composite key; the other five
        // columns are nullable.
        _columnsMediaCommenterModel.put("commentId", new androidx.room.util.TableInfo.Column("commentId", "INTEGER", true, 1, null, 1));
        _columnsMediaCommenterModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        _columnsMediaCommenterModel.put("mediaId", new androidx.room.util.TableInfo.Column("mediaId", "TEXT", false, 0, null, 1));
        _columnsMediaCommenterModel.put("commentText", new androidx.room.util.TableInfo.Column("commentText", "TEXT", false, 0, null, 1));
        _columnsMediaCommenterModel.put("ownerUserId", new androidx.room.util.TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsMediaCommenterModel.put("isDelete", new androidx.room.util.TableInfo.Column("isDelete", "INTEGER", false, 0, null, 1));
        _columnsMediaCommenterModel.put("createdAt", new androidx.room.util.TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMediaCommenterModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMediaCommenterModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMediaCommenterModel = new androidx.room.util.TableInfo("MediaCommenterModel", _columnsMediaCommenterModel, _foreignKeysMediaCommenterModel, _indicesMediaCommenterModel);
        final androidx.room.util.TableInfo _existingMediaCommenterModel = androidx.room.util.TableInfo.read(_db, "MediaCommenterModel");
        if (! _infoMediaCommenterModel.equals(_existingMediaCommenterModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "MediaCommenterModel(com.pritador.instalib.database.models.MediaCommenterModel).\n"
                  + " Expected:\n" + _infoMediaCommenterModel + "\n"
                  + " Found:\n" + _existingMediaCommenterModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMediaLikerModel = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        // Only uid is required; mediaId, userId, ownerUserId and isDelete may be null.
        _columnsMediaLikerModel.put("uid", new androidx.room.util.TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsMediaLikerModel.put("mediaId", new androidx.room.util.TableInfo.Column("mediaId", "TEXT", false, 0, null, 1));
        _columnsMediaLikerModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsMediaLikerModel.put("ownerUserId", new androidx.room.util.TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsMediaLikerModel.put("isDelete", new androidx.room.util.TableInfo.Column("isDelete", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMediaLikerModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMediaLikerModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMediaLikerModel = new androidx.room.util.TableInfo("MediaLikerModel", _columnsMediaLikerModel, _foreignKeysMediaLikerModel, _indicesMediaLikerModel);
        final androidx.room.util.TableInfo _existingMediaLikerModel = androidx.room.util.TableInfo.read(_db, "MediaLikerModel");
        if (! _infoMediaLikerModel.equals(_existingMediaLikerModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "MediaLikerModel(com.pritador.instalib.database.models.MediaLikerModel).\n"
                  + " Expected:\n" + _infoMediaLikerModel + "\n"
                  + " Found:\n" + _existingMediaLikerModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotificationEntityModel = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        // Three columns: the uid key, a nullable owner id and a required type.
        _columnsNotificationEntityModel.put("uid", new androidx.room.util.TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsNotificationEntityModel.put("ownerUserId", new androidx.room.util.TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, 1));
        _columnsNotificationEntityModel.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNotificationEntityModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesNotificationEntityModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoNotificationEntityModel = new androidx.room.util.TableInfo("NotificationEntityModel", _columnsNotificationEntityModel, _foreignKeysNotificationEntityModel, _indicesNotificationEntityModel);
        final androidx.room.util.TableInfo _existingNotificationEntityModel = androidx.room.util.TableInfo.read(_db, "NotificationEntityModel");
        if (! _infoNotificationEntityModel.equals(_existingNotificationEntityModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "NotificationEntityModel(com.pritador.instalib.database.models.NotificationEntityModel).\n"
                  + " Expected:\n" + _infoNotificationEntityModel + "\n"
                  + " Found:\n" + _existingNotificationEntityModel);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStalkerCandidateEntityModel = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // userId and ownerUserId take key positions 1 and 2; logDate and isSeen are required.
        _columnsStalkerCandidateEntityModel.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsStalkerCandidateEntityModel.put("ownerUserId", new androidx.room.util.TableInfo.Column("ownerUserId", "INTEGER", true, 2, null, 1));
        _columnsStalkerCandidateEntityModel.put("logDate", new androidx.room.util.TableInfo.Column("logDate", "INTEGER", true, 0, null, 1));
        _columnsStalkerCandidateEntityModel.put("isSeen", new androidx.room.util.TableInfo.Column("isSeen", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStalkerCandidateEntityModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStalkerCandidateEntityModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStalkerCandidateEntityModel = new androidx.room.util.TableInfo("StalkerCandidateEntityModel", _columnsStalkerCandidateEntityModel, _foreignKeysStalkerCandidateEntityModel, _indicesStalkerCandidateEntityModel);
        final androidx.room.util.TableInfo _existingStalkerCandidateEntityModel = androidx.room.util.TableInfo.read(_db, "StalkerCandidateEntityModel");
        if (! _infoStalkerCandidateEntityModel.equals(_existingStalkerCandidateEntityModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "StalkerCandidateEntityModel(com.pritador.instalib.database.models.StalkerCandidateEntityModel).\n"
                  + " Expected:\n" + _infoStalkerCandidateEntityModel + "\n"
                  + " Found:\n" + _existingStalkerCandidateEntityModel);
        }
        // Reached only when all thirteen tables matched; a null message means there is nothing to
        // report.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "28cb2cf2099bcdb1e72669cb11c67097", "e0b5bb089509b81324d4afd14c7e8aa0");
    // The support configuration takes the app context, the file name and the open callback from
    // Room's configuration, so the factory opens the file Room was configured for and routes every
    // lifecycle event through _openCallback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    builder.name(configuration.name);
    builder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _supportConfig = builder.build();
    // The helper factory comes from the configuration, so the underlying SQLite implementation is
    // chosen by whoever built the database, not here.
    return configuration.sqliteOpenHelperFactory.create(_supportConfig);
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views to map
    // onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppUserModel","InstaUserMetadataModel","EngagedUserModel","EngagedUserBookmarkedModel","UserStatsModel","MediaModel","MediaTaggedUsersModel","StoryModel","StoryViewerModel","MediaCommenterModel","MediaLikerModel","NotificationEntityModel","StalkerCandidateEntityModel");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes and VACUUM below can take a long time
    // on a large file.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All thirteen deletes run in one transaction: if any statement throws, nothing is marked
      // successful and endTransaction rolls every table back together.
      super.beginTransaction();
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
      // Reached only when every DELETE succeeded; without this call endTransaction would roll the
      // deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed before any cleanup.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies pending pages into the main file; the cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped if the caller had an
      // outer transaction still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppUserDao appUserDao() {
    if (_appUserDao != null) {
      return _appUserDao;
    } else {
      // Locks on the database instance itself, so all seven accessors share one lock and the first
      // call to any of them is serialised with the others.
      synchronized(this) {
        if(_appUserDao == null) {
          // The DAO receives this database, so its queries run through the same open helper and
          // transaction state.
          _appUserDao = new AppUserDao_Impl(this);
        }
        return _appUserDao;
      }
    }
  }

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
