/*
 * Chart highlight marker that binds its inflated child when it is added. On each highlight it
 * writes the entry's x value, formatted by MarkerData for the given axis type, into its text view,
 * centred on the highlighted x at the chart's top.
 */
package com.cyletia.appos.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.cyletia.appos.R
import com.cyletia.appos.databinding.MarkerViewBinding
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.utility.XAxisType

class MyMarkerView(
    context: Context,
    private val xAxisType: XAxisType,
    private val markerData: MarkerData
) : MarkerView(context, R.layout.marker_view) {

    private lateinit var binding: MarkerViewBinding

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Every added child is rebound, and refreshContent depends on this having run first.
        binding = MarkerViewBinding.bind(child!!)
    }

    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat());
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saveId = canvas.save()
        // Only x is translated, so the vertical offset is ignored and the marker draws from the
        // canvas top.
        canvas.translate(posX + offset!!.x, 0f)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        binding.tvContent.text =
            if (markerData.isAllEmpty()) "" else markerData.getValueFormatterToString(
                xAxisType,
                e.x
            )
        super.refreshContent(e, highlight)
    }

}
