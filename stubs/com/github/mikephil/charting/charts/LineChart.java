/*
 * Stand-in for MPAndroidChart's LineChart: a plain View that draws each data set of its LineData
 * as a straight-segment line (one colour, scaled to fit, no axes, grid or labels), or
 * "No chart data available." without entries. A touch picks the entry
 * nearest in x, refreshes the marker with it and draws the marker there. No zoom, drag, animation
 * or styling.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class LineChart extends View {

    private static final int LINE_COLOR = 0xFF2196F3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float inset;
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        inset = 16 * density;
        linePaint.setColor(LINE_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(0xFF757575);
        textPaint.setTextSize(12 * density);
    }

    /**
     * A null argument throws here, unlike MPAndroidChart, which takes null as "no data"; this stub
     * also redraws at once, where the library needs a call to invalidate() after setData().
     */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    private boolean isEmpty() {
        return data == null || minX > maxX;
    }

    private float pixelX(float x) {
        return maxX == minX ? getWidth() / 2f : inset + (x - minX) / (maxX - minX) * (getWidth() - 2 * inset);
    }

    private float pixelY(float y) {
        return maxY == minY ? getHeight() / 2f : getHeight() - inset - (y - minY) / (maxY - minY) * (getHeight() - 2 * inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            canvas.drawText("No chart data available.", inset, getHeight() / 2f, textPaint);
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getValues()) {
                if (path.isEmpty()) {
                    path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                } else {
                    path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
                }
            }
            canvas.drawPath(path, linePaint);
        }
        if (highlighted != null && marker != null) {
            MPPointF offset = marker.getOffset();
            canvas.save();
            // The marker moves only by getOffset(), while MPAndroidChart places a MarkerView
            // through getOffsetForDrawingAtPoint(), which also keeps it inside the chart.
            canvas.translate(pixelX(highlighted.getX()) + offset.x, pixelY(highlighted.getY()) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (isEmpty() || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
            return super.onTouchEvent(event);
        }
        Entry nearest = null;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                if (nearest == null || Math.abs(pixelX(e.getX()) - event.getX()) < Math.abs(pixelX(nearest.getX()) - event.getX())) {
                    nearest = e;
                }
            }
        }
        highlighted = nearest;
        if (marker != null) {
            // The Highlight passed here is empty, unlike the library's, which carries the touched
            // x, y and data set.
            marker.refreshContent(nearest, new Highlight());
        }
        invalidate();
        return true;
    }
}
