/*
 * Extends HorizontalScrollView so a listener hears every scroll position change and, separately,
 * when scrolling has come to rest. Each onScrollChanged stamps lastScrollTime and, if no check is
 * pending, posts scrollChecker. scrollChecker re-posts itself every 100 ms until no change has
 * been seen for over 100 ms, then reports the stop. Releasing a touch schedules a second stop
 * report, which is skipped while the checker marks a scroll in progress. While the view is
 * disabled, touch handling and interception are off.
 */
package com.evnorix.rbcz.view.rulerpicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * An HorizontalScrollView which offers observability of scrolling events.
 */
class ObservableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {
    var onScrollChangedListener: ScrollListener? = null
    var isTouched = false
    var isScrolling = false
    /**
     * -1 means no scrollChecker run is pending; any other value is the wall-clock time of the last
     * scroll change.
     */
    private var lastScrollTime = -1L

    private val scrollChecker: Runnable = object : Runnable {
        override fun run() {
            // Example: a last change at t=1000 checked at 1150 gives 150 > 100, so the stop is
            // reported; a last change at 1080 gives 70, and another check follows 100 ms later.
            if (System.currentTimeMillis() - lastScrollTime > 100) {
                // Reset so the next scroll change posts a fresh check.
                lastScrollTime = -1L
                onScrollChangedListener?.onScrollStopped()
                isScrolling = false
            } else {
                postDelayed(this, 100)
                isScrolling = true
            }
        }
    }

    private fun notifyScrollStopped() {
        // While scrollChecker has marked a scroll in progress, the stop is left for the checker to
        // report.
        if (!isScrolling) {
            onScrollChangedListener?.onScrollStopped()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while disabled keeps this view from taking drags away from its children.
        return if (isEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(newX, newY, oldX, oldY)
        onScrollChangedListener?.onScrollChanged()
        // Only the first change after idle posts the checker; later changes just move
        // lastScrollTime forward, and the checker reads it.
        if (lastScrollTime == -1L) {
            postDelayed(scrollChecker, 100)
        }
        lastScrollTime = System.currentTimeMillis()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) = when {
        isEnabled -> {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isTouched = true
                MotionEvent.ACTION_UP -> {
                    isTouched = false
                    // By 200 ms, scrollChecker has had time to set isScrolling if the release left
                    // the view moving.
                    postDelayed({ notifyScrollStopped() }, 200L)
                }
            }
            super.onTouchEvent(event)
        }
        else -> false
    }

    /**
     * An interface to observe scrolling events of the [ObservableHorizontalScrollView]
     */
    interface ScrollListener {
        /**
         * Callback called when the [ObservableHorizontalScrollView]'s scrolling stopped.
         */
        fun onScrollStopped()

        /**
         * Callback called when the [ObservableHorizontalScrollView]'s scroll position has changed.
         */
        fun onScrollChanged()
    }

    companion object
}
