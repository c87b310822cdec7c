package com.ralderel.sdk.core.internal.conversation.ui

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableEvent
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.RalderelUtil
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Orchestrates the draggable bubble drop-zone lifecycle.
 *
 * - It owns the [DropZoneContainer], shows it when armed, slides/fades it out on release,
 * and runs the given callbacks only when something was actually dropped.
 */
class DropZoneHandler(context: Context, private val dropContent: DropContent) {
    data class DragState(
        var dropped: Boolean = false,
        val handler: Handler = Handler(Looper.getMainLooper()),
        var pendingRunnable: Runnable? = null,
        var armed: Boolean = false
    )

    enum class DropContent { CALL, AVATAR }

    private var dragState = DragState()

    private val hoverSubject = PublishSubject.create<Float>()
    /**
     * hide() exposes only the Observable, so the container can read hover values but cannot emit
     * them.
     */
    private val hoverObservable = hoverSubject.hide()
    private val dropZoneContainer = DropZoneContainer(
        context,
        hoverObservable
    )
    private var lastVibrateTime = 0L
    private var lastDragTime = 0L

    fun onDragStarted(screenSize: Point, dragEventData: DraggableEvent.WithRelativeData) {
        lastDragTime = System.currentTimeMillis()
        // schedule arm logic
        val armRunnable = Runnable { dragState.armed = true }
        val belowThird = UiUtil.isBelowThird(screenSize, dragEventData.point)
        val delay = if (belowThird) 150L else 300L
        // The drop zone appears only after this delay, which is shorter when the drag starts below
        // the third. The runnable is kept so onDragEnded can cancel it if the drag ends first.
        dragState.handler.postDelayed(armRunnable, delay)
        dragState.pendingRunnable = armRunnable
    }

    // Helper to cancel any pending arming runnable
    private fun cancelPendingCallback() {
        dragState.pendingRunnable?.let { dragState.handler.removeCallbacks(it) }
    }

    /**
     * Every time the bubble is dragged, this function is called.
     * It takes a [firePercentage] to decide if the bubble's current pos is valid
     * as a drop zone location.
     */
    fun onDragMoved(activity: Activity, bubbleView: View, dragEventData: DraggableEvent.WithRelativeData, firePercentage: Float = 0.1f) {
        // Show the drop zone once the drag has been armed
        setDropZoneState(activity, dragState.armed, false)

        val percentageOverlap = computeOverlapRatio(bubbleView, dragEventData.point)
        when (dropContent) {
            // This vibrates when the overlap enters a narrow band just below the drop level. The
            // band differs per content.
            DropContent.AVATAR -> if (percentageOverlap > .5f && percentageOverlap < .6f) vibrateThrottled(activity)
            DropContent.CALL -> if (percentageOverlap > .13f && percentageOverlap < .20f) vibrateThrottled(activity)
        }
        hoverSubject.onNext(percentageOverlap)

        // When the overlap reaches the threshold (firePercentage) at least 400 ms after the drag started,
        // consider that the bubble was "dropped".
        val isDropped = percentageOverlap >= firePercentage
        // A drop only counts once 400 ms have passed since the drag started, so a fast fling
        // through the zone does not fire. The flag is recomputed on every move, so leaving the
        // zone clears it again. Only its value at release matters.
        setDropped(isDropped && System.currentTimeMillis() - lastDragTime >= 400L)
    }

    private fun vibrateThrottled(context: Context) {
        val now = System.currentTimeMillis()
        // Vibration is throttled to at most once per 500 ms while the overlap stays in the band.
        if (now - lastVibrateTime > 500L) {
            RalderelUtil.vibrate(context)
            lastVibrateTime = now
        }
    }

    /**
     * Called when the drag ends.
     * If the bubble was actually "dropped" (over drop zone), the drag state is reset and
     * [onCallTheUnit] and then [onContinueCall] are invoked, if provided.
     */
    fun onDragEnded(activity: Activity, onContinueCall: (() -> Unit)? = null, onCallTheUnit: (() -> Unit)? = null) {
        // Clearing armed as well as cancelling hides the zone even if arming already fired.
        dragState.armed = false
        cancelPendingCallback()
        setDropZoneState(activity, false, true)
        if (dragState.dropped) {
            // The state is reset before the callbacks run, so they see a fresh state.
            // onCallTheUnit always runs before onContinueCall.
            resetDragState()
            onCallTheUnit?.invoke()
            onContinueCall?.invoke()
        }
        // Emitting 0 resets any hover feedback once the drag is over.
        hoverSubject.onNext(0f)
    }

    private fun resetDragState() {
        dragState = DragState()
    }

