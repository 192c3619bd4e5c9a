/*
 * Stand-in for yarolegovich's ScaleTransformer: scales each item of the stand-in
 * DiscreteScrollView from full size at the centre down to the minimum scale one item away.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    private final float minScale;

    private ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    /** position: the item's distance from the centre in item widths, from -1 to 1. */
    public void transformItem(View item, float position) {
        float scale = minScale + (1f - minScale) * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 0.8f;

        public Builder setMinScale(float scale) {
            minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale);
        }
    }
}
