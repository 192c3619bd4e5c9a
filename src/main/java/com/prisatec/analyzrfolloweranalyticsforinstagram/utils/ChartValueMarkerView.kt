package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.igpro.statistics.analyzing.R
import e.d.a.a.c.h_2
import e.d.a.a.d.i_2
import e.d.a.a.f.c_2
import e.d.a.a.k.d_2

/**
 * Marker view that shows the value of the highlighted chart entry.
 */
class ChartValueMarkerView(context: Context?, layoutResource: Int) : h_2(context, layoutResource) {
    private var contentText: TextView? = null
    private var offset: d_2? = null

    override fun a(entry: i_2?, highlight: c_2?) {
        // The "" + concatenation turns a null entry, or a null result, into the text "null"
        // instead of throwing.
        contentText?.text = "" + entry?.c()
        super.a(entry, highlight)
    }

    init {
        contentText = findViewById<View>(R.id.tvContent) as TextView
    }

    override fun getOffset(): d_2 {
        // Computed only on the first call and then cached, so width and height must already be
        // measured by then; otherwise a zero-based offset sticks.
        if (offset == null) {
            // center the marker horizontally and place it above the point
            offset = d_2((-(width / 2)).toFloat(), (-height).toFloat())
        }
        return offset!!
    }
}
