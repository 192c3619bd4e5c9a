/*
 * Feeds the chart pager. Position n pairs dataSets[n] with titles[n]: it sets the title text,
 * wraps the entries in one LineDataSet labelled with that title as the chart's data, and attaches
 * a value marker. The page count follows dataSets alone, so titles needs at least as many entries.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ChartValueMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.igpro.statistics.analyzing.R

/**
 * Pages of the profile chart pager: one line chart per data set, titled by the title at the same
 * position. Touching a point shows its value in a marker.
 */
class ProfileChartAdapter(
    private val context: Context,
    private val dataSets: List<ArrayList<Entry>>,
    private val titles: List<String>
) : RecyclerView.Adapter<ProfileChartAdapter.ChartHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartHolder {
        // Inflates with the context passed to the constructor, not the parent's context.
        return ChartHolder(
            LayoutInflater.from(context).inflate(R.layout.item_profile_chart, parent, false)
        )
    }

    override fun getItemCount(): Int = dataSets.size

    override fun onBindViewHolder(holder: ChartHolder, position: Int) {
        holder.rootView.findViewById<TextView>(R.id.txt_title).text = titles[position]
        val chart = holder.rootView.findViewById<LineChart>(R.id.line_chart)
        chart.setData(LineData(LineDataSet(dataSets[position], titles[position])))
        // A new marker is made on each bind, replacing any marker the recycled chart held.
        chart.setMarker(ChartValueMarkerView(context, R.layout.chart_marker_view))
    }

    class ChartHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
