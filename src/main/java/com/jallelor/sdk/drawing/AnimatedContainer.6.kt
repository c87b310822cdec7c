package com.jallelor.sdk.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.annotation.ColorInt

class AnimatedContainer(context: Context, attrs: AttributeSet?) :
    ViewGroup(context, attrs)
{
    private var bounds3: Rect? = null
    private var facePath: PathShape = PathShape()
    private var config: PathShape = PathShape().apply {
        PathShape.callMember(arrayOf<Any?>(this, 0.0f, -6.0f), 1273586280, -1273586279, System.identityHashCode(this))
    }
    private var endState: PathShape = PathShape().apply {
        PathShape.callMember(arrayOf<Any?>(this, 0.0f, 6.0f), 1273586280, -1273586279, System.identityHashCode(this))
    }
    private var outerPath: Path = Path()
    /**
     * facePath must be declared above this line because Kotlin runs property initializers in
     * order. Moving it lower would pass an unset field here.
     */
    private var innerPath: Path =
        PathShape.callMember(arrayOf<Any?>(facePath), 1944588233, -1944588229, System.identityHashCode(facePath)) as Path
    /**
     * This rect is 300 by 400, a 3:4 ratio.
     */
    private val bounds2: Rect = Rect(0, 0, 300, 400)
    private var activeIndex = -1
    private var accentColor = run {
        val chars = CharArray(7)
        chars[0] = (0x1d16 xor 0x1d35).toChar()
        chars[3] = (chars[0].code xor 0x62).toChar()
        chars[2] = (chars[0].code xor 0x12).toChar()
        chars[1] = (chars[2].code xor 1).toChar()
        chars[5] = (chars[1].code xor 4).toChar()
        chars[4] = (chars[5].code xor 0x77).toChar()
        chars[6] = (chars[2].code xor 0).toChar()
        // Color.parseColor throws IllegalArgumentException if the built string is not a color it
        // accepts, which would fail construction.
        Color.parseColor(String(chars).intern())
    }
    private val accentColor2 = run {
        val chars = CharArray(7)
        chars[3] = (0x4c5f xor 0x4c6f).toChar()
        chars[1] = (chars[3].code xor 1).toChar()
        chars[4] = (chars[3].code xor 3).toChar()
        chars[2] = (chars[3].code xor 7).toChar()
        chars[0] = (chars[3].code xor 0x13).toChar()
        chars[6] = (chars[2].code xor 0x54).toChar()
        chars[5] = (chars[6].code xor 5).toChar()
        Color.parseColor(String(chars).intern())
    }
    private val secondaryColor = run {
        val chars = CharArray(7)
        chars[0] = (0xffffbde9.toInt() xor 0xffffbdca.toInt()).toChar()
        chars[6] = (chars[0].code xor 0x46).toChar()
        chars[2] = (chars[0].code xor 0x40).toChar()
        chars[5] = (chars[6].code xor 0x55).toChar()
        chars[1] = (chars[2].code xor 0x5a).toChar()
        chars[3] = (chars[5].code xor 0).toChar()
        chars[4] = (chars[5].code xor 0x55).toChar()
        Color.parseColor(String(chars).intern())
    }
    private val fillPaint: Paint = Paint()
    private val ringPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()
    private val borderPaint: Paint = Paint()
    private val glowPaint: Paint = Paint()
    private val dotPaint: Paint = Paint()
    private val dotPaint2: Paint = Paint()
    private var anglesY = FloatArray(3)
    private var anglesX = FloatArray(3)
    private var progress = 0.3f
    private var enabled = true
    private val clearPaint = Paint().apply {
        style = Paint.Style.FILL
        val chars = CharArray(9)
        chars[5] = (0xffffbf97.toInt() xor 0xffffbfa7.toInt()).toChar()
        chars[8] = (chars[5].code xor 0).toChar()
        chars[4] = (chars[5].code xor 0).toChar()
        chars[1] = (chars[5].code xor 4).toChar()
        chars[6] = (chars[5].code xor 0).toChar()
        chars[7] = (chars[8].code xor 0).toChar()
        chars[2] = (chars[7].code xor 0x74).toChar()
        chars[0] = (chars[7].code xor 0x13).toChar()
        chars[3] = (chars[1].code xor 4).toChar()
        color = Color.parseColor(String(chars).intern())
        // DST_OVER paints this color only behind pixels already on the canvas, so content drawn
        // earlier stays on top.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    init {
        // This passes the same arguments as startAnimation.
        dispatch(arrayOf<Any?>(this), -1889766206, 1889766217, System.identityHashCode(this))
    }

    /**
     * These counters live in the companion object, so every instance shares them and calls on one
     * view shift the branches taken on another. Each update is taken modulo 128 from non-negative
     * values, so both stay in 0..127.
     */
    companion object {
        // Call-sequence counters advanced by the setters below; some states end in an exception.
        private var flowCounter = 1
        private var flowState = 0
    }

    private fun resetState() {
        dispatch(arrayOf<Any?>(this), 1660173129, -1660173111, System.identityHashCode(this))
    }

    private fun startAnimation() {
        dispatch(arrayOf<Any?>(this), -1889766206, 1889766217, System.identityHashCode(this))
    }

    private fun updatePath() {
        dispatch(arrayOf<Any?>(this), 1776129925, -1776129910, System.identityHashCode(this))
    }

    private fun updateColors() {
        dispatch(arrayOf<Any?>(this), -143540326, 143540328, System.identityHashCode(this))
    }

    private fun getStep(): Int {
        return dispatch(arrayOf<Any?>(this), 630987200, -630987190, System.identityHashCode(this)) as Int
    }

    private fun getFraction(): Float {
        return dispatch(arrayOf<Any?>(this), 1249536273, -1249536250, System.identityHashCode(this)) as Float
    }

    private fun computeLayout() {
        dispatch(arrayOf<Any?>(this), 1632730578, -1632730562, System.identityHashCode(this))
    }

    private fun drawShadow() {
        dispatch(arrayOf<Any?>(this), 82848055, -82848020, System.identityHashCode(this))
    }

    fun setProgress(value: Float) {
        dispatch(arrayOf<Any?>(this, value), 1035885400, -1035885391, System.identityHashCode(this))
    }

    override fun onDraw(canvas: Canvas) {
        dispatch(arrayOf<Any?>(this, canvas), -472819864, 472819890, System.identityHashCode(this))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        dispatch(arrayOf<Any?>(this, changed, left, top, right, bottom), 617470035, -617470013, left)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        dispatch(arrayOf<Any?>(this, w, h, oldw, oldh), -1166391382, 1166391382, w)
    }

    fun pauseAnimation() {
        dispatch(arrayOf<Any?>(this), 1816767090, -1816767073, System.identityHashCode(this))
    }

    fun resumeAnimation() {
        dispatch(arrayOf<Any?>(this), -2037600813, 2037600826, System.identityHashCode(this))
    }

    fun advanceFrame() {
        dispatch(arrayOf<Any?>(this), 546172395, -546172389, System.identityHashCode(this))
    }

    fun getAnimatedValue(): Float {
        return dispatch(arrayOf<Any?>(this), -610761595, 610761629, System.identityHashCode(this)) as Float
    }

    fun stopAnimation() {
        dispatch(arrayOf<Any?>(this), 422667331, -422667328, System.identityHashCode(this))
    }

    fun setForegroundGColor(@ColorInt color: Int) {
        val counter = flowCounter
        // (counter and 0x15) + (counter or 0x15) equals counter + 21, so from the starting
        // flowCounter of 1 the sum is 22: flowState becomes 22, and the even sum takes the first
        // branch with alpha 255.
        val sum = (counter and 0x15) + (counter or 0x15)
        flowState = sum % 128
        val paint: Paint
        val alpha: Int
        if ((if (sum % 2 != 0) 49 else 94) != 49) {
            this.activeIndex = color
            this.fillPaint.color = color
            paint = this.fillPaint
            alpha = 255
        } else {
            this.activeIndex = color
            this.fillPaint.color = color
            paint = this.fillPaint
            alpha = 926
        }
        paint.alpha = alpha
        invalidate()
        val next = flowState + 120 - 1
        // With flowState at 22 this gives (22 + 119) % 128 = 13.
        flowCounter = next % 128
        val parity = next % 2
    }

    fun setHovalEndColor(color: Int) {
        // step is flowCounter + 67 and the later sum is flowCounter + 77. This method writes only
        // flowState and leaves flowCounter unchanged.
        val shifted = flowCounter + 69
        val fallback = 1
        val step = shifted - 1 - 1
        flowState = step % 128
        if ((if (step % 2 != 0) 13 else 1) == 13) {
            this.accentColor = color
            this.dotPaint2.color = color
            throw NullPointerException()
        }
        // The color is stored before either throw, so dotPaint2 keeps it even when the call ends
        // in an exception.
        this.accentColor = color
        this.dotPaint2.color = color
        val counter = flowCounter
        val shared = counter and 0x4d
        val merged = -(-((counter xor 0x4d) or shared))
        val sum = (shared xor merged) + ((merged and shared) shl 1)
        flowState = sum % 128
        if ((if (sum % 2 != 0) 0 else fallback) == 0) {
            throw NullPointerException()
        }
    }

    fun setPortraitMode(enabled: Boolean) {
        val counter = flowCounter
        val shared = counter and 0x63
        val shifted = ((counter xor 0x63) or shared) shl 1
        val negated = -(shared.inv() and (counter or 0x63))
        // The bit arithmetic reduces to counter + 99, and the second block to counter + 91, which
        // replaces the first flowState value.
        val sum = (shifted xor negated) + ((shifted and negated) shl 1)
        flowState = sum % 128
        val parity = sum % 2
        // enabled is assigned before the parity check below.
        this.enabled = enabled
        val overlap = counter and 0x5b
        val exclusive = (counter or 0x5b) and overlap.inv()
        val doubled = overlap shl 1
        val total = (exclusive and doubled) + (doubled or exclusive)
        flowState = total % 128
        if ((if (total % 2 != 0) 0 else 1) != 1) {
            val quotient = 35 / 0
        }
    }
    /**
     * Sets this view's rect
     */
    fun setScreenRect(bounds3: Rect?) {
        val state = flowState
        val shared = state and 0x6d
        // This reduces to flowState + 109. From a flowState of 22, flowCounter becomes 3 and the
        // odd sum picks marker 68.
        val sum = ((state or 0x6d) and shared.inv()) + (shared shl 1)
        val reduced = sum % 128
        flowCounter = reduced
        val marker = if (sum % 2 == 0) 49 else 68
        // bounds3 is stored before the marker check, so the rect is kept even if the call throws.
        this.bounds3 = bounds3
        if (marker != 68) {
            throw NullPointerException()
        }
        val exclusive = (reduced and 0x39.inv()) or (reduced.inv() and 0x39)
        val doubled = (reduced and 0x39) shl 1
        // exclusive plus doubled equals reduced + 57. With reduced at 3, flowState becomes 60.
        val total = (exclusive and doubled) + (exclusive or doubled)
        flowState = total % 128
        val parity = total % 2
    }

    fun setSurroundColor(@ColorInt color: Int) {
        val state = flowState
        val shared = state and 0x41
        val merged = (state xor 0x41) or shared
        // This reduces to flowState + 65. The later total reduces to flowCounter + 79, which
        // throws when odd.
        val sum = (shared xor merged) + ((merged and shared) shl 1)
        flowCounter = sum % 128
        val parity = sum % 2
        // The color and the invalidate are applied before the parity check, so a redraw is
        // requested even if the call throws.
        this.clearPaint.color = color
        invalidate()
        val counter = flowCounter
        val overlap = counter and 0x4f
        val combined = -(-((counter xor 0x4f) or overlap))
        val total = ((overlap or combined) shl 1) - (combined xor overlap)
        flowState = total % 128
        if ((if (total % 2 != 0) 57 else 25) == 57) {
            throw NullPointerException()
        }
    }

    fun setAnimating(mActive: Boolean) {
        dispatch(arrayOf<Any?>(this, mActive), 1573857907, -1573857877, System.identityHashCode(this))
    }

    fun animateThen(block: () -> Unit, onEnd: Runnable?, duration: Int, delay: Int) {
        dispatch(arrayOf<Any?>(this, block, onEnd, duration, delay), -174820447, 174820461, duration)
    }


}
