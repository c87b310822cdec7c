package com.jallelor.sdk.drawing

import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup
import com.jallelor.sdk.utils.CameraApi

class AnimatedContainer : ViewGroup {

    private var bounds: RectF? = null
    private var progressAnimation: AnimationBase? = null
    private var shimmer: ShimmerView? = null
    private var clipRect: Rect? = null
    private var activeIndex: Int = 0
    private val ringPaint = Paint()
    private var progress: Float = 0f
    private var enabled: Boolean = false

    private fun forwardToShimmer() {
        val current = shimmer
        if (current != null) {
            ShimmerView.forward(arrayOf<Any?>(current), 1991986250, -1991986247, System.identityHashCode(current))
        }
    }

    // Creates the animation only once; later calls leave the running one alone
    private fun startAnimation(onUpdate: () -> Unit, endAction: Runnable?, startValue: Int, endValue: Int) {
        if (progressAnimation == null) {
            val created = AnimationBase()
            progressAnimation = created
            AnimationBase.relay(arrayOf<Any?>(created, onUpdate, endAction, startValue, endValue), 891694049, -891694049, startValue)
        }
    }

    private fun updateBounds() {
        bounds = CameraApi.route(arrayOf<Any?>(width, height), 1275633850, -1275633843, width) as RectF?
        if (enabled) {
            val borderOffset = dispatch(arrayOf<Any?>(this), 1249536273, -1249536250, System.identityHashCode(this)) as Float

            // Applies only when enabled and the top edge sits above the border offset; the shift
            // passed is their difference.
            if (bounds!!.top < borderOffset) {
                bounds = CameraApi.route(arrayOf<Any?>(bounds!!, borderOffset - bounds!!.top), -634469630, 634469632, System.currentTimeMillis().toInt()) as RectF?
            }
        }

        // toInt() truncates each float edge toward zero.
        clipRect = Rect(bounds!!.left.toInt(), bounds!!.top.toInt(), bounds!!.right.toInt(), bounds!!.bottom.toInt())
    }

    private fun animateProgress(progress: Float, durationMs: Long) {
        // Maps the progress onto the range 0.3..1.0
        val finalProgress = 0.3f + progress * 0.7f

        // The animator starts from the stored progress, so it must be built before that field is
        // overwritten. Progress 0.5 maps to 0.3 + 0.35 = 0.65.
        val anim = dispatch(arrayOf<Any?>(this, this.progress, finalProgress, durationMs), -1419531933, 1419531965, System.identityHashCode(this)) as ValueAnimator

        // Exact float comparison: the end listener is attached only when the mapped value lands on
        // exactly 1.0.
        if (finalProgress == 1.0f) {
            anim.addListener(ParentEndListener(this))
        }

        finalProgress.also { this.progress = it }
        anim.start()
    }

    private fun configurePaint() {
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeWidth = 6f
        ringPaint.strokeCap = Paint.Cap.SQUARE
        ringPaint.isAntiAlias = true
        // activeIndex is used as an ARGB colour, so 0 draws fully transparent.
        ringPaint.color = activeIndex
    }
}
