/*
 * Draws an outline figure inside a view-filling colored surround and erases the figure's interior
 * so anything behind the view shows through it. All path coordinates live in a 300 by 400
 * reference space, which onDraw scales onto hovalRect; hovalRect is recomputed on every size
 * change and can be pushed below an app-bar-sized top margin in portrait mode. The flags completed
 * and animating decide what onDraw paints: a finished stroke with a progress trail, or the
 * surround with optional side curves and a foreground curve. IntroAnimation fades the curve color,
 * then grows the curve while fading the whole view out. AnimationController runs a pulse with hue
 * rotation, then fades the side curves and handles color changes driven by State values.
 */
package com.jallelor.sdk.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.annotation.ColorInt
import com.jallelor.sdk.R
import com.jallelor.sdk.drawing.AnimatorEndAdapter
import com.jallelor.sdk.drawing.CurveSampler
import com.jallelor.sdk.state.State
import com.jallelor.sdk.utils.AnimatorFactory
import com.jallelor.sdk.utils.RectHelper

/**
 * Every child is laid out to the view's full size; the view paints its own figure in onDraw rather
 * than through children.
 */
internal class HovalayView : ViewGroup {
    /**
     * Last target passed to animateProgress, used as the start of the next path animation; reset()
     * returns it to 0.
     */
    private var animationProgress = 0.0f
    /**
     * Float bounds of the figure, possibly shifted down in portrait mode, then truncated into
     * hovalRect.
     */
    private var hovalRectF: RectF? = null
    private var introAnimation: IntroAnimation? = null
    private var animationController: AnimationController? = null
    private var hovalRect: Rect? = null
    /**
     * Set by reset(); onDraw then draws the finished stroke and trail instead of the surround. It
     * is cleared only when an animateProgress call targeting exactly 1.0 ends.
     */
    private var completed = false
    /**
     * Set to true when an AnimationController builds its main set, and back to false when any
     * alpha animator ends; onDraw draws the two side curves only while it is true.
     */
    private var animating = false
    /**
     * Base hues captured once in initialize(); rotateHues always offsets from these, so repeated
     * calls do not accumulate.
     */
    private var startHue = 0.0f
    private var endHue = 0.0f
    /**
     * When false, onDraw draws nothing of its own.
     */
    private var visible = true
    /**
     * Foreground curve. The intro animation moves and grows it, and createPathAnimator samples it
     * for the trail.
     */
    private var curveSampler = CurveSampler()
    /**
     * Area filled by surroundPaint in view coordinates. It defaults to the view bounds on the
     * first layout if nobody has set it.
     */
    var screenRect: Rect? = null
    private val surroundPaint: Paint
    /**
     * Built in each constructor, before any offset or progress is applied to curveSampler. It
     * serves as the erase mask and as the completed-state stroke.
     */
    private var hovalPath: Path
    /**
     * Side curves start 6 units above and below the foreground curve; the pulse animator moves
     * them in opposite directions.
     */
    private var upperCurve = CurveSampler().apply { setOffset(0.0f, -6.0f) }
    private var lowerCurve = CurveSampler().apply { setOffset(0.0f, 6.0f) }
    /**
     * Trail that starts at the top center of the 300-wide reference space. Each path-animator
     * frame appends a line, so the trail keeps growing across successive animations.
     */
    private var animatedPath: Path = Path().apply { moveTo(150.0f, 0.0f) }
    /**
     * Reference space for every path coordinate; applyScaleTransform maps it onto hovalRect.
     */
    private val referenceRect = Rect(0, 0, 300, 400)
    /**
     * -1 is opaque white as an ARGB int. This is the starting color of the intro color animation
     * and the color restartAnimation returns to.
     */
    private var foregroundColor: Int = -1
    /**
     * Target color of the intro color animation and of the controller's color transitions.
     */
    private var hovalEndColor: Int
    private val shadowColor: Int
    private val highlightColor: Int
    private val foregroundPaint = Paint()
    private val clearPaint = Paint()
    private val shadowPaint = Paint()
    private val highlightPaint = Paint()
    private val strokePaint = Paint()
    private val squarePaint = Paint()
    /**
     * HSV buffers for the shadow and highlight colors. Only index 0 (hue) is changed after
     * initialize().
     */
    private val startHsv = FloatArray(3)
    private val endHsv = FloatArray(3)
    /**
     * Read only in updateHovalBounds, so a change takes effect at the next size change.
     */
    private var portraitMode = true

