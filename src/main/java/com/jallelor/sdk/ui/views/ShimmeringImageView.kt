/*
 * Draws an image and, while running, multiplies a moving gradient over it. A value animator sweeps
 * a fraction from -0.2 to 1.2 over two seconds. Each update rebuilds the shader on a shared paint
 * and invalidates, and onDraw fills the whole view with that paint. Each pass restarts after a
 * two-second delay until stop clears the running flag and cancels the animator.
 */
package com.jallelor.sdk.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

/**
 * Shimmering ImageView
 *
 * Behaves like ImageView, but adds a highlight effect by using a linear gradient along the width of
 * the view, looping.
 */
class ShimmeringImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val highlightColor = 0xffffffff.toInt()
    private var baseColor = 0xffcccccc.toInt()
    /**
     * Built on the first start() and reused for every restart, so the listeners are attached only
     * once.
     */
    private val animator by lazy { createAnimator() }
    private var running = false

    private fun createAnimator(): ValueAnimator {
        val animator = ValueAnimator
            .ofFloat(-0.2f, 1.2f)
            .setDuration(2000)

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(::applyAnimatedGradient)

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // cancel() in stop also ends the animation, but stop clears running first, so no
                // restart follows.
                if (running) {
                    // Only repeat passes wait, because the first start() runs with the default
                    // zero delay.
                    animator.startDelay = 2000
                    animator.start()
                }
            }
        })

        return animator
    }

    fun start() {
        if (running) {
            return
        }

        animator.start()
        running = true
    }

    fun stop() {
        running = false
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (running) {
            canvas.drawRect(
                0.0f, 0.0f, width.toFloat(), height.toFloat(), paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = context.resources.displayMetrics.widthPixels / 3
        // Ignores the parent's specs, so with a 1080 px wide screen w is 360 and h is 360 /
        // 3.390625, about 106.
        val h = (w / 3.390625f).toInt()
        setMeasuredDimension(w, h)

        (layoutParams as FrameLayout.LayoutParams).bottomMargin = h
    }

    private fun applyAnimatedGradient(animator: ValueAnimator) {
        val x = animator.animatedValue as Float
        // With width 360 and x 0.5 the band spans 180 to 252. At -0.2 and 1.2 it lies fully
        // outside the view, so each pass enters and leaves off-screen.
        val dx = width * x
        val grad = LinearGradient(
            dx,
            height * 0.5f,
            dx + 0.2f * width,
            height * 0.5f,
            intArrayOf(baseColor, highlightColor, baseColor),
            null,
            Shader.TileMode.CLAMP,
        )

        paint.shader = grad
        invalidate()
    }

    init {
        paint.style = Paint.Style.FILL
        paint.color = baseColor
        // MULTIPLY keeps the image visible. The gray base darkens it while the white centre leaves
        // it unchanged, so the band reads as a highlight.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }

    companion object
}
