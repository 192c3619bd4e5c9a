package event.bus.core

/**
 * Posted under "UnfollowUsersEvent" after a batch run, with the ids of the users whose follow
 * state it changed.
 */
data class UnfollowUsersEvent(val unfollowedUserIds: ArrayList<Long>)
