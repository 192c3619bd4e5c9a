/*
 * Clears the shared refreshing flag when an observed work request reaches a terminal state.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity

object RefreshCompleteObserver : Observer<WorkInfo?> {
    override fun onChanged(value: WorkInfo?) {
        value?.let {
            // Null updates and the ENQUEUED, RUNNING or BLOCKED states leave the flag set.
            if (it.state == WorkInfo.State.SUCCEEDED || it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED) {
                BaseActivity.refreshing.value = false
            }
        }
    }
}
