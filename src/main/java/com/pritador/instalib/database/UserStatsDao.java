/*
 * Declares the per-user statistics reads, one insert, and a dashboard summary query. The summary's
 * type argument gets a default through the static helper in DefaultImpls, which then forwards to
 * getDashboardStats.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.UserDashboardDetailView;
import com.pritador.instalib.database.models.UserStatsModel;

import java.util.List;

public interface UserStatsDao {
    List<UserStatsModel> getUserStats(Long userId);

    List<UserStatsModel> getUserStatsAscending(Long userId);

    UserDashboardDetailView getDashboardStats(Long userId, String type);

    long insertUserStats(UserStatsModel userStatsModel);

    public static final class DefaultImpls {
        // Applies the default media type when the caller leaves it out.
        public static UserDashboardDetailView getDashboardStats$default(UserStatsDao userStatsDao, Long userId, String type, int mask, Object handler) {
            // A non-null handler ends the call with UnsupportedOperationException before any
            // default is applied.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDashboardStats");
            }
            // Bit 2 of the mask marks type as omitted; e.g. mask 2 replaces type with
            // "GraphVideo", while mask 0 keeps the caller's value, even a null one.
            if ((mask & 2) != 0) {
                type = "GraphVideo";
            }
            return userStatsDao.getDashboardStats(userId, type);
        }
    }
}
