/*
 * Kotlin shorthands: an image view loads a URL through ImageLoader, and a view group inflates a
 * layout with itself as parent, unattached unless asked.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun ImageView.load(url: String?, strategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC) =
    ImageLoader.load(this, url, strategy)

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
