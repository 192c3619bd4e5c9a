/*
 * Raises the shared refreshing flag when run; LiveData's setValue must be called on the main
 * thread.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity

object ShowRefreshRunnable : Runnable {
    override fun run() {
        BaseActivity.refreshing.value = true
    }
}
