/*
 * Stand-in for Dimezis' BlurView (eightbitlab.com.blurview 1.6): a FrameLayout that, once set up
 * with setupWith(), covers what lies behind it with the frame-clear drawable (if given) under a
 * translucent white tint, and shows its children on top. It blurs nothing: radius, algorithm and
 * auto-update are taken and not used. setupWith() hands back the view itself for the chain.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private static final int TINT = 0xCCFFFFFF;

    private boolean setUp;
    private Drawable frameClearDrawable;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView setupWith(ViewGroup rootView) {
        setUp = true;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    /** Drawn (as a copy, so the root's own background is left alone) under the tint. */
    public BlurView setFrameClearDrawable(Drawable frameClearDrawable) {
        Drawable.ConstantState state = frameClearDrawable == null ? null : frameClearDrawable.getConstantState();
        this.frameClearDrawable = state == null ? null : state.newDrawable(getResources());
        invalidate();
        return this;
    }

    public BlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean enabled) {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!setUp) {
            return;
        }
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            frameClearDrawable.draw(canvas);
        }
        canvas.drawColor(TINT);
    }
}