    /**
     * Builds hovalPath, derives four colors, sets up the surround paint and then calls
     * initialize(). Each color string is put together in a CharArray and parsed by
     * Color.parseColor, which throws IllegalArgumentException for an unrecognized string.
     */
    constructor(context: Context) : super(context) {
        hovalPath = curveSampler.buildPath()
        // Every slot after the first is computed from a slot already filled, so these assignments
        // must keep their order.
        val endColorChars = CharArray(7)
        endColorChars[3] = (0x5fbb xor 0x5ffa).toChar()
        endColorChars[5] = (endColorChars[3].code xor 0x75).toChar()
        endColorChars[0] = (endColorChars[5].code xor 0x17).toChar()
        endColorChars[1] = (endColorChars[5].code xor 4).toChar()
        endColorChars[4] = (endColorChars[1].code xor 0x73).toChar()
        endColorChars[6] = (endColorChars[5].code xor 5).toChar()
        endColorChars[2] = (endColorChars[6].code xor 0).toChar()
        hovalEndColor = Color.parseColor(String(endColorChars).intern())
        val shadowColorChars = CharArray(7)
        shadowColorChars[4] = (0xffffd5f8 xor 0xffffd5cb).toInt().toChar()
        shadowColorChars[2] = (shadowColorChars[4].code xor 4).toChar()
        shadowColorChars[5] = (shadowColorChars[2].code xor 0x51).toChar()
        shadowColorChars[6] = (shadowColorChars[4].code xor 0x50).toChar()
        shadowColorChars[1] = (shadowColorChars[4].code xor 2).toChar()
        shadowColorChars[3] = (shadowColorChars[5].code xor 0x56).toChar()
        shadowColorChars[0] = (shadowColorChars[3].code xor 0x13).toChar()
        shadowColor = Color.parseColor(String(shadowColorChars).intern())
        val highlightColorChars = CharArray(7)
        highlightColorChars[3] = (0x37b7 xor 0x3787).toChar()
        highlightColorChars[4] = (highlightColorChars[3].code xor 0x55).toChar()
        highlightColorChars[6] = (highlightColorChars[4].code xor 0).toChar()
        highlightColorChars[2] = (highlightColorChars[3].code xor 0x53).toChar()
        highlightColorChars[1] = (highlightColorChars[2].code xor 0x5a).toChar()
        highlightColorChars[5] = (highlightColorChars[2].code xor 0x53).toChar()
        highlightColorChars[0] = (highlightColorChars[5].code xor 0x13).toChar()
        highlightColor = Color.parseColor(String(highlightColorChars).intern())
        val surroundColorChars = CharArray(9)
        surroundColorChars[6] = (0xffff8c49 xor 0xffff8c79).toInt().toChar()
        surroundColorChars[8] = (surroundColorChars[6].code xor 0).toChar()
        surroundColorChars[4] = (surroundColorChars[6].code xor 0).toChar()
        surroundColorChars[3] = (surroundColorChars[4].code xor 0).toChar()
        surroundColorChars[1] = (surroundColorChars[6].code xor 4).toChar()
        surroundColorChars[0] = (surroundColorChars[4].code xor 0x13).toChar()
        surroundColorChars[7] = (surroundColorChars[8].code xor 0).toChar()
        surroundColorChars[2] = (surroundColorChars[8].code xor 0x74).toChar()
        surroundColorChars[5] = (surroundColorChars[6].code xor 0).toChar()
        // DST_OVER places the surround fill behind pixels already on the canvas instead of over
        // them.
        surroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor(String(surroundColorChars).intern())
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        }
        // Must run last, because initialize() reads shadowColor and highlightColor to seed the hue
        // buffers.
        initialize()
    }

    /**
     * Same setup as the single-argument constructor, with its own order of dependent character
     * assignments.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        hovalPath = curveSampler.buildPath()
        val endColorChars = CharArray(7)
        endColorChars[5] = (0xffffbe36 xor 0xffffbe02).toInt().toChar()
        endColorChars[3] = (endColorChars[5].code xor 0x75).toChar()
        endColorChars[6] = (endColorChars[5].code xor 5).toChar()
        endColorChars[4] = (endColorChars[5].code xor 0x77).toChar()
        endColorChars[1] = (endColorChars[3].code xor 0x71).toChar()
        endColorChars[2] = (endColorChars[6].code xor 0).toChar()
        endColorChars[0] = (endColorChars[1].code xor 0x13).toChar()
        hovalEndColor = Color.parseColor(String(endColorChars).intern())
        val shadowColorChars = CharArray(7)
        shadowColorChars[3] = (0x4e8c xor 0x4ebc).toChar()
        shadowColorChars[6] = (shadowColorChars[3].code xor 0x53).toChar()
        shadowColorChars[4] = (shadowColorChars[6].code xor 0x50).toChar()
        shadowColorChars[2] = (shadowColorChars[4].code xor 4).toChar()
        shadowColorChars[0] = (shadowColorChars[3].code xor 0x13).toChar()
        shadowColorChars[5] = (shadowColorChars[3].code xor 0x56).toChar()
        shadowColorChars[1] = (shadowColorChars[2].code xor 6).toChar()
        shadowColor = Color.parseColor(String(shadowColorChars).intern())
        val highlightColorChars = CharArray(7)
        highlightColorChars[1] = (0xffff82f0 xor 0xffff82c9).toInt().toChar()
        highlightColorChars[2] = (highlightColorChars[1].code xor 0x5a).toChar()
        highlightColorChars[5] = (highlightColorChars[1].code xor 9).toChar()
        highlightColorChars[4] = (highlightColorChars[1].code xor 0x5c).toChar()
        highlightColorChars[6] = (highlightColorChars[4].code xor 0).toChar()
        highlightColorChars[0] = (highlightColorChars[5].code xor 0x13).toChar()
        highlightColorChars[3] = (highlightColorChars[6].code xor 0x55).toChar()
        highlightColor = Color.parseColor(String(highlightColorChars).intern())
        val surroundColorChars = CharArray(9)
        surroundColorChars[7] = (0xffff8dae xor 0xffff8d9e).toInt().toChar()
        surroundColorChars[4] = (surroundColorChars[7].code xor 0).toChar()
        surroundColorChars[3] = (surroundColorChars[4].code xor 0).toChar()
        surroundColorChars[2] = (surroundColorChars[7].code xor 0x74).toChar()
        surroundColorChars[5] = (surroundColorChars[2].code xor 0x74).toChar()
        surroundColorChars[8] = (surroundColorChars[3].code xor 0).toChar()
        surroundColorChars[0] = (surroundColorChars[8].code xor 0x13).toChar()
        surroundColorChars[1] = (surroundColorChars[2].code xor 0x70).toChar()
        surroundColorChars[6] = (surroundColorChars[0].code xor 0x13).toChar()
        surroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor(String(surroundColorChars).intern())
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        }
        initialize()
    }

    /**
     * Same setup as the single-argument constructor, with its own order of dependent character
     * assignments.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        hovalPath = curveSampler.buildPath()
        val endColorChars = CharArray(7)
        endColorChars[4] = (0xffffb694 xor 0xffffb6d7).toInt().toChar()
        endColorChars[1] = (endColorChars[4].code xor 0x73).toChar()
        endColorChars[2] = (endColorChars[1].code xor 1).toChar()
        endColorChars[6] = (endColorChars[1].code xor 1).toChar()
        endColorChars[3] = (endColorChars[4].code xor 2).toChar()
        endColorChars[5] = (endColorChars[2].code xor 5).toChar()
        endColorChars[0] = (endColorChars[5].code xor 0x17).toChar()
        hovalEndColor = Color.parseColor(String(endColorChars).intern())
        val shadowColorChars = CharArray(7)
        shadowColorChars[6] = (0x2dba xor 0x2dd9).toChar()
        shadowColorChars[1] = (shadowColorChars[6].code xor 0x52).toChar()
        shadowColorChars[3] = (shadowColorChars[1].code xor 1).toChar()
        shadowColorChars[2] = (shadowColorChars[3].code xor 7).toChar()
        shadowColorChars[0] = (shadowColorChars[2].code xor 0x14).toChar()
        shadowColorChars[5] = (shadowColorChars[6].code xor 5).toChar()
        shadowColorChars[4] = (shadowColorChars[6].code xor 0x50).toChar()
        shadowColor = Color.parseColor(String(shadowColorChars).intern())
        val highlightColorChars = CharArray(7)
        highlightColorChars[5] = (0xffffb92e xor 0xffffb91e).toInt().toChar()
        highlightColorChars[4] = (highlightColorChars[5].code xor 0x55).toChar()
        highlightColorChars[2] = (highlightColorChars[4].code xor 6).toChar()
        highlightColorChars[6] = (highlightColorChars[5].code xor 0x55).toChar()
        highlightColorChars[0] = (highlightColorChars[2].code xor 0x40).toChar()
        highlightColorChars[1] = (highlightColorChars[4].code xor 0x5c).toChar()
        highlightColorChars[3] = (highlightColorChars[4].code xor 0x55).toChar()
        highlightColor = Color.parseColor(String(highlightColorChars).intern())
        val surroundColorChars = CharArray(9)
        surroundColorChars[5] = (0x7e9b xor 0x7eab).toChar()
        surroundColorChars[4] = (surroundColorChars[5].code xor 0).toChar()
        surroundColorChars[1] = (surroundColorChars[4].code xor 4).toChar()
        surroundColorChars[6] = (surroundColorChars[4].code xor 0).toChar()
        surroundColorChars[2] = (surroundColorChars[1].code xor 0x70).toChar()
        surroundColorChars[7] = (surroundColorChars[6].code xor 0).toChar()
        surroundColorChars[3] = (surroundColorChars[5].code xor 0).toChar()
        surroundColorChars[0] = (surroundColorChars[3].code xor 0x13).toChar()
        surroundColorChars[8] = (surroundColorChars[1].code xor 4).toChar()
        surroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor(String(surroundColorChars).intern())
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        }
        initialize()
    }

    /**
     * Same setup as the single-argument constructor, with its own order of dependent character
     * assignments.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        hovalPath = curveSampler.buildPath()
        val endColorChars = CharArray(7)
        endColorChars[6] = (0xffffffd7 xor 0xffffffe6).toInt().toChar()
        endColorChars[1] = (endColorChars[6].code xor 1).toChar()
        endColorChars[3] = (endColorChars[6].code xor 0x70).toChar()
        endColorChars[0] = (endColorChars[3].code xor 0x62).toChar()
        endColorChars[2] = (endColorChars[0].code xor 0x12).toChar()
        endColorChars[4] = (endColorChars[0].code xor 0x60).toChar()
        endColorChars[5] = (endColorChars[4].code xor 0x77).toChar()
        hovalEndColor = Color.parseColor(String(endColorChars).intern())
        val shadowColorChars = CharArray(7)
        shadowColorChars[4] = (0x1d8e xor 0x1dbd).toChar()
        shadowColorChars[6] = (shadowColorChars[4].code xor 0x50).toChar()
        shadowColorChars[2] = (shadowColorChars[4].code xor 4).toChar()
        shadowColorChars[0] = (shadowColorChars[2].code xor 0x14).toChar()
        shadowColorChars[5] = (shadowColorChars[0].code xor 0x45).toChar()
        shadowColorChars[1] = (shadowColorChars[4].code xor 2).toChar()
        shadowColorChars[3] = (shadowColorChars[6].code xor 0x53).toChar()
        shadowColor = Color.parseColor(String(shadowColorChars).intern())
        val highlightColorChars = CharArray(7)
        highlightColorChars[1] = (0xffffbc5c xor 0xffffbc65).toInt().toChar()
        highlightColorChars[3] = (highlightColorChars[1].code xor 9).toChar()
        highlightColorChars[2] = (highlightColorChars[3].code xor 0x53).toChar()
        highlightColorChars[5] = (highlightColorChars[2].code xor 0x53).toChar()
        highlightColorChars[6] = (highlightColorChars[1].code xor 0x5c).toChar()
        highlightColorChars[0] = (highlightColorChars[3].code xor 0x13).toChar()
        highlightColorChars[4] = (highlightColorChars[6].code xor 0).toChar()
        highlightColor = Color.parseColor(String(highlightColorChars).intern())
        val surroundColorChars = CharArray(9)
        surroundColorChars[0] = (0x3959 xor 0x397a).toChar()
        surroundColorChars[6] = (surroundColorChars[0].code xor 0x13).toChar()
        surroundColorChars[3] = (surroundColorChars[6].code xor 0).toChar()
        surroundColorChars[8] = (surroundColorChars[6].code xor 0).toChar()
        surroundColorChars[7] = (surroundColorChars[8].code xor 0).toChar()
        surroundColorChars[1] = (surroundColorChars[0].code xor 0x17).toChar()
        surroundColorChars[2] = (surroundColorChars[1].code xor 0x70).toChar()
        surroundColorChars[5] = (surroundColorChars[6].code xor 0).toChar()
        surroundColorChars[4] = (surroundColorChars[1].code xor 4).toChar()
        surroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor(String(surroundColorChars).intern())
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        }
        initialize()
    }

    /**
     * Drops alpha and writes hue, saturation and value into hsv[0], hsv[1] and hsv[2].
     */
    private fun toHsv(color: Int, hsv: FloatArray) {
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount > 0) {
            for (index in 0 until childCount) {
                getChildAt(index).layout(0, 0, width, height)
            }
        }
        // Set only while null, so later resizes keep the first bounds unless a caller assigns
        // screenRect.
        if (screenRect == null) {
            screenRect = Rect(0, 0, width, height)
        }
    }

    /**
     * onDraw's transform dereferences hovalRect, which is first assigned here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateHovalBounds()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (visible) {
            canvas.save()
            applyScaleTransform(canvas, referenceRect, hovalRect)
            // The transform applied just above is kept for the completed branch; the other branch
            // resets it before filling the surround.
            if (completed) {
                canvas.drawPath(hovalPath, strokePaint)
                canvas.drawPath(animatedPath, squarePaint)
            } else {
                // Drops the transform so screenRect is filled in view coordinates, then applies it
                // again for the paths.
                canvas.restore()
                canvas.save()
                canvas.drawRect(screenRect!!, surroundPaint)
                applyScaleTransform(canvas, referenceRect, hovalRect)
                if (animating) {
                    canvas.drawPath(upperCurve.buildPath(), shadowPaint)
                    canvas.drawPath(lowerCurve.buildPath(), highlightPaint)
                }
                // The foreground curve is drawn after the side curves, so it sits on top of them.
                canvas.drawPath(curveSampler.buildPath(), foregroundPaint)
            }
            // Drawn last in both branches, this CLEAR fill erases every pixel inside hovalPath
            // that was drawn above.
            canvas.drawPath(hovalPath, clearPaint)
            canvas.restore()
        }
    }

    /**
     * Also stores the color as foregroundColor, the intro's start color and restartAnimation's
     * return color. Alpha is forced to 255, so a translucent input comes out opaque.
     */
    fun setForegroundGColor(@ColorInt color: Int) {
        foregroundColor = color
        foregroundPaint.color = color
        foregroundPaint.alpha = 255
        invalidate()
    }

    /**
     * Changes only the paint, so animation frames leave foregroundColor and hovalEndColor
     * untouched.
     */
    private fun setHovalColor(color: Int) {
        foregroundPaint.color = color
        invalidate()
    }

    /**
     * Does not invalidate. Only animators built after this call use the new color.
     */
    fun setHovalEndColor(color: Int) {
        hovalEndColor = color
    }

    fun setSurroundColor(@ColorInt color: Int) {
        surroundPaint.color = color
        invalidate()
    }

    fun setPortraitMode(portraitMode: Boolean) {
        this.portraitMode = portraitMode
    }

    /**
     * Falls back to 0.9 before the first size change. For example, a 900-pixel-wide hovalRect in a
     * 1080-pixel view gives about 0.833.
     */
    fun getHovalScaleFactor(): Float {
        return if (hovalRect == null) 0.9f else hovalRect!!.width() / width.toFloat()
    }

    /**
     * The base rect comes from RectHelper using the view size. In portrait mode, a top above the
     * minimum is offset by the shortfall: with top 100 and minimum 180, RectHelper.offsetRectF
     * receives 80.
     */
    private fun updateHovalBounds() {
        hovalRectF = RectHelper.createRectF(width, height)
        if (portraitMode) {
            var minimumTopSpaceForHovalInPixels = getMinimumTopSpaceForHovalInPixels()
            if (hovalRectF!!.top < minimumTopSpaceForHovalInPixels) {
                hovalRectF = RectHelper.offsetRectF(
                    hovalRectF!!,
                    minimumTopSpaceForHovalInPixels - hovalRectF!!.top
                )
            }
        }
        // toInt truncates each edge toward zero, so the integer rect can be up to one pixel
        // smaller than the float one.
        hovalRect = Rect(
            hovalRectF!!.left.toInt(),
            hovalRectF!!.top.toInt(),
            hovalRectF!!.right.toInt(),
            hovalRectF!!.bottom.toInt()
        )
    }

    /**
     * App bar dimension plus 12 dp in pixels; at density 3.0 that is the app bar size plus 36.
     */
    private fun getMinimumTopSpaceForHovalInPixels(): Float {
        return resources.getDimensionPixelSize(R.dimen.jallelor__app_bar_size) + resources.displayMetrics.density * 12.0f
    }

    // Maps the reference coordinate space onto the target rect, scaled uniformly by the horizontal ratio.
    private fun applyScaleTransform(canvas: Canvas, source: Rect?, target: Rect?) {
        // Example: a 900 by 1200 target gives scaleX = scaleY = 3.0.
        val scaleX = target!!.width() * 1.0f / source!!.width()
        val scaleY = target.height() * 1.0f / source.height()
        val sourceCenterX = source.width() / 2
        val sourceCenterY = source.height() / 2
        val targetCenterX = target.width() / 2
        val targetCenterY = target.height() / 2
        // Each source center times its own scale equals half the target size, so the translation
        // reduces to (target.left, target.top), apart from integer rounding of odd target halves;
        // the reference origin lands on the target's top-left.
        canvas.translate(
            targetCenterX - sourceCenterX * scaleX + target.left,
            targetCenterY - sourceCenterY * scaleY + target.top
        )
        // Both axes use scaleX, so the 3:4 shape is not distorted. Its drawn height is 400 ×
        // scaleX, which matches the target height only for a 3:4 target.
        canvas.scale(scaleX, scaleX)
    }

    /**
     * ViewGroup skips onDraw by default, so setWillNotDraw(false) is required for anything here to
     * appear.
     */
    private fun initialize() {
        alpha = 1.0f
        setWillNotDraw(false)
        initForegroundPaint()
        initStrokePaints()
        configureStroke(shadowPaint, shadowColor)
        configureStroke(highlightPaint, highlightColor)
        // Seeds the hue buffers from the stroke colors set just above; rotateHues rotates from
        // these hues.
        toHsv(shadowColor, startHsv)
        toHsv(highlightColor, endHsv)
        startHue = startHsv.first()
        endHue = endHsv.first()
        clearPaint.style = Paint.Style.FILL
        clearPaint.isAntiAlias = true
        clearPaint.color = 0
        // CLEAR erases destination pixels wherever this paint fills, whatever its color.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        invalidate()
    }

    /**
     * The 12-unit width is in reference space, so it appears on screen as 12 × scaleX pixels.
     */
    private fun configureStroke(paint: Paint, color: Int) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 12.0f
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.color = color
    }

    /**
     * Starts as a square-capped stroke; the intro's progress animator switches the style to
     * FILL_AND_STROKE.
     */
    private fun initForegroundPaint() {
        foregroundPaint.style = Paint.Style.STROKE
        foregroundPaint.strokeWidth = 12.0f
        foregroundPaint.strokeCap = Paint.Cap.SQUARE
        foregroundPaint.isAntiAlias = true
        foregroundPaint.color = foregroundColor
    }

    /**
     * strokePaint gets a color parsed from a character array built in dependent order; squarePaint
     * is opaque white (-1).
     */
    private fun initStrokePaints() {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 12.0f
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.isAntiAlias = true
        val strokeColorChars = CharArray(9)
        strokeColorChars[7] = (0xffffdb7c xor 0xffffdb3a).toInt().toChar()
        strokeColorChars[1] = (strokeColorChars[7].code xor 0x71).toChar()
        strokeColorChars[6] = (strokeColorChars[7].code xor 0).toChar()
        strokeColorChars[5] = (strokeColorChars[7].code xor 0).toChar()
        strokeColorChars[3] = (strokeColorChars[1].code xor 0x71).toChar()
        strokeColorChars[8] = (strokeColorChars[5].code xor 0).toChar()
        strokeColorChars[2] = (strokeColorChars[1].code xor 0x54).toChar()
        strokeColorChars[0] = (strokeColorChars[7].code xor 0x65).toChar()
        strokeColorChars[4] = (strokeColorChars[3].code xor 0).toChar()
        strokePaint.color = Color.parseColor(String(strokeColorChars).intern())
        squarePaint.style = Paint.Style.STROKE
        squarePaint.strokeWidth = 12.0f
        squarePaint.strokeCap = Paint.Cap.SQUARE
        squarePaint.isAntiAlias = true
        squarePaint.color = -1
    }

    /**
     * HSVToColor returns an opaque color, so alpha 180 has to be applied again after every hue
     * change.
     */
    private fun updateShadowColor() {
        shadowPaint.color = Color.HSVToColor(startHsv)
        shadowPaint.alpha = 180
    }

    private fun updateHighlightColor() {
        highlightPaint.color = Color.HSVToColor(endHsv)
        highlightPaint.alpha = 180
    }

    /**
     * Float.mod keeps the hue in [0, 360) even for negative input. An endHue of 300 plus 100 gives
     * 40, and a startHue of 10 minus 40 gives 330.
     */
    fun rotateHues(degrees: Float) {
        endHsv[0] = (endHue + degrees).mod(360.0f)
        startHsv[0] = (startHue + degrees).mod(360.0f)
        updateShadowColor()
        updateHighlightColor()
        invalidate()
    }

    /**
     * Switches onDraw to the completed branch and paints the curve white; the accumulated trail is
     * kept.
     */
    fun reset() {
        animationProgress = 0.0f
        completed = true
        setHovalColor(-1)
    }

    /**
     * animationProgress is updated before the animator runs, so a quick second call starts from
     * this target even if the first animation is still moving.
     */
    fun animateProgress(progress: Float, duration: Long) {
        val pathAnimator = createPathAnimator(animationProgress, progress, duration)
        // completed is cleared only for an exact 1.0 target, once that animation ends.
        if (progress == 1.0f) {
            pathAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    completed = false
                }
            })
        }
        animationProgress = progress
        pathAnimator.start()
    }

    /**
     * Each frame appends a line to the point curveSampler returns for the current value, using
     * whatever offset the sampler holds at that moment.
     */
    private fun createPathAnimator(from: Float, to: Float, duration: Long): ValueAnimator {
        return AnimatorFactory.createValueAnimator(from, to, duration) { value ->
            val sample = curveSampler.sample(value)
            animatedPath.lineTo(sample[0], sample[1])
            invalidate()
        }
    }

    /**
     * Each call replaces the controller with a new one; building it sets animating to true before
     * the set starts.
     */
    fun startHovalAnimation() {
        AnimationController().also { animationController = it }.playMainSet()
    }

    /**
     * Does nothing until startHovalAnimation has created a controller.
     */
    fun refresh() {
        animationController?.updateState()
    }

    /**
     * Either call is skipped when its object was never created.
     */
    fun release() {
        introAnimation?.cancel()
        animationController?.onStop()
    }

    /**
     * Animates the whole view's alpha from 1 to 0, so the entire view, children included, fades
     * out.
     */
    private fun createFadeAnimator(duration: Long): ValueAnimator {
        return AnimatorFactory.createValueAnimator(1.0f, 0.0f, duration) { value ->
            alpha = value
        }
    }

    /**
     * Only the first call has any effect: introAnimation is never cleared afterward, so later
     * calls are ignored even after the intro ends.
     */
    fun startIntro(onStart: () -> Unit, onEnd: Runnable?, duration: Int, delay: Int) {
        if (introAnimation == null) {
            IntroAnimation().also { introAnimation = it }.start(onStart, onEnd, duration, delay)
        }
    }

    fun setState(state: State) {
        animationController?.applyState(state)
    }

    /**
     * Runs the intro once: a color change on the curve, then the curve grows while the view fades
     * out.
     */
    private inner class IntroAnimation {
        private var animatorSet: AnimatorSet? = null

        fun cancel() {
            animatorSet?.cancel()
        }

        fun start(onStart: () -> Unit, onEnd: Runnable?, duration: Int, delay: Int) {
            // animatorSet is cleared again only by the end listener, which is attached only when
            // onEnd is non-null.
            if (animatorSet == null) {
                animatorSet = createSequence(onStart, duration.toLong(), delay.toLong())
                if (onEnd != null) {
                    animatorSet!!.addListener(object : AnimatorEndAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            super.onAnimationEnd(animator)
                            animatorSet = null
                            onEnd.run()
                        }
                    })
                }
                animatorSet?.start()
            }
        }

        /**
         * After the start delay, the 200 ms color change runs first, then growth and fade run
         * together for duration. Total time is delay + 200 + duration ms.
         */
        private fun createSequence(onStart: () -> Unit, duration: Long, delay: Long): AnimatorSet {
            val colorAnimator = createColorAnimator()
            val progressAnimator = createProgressAnimator(onStart, duration)
            val fadeAnimator = this@HovalayView.createFadeAnimator(duration)
            return AnimatorSet().apply {
                startDelay = delay
                play(colorAnimator).before(progressAnimator)
                play(progressAnimator).with(fadeAnimator)
            }
        }

        /**
         * ArgbEvaluator blends each ARGB channel separately. Both endpoint colors are read when
         * the intro starts, not on each frame.
         */
        private fun createColorAnimator(): ValueAnimator {
            return ValueAnimator.ofObject(ArgbEvaluator(), foregroundColor, hovalEndColor).setDuration(200L)
                .apply {
                    addUpdateListener { animation ->
                        applyColorFrame(this@HovalayView, animation)
                    }
                }
        }

        /**
         * Progress runs from 1 to 2 with acceleration. At its start it calls onStart and switches
         * the foreground paint to FILL_AND_STROKE, so the growing curve is filled.
         */
        private fun createProgressAnimator(onStart: () -> Unit, duration: Long): ValueAnimator {
            return ValueAnimator.ofFloat(1.0f, 2.0f).setDuration(duration).apply {
                interpolator = AccelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        onStart()
                        this@HovalayView.foregroundPaint.style = Paint.Style.FILL_AND_STROKE
                    }
                })
                addUpdateListener { animator ->
                    applyAnimatedFrame(
                        this@HovalayView,
                        animator
                    )
                }
            }
        }

        /**
         * The offset is half the growth of the reference size. f = 1 gives (0, 0); f = 1.5 gives
         * ((300 − 450)/2, (400 − 600)/2) = (−75, −100).
         */
        private fun applyAnimatedFrame(view: HovalayView, valueAnimator: ValueAnimator) {
            val f = (valueAnimator.animatedValue as? Float) ?: return
            view.curveSampler.setOffset(
                (300.0f - f * 300.0f) / 2.0f,
                (400.0f - f * 400.0f) / 2.0f
            )
            view.curveSampler.setProgress(f)
            view.invalidate()
        }

        private fun applyColorFrame(view: HovalayView, valueAnimator: ValueAnimator) {
            // Frames whose value is not an Int are skipped.
            val color = valueAnimator.animatedValue as? Int ?: return
            view.setHovalColor(color)
        }
    }

    /**
     * Drives the pulse, hue rotation and alpha fade, and the State-based color transitions.
     * mainSet is built first in property order, which also sets animating.
     */
    private inner class AnimationController {
        private val mainSet = createMainSet()
        private var pulseAnimator: Animator? = null
        private val alphaAnimator: Animator = createAlphaAnimator()
        /**
         * Assigned only in playIn, and restartAnimation reads it only after started was set there,
         * so it is never read before assignment.
         */
        private lateinit var currentAnimator: ValueAnimator
        private var reversing = false
        private var started = false

        fun onStop() {}

        /**
         * On the first pass, while reversing is still false, the shared alpha fade runs together
         * with the change to hovalEndColor; after the main set has ended, only the color change
         * plays.
         */
        private fun playIn() {
            currentAnimator = createColorAnimator(true)
            val animatorSet = AnimatorSet()
            if (!reversing) {
                animatorSet.play(alphaAnimator).with(currentAnimator)
            } else animatorSet.play(currentAnimator)
            animatorSet.start()
            started = true
        }

        fun playMainSet() {
            mainSet.start()
        }

        /**
         * Side curves move in mirror image: the lower one by (−x, y) and the upper one by (x, −y).
         * The trailing block, which starts a fresh alpha fade, is passed to the factory as a
         * second callback.
         */
        private fun createPulseAnimator(): ValueAnimator {
            return AnimatorFactory.createOffsetAnimator(6.0f, 2000L, { pointF ->
                lowerCurve.setOffset(-pointF.x, pointF.y)
                upperCurve.setOffset(pointF.x, -pointF.y)
                invalidate()
            }) { startAlphaFade() }
        }

        /**
         * Builds a new animator each time, separate from the shared alphaAnimator instance.
         */
        private fun startAlphaFade() {
            createAlphaAnimator().start()
        }

        /**
         * The hue offset spans 0 to 255 degrees over 2000 ms, not a full 360-degree turn.
         */
        private fun createGlowAnimator(): ValueAnimator {
            return AnimatorFactory.createLoopingAnimator(
                0.0f,
                255.0f,
                2000L,
                2,
                2
            ) { value -> rotateHues(value) }
        }

        /**
         * When both side curves report ready, the curve fades from its current color to
         * hovalEndColor and nothing else happens. Otherwise mainSet is ended when the pulse is
         * missing or not running.
         */
        fun updateState() {
            if (upperCurve.isReady() && lowerCurve.isReady()) {
                createColorTransition(foregroundPaint.color, hovalEndColor).start()
                return
            }
            val animator = pulseAnimator
            if (animator == null || !animator.isRunning) mainSet.end()
        }

        /**
         * Drops the side-curve alpha from 180, the value set by the color updates, to 0 in 200 ms.
         * The end listener clears animating, so onDraw stops drawing those curves.
         */
        private fun createAlphaAnimator(): Animator {
            return AnimatorFactory.createIntAnimator(180, 0, 200L) { value ->
                shadowPaint.alpha = value
                highlightPaint.alpha = value
                invalidate()
            }.apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }
                })
            }
        }

        private fun createMainSet(): AnimatorSet {
            // pulseAnimator's null initializer is a default value, so it does not clear this later.
            val createPulseAnimator = createPulseAnimator().also { pulseAnimator = it }
            val createGlowAnimator = createGlowAnimator()
            val mainSet = AnimatorSet()
            mainSet.play(createPulseAnimator).with(createGlowAnimator)
            mainSet.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animator: Animator) {
                    // The guard makes the shared alpha fade start only on the first end of the
                    // main set; reversing then also changes how playIn behaves.
                    if (!reversing) {
                        alphaAnimator.start()
                        reversing = true
                    }
                }
            })
            animating = true
            return mainSet
        }

        /**
         * Starts from the paint's current color, so a transition picks up wherever the previous
         * one left off.
         */
        private fun createColorAnimator(toEndColor: Boolean): ValueAnimator {
            return createColorTransition(
                foregroundPaint.color,
                if (toEndColor) hovalEndColor else foregroundColor
            )
        }

        /**
         * Every frame goes through setHovalColor, so the stored reference colors stay unchanged.
         */
        private fun createColorTransition(from: Int, to: Int): ValueAnimator {
            return AnimatorFactory.createColorAnimator(from, to, 200L) { setHovalColor(it) }
        }

        /**
         * READY fades toward hovalEndColor; any other state reverses a running READY transition.
         */
        fun applyState(state: State) {
            when (state) {
                State.READY -> playIn()
                else -> restartAnimation()
            }
        }

        /**
         * Acts only after playIn. end() jumps the current transition to its final color, then a
         * new one runs back to foregroundColor. Clearing started makes repeated non-READY states
         * do nothing until the next READY.
         */
        private fun restartAnimation() {
            if (started) {
                started = false
                currentAnimator.end()
                currentAnimator = createColorAnimator(false)
                currentAnimator.start()
            }
        }
    }

}
