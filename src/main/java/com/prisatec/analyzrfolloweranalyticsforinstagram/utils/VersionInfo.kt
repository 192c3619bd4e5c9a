package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.content.Context

/**
 * The installed app's version name and package name.
 */
object VersionInfo {
    /**
     * versionName can be null when the package declares none.
     */
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun getAppPackageName(context: Context): String = context.packageName
}
