/*
 * Draws a five-bar audio level meter driven by an Observable of float levels. Each emitted level
 * is smoothed with a fast rise and a slow decay, mapped on a log scale into 0..1 and stored in
 * logLevel. Only a change to logLevel triggers invalidate. onDraw then turns logLevel into
 * symmetric bar heights, with the middle bar tallest. Callers subscribe through bindAudioLevels
 * and must dispose the returned Disposable themselves.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.ralderel.sdk.core.internal.utils.Logger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

class AudioLevelIndicatorWidget(
    context: Context?,
    attrs: AttributeSet?
) : View(context, attrs) {

    private var logLevel = 0.0
    private var rawAudioLevel = 0.0f
    /**
     * smoothedLevel holds the linear level after smoothing, while logLevel holds the clamped 0..1
     * value that onDraw reads.
     */
    private var smoothedLevel = 0.0

    /**
     * Used only for horizontal spacing; the drawn stroke width is set separately in onDraw.
     */
    private val barWidth = 3.5f
    private var audioBarColor: Int = 0

    constructor(context: Context) : this(context, null)

    init {
        // Makes sure onDraw runs for this view.
        setWillNotDraw(false)
    }

    private fun subscribeToAudioLevel(level: Observable<Float>): Disposable {
        return level.subscribe({ lvl -> setAudioLevel(lvl) }, { err ->
            val chars = CharArray(26)
            chars[0] = (0xffffbf5e.toInt() xor 0xffffbf1b.toInt()).toChar()
            chars[1] = (chars[0].code xor 0x37).toChar()
            chars[15] = (chars[0].code xor 0x30).toChar()
            chars[23] = (chars[0].code xor 0x20).toChar()
            chars[13] = (chars[23].code xor 0x45).toChar()
            chars[25] = (chars[13].code xor 0).toChar()
            chars[4] = (chars[15].code xor 7).toChar()
            chars[11] = (chars[13].code xor 0x4e).toChar()
            chars[14] = (chars[25].code xor 0x41).toChar()
            chars[16] = (chars[13].code xor 0x44).toChar()
            chars[19] = (chars[14].code xor 0x41).toChar()
            chars[9] = (chars[23].code xor 0x16).toChar()
            chars[7] = (chars[15].code xor 0x14).toChar()
            chars[10] = (chars[15].code xor 0x1c).toChar()
            chars[3] = (chars[4].code xor 0x1d).toChar()
            chars[17] = (chars[0].code xor 0x2c).toChar()
            chars[12] = (chars[13].code xor 0x47).toChar()
            chars[18] = (chars[16].code xor 0xb).toChar()
            chars[24] = (chars[3].code xor 3).toChar()
            chars[21] = (chars[7].code xor 4).toChar()
            chars[22] = (chars[1].code xor 4).toChar()
            chars[2] = (chars[17].code xor 0x1b).toChar()
            chars[20] = (chars[19].code xor 0x4c).toChar()
            chars[8] = (chars[1].code xor 0).toChar()
            chars[6] = (chars[18].code xor 0x1f).toChar()
            chars[5] = (chars[17].code xor 0x49).toChar()
            Logger.logErrorMessage(logTag, String(chars).intern() + err.message)
        })
    }

    private fun setAudioLevel(level: Float) {
        // The smoothing reads the level stored by the previous call, and the new level is stored
        // only at the end of this method.
        val rawNormalized = rawAudioLevel.toDouble()

        // Schneller Anstieg: ein höherer Pegel wird sofort übernommen
        if (smoothedLevel <= rawNormalized) {
            smoothedLevel = rawNormalized
        } else {
            // Weiches Abklingen
            smoothedLevel = smoothedLevel * 0.7 + rawNormalized * 0.3
        }

        // Base-10 log over 1.5 decades, so 1.0 maps to 1, 0.1 to 0.333, and 0.01 to -0.333, which
        // is clamped to 0; a level of 0 gives negative infinity and also clamps to 0.
        val normalized = ln(smoothedLevel) / ln(10.0) / 1.5 + 1
        val clamped = min(max(normalized, 0.0), 1.0)

        setLogLevel(clamped)
        rawAudioLevel = level
    }

    private fun setLogLevel(v: Double) {
        // Skips redraws when the value is unchanged, such as a run of silent samples that all
        // clamp to 0.
        if (v == logLevel) return
        logLevel = v
        invalidate()
    }

    /**
     * Updates continue until the caller disposes the result.
     */
    fun bindAudioLevels(level: Observable<Float>): Disposable = subscribeToAudioLevel(level)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = Paint().apply {
            color = audioBarColor
            style = Paint.Style.STROKE
            strokeWidth = 6f
            strokeCap = Paint.Cap.ROUND
        }

        // Example: width 100 gives totalWidth 86 and space 17.2, so the first bar sits at 10.35
        // and each following bar is 20.7 further right.
        val totalWidth = width - barWidth * 4
        val space = totalWidth / 5

        // Balkenhöhen, jeweils mindestens 4 px
        val heightMain = max(4f, height * logLevel.toFloat())
        // Example: with height 100 and logLevel 0.5, the middle bar is 50, its neighbours 20, and
        // the outer bars drop to the 4 px floor.
        val heightAdj1 = max(4f, height * (logLevel - 0.3).toFloat())
        val heightAdj2 = max(4f, height * (logLevel - 0.6).toFloat())

        var xPosition = (barWidth + space) / 2f

        for (index in 0..4) {
            val barHeight = when (index) {
                0 -> heightAdj2
                1 -> heightAdj1
                2 -> heightMain
                3 -> heightAdj1
                4 -> heightAdj2
                else -> return
            }

            val topY = (height - barHeight) / 2f

            // The dot-versus-line choice depends only on the middle bar, so all five bars switch
            // together.
            if (heightMain > 4f) {
                // echter Balken ab einem minimalen Level
                canvas.drawLine(xPosition, topY, xPosition, topY + barHeight, paint)
            } else {
                // bei minimalem Pegel nur Punkte zeichnen
                canvas.drawCircle(xPosition, topY, 0.5f, paint)
            }

            xPosition += barWidth + space
        }
    }


    fun setAudioBarColor(color: Int) {
        // Takes effect on the next draw, because this setter does not call invalidate.
        audioBarColor = color
    }

    private val logTag: String = AudioLevelIndicatorWidget::class.java.simpleName
}
