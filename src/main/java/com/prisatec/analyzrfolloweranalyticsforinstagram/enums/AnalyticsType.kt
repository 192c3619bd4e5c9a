package com.prisatec.analyzrfolloweranalyticsforinstagram.enums

/**
 * One analytics card of the home tabs. The ordinal travels as the "actionType" extra to the full
 * user list screen, so new constants go at the end.
 */
enum class AnalyticsType {
    /**
     * INACTIVE_FOLLOWERS is ordinal 0. A missing extra is read as -1, which matches no constant.
     */
    INACTIVE_FOLLOWERS,
    NOT_YOU_FOLLOW_FOLLOWERS,
    NOT_FOLLOW_FOLLOWINGS,
    LEAST_COMMENT,
    LEAST_LIKE,
    MOST_COMMENT,
    MOST_LIKE,
    WATCHED_NOT_FOLLOWERS,
    MOST_WATCHED_STORIES_FOLLOWERS,
    LEAST_WATCHED_STORIES_FOLLOWERS,
    MOST_WATCHED_STORIES,
    LEAST_WATCHED_STORIES,
    SECRET_STORY_WATCH,
    STORY_LIST,
    BLOCKED_FOLLOWERS,
    LOST_FOLLOWERS,
    GAINED_FOLLOWERS,
    MEDIA_MOST_COMMENT,
    MEDIA_MOST_LIKE,
    MOST_LIKE_NOT_FOLLOW,
    MOST_COMMENT_NOT_FOLLOW
}
