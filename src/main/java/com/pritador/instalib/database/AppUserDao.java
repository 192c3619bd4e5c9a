package com.pritador.instalib.database;

import com.pritador.instalib.database.models.AppUserModel;

import java.util.List;

/**
 * The accounts signed in on this device.
 */
public interface AppUserDao {
    /**
     * Every stored account, in whatever order the query returns them.
     */
    List<AppUserModel> getAllUsers();

    /**
     * Returns the account marked isDefault, or null when there is none.
     */
    AppUserModel getDefaultAppUser();

    /**
     * Returns the row id, which becomes the account's uid.
     */
    long insert(AppUserModel appUserModel);

    /**
     * Matches on uid, so a model never stored (uid 0) changes no row.
     */
    void update(AppUserModel appUserModel);

    void update(List<AppUserModel> appUserModels);

    /**
     * Clears isDefault on every account.
     */
    void updateAllDefaultToFalse();

    /**
     * A uid with no row deletes nothing and raises no error.
     */
    void deleteByUid(long uid);
}
