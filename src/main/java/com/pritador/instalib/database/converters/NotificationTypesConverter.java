package com.pritador.instalib.database.converters;

import com.pritador.instalib.enums.NotificationTypes;

/**
 * Stores the enum as its ordinal. Reordering or inserting NotificationTypes constants changes the
 * meaning of rows already saved.
 */
public final class NotificationTypesConverter {
    /**
     * Throws if value is null, because ordinal() is called on it directly.
     */
    public final int toInt(NotificationTypes value) {
        return value.ordinal();
    }

    // Maps a stored ordinal back to its type; unknown values fall back to NEW_FOLLOWERS.
    public final NotificationTypes toNotificationType(int value) {
        NotificationTypes result;
        NotificationTypes mapped;
        // These cases must match the enum declaration order used by toInt. For example, STALKERS
        // is written as 5 and read back from 5. A new constant needs a matching case here, or it
        // will silently read back as the default.
        switch(value) {
            case 0:
                result = NotificationTypes.NEW_FOLLOWERS;
                break;
            case 1:
                mapped = NotificationTypes.LOST_FOLLOWERS;
                result = mapped;
                break;
            case 2:
                mapped = NotificationTypes.BLOKCED_FOLLOWERS;
                result = mapped;
                break;
            case 3:
                mapped = NotificationTypes.NEW_MEDIA_LIKERS;
                result = mapped;
                break;
            case 4:
                mapped = NotificationTypes.NEW_MEDIA_COMMENTS;
                result = mapped;
                break;
            case 5:
                mapped = NotificationTypes.STALKERS;
                result = mapped;
                break;
            case 6:
                mapped = NotificationTypes.STORY_STALKERS;
                result = mapped;
                break;
            default:
                result = NotificationTypes.NEW_FOLLOWERS;
        }

        return result;
    }
}
