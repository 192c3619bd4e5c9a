/*
 * Maps NotificationTypes to an int and back, so the enum can be held as a number. Encoding uses
 * the enum's ordinal, while decoding uses a fixed table of cases 0 to 6.
 */
package com.pritador.instalib.database.converters;

import com.pritador.instalib.enums.NotificationTypes;

public final class NotificationTypesConverter {
    public final int toInt(NotificationTypes value) {
        // The enum's declaration order decides this value, so reordering or inserting constants
        // changes the numbers for values already held; a null value throws NullPointerException.
        return value.ordinal();
    }

    // Maps a stored ordinal back to its type; unknown values fall back to NEW_FOLLOWERS.
    public final NotificationTypes toNotificationType(int value) {
        NotificationTypes result;
        // The cases are fixed numbers, not values(), so they must keep the enum's order for toInt
        // followed by this method to return the same constant; a constant added to the enum also
        // needs a case here.
        switch(value) {
            case 0:
                result = NotificationTypes.NEW_FOLLOWERS;
                break;
            case 1:
                result = NotificationTypes.LOST_FOLLOWERS;
                break;
            case 2:
                result = NotificationTypes.BLOKCED_FOLLOWERS;
                break;
            case 3:
                result = NotificationTypes.NEW_MEDIA_LIKERS;
                break;
            case 4:
                result = NotificationTypes.NEW_MEDIA_COMMENTS;
                break;
            case 5:
                result = NotificationTypes.STALKERS;
                break;
            case 6:
                result = NotificationTypes.STORY_STALKERS;
                break;
            default:
                result = NotificationTypes.NEW_FOLLOWERS;
        }

        return result;
    }
}
