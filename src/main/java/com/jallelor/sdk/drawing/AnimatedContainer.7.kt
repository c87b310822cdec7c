package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup

class AnimatedContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * This must stay declared above orbMaskPath, whose initializer reads it. Assigning a new
     * config later does not rebuild that path, because there is no custom setter.
     */
    var animationConfig = AnimationConfig()
    /**
     * The two end states get the same first value and second values of opposite sign (-6f and 6f),
     * so they mirror each other.
     */
    var animationEndState = AnimationConfig().apply {
        AnimationConfig.callConfigMember(arrayOf(this, 0f, -6f), 1273586280, -1273586279, System.identityHashCode(this))
    }
    var animationEndStateOpposite = AnimationConfig().apply {
        AnimationConfig.callConfigMember(arrayOf(this, 0f, 6f), 1273586280, -1273586279, System.identityHashCode(this))
    }

    var orbPath = Path()

    // path derived from the base animation config
    var orbMaskPath: Path = AnimationConfig.callConfigMember(
            arrayOf(animationConfig),
            1944588233,
            -1944588229,
            System.identityHashCode(animationConfig)
    ) as Path

    val bounds2 = Rect(0, 0, 300, 400)

    private var lastFocusedChild = -1

    // colour strings are assembled from encoded characters
    var primaryColor: Int = Color.parseColor(run {
        val chars = CharArray(7)
        chars[2] = (0xffffd157.toInt() xor 0xffffd166.toInt()).toChar()
        chars[4] = (chars[2].code xor 0x72).toChar()
        chars[1] = (chars[2].code xor 1).toChar()
        chars[0] = (chars[2].code xor 0x12).toChar()
        chars[3] = (chars[2].code xor 0x70).toChar()
        chars[5] = (chars[2].code xor 5).toChar()
        chars[6] = (chars[1].code xor 1).toChar()
        String(chars).intern()
    })
    val secondaryColor: Int = Color.parseColor(run {
        val chars = CharArray(7)
        chars[0] = (0xb49 xor 0xb6a).toChar()
        chars[6] = (chars[0].code xor 0x40).toChar()
        chars[3] = (chars[0].code xor 0x13).toChar()
        chars[1] = (chars[0].code xor 0x12).toChar()
        chars[5] = (chars[3].code xor 0x56).toChar()
        chars[2] = (chars[0].code xor 0x14).toChar()
        chars[4] = (chars[5].code xor 0x55).toChar()
        String(chars).intern()
    })
    val tertiaryColor: Int = Color.parseColor(run {
        val chars = CharArray(7)
        chars[1] = (0x54d3 xor 0x54ea).toChar()
        chars[6] = (chars[1].code xor 0x5c).toChar()
        chars[3] = (chars[6].code xor 0x55).toChar()
        chars[5] = (chars[6].code xor 0x55).toChar()
        chars[4] = (chars[6].code xor 0).toChar()
        chars[2] = (chars[5].code xor 0x53).toChar()
        chars[0] = (chars[5].code xor 0x13).toChar()
        String(chars).intern()
    })
    val orbPaint: Paint = Paint()
    val ovalFillPaint: Paint = Paint()

    val ovalPaint: Paint = Paint()
    val orbMaskPaint: Paint = Paint()
    val grayPaint: Paint = Paint()
    val cyanPaint: Paint = Paint()
    val cyanPaint2: Paint = Paint()

    val yAngles = floatArrayOf(0f, 0f, 0f)
    val xAngles = floatArrayOf(0f, 0f, 0f)

    var percent0 = 0.3f

    var enabled = true

    // fill paint drawn behind existing content
    private val clearPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor(run {
            val chars = CharArray(9)
            chars[1] = (0x7463 xor 0x7457).toChar()
            chars[8] = (chars[1].code xor 4).toChar()
            chars[6] = (chars[1].code xor 4).toChar()
            chars[0] = (chars[8].code xor 0x13).toChar()
            chars[3] = (chars[6].code xor 0).toChar()
            chars[2] = (chars[6].code xor 0x74).toChar()
            chars[4] = (chars[2].code xor 0x74).toChar()
            chars[7] = (chars[6].code xor 0).toChar()
            chars[5] = (chars[0].code xor 0x13).toChar()
            String(chars).intern()
        })
        // DST_OVER paints this fill behind what is already drawn, so it only shows where the
        // existing pixels are transparent or translucent.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    /**
     * Property initializers run in declaration order before this block, so the colours and paints
     * above are already set when it runs.
     */
    init {
        callContainerMember(arrayOf(this), -1889766206, 1889766217, System.identityHashCode(this))
    }

    fun onFrame(speedFactor: Float, startTime: Long) {
        callContainerMember(arrayOf(this, speedFactor, startTime), -1704552255, 1704552267, System.identityHashCode(this))
    }

    companion object

    inner class AnimatorController {

        private lateinit var animator: ValueAnimator

        private var animator2: ValueAnimator? = null

        var ready = false

        var cancelled = false

        val animatorSet = callControllerMember(arrayOf(this), 1696309957, -1696309941, System.identityHashCode(this)) as AnimatorSet

        /**
         * This initializer runs after animatorSet's, because properties are initialized in
         * declaration order.
         */
        val endAnimator = callControllerMember(arrayOf(this), 396930889, -396930884, System.identityHashCode(this)) as Animator

        /**
         * If a cancel is pending, stops the running animator; when it is not running,
         * starts a new animator built from 0.3f instead.
         */
        fun cancel() {
            // Nothing happens unless a cancel is pending. The flag is cleared first, so a second
            // call does nothing until the flag is set again.
            if (cancelled) {
                cancelled = false
                // The lateinit animator must be assigned before this point, or reading it throws.
                // A running animator is cancelled and no replacement is started.
                if (animator.isRunning) {
                    animator.cancel()
                    return
                }
                val nextAnimator = callControllerMember(
                        arrayOf(this, 0.3f),
                        1546838750,
                        -1546838739,
                        System.identityHashCode(this)
                ) as ValueAnimator?
                animator2 = nextAnimator
                // A null result leaves animator2 null and starts nothing. Either way, it replaces
                // the previous animator2 reference.
                nextAnimator?.start()
            }
        }
    }
}
