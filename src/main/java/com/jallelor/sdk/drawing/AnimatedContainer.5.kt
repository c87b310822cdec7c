package com.jallelor.sdk.drawing

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.jallelor.sdk.R
import com.jallelor.sdk.utils.AnimatorHelper

// This file shows one part of the AnimatedContainer class: a dispatcher that routes numbered
// operations to the painting, animation and layout helpers declared in the other parts.
// Members used here, declared in other parts:
//   private fun initPaints(args: Array<Any?>): Any?
//   private fun releaseResources(args: Array<Any?>): Any?
//   private fun getCount(args: Array<Any?>): Any?
//   private fun startAnimation(args: Array<Any?>): Any?
//   private fun initRenderer(args: Array<Any?>): Any?
//   private fun setupPaints(args: Array<Any?>): Any?
//   private fun setRadius(args: Array<Any?>): Any?
//   private fun updateAngles(args: Array<Any?>): Any?
//   private fun getDimensionOrZero(args: Array<Any?>): Any?
//   private fun animateProgress(args: Array<Any?>): Any?
//   private fun releaseHandle(args: Array<Any?>): Any?
//   private fun ensureCallbackHolder(args: Array<Any?>): Any?
//   private fun updateBounds(args: Array<Any?>): Any?
//   private fun configurePaint(args: Array<Any?>): Any?
//   private fun getConfig(args: Array<Any?>): Any?
//   private fun applyColor(args: Array<Any?>): Any?
//   private fun setActive(args: Array<Any?>): Any?
//   private fun configureStroke(args: Array<Any?>): Any?
//   private fun getBasePaint(args: Array<Any?>): Any?
//   private fun drawOverlay(args: Array<Any?>): Any?
//   private fun createAnimator(args: Array<Any?>): Any?
//   private fun setPath(args: Array<Any?>): Any?
//   private fun getCounter(args: Array<Any?>): Any?
//   private fun updateHelper(args: Array<Any?>): Any?
//   private fun computeScale(args: Array<Any?>): Any?
//   private fun getInnerPaint(args: Array<Any?>): Any?
//   private fun refreshState(args: Array<Any?>): Any?
//   class StateListener
//   class CallbackHolder
class AnimatedContainer(context: Context) : ViewGroup(context) {

    private var animating = false
    private var active = false
    private var gap = 0f
    private var drawn = 0f
    private var wide = false

    private var listener: StateListener? = null
    private var callbackHolder: CallbackHolder? = null

    private var reticle: Rect? = null

    private var from = PathShape()
    private lateinit var to: PathShape

    private val bgPaint: Paint
    private val borderPaint: Paint
    private val fillPaint: Paint

