package com.pritador.instalib.enums;

/**
 * Kinds of notification rows. Stored by ordinal through NotificationTypesConverter, so the order
 * here is fixed.
 */
public enum NotificationTypes {
    /**
     * This is ordinal 0 and STORY_STALKERS is ordinal 6. A new kind goes last.
     */
    NEW_FOLLOWERS,
    LOST_FOLLOWERS,
    BLOKCED_FOLLOWERS,
    NEW_MEDIA_LIKERS,
    NEW_MEDIA_COMMENTS,
    STALKERS,
    STORY_STALKERS
}
