/*
 * Supplies the marker the chart library draws at a highlighted point: the layout's tvContent text
 * is set to the entry's y value before each draw, and the draw offset is worked out from the
 * view's size on first request and then reused.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.igpro.statistics.analyzing.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Marker view that shows the value of the highlighted chart entry.
 */
class ChartValueMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
    private var contentText: TextView? = null
    private var offset: MPPointF? = null

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        // Concatenating with an empty string gives the float's text, for example 12.0 for y = 12,
        // or null when there is no entry.
        contentText?.text = "" + entry?.y
        super.refreshContent(entry, highlight)
    }

    init {
        contentText = findViewById<View>(R.id.tvContent) as TextView
    }

    override fun getOffset(): MPPointF {
        // With width 100 and height 40 this gives (-50, -40), and that value is kept for later
        // calls.
        if (offset == null) {
            // center the marker horizontally and place it above the point
            offset = MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }
        return offset!!
    }
}
