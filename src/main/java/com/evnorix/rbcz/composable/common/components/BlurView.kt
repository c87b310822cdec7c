/*
 * Draws a FrameLayout's children as a single-color blurred silhouette. onSizeChanged allocates a
 * bitmap matching the view size. dispatchDraw renders the children into that bitmap, extracts its
 * alpha blurred by blurPaint, and paints the result with colorPaint. Nothing is drawn until a
 * positive size has arrived.
 */
package com.evnorix.rbcz.composable.common.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt

internal class BlurView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val blurPaint: Paint = Paint()
    private val colorPaint: Paint = Paint()
    private val clearPaint: Paint
    private val offset: IntArray
    /**
     * Replaced on each positive size change, and the previous bitmap is recycled first.
     */
    lateinit var bitmap: Bitmap

    init {
        val tmp = Paint()
        tmp.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint = tmp
        offset = IntArray(2)
    }

    fun setBlurColor(@ColorInt color: Int) {
        colorPaint.color = color
    }

    fun setBlurRadius(radius: Float) {
        // Until this is called, blurPaint has no mask filter, so the extracted alpha is unblurred.
        blurPaint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    }

    // Children are rendered into an offscreen bitmap; only its blurred alpha is drawn, tinted with the blur color.
    override fun dispatchDraw(canvas: Canvas) {
        if (this::bitmap.isInitialized) {
            val actualBitmap = bitmap
            val bitmapCanvas = Canvas(actualBitmap)
            // Clearing removes the previous frame's pixels before the children are redrawn.
            bitmapCanvas.drawPaint(clearPaint)
            super.dispatchDraw(bitmapCanvas)
            val blurredBitmap: Bitmap = bitmap
            // extractAlpha writes into offset where the mask must be drawn so the spread blur
            // lines up with the children.
            val inverseAlphaMask = blurredBitmap.extractAlpha(blurPaint, offset)
            canvas.drawBitmap(inverseAlphaMask, offset[0].toFloat(),
                    offset[1].toFloat(), colorPaint)
            inverseAlphaMask.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bitmap.createBitmap rejects zero or negative sizes, so the old bitmap is kept.
        if (w <= 0 || h <= 0) return
        if (this::bitmap.isInitialized) {
            bitmap.recycle()
        }
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    }
}
