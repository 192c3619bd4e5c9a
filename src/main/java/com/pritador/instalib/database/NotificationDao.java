/*
 * Declares how notifications are stored, listed per owner, and deleted one at a time by uid, by
 * owner and type together, or all at once.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.NotificationEntityModel;
import com.pritador.instalib.enums.NotificationTypes;

import java.util.List;

public interface NotificationDao {

    long insertNotification(NotificationEntityModel notificationEntityModel);

    List<NotificationEntityModel> getNotificationsByOwner(Long ownerUserId);

    void deleteNotificationsByUid(Long uid);

    void deleteAllNotifications();

    void deleteNotificationsByType(Long ownerUserId, NotificationTypes type);
}
