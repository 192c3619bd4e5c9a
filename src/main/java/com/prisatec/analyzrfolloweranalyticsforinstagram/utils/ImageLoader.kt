package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads pictures from their URLs into image views through Glide.
 */
object ImageLoader {
    @JvmStatic
    fun load(imageView: ImageView, url: String?, strategy: DiskCacheStrategy) {
        // Glide.with(imageView) ties the request to the view's lifecycle. Loading into a view also
        // cancels its earlier request, which recycled rows rely on.
        Glide.with(imageView).load(url).diskCacheStrategy(strategy).into(imageView)
    }

    /** Crops the picture to the view and rounds its corners by radius pixels. */
    @JvmStatic
    fun loadRounded(imageView: ImageView, url: String?, radius: Int, strategy: DiskCacheStrategy) {
        // CenterCrop runs first, so the corners are rounded on the cropped picture as it fills the
        // view.
        Glide.with(imageView).load(url).diskCacheStrategy(strategy)
            .transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    /** Does nothing without a view; caches as Glide does by default unless told otherwise. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView?, url: String?, strategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC) {
        imageView?.let { load(it, url, strategy) }
    }
}