    /**
     * These must hold an HSV triple before the border and fill colours are applied, or access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var red: FloatArray
    private lateinit var green: FloatArray

    private var progress = 0f

    private val clipPaint: Paint

    companion object {
        // Rolling state shared by the dispatcher's branches.
        private var entryState = 1
        /**
         * Shared by every instance and never synchronised. Each update is taken modulo 128, so
         * both values stay within 0..127.
         */
        private var exitState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, keyA: Int, keyB: Int, keyC: Int): Any? {
            var result: Any? = null
            // The value combined from the three keys selects the branch. Any value with no
            // matching case falls through to getBasePaint.
            when (keyA * 284 + keyB * -282
                    + ((keyA.inv() or keyB).inv() or (keyA.inv() or keyC).inv()) * -283
                    + (keyA or keyB.inv()).inv() * 283
                    + (keyA.inv() or keyB.inv() or keyC).inv() * 283) {
                1 -> {
                    val container = args[0] as AnimatedContainer
                    val duration = (args[1] as Number).toLong()
                    // Each animated frame invalidates the container, so drawing reruns for every
                    // new value.
                    val updateListener = ValueAnimator.AnimatorUpdateListener { container.invalidate() }
                    // Animates from 1 down to 0 over the given duration. A helper result that is
                    // not a ValueAnimator throws ClassCastException.
                    result = AnimatorHelper.dispatch(
                        arrayOf<Any?>(1.0f, 0.0f, duration, updateListener),
                        874239811, -874239805, System.currentTimeMillis().toInt()
                    ) as ValueAnimator
                    entryState = (exitState + 107) % 128
                }
                2 -> result = setPath(args)
                3 -> result = computeScale(args)
                4 -> result = getCounter(args)
                5 -> result = updateHelper(args)
                6 -> result = getInnerPaint(args)
                7 -> {
                    // Maps the source rectangle onto the target rectangle, centred, with a uniform scale.
                    val canvas = args[0] as Canvas
                    val source = args[1] as Rect?
                    val target = args[2] as Rect?
                    entryState = (exitState + 61) % 128
                    // Float division, so a source with zero width or height gives an infinite or
                    // NaN scale rather than an exception. A null source or target throws at the !!
                    // here.
                    val scaleX = target!!.width().toFloat() / source!!.width()
                    val scaleY = target.height().toFloat() / source.height()
                    val sourceHalfWidth = source.width() / 2
                    val sourceHalfHeight = source.height() / 2
                    val targetHalfWidth = target.width() / 2
                    val targetHalfHeight = target.height() / 2
                    // Centres the scaled source in the target. For example, a 100x100 source into
                    // a 200x400 target at (10, 20) gives scaleX 2 and scaleY 4, so the translation
                    // is 100 - 50*2 + 10 = 10 and 200 - 50*4 + 20 = 20.
                    canvas.translate(
                        targetHalfWidth - sourceHalfWidth * scaleX + target.left,
                        targetHalfHeight - sourceHalfHeight * scaleY + target.top
                    )
                    // Both axes take the horizontal ratio.
                    canvas.scale(scaleX, scaleX)
                    exitState = (entryState + 57) % 128
                }
                8 -> result = drawOverlay(args)
                9 -> result = initPaints(args)
                10 -> result = releaseResources(args)
                11 -> result = refreshState(args)
                12 -> result = setupPaints(args)
                13 -> result = getCount(args)
                14 -> result = startAnimation(args)
                15 -> result = initRenderer(args)
                16 -> {
                    val container = args[0] as AnimatedContainer
                    exitState = (entryState + 21) % 128
                    // The alpha is set after the colour because HSVToColor returns a fully opaque
                    // colour, and assigning the colour also resets the paint's alpha.
                    container.borderPaint.color = Color.HSVToColor(container.red)
                    container.borderPaint.alpha = 180
                    exitState = (entryState + 121) % 128
                }
                17 -> {
                    val container = args[0] as AnimatedContainer
                    entryState = (exitState + 81) % 128
                    // Progress and the animating flag are set before re-entering the dispatcher,
                    // so the routed operation sees the new state.
                    container.progress = 0.3f
                    container.animating = true
                    dispatch(arrayOf<Any?>(container, -1), -1740877679, 1740877699, -1)
                    entryState = (exitState + 15) % 128
                }
                18 -> result = setRadius(args)
                19 -> result = animateProgress(args)
                20 -> result = getDimensionOrZero(args)
                21 -> result = updateAngles(args)
                22 -> {
                    val container = args[0] as AnimatedContainer
                    val step = entryState + 61
                    exitState = step % 128
                    val childCount = container.childCount
                    if (childCount > 0) {
                        // The parity of step decides whether layout starts at child 0 or child 1.
                        // Every child that is laid out fills the whole container.
                        var index = if (step % 2 != 0) 1 else 0
                        do {
                            container.getChildAt(index).layout(0, 0, container.width, container.height)
                            index++
                        } while (index < childCount)
                    }
                    // The reticle is created only once, from the size at the first layout. Later
                    // size changes in this branch leave it unchanged.
                    if (container.reticle == null) {
                        container.reticle = Rect(0, 0, container.width, container.height)
                        entryState = (exitState + 7) % 128
                    }
                    exitState = (entryState + 29) % 128
                }
                23 -> {
                    val view: View = args[0] as AnimatedContainer
                    val step = entryState + 83
                    exitState = step % 128
                    // The parity of step picks the formula. With a 112 px app bar, density 2 and a
                    // dispatched value of 10, the even case gives 112 + 12 + 10 = 134 and the odd
                    // case gives (112 - 3) * 10 = 1090. A non-Int dispatch result throws
                    // ClassCastException.
                    val value: Float = if (step % 2 == 0)
                        view.resources.getDimensionPixelSize(R.dimen.jallelor__app_bar_size) +
                                view.resources.displayMetrics.density * 6.0f +
                                (dispatch(arrayOf<Any?>(view), 630987200, -630987190,
                                    System.identityHashCode(view)) as Int)
                    else
                        (view.resources.getDimensionPixelSize(R.dimen.jallelor__app_bar_size) -
                                6.0f / view.resources.displayMetrics.density) *
                                (dispatch(arrayOf<Any?>(view), 630987200, -630987190,
                                    System.identityHashCode(view)) as Int)
                    entryState = (exitState + 95) % 128
                    result = value
                }
                24 -> result = ensureCallbackHolder(args)
                25 -> result = releaseHandle(args)
                26 -> result = setActive(args)
                27 -> result = updateBounds(args)
                28 -> result = getConfig(args)
                29 -> result = applyColor(args)
                30 -> result = configurePaint(args)
                31 -> {
                    val container = args[0] as AnimatedContainer
                    exitState = (entryState + 107) % 128
                    container.animating = false
                    exitState = (entryState + 63) % 128
                }
                32 -> {
                    val container = args[0] as AnimatedContainer
                    val startValue = (args[1] as Number).toFloat()
                    val endValue = (args[2] as Number).toFloat()
                    val duration = (args[3] as Number).toLong()
                    val updateListener = ValueAnimator.AnimatorUpdateListener { container.invalidate() }
                    // Same as the fixed 1-to-0 animation, but with the caller's start and end
                    // values.
                    result = AnimatorHelper.dispatch(
                        arrayOf<Any?>(startValue, endValue, duration, updateListener),
                        874239811, -874239805, System.currentTimeMillis().toInt()
                    ) as ValueAnimator
                    entryState = (exitState + 121) % 128
                }
                33 -> {
                    val container = args[0] as AnimatedContainer
                    exitState = (entryState + 75) % 128
                    result = container.bgPaint
                    entryState = (exitState + 19) % 128
                }
                34 -> result = configureStroke(args)
                35 -> {
                    val container = args[0] as AnimatedContainer
                    entryState = (exitState + 29) % 128
                    container.fillPaint.color = Color.HSVToColor(container.green)
                    container.fillPaint.alpha = 180
                    exitState = (entryState + 29) % 128
                }
                36 -> result = createAnimator(args)
                37 -> {
                    val color = (args[0] as Number).toInt()
                    val hsv = args[1] as FloatArray
                    exitState = (entryState + 117) % 128
                    // Writes into the caller's array in place, which needs at least three
                    // elements. The alpha of color is ignored.
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv)
                    exitState = (entryState + 35) % 128
                }
                38 -> {
                    val container = args[0] as AnimatedContainer
                    exitState = (entryState + 39) % 128
                    result = container.from
                    exitState = (entryState + 65) % 128
                }
                39 -> {
                    val container = args[0] as AnimatedContainer
                    entryState = (exitState + 49) % 128
                    // Throws UninitializedPropertyAccessException if to was never assigned.
                    result = container.to
                    entryState = (exitState + 61) % 128
                }
                else -> result = getBasePaint(args)
            }
            // Null for branches that do not set a result.
            return result
        }
    }
}
