package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView whose touch scrolling can be switched off, used to hold the locked insight
 * cards in place under the blur. Scrolling is on until setScrollingEnabled(false).
 */
class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var scrollingEnabled = true

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while locked leaves the touch to the children, so taps on the cards
        // still work.
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When locked, the event is reported as unhandled, so no drag scrolls the view.
        return scrollingEnabled && super.onTouchEvent(ev)
    }
}