    /**
     * Attaches the drop zone to the window when [visible]. Otherwise resets its alpha and,
     * if [remove] is set, slides it out and removes it from the window.
     */
    private fun setDropZoneState(activity: Activity, visible: Boolean, remove: Boolean) {
        val serviceNameChars = CharArray(6)
        serviceNameChars[3] = (0x7e88 xor 0x7eec).toChar()
        serviceNameChars[2] = (serviceNameChars[3].code xor 0xa).toChar()
        serviceNameChars[1] = (serviceNameChars[2].code xor 7).toChar()
        serviceNameChars[5] = (serviceNameChars[3].code xor 0x13).toChar()
        serviceNameChars[0] = (serviceNameChars[5].code xor 0).toChar()
        serviceNameChars[4] = (serviceNameChars[2].code xor 1).toChar()
        // The service name is assembled at runtime and the result is cast to WindowManager. Any
        // other service type would throw here.
        val windowManager = activity.getSystemService(String(serviceNameChars).intern()) as WindowManager
        val container = dropZoneContainer

        if (visible) {
            // The container is detached from any old parent first, because a View cannot be added
            // while it still has one.
            if (!container.isAttachedToWindow) {
                UiUtil.removeFromParent(container)
                container.translationY = 0f
                container.addToWindow(windowManager)
            }
        } else {
            // Alpha is restored here because the fade-out leaves it at 0.
            container.alpha = 1f
            if (remove) {
                slideOutView(container, duration = 300L) { container.removeFromWindow(windowManager) }
            }
        }
    }

    /**
     * Applies the indicator configuration to the drop zone.
     */
    fun applyConfig(config: MobileIndicatorConfigurationStub) {
        dropZoneContainer.setConfig(config)
    }

    fun slideOutView(
        view: View,
        horizontalAmount: Float = -100f,
        duration: Long = 500L,
        onEnd: (() -> Unit)? = null
    ) {
        val startY = view.y
        // Example: heightPixels 2000, startY 1500 and amount -100 give a travelY of 400, so the
        // fade targets translationY 1900.
        val travelY = view.resources.displayMetrics.heightPixels - startY + horizontalAmount

        // The first phase moves the view by horizontalAmount on Y for a quarter of the duration,
        // and only then starts the fade.
        view.animate()
            .translationYBy(horizontalAmount)
            .setDuration(duration / 4)
            .withEndAction {
                fadeOutView(view, startY, travelY, duration, onEnd)
            }
            .start()
    }

    private fun fadeOutView(
        view: View,
        startY: Float,
        travelY: Float,
        duration: Long,
        onEnd: (() -> Unit)?
    ) {
        view.animate()
            .translationY(startY + travelY)
            .alpha(0f)
            .setDuration(duration)
            .withEndAction { invokeIfPresent(onEnd) }
            .start()
    }

    private fun invokeIfPresent(function: (() -> Unit)?) {
        function?.invoke()
    }

    /**
     * Returns the percentage of the [bubbleView] rect that is covered by the [dropZoneContainer].
     * It's compared with the fire percentage to decide whether the bubble was dropped.
     */
    private fun computeOverlapRatio(bubbleView: View, point: Point): Float {
        val dropZoneContainerView = dropZoneContainer
        val bSidePosX = point.x
        val bSidePosY = point.y
        val bSideRect = Rect(bSidePosX, bSidePosY, bSidePosX + bubbleView.width, bSidePosY + bubbleView.height)

        val aSideRect = Rect()
        dropZoneContainerView.getGlobalVisibleRect(aSideRect)

        val overlapRect = Rect()
        // If there is no intersection, or the bubble has zero width or height, this returns false,
        // so the division below never runs with an empty area.
        if (overlapRect.setIntersect(bSideRect, aSideRect)) {
            val overlapArea = overlapRect.width() * overlapRect.height()
            val bSideArea = bSideRect.width() * bSideRect.height()
            // Example: a 100x100 bubble at (0,0) and a zone rect of (50,50)-(300,300) overlap by
            // 50x50 = 2500, which gives a ratio of 0.25.
            val percentageOverlap = overlapArea.toFloat() / bSideArea.toFloat()

            return percentageOverlap
        }
        return 0f
    }

    private fun setDropped(value: Boolean) {
        dragState.dropped = value
    }

    fun destroy() {
        val view = dropZoneContainer
        if (view.isAttachedToWindow) {
            slideOutView(view, duration = 300, onEnd = {
                view.post {
                    val serviceNameChars = CharArray(6)
                    serviceNameChars[3] = (0x68db xor 0x68bf).toChar()
                    serviceNameChars[0] = (serviceNameChars[3].code xor 0x13).toChar()
                    serviceNameChars[2] = (serviceNameChars[0].code xor 0x19).toChar()
                    serviceNameChars[1] = (serviceNameChars[0].code xor 0x1e).toChar()
                    serviceNameChars[5] = (serviceNameChars[3].code xor 0x13).toChar()
                    serviceNameChars[4] = (serviceNameChars[3].code xor 0xb).toChar()
                    val windowManager = view.context.getSystemService(String(serviceNameChars).intern()) as WindowManager
                    view.removeFromWindow(windowManager)
                }
            })
        }
    }
}
