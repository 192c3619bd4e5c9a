/*
 * Stand-in for chrisbanes' PhotoView: a plain AppCompatImageView (the app only shows an image in
 * it). No pinch-zoom, double-tap or panning.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
