package com.jallelor.sdk.drawing

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.view.ViewGroup

class AnimatedContainer(context: Context) : ViewGroup(context) {

    private val ringPaint = Paint()
    private val strokePaint = Paint()

    private var outerPath: Path = Path()
    private lateinit var config: Step4
    private var _accentColor = 0
    private var activeHandle: Handle? = null

    private var active: Boolean = false

    public companion object {
        private var phase = 0
        private var guardState = 1

        // Each helper receives its target object in the first array slot.
        private fun updateHelper(os: Array<Any?>): Any? {
            // A wrong type in any slot fails here with ClassCastException.
            val self = os[0] as AnimatedContainer
            val flag = os[1] as Boolean
            // With no handle attached the flag is dropped and nothing is dispatched.
            self.activeHandle?.let { handle ->
                Handle.dispatch(arrayOf(handle, flag), -1658939079, 1658939087, System.identityHashCode(handle))
            }
            return null
        }

        private fun getConfig(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            // Reading config before it has been assigned throws
            // UninitializedPropertyAccessException.
            return self.config
        }

        private fun setPath(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            val path = os[1] as Path
            // Keeps the caller's Path object itself and, unlike applyColor, requests no redraw.
            self.outerPath = path
            return null
        }

        private fun getBasePaint(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            return self.strokePaint
        }

        private fun applyColor(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            val color = (os[1] as Number).toInt()
            self.ringPaint.color = color
            // Only ringPaint changes; invalidate() schedules a redraw so the new colour appears.
            self.invalidate()
            return null
        }

        private fun getCounter(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            return self._accentColor
        }

        private fun createAnimator(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            val duration = (os[1] as Number).toLong()
            // The result is cast to ValueAnimator?, so a null result passes through, while any
            // other non-animator value throws ClassCastException.
            return dispatch(arrayOf(self, duration), 314589962, -314589961, System.identityHashCode(self)) as ValueAnimator?
        }

        private fun configureStroke(os: Array<Any?>): Any? {
            // The passed Paint is changed in place, so every holder of it sees the new stroke
            // settings.
            val paint = os[0] as Paint
            val color = (os[1] as Number).toInt()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 6f
            paint.strokeCap = Paint.Cap.ROUND
            paint.isAntiAlias = true
            paint.color = color
            return null
        }

        private fun setActive(os: Array<Any?>): Any? {
            val self = os[0] as AnimatedContainer
            self.active = os[1] as Boolean
            return null
        }
    }
}
