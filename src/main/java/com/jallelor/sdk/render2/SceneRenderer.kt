/*
 * Implements PreviewCallback by relaying each callback to one of the layer objects held in the
 * private fields at the bottom of the class, so the only logic here is which layer each call
 * reaches and a few conditions. The configure method passes a new size to most layers and creates
 * pendingStep. Because pendingStep is lateinit, configure must run before advanceStep. The two
 * updateZoomLevel overloads both reach colorPicker, while the two setupTextPanel overloads reach
 * different layers.
 */
package com.jallelor.sdk.render2

import android.graphics.Rect
import android.util.Size
import com.jallelor.sdk.constant.ClientSettings
import com.jallelor.sdk.gl2.DisplayMode

/** Forwards preview callbacks to the individual layers of the scene. */
class SceneRenderer : PreviewCallback {
    override fun resetOverlay(width: Int) {
        // Stops and resizes progressRing only while it reports itself active, so an inactive ring
        // keeps its width; pauseCameraPreview runs the same two steps without this check.
        if (progressRing.isActive()) {
            progressRing.stop()
            progressRing.setWidth(width)
        }
    }
    override fun updateTimerValue(delay: Long) {
        colorPicker.setDuration(delay)
    }
    override fun fadeShadowLayer(fade: Float) {
        shadowLayer.setOpacity(fade)
    }
    override fun stopRecording() {
        colorPicker.stop()
    }
    override fun advanceStep(delay: Int) {
        // pendingStep is assigned only in configure, so calling this first throws
        // UninitializedPropertyAccessException.
        pendingStep.bounceIn(delay)
    }

    override fun setupTextPanel(style: ClientSettings.FilterStyle) {
        overlay.updateSurface(style)
    }

    override fun updateZoomLevel(progress: Float, maxProgress: Float) {
        colorPicker.setValues(progress, maxProgress)
    }

    override fun updateZoomLevel(level: Int) {
        colorPicker.setCount(level)
    }

    /**
     * Applies a new layout size to every layer of the scene.
     *
     * @param isAnchorFixed          When set, the camera preview viewport is updated as well.
     */
    override fun configure(width: Int, height: Int, aspectRatio: DisplayMode, isAnchorFixed: Boolean) {
        // Each configure builds a new PreviewSizer, so any state held by the previous one is
        // dropped rather than resized.
        pendingStep = PreviewSizer().apply { setSize(width, height) }
        timerLabel.setCenterAt(width, height)
        if (isAnchorFixed) {
            // Only the height and the aspect mode's height reach the viewport here, and only when
            // isAnchorFixed is true.
            cameraPreview.setViewport(height, aspectRatio.height)
        }
        progressRenderer.notifyItemRangeChanged(width, height)
        faceMask.notifyItemInserted(width, height)
        progressRing.setSize(width, height)
        overlay.notifySectionPositionChange(width, height)
        // zoomControl is the only layer given both the layout size and the aspect mode's width and
        // height.
        zoomControl.setRect(width, height, aspectRatio.width, aspectRatio.height)
    }

    override fun onViewBoundsChanged(surfaceSize: Rect, frameSize: Size) {
        cameraPreview.setFrameSize(surfaceSize, frameSize)
        // zoomControl is reset after every frame-size change, so its earlier state does not carry
        // over to the new bounds.
        zoomControl.reset()
    }

    override fun toggleMask(active: Boolean) {
        progressRing.setActive(active)
    }
    override fun setRotation(rotation: Int) {
        cameraPreview.setRotation(rotation)
    }
    override fun clearHighlights() {
        colorPicker.start()
    }
    override fun updateColors(angle: Int) {
        // Scale and angle are read from cameraPreview at call time, so they reflect the latest
        // setRotation and setFrameSize before restoreState applies the given angle.
        zoomControl.setScale(cameraPreview.getScale(), cameraPreview.getAngle())
        zoomControl.restoreState(angle)
    }
    override fun pauseCameraPreview(orientationAngle: Int) {
        progressRing.stop()
        progressRing.setWidth(orientationAngle)
    }

    override fun rotateDevice(status: Int) {
        progressRenderer.setState(status)
    }

    override fun refreshCameraView(value: Int) {
        // The overlay is reset only when notifyItemMoved returns true; otherwise value is ignored.
        if (overlay.notifyItemMoved()) {
            overlay.resetOverlay(value)
        }
    }

    override fun setupTextPanel(value: Float) {
        progressRing.setTransModel(value)
    }

    override fun setExposure(exposure: Int) {
        shadowLayer.setExposure(exposure)
    }

    override fun onMatrixUpdated(matrix: FloatArray, right: FloatArray) {
        textPainter.setPoints(matrix, right)
    }

    override fun updateOverlayProgress(progress: Float) {
        overlay.setProgress(progress)
    }

    override fun movePreview(id: Int) {
        overlay.setAnchorId(id)
    }
    override fun dismissFaceMask(style: Int) {
        faceMask.notifyItemChanged(style)
    }

    override fun setAlpha(alpha: Int) {
        zoomControl.setAlpha(alpha)
    }

    override fun setPadding(padding: Int) {
        textPainter.setPadding(padding)
    }

    override fun setLimit(limit: Int) {
        timerLabel.setLimit(limit)
    }

    private var overlay: OverlayView = OverlayView()
    private var cameraPreview = ViewportController()
    private var progressRing = FrameAnimator()
    private var faceMask = RadiusUniforms()
    private var progressRenderer = ProgressRenderer()
    /**
     * lateinit with no initial value: it holds nothing until the first configure call.
     */
    private lateinit var pendingStep: PreviewSizer
    private val timerLabel = OffsetTransform()
    private val textPainter = PointTransform()
    private val colorPicker = PathAnimator()
    private val shadowLayer = FadeRenderer()
    private val zoomControl = PulseOverlay()
}
