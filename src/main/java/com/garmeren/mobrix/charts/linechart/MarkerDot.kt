/*
 * Draws the highlight marker as a two-circle dot. refreshContent stores the highlighted entry's
 * data as the color, and draw then paints a white disc of outerRadius with a disc in that color
 * and innerRadius on top. Both discs are centered on the given point, and both offsets are zero.
 */
package com.garmeren.mobrix.charts.linechart

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF

class MarkerDot(
    private val innerRadius: Float,
    private val outerRadius: Float,
) : IMarker {
    /**
     * Fixed 20 by 20 size, independent of the two radii.
     */
    private val size = FSize(20f, 20f)
    private var markerColor: Color = Color.Black

    override fun getOffset(): MPPointF {
        return MPPointF()
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return MPPointF()
    }

    override fun getSize(): FSize {
        return size
    }

    /**
     * The entry's data must be a Compose Color, or the cast throws.
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // The entry's data carries the color of the highlighted series
        markerColor = e.getData() as Color
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Draw the marker at the specified data point
        val paint = Paint()
        paint.color = Color.White.toArgb()
        canvas.drawCircle(posX, posY, this.outerRadius, paint)

        // Drawn second so it covers the white disc, leaving a white ring only when outerRadius
        // exceeds innerRadius.
        val paint2 = Paint()
        paint2.color = this.markerColor.toArgb()
        canvas.drawCircle(posX, posY, this.innerRadius, paint2)
    }

}
