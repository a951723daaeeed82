/*
 * Replaces the chart library's line drawing for a LineChart: each data set is drawn as a
 * horizontal bezier by the inherited routine, as a cubic bezier by the routine here, or as
 * straight segments for every other mode. The cubic routine builds one path in data coordinates
 * and hands a copy to the inherited fill drawing when fill is on. It then converts the path to
 * pixels and strokes it with the renderer's shared paint. drawDataSet sets that paint's width and
 * dash effect first and clears the dash effect afterwards.
 */
package com.cyletia.appos.utility

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import kotlin.math.max

class LineCharRendererCustom(chart: LineChart) : LineChartRenderer(
    chart as LineDataProvider,
    chart.animator,
    chart.viewPortHandler
) {
    /**
     * Returns without drawing for an empty data set; STEPPED and any unlisted mode are drawn by
     * drawLinear.
     */
    override fun drawDataSet(c: Canvas?, dataSet: ILineDataSet) {

        if (dataSet.entryCount < 1)
            return

        mRenderPaint.strokeWidth = dataSet.lineWidth
        mRenderPaint.pathEffect = dataSet.dashPathEffect

        when (dataSet.mode) {
            LineDataSet.Mode.HORIZONTAL_BEZIER -> drawHorizontalBezier(dataSet)
            LineDataSet.Mode.CUBIC_BEZIER -> drawCubicBezier(c, dataSet)
            LineDataSet.Mode.LINEAR -> drawLinear(c, dataSet)
            LineDataSet.Mode.STEPPED -> drawLinear(c, dataSet)
            else -> drawLinear(c, dataSet)
        }
        // The paint is reused by later draw calls, so the data set's dash effect is removed here.
        mRenderPaint.pathEffect = null
    }

    private fun drawCubicBezier(c: Canvas?, dataSet: ILineDataSet) {

        val phaseY = mAnimator.phaseY
        
        val trans = mChart.getTransformer(dataSet.axisDependency)
        
        // Limits the walk to the indices of the entries in the visible x range.
        mXBounds.set(mChart, dataSet)
        // get the cubic intensity - depending on the curve-shape
        val intensity = dataSet.cubicIntensity
        
        cubicPath.reset()
        
        if (mXBounds.range >= 1) {
            
            var prevDx: Float = 0f
            var prevDy: Float = 0f
            var curDx: Float = 0f
            var curDy: Float = 0f
            
            // Take an extra point from the left, and an extra from the right.
            // That's because we need 4 points for a cubic bezier (cubic=4), otherwise we get lines moving and doing weird stuff on the edges of the chart.
            // So in the starting `prev` and `cur`, go -2, -1
            
            val firstIndex: Int = mXBounds.min + 1
            // The walk starts with prev at index min-1 and cur at min, both clamped at 0, so for
            // min 0 both hold entry 0.
            var prevPrev: Entry?
            var prev: Entry? = dataSet.getEntryForIndex(max(firstIndex - 2, 0))
            var cur: Entry? = dataSet.getEntryForIndex(max(firstIndex - 1, 0))
            // If there is no entry at cur's index, the method returns before drawing anything,
            // including the fill.
            var next: Entry? = cur ?: return
            
            // let the spline start, if no cur, return 
            
            cubicPath.moveTo(next!!.x, next.y * phaseY)
            
            var nextIndex: Int = -1

            val lastIndex: Int = mXBounds.range + mXBounds.min

            for (j in firstIndex..lastIndex) {
                prevPrev = prev
                prev = cur
                cur = if (nextIndex == j) next else dataSet.getEntryForIndex(j)
                // At the last entry the index is clamped, so next equals cur and the closing
                // tangent is cur minus prev.
                nextIndex = if (j + 1 < dataSet.entryCount) j + 1 else j
                next = dataSet.getEntryForIndex(nextIndex)
                
                // Tangents are neighbour differences scaled by the intensity: with intensity 0.2,
                // prevPrev.x 0 and cur.x 2, prevDx is 0.4, so the first control point sits 0.4
                // past prev. Y values are multiplied by phaseY so the curve grows from zero during
                // the vertical animation.
                prevDx = (cur!!.x - prevPrev!!.x) * intensity
                prevDy = (cur.y - prevPrev.y) * intensity
                curDx = (next!!.x - prev!!.x) * intensity
                curDy = (next.y - prev.y) * intensity
                
                cubicPath.cubicTo(
                    prev.x + prevDx, (prev.y + prevDy) * phaseY,
                    cur.x - curDx,
                    (cur.y - curDy) * phaseY,
                    cur.x, cur.y * phaseY
                )
                if (j == lastIndex) break
            }
        }
        
        if (dataSet.isDrawFilledEnabled) {
            // The fill copies the path while it is still in data coordinates, because the stroke
            // path is converted to pixels just below.
            cubicFillPath.reset()
            cubicFillPath.addPath(cubicPath)
            if (c != null) {
                drawCubicFill(
                    c, dataSet, cubicFillPath, trans, mXBounds
                )
            }
        }

        mRenderPaint.color = dataSet.color
        mRenderPaint.style = Paint.Style.STROKE

        trans.pathValueToPixel(cubicPath)
        
        c?.drawPath(cubicPath, mRenderPaint)
        
        mRenderPaint.pathEffect = null
    }
}
