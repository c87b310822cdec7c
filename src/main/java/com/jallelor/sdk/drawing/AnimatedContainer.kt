/*
 * Draws a layered shape inside a ViewGroup: face, inner, outer, config and end-state paths are
 * drawn with stroke and fill paints, clipped to a computed rectangle and laid over an optional
 * background rectangle. Each child is laid out over the container's full area. Many callbacks and
 * public setters do not act directly. They pack their arguments into an array, with the target
 * object usually in the first slot, and call a companion dispatch method, which turns three
 * integer keys into a branch number. Animators from helper factories mostly just invalidate the
 * view on each frame, so onDraw reads whatever state the animations and setters have left.
 * Companion counters are stepped modulo 128 on each call, and their parity picks between branches;
 * the inner controllers and ShimmerView chain AnimatorSets on top of this.
 */
package com.jallelor.sdk.drawing

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup
import android.animation.ValueAnimator
import com.jallelor.sdk.utils.CameraApi
import android.graphics.Canvas
import android.view.View
import com.jallelor.sdk.R
import com.jallelor.sdk.utils.AnimatorHelper
import android.util.AttributeSet
import androidx.annotation.ColorInt
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Animator.AnimatorListener
import android.view.animation.LinearInterpolator
import com.jallelor.sdk.utils.AnimatorFactory
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.view.animation.AccelerateInterpolator

class AnimatedContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
  /**
   * config starts 6 px above its origin and endState starts 6 px below it. onDraw draws both only
   * when active is true and animating is false.
   */
  private var config: PathShape = PathShape().apply { offset(0.0f, -6.0f) }
  private var endState: PathShape = PathShape().apply { offset(0.0f, 6.0f) }

  /**
   * Set by the setActive helper. It decides whether config and endState are drawn in the still
   * (non-animating) pass of onDraw.
   */
  private var active = false
  private var animationListener: AnimationBase? = null
  /**
   * Drawn last in onDraw with borderPaint, so it sits on top of every other path. The setPath
   * helper replaces the whole object rather than editing it.
   */
  private var outerPath = Path()
  private var facePath = PathShape()
  /**
   * Read once from facePath when the object is built. If facePath is reassigned later, innerPath
   * still holds the earlier value.
   */
  private var innerPath = facePath.path
  private var activeHandle: ShimmerView? = null
  /**
   * Starts at -1, which as an ARGB int is 0xFFFFFFFF, opaque white. configurePaint uses it as the
   * ring colour, and setForegroundGColor overwrites it with the foreground colour.
   */
  private var activeIndex = -1
  private val bounds = Rect(0, 0, 300, 400)
  private val ringPaint = Paint()
  private val fillPaint = Paint()
  private val strokePaint = Paint()
  private val dotPaint = Paint()
  private val glowPaint = Paint()
  private val dotPaint2 = Paint()
  private val borderPaint = Paint()
  /**
   * Built character by character and passed to Color.parseColor, which throws
   * IllegalArgumentException if the text is not a colour it accepts. setHovalEndColor overwrites
   * it.
   */
  private var accentColor = Color.parseColor(String(CharArray(7).also {
    it[2] = (0x1e1c xor 0x1e2d).toChar()
    it[6] = (it[2].code xor 0).toChar()
    it[3] = (it[6].code xor 0x70).toChar()
    it[0] = (it[6].code xor 0x12).toChar()
    it[5] = (it[3].code xor 0x75).toChar()
    it[4] = (it[6].code xor 0x72).toChar()
    it[1] = (it[6].code xor 1).toChar()
  }).intern())
  private val secondaryColor = Color.parseColor(String(CharArray(7).also {
    it[6] = (0xfffff53c xor 0xfffff55f).toInt().toChar()
    it[0] = (it[6].code xor 0x40).toChar()
    it[5] = (it[6].code xor 5).toChar()
    it[1] = (it[0].code xor 0x12).toChar()
    it[2] = (it[0].code xor 0x14).toChar()
    it[4] = (it[0].code xor 0x10).toChar()
    it[3] = (it[6].code xor 0x53).toChar()
  }).intern())

  private val accentColor2 = Color.parseColor(String(CharArray(7).also {
    it[0] = (0x637 xor 0x614).toChar()
    it[1] = (it[0].code xor 0x1a).toChar()
    it[3] = (it[1].code xor 9).toChar()
    it[5] = (it[0].code xor 0x13).toChar()
    it[6] = (it[3].code xor 0x55).toChar()
    it[2] = (it[5].code xor 0x53).toChar()
    it[4] = (it[6].code xor 0).toChar()
  }).intern())

  /**
   * Three slots each. updateAngles writes only index 0 of anglesX and anglesY.
   */
  private var anglesY = FloatArray(3)
  private var anglesX = FloatArray(3)
  /**
   * When true, onDraw skips the background rectangle and the config and end-state paths. Branch 17
   * of dispatch sets it and branch 31 clears it.
   */
  private var animating = false

  /**
   * Only read by updateBounds: when true, the target rectangle is pushed down below the border
   * offset. setPortraitMode writes it.
   */
  private var enabled: Boolean = true
  /**
   * Base angles that updateAngles adds its delta to before wrapping the result into 0 to 360.
   */
  private var alphaMin = 0.0f
  private var alphaMax = 0.0f

  /**
   * DST_OVER puts the source behind the pixels already on the layer. The fill therefore shows only
   * where nothing has been drawn yet, acting as a background for bounds3. setSurroundColor
   * replaces the colour.
   */
  private val clearPaint: Paint = Paint().apply {
    style = Paint.Style.FILL
    color =
      Color.parseColor(
        String(
          CharArray(9).also {
            it[3] = (0xffffbc5e xor 0xffffbc6e).toInt().toChar()
            it[7] = (it[3].code xor 0).toChar()
            it[0] = (it[3].code xor 0x13).toChar()
            it[6] = (it[7].code xor 0).toChar()
            it[5] = (it[3].code xor 0).toChar()
            it[8] = (it[0].code xor 0x13).toChar()
            it[2] = (it[6].code xor 0x74).toChar()
            it[1] = (it[6].code xor 4).toChar()
            it[4] = (it[2].code xor 0x74).toChar()
          },
        ).intern(),
      )

    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
  }
  /**
   * onDraw dereferences this with !! whenever animating is false, so setScreenRect must have
   * supplied a non-null rect before such a draw.
   */
  private var bounds3: Rect? = null
  /**
   * Truncated from targetRect by updateBounds and null until then. computeScale falls back to
   * defaultScale while it is null.
   */
  private var clipRect: Rect? = null
  private var targetRect: RectF? = null
  /**
   * When false, onDraw returns right after super.onDraw and draws nothing of its own.
   */
  private var drawingEnabled = true
  /**
   * 0.3 is the bottom of the 0.3 to 1.0 range that animateProgress maps progress into, and branch
   * 17 resets the field to the same value.
   */
  private var progress = 0.3f
  /**
   * Only swaps the drawing order of the inner fill and the face ring in the still pass of onDraw.
   */
  private var animating2 = false

  /**
   * Kotlin runs init blocks and property initialisers in textual order, so only the properties
   * declared above this block are set when initialize runs.
   */
  init {
    initialize(this)
  }

  companion object {

    /**
     * Adds delta to both base angles and wraps them into [0, 360). Kotlin's float % keeps the sign
     * of the dividend, so negatives need the extra step below. For example, alphaMin 350 with
     * delta 20 gives 370 % 360 = 10, and alphaMin -30 with delta 10 gives -20, which becomes 340.
     */
    @JvmStatic
    private fun updateAngles(container: AnimatedContainer, delta: Float) {
      container.anglesX[0] = (container.alphaMin + delta) % 360.0f

      // keep the angle in the same sign range as 360 (floor modulo)
      if (container.anglesX[0] != 0.0f && Math.signum(container.anglesX[0]) != Math.signum(360.0f)) {
        container.anglesX[0] = container.anglesX[0] + 360.0f
      }

      container.anglesY[0] = (container.alphaMax + delta) % 360.0f

      // Same wrap as for anglesX: -20 becomes 340, while 0 and positive results are kept as they
      // are.
      if (container.anglesY[0] != 0.0f && Math.signum(container.anglesY[0]) != Math.signum(360.0f)) {
        container.anglesY[0] = container.anglesY[0] + 360.0f
      }

      // The angles are applied and the paths rebuilt before invalidate, so the onDraw that follows
      // sees the new geometry.
      applyAngles(container)
      updatePaths(container)
      container.invalidate()
    }

    /**
     * Looks a dimension up by name, type and package, all assembled at run time, instead of
     * through a compile-time R constant.
     */
    private fun getDimensionOrZero(view: AnimatedContainer): Int {
      val res = view.resources
      val resTypeName = String(
        CharArray(5).also {
          it[2] = (0xffffd46d xor 0xffffd400).toInt().toChar()
          it[0] = (it[2].code xor 9).toChar()
          it[1] = (it[2].code xor 4).toChar()
          it[4] = (it[1].code xor 7).toChar()
          it[3] = (it[0].code xor 1).toChar()
        },
      ).intern()
      val resPackageName = String(
        CharArray(7).also {
          it[0] = (0x150e xor 0x156f).toChar()
          it[3] = (it[0].code xor 0x13).toChar()
          it[4] = (it[3].code xor 0x1d).toChar()
          it[2] = (it[4].code xor 0xb).toChar()
          it[1] = (it[2].code xor 0xa).toChar()
          it[6] = (it[2].code xor 0).toChar()
          it[5] = (it[4].code xor 6).toChar()
        },
      ).intern()
      val resName = String(
        CharArray(17).also {
          it[12] = (0x22bd xor 0x22d8).toChar()
          it[2] = (it[12].code xor 4).toChar()
          it[5] = (it[12].code xor 0x16).toChar()
          it[9] = (it[12].code xor 0x17).toChar()
          it[8] = (it[2].code xor 0).toChar()
          it[4] = (it[8].code xor 0x14).toChar()
          it[7] = (it[2].code xor 3).toChar()
          it[3] = (it[9].code xor 6).toChar()
          it[1] = (it[8].code xor 0x15).toChar()
          it[10] = (it[8].code xor 0x3e).toChar()
          it[13] = (it[7].code xor 0xb).toChar()
          it[6] = (it[9].code xor 0x2d).toChar()
          it[0] = (it[9].code xor 1).toChar()
          it[11] = (it[4].code xor 0x1d).toChar()
          it[15] = (it[11].code xor 0).toChar()
          it[16] = (it[1].code xor 0).toChar()
          it[14] = (it[1].code xor 0x13).toChar()
        },
      ).intern()
      // getIdentifier returns 0 when no resource matches the name, type and package.
      val resId = res.getIdentifier(resName, resTypeName, resPackageName)
      // A missing resource yields 0 rather than an exception. A found one is converted to whole
      // pixels by getDimensionPixelSize.
      return if (resId > 0) res.getDimensionPixelSize(resId) else 0
    }

        private var phase = 0

        private var guardState = 1

        // Each helper receives its target object in the first array slot.
        private fun updateHelper(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            val flag = os[1] as Boolean
            // Nothing is forwarded while activeHandle is null; the flag is passed on together with
            // the handle.
            self.activeHandle?.let { handle ->
                Handle.dispatch(arrayOf(handle, flag), -1658939079, 1658939087, System.identityHashCode(handle))
            }
            return null
        }

        /**
         * Returns the shape object itself, so callers that change it change what onDraw draws.
         */
        private fun getConfig(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            return self.config
        }

        private fun setPath(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            val path = os[1] as Path
            self.outerPath = path
            return null
        }

        /**
         * Also the fallback of dispatch: any branch number not listed there returns strokePaint.
         */
        private fun getBasePaint(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            return self.strokePaint
        }

        /**
         * Changes the ring colour and schedules a redraw. Setting a Paint colour also replaces its
         * alpha with the colour's own alpha.
         */
        private fun applyColor(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            val color = (os[1] as Number).toInt()
            self.ringPaint.color = color
            self.invalidate()
            return null
        }

        /**
         * Returns the plain _accentColor field, not the parsed accentColor.
         */
        private fun getCounter(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            return self._accentColor
        }

        /**
         * Wraps the duration and re-enters dispatch with a fixed key set, casting the result to a
         * nullable ValueAnimator.
         */
        private fun createAnimator(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            val duration = (os[1] as Number).toLong()
            return dispatch(arrayOf(self, duration), 314589962, -314589961, System.identityHashCode(self)) as ValueAnimator?
        }

        /**
         * Changes the paint passed in, not one owned by the container: a 6 px round-capped,
         * anti-aliased stroke in the given colour.
         */
        private fun configureStroke(os: Array<Any?>): Any? {
            val paint = os[0] as Paint
            val color = (os[1] as Number).toInt()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 6f
            paint.strokeCap = Paint.Cap.ROUND
            paint.isAntiAlias = true
            paint.color = color
            return null
        }

        /**
         * Unlike the public setActive, this only stores the flag and neither invalidates nor
         * forwards anything.
         */
        private fun setActive(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            self.active = os[1] as Boolean
            return null
        }

        /**
         * Scale used by computeScale when no clip rectangle has been computed yet.
         */
        private val defaultScale: Float = .9f

        // Rolling state shared by the dispatcher's branches.
        private var entryState = 1

        /**
         * entryState and exitState are each recomputed as the other plus a constant, modulo 128,
         * so both stay in 0 to 127.
         */
        private var exitState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, keyA: Int, keyB: Int, keyC: Int): Any? {
            var result: Any? = null
            when (keyA * 284 + keyB * -282
                    + ((keyA.inv() or keyB).inv() or (keyA.inv() or keyC).inv()) * -283
                    + (keyA or keyB.inv()).inv() * 283
                    + (keyA.inv() or keyB.inv() or keyC).inv() * 283) {
                // Asks AnimatorHelper for an animator from 1.0 to 0.0 over the given duration,
                // with a listener that only invalidates the container on each frame.
                1 -> {
                    val container = args[0] as AnimatedContainer
                    val duration = (args[1] as Number).toLong()
                    val updateListener = ValueAnimator.AnimatorUpdateListener { container.invalidate() }
                    result = AnimatorHelper.dispatch(
                        arrayOf<Any?>(1.0f, 0.0f, duration, updateListener),
                        874239811, -874239805, System.currentTimeMillis().toInt()
                    ) as ValueAnimator
                    // For example, exitState 30 gives (30 + 107) % 128 = 9.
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
                    // Both rects must be non-null. These divisions are float divisions, so a
                    // source with zero width or height gives an infinite or NaN scale rather than
                    // an exception.
                    val scaleX = target!!.width().toFloat() / source!!.width()
                    val scaleY = target.height().toFloat() / source.height()
                    // The halves use integer division, so an odd size rounds down: 101 gives 50.
                    val sourceHalfWidth = source.width() / 2
                    val sourceHalfHeight = source.height() / 2
                    val targetHalfWidth = target.width() / 2
                    val targetHalfHeight = target.height() / 2
                    // Centres the scaled source in the target. For example, a 100x100 source into
                    // a 200x400 target at (10, 20) gives scaleX 2 and scaleY 4, so the smaller
                    // scale 2 applies and the translation is 100 - 50*2 + 10 = 10 and
                    // 200 - 50*2 + 20 = 120.
                    val scale = Math.min(scaleX, scaleY)
                    canvas.translate(
                        targetHalfWidth - sourceHalfWidth * scale + target.left,
                        targetHalfHeight - sourceHalfHeight * scale + target.top
                    )
                    // Both axes take the smaller ratio, so the source fits inside the target.
                    canvas.scale(scale, scale)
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
                // Colours the border from the HSV triple in red. The alpha is set after the colour
                // because setting a colour also resets the alpha; 180 of 255 is about 70 %
                // opacity.
                16 -> {
                    val container = args[0] as AnimatedContainer
                    exitState = (entryState + 21) % 128
                    // red is lateinit, so this branch throws UninitializedPropertyAccessException
                    // if it runs before red has been assigned.
                    container.borderPaint.color = Color.HSVToColor(container.red)
                    container.borderPaint.alpha = 180
                    exitState = (entryState + 121) % 128
                }
                // Puts the container back to the start of its progress range and into the
                // animating draw mode, then re-enters dispatch with -1 as the second argument.
                17 -> {
                    val container = args[0] as AnimatedContainer
                    entryState = (exitState + 81) % 128
                    container.progress = 0.3f
                    container.animating = true
                    dispatch(arrayOf<Any?>(container, -1), -1740877679, 1740877699, -1)
                    entryState = (exitState + 15) % 128
                }
                18 -> result = setRadius(args)
                19 -> result = animateProgress(args)
                20 -> result = getDimensionOrZero(args[0] as AnimatedContainer)
                21 -> result = updateAngles(args[0] as AnimatedContainer, (args[1] as Number).toFloat())
                // Layout branch; the layout box passed in is not read here, only the container's
                // current width and height.
                22 -> {
                    val container = args[0] as AnimatedContainer
                    val step = entryState + 61
                    exitState = step % 128
                    val childCount = container.childCount
                    if (childCount > 0) {
                        // Layout starts at child 0.
                        // Every child that is laid out fills the whole container.
                        var index = 0
                        do {
                            container.getChildAt(index).layout(0, 0, container.width, container.height)
                            index++
                        } while (index < childCount)
                    }
                    // The reticle is created once, at the size seen during the first layout. Later
                    // size changes leave it as it was.
                    if (container.reticle == null) {
                        container.reticle = Rect(0, 0, container.width, container.height)
                        entryState = (exitState + 7) % 128
                    }
                    exitState = (entryState + 29) % 128
                }
                // Returns a float offset built from the app bar size, the screen density and the
                // Int that another dispatch call returns. The parity of the step picks the
                // formula. For example, with an app bar of 56 px, density 2 and a returned 3, the
                // even case gives 56 + 12 + 3 = 71 and the odd case gives (56 - 3) * 3 = 159.
                23 -> {
                    val view: View = args[0] as AnimatedContainer
                    val step = entryState + 83
                    exitState = step % 128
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
                // Leaves the animating draw mode, so the next onDraw draws the background
                // rectangle and the still-state shapes again.
                31 -> {
                    val container = args[0] as AnimatedContainer
                    exitState = (entryState + 107) % 128
                    container.animating = false
                    exitState = (entryState + 63) % 128
                }
                // Same as branch 1, but the caller chooses the start and end values as well as the
                // duration.
                32 -> {
                    val container = args[0] as AnimatedContainer
                    val startValue = (args[1] as Number).toFloat()
                    val endValue = (args[2] as Number).toFloat()
                    val duration = (args[3] as Number).toLong()
                    val updateListener = ValueAnimator.AnimatorUpdateListener { container.invalidate() }
                    result = AnimatorHelper.dispatch(
                        arrayOf<Any?>(startValue, endValue, duration, updateListener),
                        874239811, -874239805, System.currentTimeMillis().toInt()
                    ) as ValueAnimator
                    entryState = (exitState + 121) % 128
                }
                // Returns the container's bgPaint object itself, not a copy made here.
                33 -> {
                    val container = args[0] as AnimatedContainer
                    exitState = (entryState + 75) % 128
                    result = container.bgPaint
                    entryState = (exitState + 19) % 128
                }
                34 -> result = configureStroke(args)
                // Fill counterpart of branch 16: the colour comes from the lateinit HSV array
                // green, then the alpha is forced to 180.
                35 -> {
                    val container = args[0] as AnimatedContainer
                    entryState = (exitState + 29) % 128
                    container.fillPaint.color = Color.HSVToColor(container.green)
                    container.fillPaint.alpha = 180
                    exitState = (entryState + 29) % 128
                }
                36 -> result = createAnimator(args)
                // Converts an ARGB int into hue, saturation and value inside the caller's array,
                // which needs at least three slots; the alpha is dropped. For example, 0xFFFF0000
                // gives 0, 1, 1.
                37 -> {
                    val color = (args[0] as Number).toInt()
                    val hsv = args[1] as FloatArray
                    exitState = (entryState + 117) % 128
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv)
                    exitState = (entryState + 35) % 128
                }
                38 -> {
                    val container = args[0] as AnimatedContainer
                    exitState = (entryState + 39) % 128
                    result = container.from
                    exitState = (entryState + 65) % 128
                }
                // to is lateinit, so reading it before assignment throws
                // UninitializedPropertyAccessException.
                39 -> {
                    val container = args[0] as AnimatedContainer
                    entryState = (exitState + 49) % 128
                    result = container.to
                    entryState = (exitState + 61) % 128
                }
                else -> result = getBasePaint(args)
            }
            return result
        }

        // Call-sequence counters advanced by the setters below; some states end in an exception.
        private var flowCounter = 1

        /**
         * flowCounter and flowState hold the call-sequence state that the public setters step;
         * every update is taken modulo 128.
         */
        private var flowState = 0

    private var primaryCounter = 1

    private var secondaryCounter = 0

    private var guardSwitch = 0

    private var guardStateInner = 1

    private var guardSwitchInner = 0

    /**
     * Forwards an animator's current value to dispatch together with the container. The first part
     * combines two readings of the current time into a comparison that decides whether the method
     * continues.
     */
    private fun handleValueUpdate(args: Array<Any?>): Any? {
       // Extract arguments
        val container = args[0] as AnimatedContainer
        val animator = args[1] as ValueAnimator
        val i = System.currentTimeMillis().toInt()
        val i1 = i and 0
        val i2 = i.inv()
        val i3 = ((i and 0) or (i2 and -1)) and -1
        val i4 = (i1 and i3) or (i1 xor i3)
        val i5 = 0x60159546 and i4
        val i6 = (i4 or 0x60159546) and i5.inv()
        val i7 = 0xe2cdf16 xor i
        val i8 = 0xe2cdf16 and i
        val i9 = (i7 and i8) or (i7 xor i8)
        val i10 = -1444714709 - (-(-((((i6 and i5) or (i6 xor i5)).inv() or ((i9 or -1) and (i9 and -1).inv())) * 959))).inv() - 1
        val i11 = ((i10 or 0xf25cec7) shl 1) - (0xf25cec7 xor i10)
        val i12 = (i11 and -1) + (i11 or -1)
        val i13 = 0x60159546 and i
        val i14 = (i or 0x60159546) and i13.inv()
        val i15 = (i14 and i13) or (i14 xor i13)
        val i16 = (i15 or -1) and (i15 and -1).inv()
        val i17 = i2 and 0xe2cdf16
        val i18 = (i2 or 0xe2cdf16) and i17.inv()
        val i19 = (i17 and i18) or (i18 xor i17)
        val i20 = (i19 or -1) and (i19 and -1).inv()
        val i21 = i16 xor i20
        val i22 = i16 and i20
        val i23 = ((i22 and i21) or (i21 xor i22)) * 959
        val i24 = ((i12 xor i23) or (i12 and i23)) shl 1
        val i25 = -((i23 and i12.inv()) or (i23.inv() and i12))
        val i26 = ((i24 or i25) shl 1) - (i25 xor i24)
        val i27 = System.currentTimeMillis().toInt()
        val i28 = 0x65b8111b xor i27
        val i29 = 0x65b8111b and i27
        val i30 = (i28 and i29) or (i28 xor i29)
        val i31 = i30 and -1
        val i32 = (i30.inv() or i31) and ((i31 and 0) or (i31.inv() and -1))
        val i33 = 0x355cc3dc and i32
        val i34 = 1293698567 - (-(-((((i32 or 0x355cc3dc) and i33.inv()) or i33) * -964))).inv() - 1
        val i35 = i27 and -1
        val i36 = (i35 or i27.inv()) and i35.inv()
        val i37 = (i36 and 0x65b8111b) or (0x65b8111b xor i36)
        val i38 = i37 and -1
        val i39 = (((i37 or -1) and ((i38 or -1) and (i38 and -1).inv())) or 0x1044c2c4) * -964
        val i40 = i34 or i39
        val i41 = if (i26 > (i40 shl 1) - (-((i39 and i34).inv() and i40)).inv() - 1) 1 else 0
        if (i41 == 1) {
            val isInt = animator.animatedValue is Int
            throw NullPointerException()
        }

        // Process animation update if value available
        val animatedValue = animator.animatedValue
        val number: Number?
        if (animatedValue is Int) {
            number = animatedValue
            val i42 = guardSwitchInner
            // This sum equals guardSwitchInner + 29; for example, 4 gives 33.
            val i43 = ((i42 or 0x1d) shl 1) - (-(i42 xor 0x1d)).inv() - 1
            guardStateInner = i43 % 128
            val i44 = i43 % 2
        } else {
            val i42 = guardSwitchInner
            // Equals guardSwitchInner + 89: the xor adds the bits without carries, and the shifted
            // and-result adds the carries.
            val i43 = (i42 xor 0x59) + ((i42 and 0x59) shl 1)
            guardStateInner = i43 % 128
            val i44 = i43 % 2
            number = null
        }
        if (number != null) {
            val i42 = guardStateInner
            // These three lines together give guardStateInner + 33; for example, 10 gives 43.
            val i43 = (i42 and 0x21.inv()) or (i42.inv() and 0x21)
            val i44 = -(-((i42 and 0x21) shl 1))
            val i45 = (i43 and i44) + (i44 or i43)
            guardSwitchInner = i45 % 128
            if (i45 % 2 != 0) {
                val value = number.toInt()
                this.dispatch(arrayOf<Any?>(container, value), -1831409838, 1831409846, value)
                throw NullPointerException()
            }
            val value = number.toInt()
            this.dispatch(arrayOf<Any?>(container, value), -1831409838, 1831409846, value)
            val i46 = guardStateInner
            val i47 = i46 and 0x13
            // Equals guardStateInner + 19; for example, 20 gives 39, which becomes 39 after the %
            // 128.
            val i48 = ((i46 xor 0x13) or i47) shl 1
            val i49 = -((i46 or 0x13) and i47.inv())
            val i50 = (i48 and i49) + (i49 or i48)
            guardSwitchInner = i50 % 128
            val i51 = i50 % 2
        }
        val i42 = guardSwitchInner
        // Equals guardSwitchInner + 115; for example, 20 gives 135, whose % 128 is 7.
        val i43 = (i42 xor 0x73) + ((i42 and 0x73) shl 1)
        guardStateInner = i43 % 128
        if (i43 % 2 != 0) {
            return null
        }
        val i44 = 47 / 0
        return null
    }

    /**
     * Builds three animators through dispatch: one from the controller, one from the controller
     * with the callback and duration, and one from the controller's container with the duration.
     * It then chains them into a single set.
     */
    private fun buildAnimatorSet(args: Array<Any?>): Any? {
        val animationController = args[0] as AnimationController
        val function = args[1] as Function0<*>
        val duration = (args[2] as Number).toLong()
        val startDelay = (args[3] as Number).toLong()
        val animator = dispatch(arrayOf<Any?>(animationController), 992978086, -992978081, System.identityHashCode(animationController)) as ValueAnimator
        val animator2 = dispatch(arrayOf<Any?>(animationController, function, duration), 1633641627, -1633641625, System.identityHashCode(animationController)) as ValueAnimator
        val animator3 = dispatch(arrayOf<Any?>(animationController.container, duration), 525008402, -525008375, System.currentTimeMillis().toInt()) as ValueAnimator
        // animator runs first, then animator2 together with animator3
        val set = AnimatorSet().apply {
            // The delay applies to the set as a whole, before the first animator begins.
            this.startDelay = startDelay
            play(animator).before(animator2)
            play(animator2).with(animator3)
        }
        // Together with the next line this gives guardStateInner + 11; for example, 20 gives 31.
        val i = guardStateInner + 13 - 1
        val i1 = ((i or -1) shl 1) - i.inv()
        guardSwitchInner = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 9 / 0
        }
        return set
    }

    /**
     * Builds, stores and starts a new animator set only when the controller has none, and hooks an
     * optional runnable to its end. A controller that still holds a set makes this return early
     * without starting anything.
     */
    private fun startAnimation(args: Array<Any?>): Any? {
        val i = 0
        val animationController = args[0] as AnimationController
        val function = args[1] as Function0<*>
        val runnable = args[2] as Runnable?
        val duration = (args[3] as Number).toInt()
        val startDelay = (args[4] as Number).toInt()
        val i1 = guardStateInner
        // Equals guardStateInner + 23, so the odd or even result decides between the two ways of
        // reading animatorSet below.
        val i2 = ((i1 or 0x17) shl 1) - (i1 xor 0x17)
        guardSwitchInner = i2 % 128
        val i3 = if (i2 % 2 != 0) 93 else 46
        // An animator set that already exists is left as it is
        val hasAnimatorSet: Boolean
        if (i3 != 93) {
            hasAnimatorSet = animationController.animatorSet != null
        } else {
            val set = animationController.animatorSet
            val i4 = 58 / 0
            hasAnimatorSet = set != null
        }
        if (hasAnimatorSet) {
            val i4 = guardStateInner
            val i5 = i4 and 0x6d
            val i6 = ((i4 xor 0x6d) or i5) shl 1
            val i7 = -((i4 or 0x6d) and i5.inv())
            val i8 = ((i6 or i7) shl 1) - (i7 xor i6)
            guardSwitchInner = i8 % 128
            val i9 = i8 % 2
            return null
        }
        // The result is stored even if it is null. A null set is neither given the listener nor
        // started.
        val set = this.dispatch(arrayOf<Any?>(animationController, function, duration.toLong(), startDelay.toLong()), 595766919, -595766915, System.identityHashCode(animationController)) as AnimatorSet?
        animationController.animatorSet = set
        if (runnable != null) {
            val i4 = guardSwitchInner
            val i5 = (i4 xor 0x19) + ((i4 and 0x19) shl 1)
            guardStateInner = i5 % 128
            if (i5 % 2 == 0) {
                throw NullPointerException()
            }
            if (set != null) {
                // Android calls onAnimationEnd after a cancel as well, so the runnable also runs
                // when the set is cancelled.
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {
                        runnable.run()
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationStart(animator: Animator) {}
                })
                val i6 = guardSwitchInner + 57
                guardStateInner = i6 % 128
                val i7 = i6 % 2
            }
        }
        // Reads the field back, so the set stored above is the one that gets started.
        val set1 = animationController.animatorSet
        if (set1 != null) {
            val i4 = guardStateInner
            val i5 = ((i4 xor 0xd) or (i4 and 0xd)) shl 1
            val i6 = -((i4.inv() and 0xd) or (i4 and 0xd.inv()))
            val i7 = ((i5 or i6) shl 1) - (i6 xor i5)
            guardSwitchInner = i7 % 128
            val i8 = i7 % 2
            set1.start()
            val i9 = guardStateInner + 9 - 1
            val i10 = ((i9 or -1) shl 1) - i9.inv()
            guardSwitchInner = i10 % 128
            val i11 = i10 % 2
        }
        val i4 = guardStateInner + 11 - 1
        // i4.inv() + 2 * i4 equals i4 - 1, so this is guardStateInner + 9.
        val i5 = i4.inv() + ((i4 and -1) shl 1)
        guardSwitchInner = i5 % 128
        if ((if (i5 % 2 != 0) 1 else i) != 0) {
            throw NullPointerException()
        }
        return null
    }
  
  
    
    
    
    
  }

    /**
     * Created at most once by the private startAnimation that takes four arguments; a non-null
     * value blocks any further creation.
     */
    private var progressAnimation: AnimationBase? = null

    private var shimmer: ShimmerView? = null

    /**
     * Does nothing while no shimmer has been assigned.
     */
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
            // The start value is passed both inside the argument array and as the last key.
            AnimationBase.relay(arrayOf<Any?>(created, onUpdate, endAction, startValue, endValue), 891694049, -891694049, startValue)
        }
    }

    /**
     * Recomputes targetRect from the view's size and, when enabled is true, moves it down so its
     * top is not above the border offset. It then truncates the result to the integer clipRect.
     */
    private fun updateBounds() {
        targetRect = CameraApi.route(arrayOf<Any?>(width, height), 1275633850, -1275633843, width) as RectF?
        if (enabled) {
            val borderOffset = dispatch(arrayOf<Any?>(this), 1249536273, -1249536250, System.identityHashCode(this)) as Float

            if (targetRect!!.top < borderOffset) {
                // Passes the gap between the border offset and the top. For example, a top of 40
                // and an offset of 100 pass 60.
                targetRect = CameraApi.route(arrayOf<Any?>(targetRect!!, borderOffset - targetRect!!.top), -634469630, 634469632, System.currentTimeMillis().toInt()) as RectF?
            }
        }

        // The float-to-int conversion truncates toward zero, so a left of 12.9 becomes 12.
        clipRect = Rect(targetRect!!.left.toInt(), targetRect!!.top.toInt(), targetRect!!.right.toInt(), targetRect!!.bottom.toInt())
    }

    /**
     * Maps 0 to 1 onto 0.3 to 1.0; for example, 0.5 gives 0.3 + 0.35 = 0.65.
     */
    private fun animateProgress(progress: Float, durationMs: Long) {
        // Maps the progress onto the range 0.3..1.0
        val finalProgress = 0.3f + progress * 0.7f

        // The animator starts from the stored progress. The field is updated only afterwards, so
        // the animation runs from the old value to the new one.
        val anim = dispatch(arrayOf<Any?>(this, this.progress, finalProgress, durationMs), -1419531933, 1419531965, System.identityHashCode(this)) as ValueAnimator

        // The end listener is added only when the mapped value is exactly 1.0 as a float.
        if (finalProgress == 1.0f) {
            anim.addListener(ParentEndListener(this))
        }

        finalProgress.also { this.progress = it }
        anim.start()
    }

    /**
     * Sets up the ring as a 6 px square-capped stroke. Its colour comes from activeIndex, which is
     * opaque white until setForegroundGColor changes it.
     */
    private fun configurePaint() {
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeWidth = 6f
        ringPaint.strokeCap = Paint.Cap.SQUARE
        ringPaint.isAntiAlias = true
        ringPaint.color = activeIndex
    }

    private var _accentColor = 0

    /**
     * 0 as a colour is fully transparent, and setupPaints copies this value into borderPaint.
     */
    private var borderColor: Int = 0

    private val bounds2: Rect = Rect()

    /**
     * A ViewGroup skips onDraw by default; turning willNotDraw off makes Android call the onDraw
     * override.
     */
    init {
        setWillNotDraw (false)
    }

    /**
     * Sets up three stroke paints 6 px wide. glowPaint takes its colour from a string built at run
     * time, dotPaint2 is white, and borderPaint uses borderColor.
     */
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
            // Color.parseColor throws IllegalArgumentException if the assembled text is not a
            // colour it understands.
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
            color = borderColor
        }
    }

    /**
     * Size changes are handed to dispatch, with the new width doubling as the third key.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        dispatch(arrayOf<Any?>(this, w, h, oldw, oldh), -1166391382, 1166391382, w)
    }

    /**
     * Gives the clip size as a fraction of the view along its shorter axis. In landscape 1920x1080
     * with a clip 900 px high this is 900 / 1080, about 0.83. In portrait 1080 wide with a clip
     * 810 px wide it is 0.75.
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

    /**
     * Draws in a fixed order: background rectangle, optional config and end-state paths, inner
     * fill and face ring, then the outer border on top. Each save is matched by a restore, so the
     * canvas state is unchanged after the call.
     */
    override fun onDraw (toolbar: Canvas) {
        super.onDraw(toolbar)
        if (!drawingEnabled) return
        toolbar.save()

        clipCanvas(toolbar, bounds2, clipRect)

        // In the still state the first clip is dropped with restore and save, so the background
        // rectangle is drawn unclipped before the clip is applied again.
        if (!animating) {

            toolbar.restore()
            toolbar.save()
            toolbar.drawRect(bounds3!!, clearPaint)

            clipCanvas(toolbar, bounds2, clipRect)

            if (active) {

                toolbar.drawPath(this.config.path, this.strokePaint)
                toolbar.drawPath(this.endState.path, this.dotPaint)

            }
            // Without animating2 the ring is drawn over the fill; with it, the fill covers the
            // ring.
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
        // Drawn after both branches, so the border is always the top layer and is clipped like the
        // rest.
        toolbar.drawPath(outerPath, this.borderPaint)
        toolbar.restore()
    }

    private var gap = 0f

    private var drawn = 0f

    private var wide = false

    private var listener: StateListener? = null

    private var callbackHolder: CallbackHolder? = null

    /**
     * Set once by the layout branch of dispatch, at the container size of that first layout.
     */
    private var reticle: Rect? = null

    private var from = PathShape()

    /**
     * to, red and green are lateinit. The dispatch branches that read them throw if they run
     * before the values are assigned.
     */
    private lateinit var to: PathShape

    private val bgPaint: Paint = Paint()

    private lateinit var red: FloatArray

    private lateinit var green: FloatArray

    private val clipPaint: Paint = Paint()

    /**
     * Runs after every property declared above it, including bgPaint and clipPaint, because
     * initialisers run in textual order.
     */
    init {
        dispatch(arrayOf<Any?>(this), -1889766206, 1889766217, System.identityHashCode(this))
    }

    private fun resetState() {
        dispatch(arrayOf<Any?>(this), 1660173129, -1660173111, System.identityHashCode(this))
    }

    /**
     * Sends the same keys as the init block above, so it re-runs whatever work was done during
     * construction.
     */
    private fun startAnimation() {
        dispatch(arrayOf<Any?>(this), -1889766206, 1889766217, System.identityHashCode(this))
    }

    private fun updatePath() {
        dispatch(arrayOf<Any?>(this), 1776129925, -1776129910, System.identityHashCode(this))
    }

    private fun updateColors() {
        dispatch(arrayOf<Any?>(this), -143540326, 143540328, System.identityHashCode(this))
    }

    /**
     * Uses the same keys that branch 23 of dispatch uses internally, so this returns the Int that
     * branch adds to the app bar size.
     */
    private fun getStep(): Int {
        return dispatch(arrayOf<Any?>(this), 630987200, -630987190, System.identityHashCode(this)) as Int
    }

    /**
     * Uses the same keys as the border offset lookup in updateBounds, so both read the same Float.
     */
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

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The left coordinate also serves as the third key; the other layout arguments travel in
        // the array.
        dispatch(arrayOf<Any?>(this, changed, left, top, right, bottom), 617470035, -617470013, left)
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

    /**
     * (counter and 0x15) + (counter or 0x15) equals counter + 21, and its parity picks the branch.
     * Both branches store the colour in activeIndex and fillPaint and differ only in the alpha
     * applied afterwards, which overrides the colour's own alpha.
     */
    fun setForegroundGColor(@ColorInt color: Int) {
        val counter = flowCounter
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
        // Equals flowState + 119, reduced modulo 128; for example, 20 gives 139 and then 11.
        val next = flowState + 120 - 1
        flowCounter = next % 128
        val parity = next % 2
    }

    /**
     * Stores the colour in accentColor and dotPaint2. There is no invalidate here, so the change
     * shows at the next redraw from elsewhere.
     */
    fun setHovalEndColor(color: Int) {
        val shifted = flowCounter + 69
        val fallback = 1
        val step = shifted - 1 - 1
        flowState = step % 128
        if ((if (step % 2 != 0) 13 else 1) == 13) {
            this.accentColor = color
            this.dotPaint2.color = color
            throw NullPointerException()
        }
        this.accentColor = color
        this.dotPaint2.color = color
        val counter = flowCounter
        val shared = counter and 0x4d
        // shared + merged equals counter + 77, because merged is counter or 0x4d and shared is the
        // overlap between the two.
        val merged = -(-((counter xor 0x4d) or shared))
        val sum = (shared xor merged) + ((merged and shared) shl 1)
        flowState = sum % 128
        if ((if (sum % 2 != 0) 0 else fallback) == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Stores the flag that updateBounds checks before pushing the target rectangle below the
     * border offset. The steps before and after only advance flowState.
     */
    fun setPortraitMode(enabled: Boolean) {
        val counter = flowCounter
        val shared = counter and 0x63
        // shifted + negated equals counter + 99, because the doubled or minus the xor is the sum.
        val shifted = ((counter xor 0x63) or shared) shl 1
        val negated = -(shared.inv() and (counter or 0x63))
        val sum = (shifted xor negated) + ((shifted and negated) shl 1)
        flowState = sum % 128
        val parity = sum % 2
        this.enabled = enabled
        val overlap = counter and 0x5b
        val exclusive = (counter or 0x5b) and overlap.inv()
        val doubled = overlap shl 1
        // exclusive plus doubled overlap equals counter + 91; for example, 10 gives 101.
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
        // The sum computed here equals flowState + 109. It is reduced modulo 128 into flowCounter,
        // and its parity sets marker.
        val state = flowState
        val shared = state and 0x6d
        val sum = ((state or 0x6d) and shared.inv()) + (shared shl 1)
        val reduced = sum % 128
        flowCounter = reduced
        val marker = if (sum % 2 == 0) 49 else 68
        // Stored even when null, but onDraw dereferences bounds3 whenever animating is false.
        this.bounds3 = bounds3
        if (marker != 68) {
            throw NullPointerException()
        }
        val exclusive = (reduced and 0x39.inv()) or (reduced.inv() and 0x39)
        val doubled = (reduced and 0x39) shl 1
        val total = (exclusive and doubled) + (exclusive or doubled)
        flowState = total % 128
        val parity = total % 2
    }

    /**
     * Sets the colour of the background rectangle that onDraw paints behind everything else, then
     * schedules a redraw.
     */
    fun setSurroundColor(@ColorInt color: Int) {
        val state = flowState
        val shared = state and 0x41
        val merged = (state xor 0x41) or shared
        val sum = (shared xor merged) + ((merged and shared) shl 1)
        flowCounter = sum % 128
        val parity = sum % 2
        this.clearPaint.color = color
        invalidate()
        val counter = flowCounter
        val overlap = counter and 0x4f
        // combined is counter or 0x4f, so the next line works out to counter + 79.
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
        // The duration also serves as the third key.
        dispatch(arrayOf<Any?>(this, block, onEnd, duration, delay), -174820447, 174820461, duration)
    }

    var animationConfig = AnimationConfig()

    /**
     * Passes 0 and -6, the same pair that config is offset by at the top of the class; the
     * opposite state below passes 0 and 6, like endState.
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

    /**
     * Starts at 0.3, the same lower bound as progress.
     */
    var percent0 = 0.3f

    /**
     * By this point every property declared above is initialised, including the colour fields and
     * angle arrays.
     */
    init {
        callContainerMember(arrayOf(this), -1889766206, 1889766217, System.identityHashCode(this))
    }

    fun onFrame(speedFactor: Float, startTime: Long) {
        // The speed factor and start time travel in the array; the key set picks the frame branch.
        callContainerMember(arrayOf(this, speedFactor, startTime), -1704552255, 1704552267, System.identityHashCode(this))
    }

    inner class AnimatorController {
        private var animator: ValueAnimator? = null

        private var animator2: ValueAnimator? = null

        var ready = false

        var cancelled = false

        /**
         * Both values are built eagerly when a controller is created, in declaration order, so
         * animatorSet exists before endAnimator is requested.
         */
        val animatorSet = callControllerMember(arrayOf(this), 1696309957, -1696309941, System.identityHashCode(this)) as AnimatorSet

        val endAnimator = callControllerMember(arrayOf(this), 396930889, -396930884, System.identityHashCode(this)) as Animator

        /**
         * If a cancel is pending, stops the running animator; when it is not running,
         * starts a new animator built from 0.3f instead.
         */
        fun cancel() {
            // The pending flag is cleared first, so one request acts at most once even when it
            // only cancels.
            if (cancelled) {
                cancelled = false
                // A null animator counts as not running.
                // A running animator is cancelled and no replacement is started.
                if (animator?.isRunning == true) {
                    animator?.cancel()
                    return
                }
                // The new animator is stored in animator2, not animator, so a later cancel checks
                // and stops only the older one.
                val nextAnimator = callControllerMember(
                        arrayOf(this, 0.3f),
                        1546838750,
                        -1546838739,
                        System.identityHashCode(this)
                ) as ValueAnimator?
                animator2 = nextAnimator
                nextAnimator?.start()
            }
        }

        /**
         * Invalidates the outer view on every frame and once more on end, through
         * AnimationEndListener.
         */
        private fun createAnimator(): Animator =
                AnimatorFactory.createAnimator { this@AnimatedContainer.invalidate() }.apply {
                    addListener(AnimationEndListener(this@AnimatedContainer))
                }

        /**
         * Each frame value is captured in newAlpha. When the animation ends and ready is still
         * false, a fade-out starts from the last value reached rather than from 0.3.
         */
        private fun createTransparentCircleAnimator(): ValueAnimator {
            var newAlpha = 0f
            return AnimatorFactory.createFloatAnimator(0f, .3f, 2000L) { value ->
                newAlpha = value
                container.invalidate()
            }.apply {
                interpolator = LinearInterpolator()
                addListener(object : AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Fades out from the alpha reached so far
                        if (!ready) {
                            val fadeOutAnimator = createFadeOutAnimator(newAlpha)
                            // The fade-out is stored as animator, so cancel can find it and stop
                            // it while it runs.
                            this@AnimatorController.animator = fadeOutAnimator
                            fadeOutAnimator.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }
        }

        /**
         * Runs from the given value down to 0 in 200 ms, invalidating the container on each frame.
         */
        private fun createFadeOutAnimator(value: Float): ValueAnimator =
                AnimatorFactory.createFloatAnimator(value, 0f, 200L) { container.invalidate() }

        private fun createFillAnimator(@ColorInt fromColor: Int, @ColorInt toColor: Int): ValueAnimator =
                AnimatorFactory.createColorAnimator(fromColor, toColor) { container.invalidate() }

        private fun createStrokeAnimator(): ValueAnimator =
                AnimatorFactory.createStrokeAnimator { container.invalidate() }

        private fun createPulseAnimator(): ValueAnimator =
                AnimatorFactory.createFloatAnimator(0f, 255f, 2000L, 2, ValueAnimator.REVERSE) {
                    container.invalidate()
                }

        /**
         * Plays the stroke and pulse animators together, and marks the container ready as soon as
         * the set is built, before it starts.
         */
        private fun createAnimatorSet(): AnimatorSet {
            val strokeAnimator = createStrokeAnimator()
            val pulseAnimator = createPulseAnimator()
            val set = AnimatorSet().apply {
                play(strokeAnimator).with(pulseAnimator)
                // Its end listener calls startSet, which starts this controller's animatorSet
                // again, so a set that carries this listener restarts whenever it ends.
                addListener(EndAnimationListener(this@AnimatorController))
            }
            container.setReady(true)
            return set
        }

        fun startSet() {
            this.animatorSet.start()
        }

        /**
         * Invalidates only when the animation ends, which also happens after a cancel.
         */
        private class AnimationEndListener(private val container: AnimatedContainer) : AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                container.invalidate()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }

        private class EndAnimationListener(private val animatorController: AnimatorController) : AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
            }

            /**
             * Android calls onAnimationEnd after cancel too, so cancelling the set also restarts
             * the controller's animatorSet.
             */
            override fun onAnimationEnd(animation: Animator) {
                animatorController.startSet()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }

    fun setActive(aActive: Boolean) {
        // The view itself is both the argument and, through its identity hash, the third key.
        dispatch(arrayOf<Any?>(this, aActive), -1658939079, 1658939087, System.identityHashCode(this))
    }

    fun onAttached() {
        dispatch(arrayOf<Any?>(this), 1991986250, -1991986247, System.identityHashCode(this))
    }

    fun onDetached() {
        dispatch(arrayOf<Any?>(this), -1612926750, 1612926762, System.identityHashCode(this))
    }

    private fun notifyChanged() {
        dispatch(arrayOf<Any?>(this), -511879914, 511879915, System.identityHashCode(this))
    }

    private fun notifyReset() {
        dispatch(arrayOf<Any?>(this), -654957513, 654957513, System.identityHashCode(this))
    }

    companion object {

        /**
         * Ignores its argument and always returns an array of length 0.
         */
        private fun emptyBuffer(i: Int): CharArray {
            return CharArray(0)
        }

        fun trigger(animatorController: AnimatorController) {
            // Uses the current time, not the controller's identity, as the third key.
            dispatch(arrayOf<Any?>(animatorController), -1006343379, 1006343386, System.currentTimeMillis().toInt())
        }
    }
  
    
    }

  /**
   * Wraps an end animator and an animator set given at construction. The animator field is
   * lateinit and is filled by startAnimation, so anything that reads it first throws.
   */
  class ShimmerView(private val endAnimator: Animator, private val animatorSet: AnimatorSet) {
    private lateinit var animator: ValueAnimator

    private var ready: Boolean = false

    private var entering: Boolean = false

    private var host: AnimatedContainer? = null

    companion object {
      // Shared counters; their parity decides whether the guard branches below throw.
      private var primaryCounter = 1

      private var secondaryCounter = 0

      @JvmStatic
      private fun startAnimation(os: Array<Any?>): Any? {
        val shimmer = os[0] as ShimmerView
        shimmer.animator = dispatch(arrayOf<Any?>(shimmer), -515461608, 515461618, System.identityHashCode(shimmer)) as ValueAnimator
        val set = AnimatorSet()
        if (shimmer.ready) {
          set.play(shimmer.animator)
          // For example, primaryCounter 100 gives (100 + 37) % 128 = 9.
          secondaryCounter = (primaryCounter + 37) % 128
        } else {
          val guard = primaryCounter + 97
          secondaryCounter = guard % 128
          val builder = set.play(shimmer.endAnimator)
          if (guard % 2 == 0) {
            throw ArithmeticException("/ by zero")
          }
          val animator = shimmer.animator
          secondaryCounter = (primaryCounter + 31) % 128
          builder.with(animator)
          primaryCounter = (secondaryCounter + 27) % 128
        }
        set.start()
        shimmer.entering = true
        secondaryCounter = (primaryCounter + 89) % 128
        return null
      }

      @JvmStatic
      private fun setReady(os: Array<Any?>): Any? {
        val shimmer = os[0] as ShimmerView
        primaryCounter = (secondaryCounter + 19) % 128
        shimmer.ready = true
        val guard = primaryCounter + 19
        secondaryCounter = guard % 128
        if (guard % 2 != 0) {
          throw NullPointerException()
        }
        return null
      }

      @JvmStatic
      private fun finishAnimation(os: Array<Any?>): Any? {
        val shimmer = os[0] as ShimmerView
        secondaryCounter = (primaryCounter + 23) % 128
        val firstStep = AnimatedContainer.dispatch(arrayOf<Any?>(shimmer.host), 1344361955, -1344361936, System.currentTimeMillis().toInt()) as Step
        if (Step.dispatch(arrayOf<Any?>(firstStep), 750380191, -750380185, System.identityHashCode(firstStep)) as Boolean) {
          val guard = secondaryCounter + 11
          primaryCounter = guard % 128
          val secondStep = AnimatedContainer.dispatch(arrayOf<Any?>(shimmer.host), -1765956237, 1765956276, System.currentTimeMillis().toInt()) as Step
          val colorChanging = Step.dispatch(arrayOf<Any?>(secondStep), 750380191, -750380185, System.identityHashCode(secondStep)) as Boolean
          if (guard % 2 == 0) {
            throw ArithmeticException("/ by zero")
          }
          if (colorChanging) {
            val color = (AnimatedContainer.dispatch(arrayOf<Any?>(shimmer.host), 1306531959, -1306531926, System.currentTimeMillis().toInt()) as Paint).color
            val targetColor = AnimatedContainer.dispatch(arrayOf<Any?>(shimmer.host), -187078898, 187078927, System.currentTimeMillis().toInt()) as Int
            (dispatch(arrayOf<Any?>(shimmer, color, targetColor), -1749603218, 1749603235, color) as ValueAnimator).start()
            val endGuard = secondaryCounter + 23
            primaryCounter = endGuard % 128
            if (endGuard % 2 == 0) {
              throw NullPointerException()
            }
            return null
          }
        }
        // AnimatorSet.end jumps every child animation to its final value and fires the end
        // listeners.
        shimmer.animatorSet.end()
        secondaryCounter = (primaryCounter + 45) % 128
        return null
      }

      @JvmStatic
      private fun resetAnimation(os: Array<Any?>): Any? {
        val shimmer = os[0] as ShimmerView
        val animate = os[1] as Boolean
        val start = secondaryCounter
        if (animate) {
          primaryCounter = (start + 39) % 128
          dispatch(arrayOf<Any?>(shimmer), -654957513, 654957513, System.identityHashCode(shimmer))
          secondaryCounter = (primaryCounter + 61) % 128
          return null
        }
        primaryCounter = (start + 63) % 128
        dispatch(arrayOf<Any?>(shimmer), -511879914, 511879915, System.identityHashCode(shimmer))
        val guard = secondaryCounter + 51
        primaryCounter = guard % 128
        if (guard % 2 == 0) {
          throw ArithmeticException("/ by zero")
        }
        return null
      }
    }
  }

  /**
   * Keeps the current AnimatorSet so reset can cancel it. The companion startAnimation also checks
   * this field to skip building a second set while one exists.
   */
  inner class AnimationController {
    internal var animatorSet: AnimatorSet? = null
    internal var container: AnimatedContainer = this@AnimatedContainer

        /**
         * Scales the shape from 1x to 2x with an accelerating curve and calls onEnd when it
         * finishes, which Android also does after a cancel.
         */
        private fun createValueAnimator(onEnd: Function0<Unit>, duration: Long): ValueAnimator {
            val view = this@AnimatedContainer
            return ValueAnimator.ofFloat(1f, 2f).setDuration(duration).apply {
                interpolator = AccelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd.invoke()
                    }
                })
                addUpdateListener { animator ->
                    val value = animator.animatedValue as? Float
                    if (value != null) {
                        // Keeps the 300x400 shape centred while it is scaled
                        view.shape.setOffset((300f - value * 300f) / 2f, (400f - value * 400f) / 2f)
                        view.shape.setScale(value)
                        view.invalidate()
                    }
                }
            }
        }

        fun playSequence(onComplete: Function0<Unit>, runBefore: Runnable?, delayBefore: Int, duration: Int) {
            // Runs synchronously, before the set is built or delayed.
            runBefore?.run()
            // Overwrites any earlier set without cancelling it, so reset afterwards reaches only
            // the newest one.
            animatorSet = createAnimatorSet(onComplete, delayBefore.toLong(), duration.toLong())
            animatorSet?.start()
        }

        /**
         * Because cancel also fires onAnimationEnd, the set's own listener then sets the field
         * back to null.
         */
        fun reset() {
            animatorSet?.cancel()
        }

        /**
         * Runs the 200 ms background colour change first and the scale animation after it. The
         * delay applies once, before the colour change.
         */
        private fun createAnimatorSet(onComplete: Function0<Unit>, delayBefore: Long, duration: Long): AnimatorSet {
            val colorAnimator = animateColorChange()
            val valueAnimator = createValueAnimator(onComplete, duration)
            return AnimatorSet().apply {
                startDelay = delayBefore
                playSequentially(colorAnimator, valueAnimator)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Clearing the field lets the companion startAnimation build a new set,
                        // since it skips whenever one is still stored.
                        animatorSet = null
                    }
                })
            }
        }

        private fun animateColorChange(): ValueAnimator {
            val view = this@AnimatedContainer
            // ArgbEvaluator blends each channel separately; halfway from 0xFF000000 to 0xFFFFFFFF
            // gives about 0xFF7F7F7F.
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), view.runningColor, view.successColor).setDuration(200L)
            animator.addUpdateListener { valueAnimator ->
                view.setBackgroundColor(valueAnimator.animatedValue as Int)
            }
            return animator
        }
    
  }
}
