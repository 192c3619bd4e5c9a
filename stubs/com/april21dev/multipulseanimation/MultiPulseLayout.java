/*
 * Stand-in for april21dev's MultiPulseLayout (multipulseanimation): a RelativeLayout that, once
 * start() is called, draws three circles widening and fading from its centre behind its children,
 * over and over until it leaves the window. It reads no XML attributes (fixed colour, count and
 * period).
 */
package com.april21dev.multipulseanimation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class MultiPulseLayout extends RelativeLayout {

    private static final int PULSES = 3;
    private static final long PERIOD_MS = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public MultiPulseLayout(Context context) {
        this(context, null);
    }

    public MultiPulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF03A9F4);
        setWillNotDraw(false);
    }

    public void start() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PERIOD_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> invalidate());
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float phase = (Float) animator.getAnimatedValue();
        for (int i = 0; i < PULSES; i++) {
            float progress = (phase + (float) i / PULSES) % 1f;
            paint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
    }
}
