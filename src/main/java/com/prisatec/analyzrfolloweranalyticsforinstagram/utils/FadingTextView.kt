package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that changes its text by fading the old one out and the new one in.
 */
class FadingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun animateText(text: CharSequence) {
        // A fade still running is dropped, with its text.
        animate().cancel()
        // Each half takes FADE_MILLIS, so a whole change takes 600 ms. The text is swapped only
        // when the view is fully transparent.
        animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
            setText(text)
            animate().alpha(1f).setDuration(FADE_MILLIS)
        }
    }

    private companion object {
        const val FADE_MILLIS = 300L
    }
}
