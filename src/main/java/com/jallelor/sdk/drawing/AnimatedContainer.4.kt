package com.jallelor.sdk.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.ViewGroup

class AnimatedContainer (theContext: Context) : ViewGroup (theContext) {

    companion object {
        private val defaultScale: Float = .9f
    }

    private var clipRect: Rect? = null

    private lateinit var anglesY: FloatArray

    private val ringPaint: Paint = Paint()
    private val fillPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()
    val dotPaint: Paint = Paint()
    private val glowPaint: Paint = Paint()
    private val dotPaint2: Paint = Paint()
    private val borderPaint: Paint = Paint()

    private val clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)}

    private var borderColor: Int = 0

    private lateinit var outerPath: Path
    private lateinit var innerPath: Path
    private var facePath: PathShape = PathShape()
    private lateinit var config: PathShape
    private lateinit var endState: PathShape

    private var animating: Boolean = false
    private var animating2: Boolean = false
    private var active: Boolean = false

    private val bounds2: Rect = Rect()
    private var bounds3: Rect? = null

    private var drawingEnabled: Boolean = true

    init {
        // ViewGroup skips onDraw by default, so without this nothing here would be drawn.
        setWillNotDraw (false)
    }

    private fun setupPaints () {
        // The colour string is assembled at run time.
        val colorChars = CharArray(9)
        colorChars[4] = (0x6380 xor 0x63c6).toChar()
        colorChars[5] = (colorChars[4].code xor 0).toChar()
        colorChars[8] = (colorChars[5].code xor 0).toChar()
        colorChars[6] = (colorChars[4].code xor 0).toChar()
        colorChars[3] = (colorChars[8].code xor 0).toChar()
        colorChars[0] = (colorChars[3].code xor 0x65).toChar()
        colorChars[2] = (colorChars[5].code xor 0x25).toChar()
        colorChars[1] = (colorChars[2].code xor 0x54).toChar()
        colorChars[7] = (colorChars[3].code xor 0).toChar()

        glowPaint.apply {
            style       = Paint.Style.STROKE
            strokeWidth = 6f
            strokeCap   = Paint.Cap.ROUND
            isAntiAlias = true
            color       = Color.parseColor(String(colorChars))
        }

        dotPaint2.apply {
            style       = Paint.Style.STROKE
            strokeWidth = 6f
            strokeCap   = Paint.Cap.SQUARE
            isAntiAlias = true
            color       = Color.WHITE
        }

        borderPaint.apply {
            style       = Paint.Style.STROKE
            strokeWidth = 6f
            strokeCap   = Paint.Cap.ROUND
            isAntiAlias = true
            // Copies borderColor only when this runs, so later changes to borderColor need
            // setupPaints again.
            color = borderColor
        }
    }

    override fun onSizeChanged (w: Int, h: Int, oldw: Int, oldh: Int) {
        updatePath()
    }

    /**
     * Gives the clip's share of the view's shorter side, e.g. a clip 900 high in a 1000-high
     * landscape view gives 0.9. Without a clip it gives defaultScale.
     */
    private fun computeScale(): Float {
        return clipRect?.let { clip ->
            if (width > height) {
                clip.height().toFloat() / height
            } else {
                clip.width().toFloat() / width
            }
        } ?: defaultScale

    }

    override fun onDraw (toolbar: Canvas) {
        super.onDraw(toolbar)
        if (!drawingEnabled) return
        toolbar.save()

        clipCanvas(toolbar, bounds2, clipRect)

        if (!animating) {

            toolbar.restore()
            toolbar.save()
            // Restoring and re-saving drops the clip first, so the CLEAR fill erases all of
            // bounds3 and not only the clipped area. The clip is then applied again for the shapes
            // drawn after it.
            toolbar.drawRect(bounds3!!, clearPaint)

            clipCanvas(toolbar, bounds2, clipRect)

            if (active) {

                toolbar.drawPath(this.config.path, this.strokePaint)
                toolbar.drawPath(this.endState.path, this.dotPaint)

            }
            // The later draw paints over the earlier one, so animating2 decides whether the face
            // ring or the inner fill ends up on top.
            if (!animating2) {
                toolbar.drawPath(innerPath, fillPaint)
                toolbar.drawPath(facePath.path, ringPaint)
            } else {
                toolbar.drawPath(facePath.path, ringPaint)

                toolbar.drawPath(innerPath, fillPaint)
            }


        } else {
            toolbar.drawPath(innerPath, fillPaint)

            toolbar.drawPath(facePath.path, ringPaint)
        }
        // The border is drawn last so it sits above every other shape, still inside the clip.
        toolbar.drawPath(outerPath, this.borderPaint)
        toolbar.restore()
    }

}
