package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.animation.ValueAnimator
import android.os.Build

object TransitionUtils {
    /**
     * The item transition time of the story pickers, which follows the system's animator duration
     * scale (none when the user has turned animations off).
     */
    object TransitionConfig {
        private const val BASE_TIME_MILLIS = 150
        private var timeMillis = BASE_TIME_MILLIS

        /** Called once at start-up. */
        @JvmStatic
        fun initialize() {
            // Resets to the unscaled 150 ms until prepare reads the scale.
            timeMillis = BASE_TIME_MILLIS
        }

        /** Reads the current duration scale; called before a picker is set up. */
        @JvmStatic
        fun prepare() {
            // getDurationScale exists only from API 26 (O). Older versions assume a scale of 1.
            val scale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ValueAnimator.getDurationScale() else 1f
            // For example, a scale of 0.5 gives 75 ms, and a scale of 0 (animations off) gives 0.
            timeMillis = (BASE_TIME_MILLIS * scale).toInt()
        }

        @JvmStatic
        fun transitionTimeMillis() = timeMillis
    }
}
