/*
 * Draws a downward V-shaped notch across the view's width: a filled shape, with its top edge and V
 * outlined on top of it. Both outlines are cached Path objects, rebuilt from the current size and
 * stroke width when the layout bounds or strokeWidth change. Color changes only update the two
 * Paint objects. Every update invalidates, so onDraw repaints from the cached state.
 */
package com.evnorix.rbcz.view.rulerpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class NotchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * A new width moves the stroke's inset and the notch depth, so both the paints and the paths
     * are refreshed; the color setters below change only the paints.
     */
    var strokeWidth: Float = 4F
        set(value) {
            field = value
            updatePaints()
            updatePaths()
        }
        get() = field

    var lineColor: Int = Color.GRAY
        set(value) {
            field = value
            updatePaints()
        }
        get() = field

    var fillColor: Int = Color.WHITE
        set(value) {
            field = value
            updatePaints()
        }
        get() = field

    /**
     * Whichever comes first, a setter's updatePaints call or onDraw, builds each paint; after
     * that, updatePaints keeps it in sync with the properties.
     */
    private val strokePaint : Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@NotchView.strokeWidth
            color = lineColor
        }
    }

    private val fillPaint : Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }
    }

    private val strokePath: Path = Path()

    private val fillPath: Path = Path()

    /**
     * Lowest y of the notch tip, raised by half the stroke so the lower half of the stroke stays
     * inside the view.
     */
    private val bottomY: Float
        get() = height - strokeWidth / 2

    /**
     * The sides run at 45 degrees because the tip's horizontal offset equals its depth. With width
     * 200, height 40 and stroke 4, bottomY is 38, so the V spans x 62 to 138 with its tip at (100,
     * 38). The path is left open, and filling closes it back to (0, 0).
     */
    private fun updateFillPath() {
        with(fillPath) {
            reset()

            // Integer division, so an odd width such as 101 gives 50 and puts the tip half a pixel
            // left of center.
            val centerX = width / 2
            val bottomY = bottomY

            moveTo(0F, 0F)
            lineTo(centerX - bottomY, 0F)
            lineTo(centerX.toFloat(), bottomY)
            lineTo(centerX + bottomY, 0F)
            lineTo(width.toFloat(), 0F)
        }
    }

    private fun updatePaints() {
        strokePaint.apply {
            color = lineColor
            strokeWidth = this@NotchView.strokeWidth
        }

        fillPaint.apply {
            color = fillColor
        }

        invalidate()
    }

    private fun updatePaths() {
        updateFillPath()
        updateStrokePath()

        invalidate()
    }

    private fun updateStrokePath() {
        with(strokePath) {
            reset()

            val centerX = width / 2
            // The top edge is inset by half the stroke so the line is not clipped at the top of
            // the view.
            val topY = strokeWidth / 2
            val bottomY = bottomY

            moveTo(0F, topY)
            lineTo(centerX - bottomY, topY)
            lineTo(centerX.toFloat(), bottomY)
            lineTo(centerX + bottomY, topY)
            lineTo(width.toFloat(), topY)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            // The fill is drawn first so the outline stays visible over it.
            drawPath(fillPath, fillPaint)
            drawPath(strokePath, strokePaint)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Paths depend on width and height, so they are rebuilt when the bounds change.
        if (changed) {
            updatePaths()
        }
    }

    companion object
}
