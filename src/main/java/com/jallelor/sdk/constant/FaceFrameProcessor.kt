/*
 * Turns frame-listener callbacks into work on the owning CaptureController. Position, face-box and
 * rect callbacks each launch a coroutine in owner that emits through an emitter object, so each
 * callback returns before its emission runs. processFrame instead runs synchronously and returns
 * whatever owner.livenessSource produces, passing it a scoring flag taken from PreferenceStore and
 * the session's bounds2.
 */
package com.jallelor.sdk.constant

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.chars.CharSource
import com.jallelor.sdk.core.session.FrameListener
import com.jallelor.sdk.device.ClientConfig
import com.jallelor.sdk.device2.PreferenceStore
import com.jallelor.sdk.face.model.FaceFeature
import kotlinx.coroutines.launch

class FaceFrameProcessor internal constructor(
    private val owner: CaptureController,
    private val sessionHolder: ClientConfig,
) : FrameListener {

    /**
     * Both coordinates must be non-null; a null throws NullPointerException here, before any
     * coroutine is launched.
     */
    override fun onPosition(xPos: Double?, yPos: Double?) =
        forwardPosition(xPos!!, yPos!!)

    override fun onFaceRect(boxPx: Rect, boxNorm: RectF) {
        owner.launch {
            BoundsFlowEmitter(owner, boxPx, boxNorm).emit()
        }
    }

    override fun onRects(a: Rect?, b: Rect?, c: Rect?, d: Rect?) =
        reportRects(a, b, c, d)

    override fun processFrame(
        frame: CameraFrame,
        frameBmp: Bitmap,
        faceFeature: FaceFeature?,
        faceBoxNorm: RectF,
        transform: CharSource,
        frameIdx: Int,
        rotationDeg: Int,
        rotationMode: Int,
    ): CharSource = scoreFace(
        frame, frameBmp, faceFeature, faceBoxNorm,
        transform, frameIdx, rotationDeg, rotationMode
    )

    private fun forwardPosition(x: Double, y: Double) {
        notifyPosition(x, y)
    }

    private fun notifyPosition(x: Double, y: Double) {
        owner.launch {
            FlowEmitter(owner, x, y).emit()
        }
    }

    private fun reportRects(a: Rect?, b: Rect?, c: Rect?, d: Rect?) {
        // Rects are dropped without notice when the store check fails for owner's imageProcessor;
        // otherwise null rects pass through unchanged to the emitter.
        if (!PreferenceStore.check(owner.imageProcessor)) {
            return
        }
        owner.launch {
            RectFlowEmitter(owner, a, b, c, d).emit()
        }
    }

    private fun scoreFace(
        frame: CameraFrame,
        frameBmp: Bitmap,
        faceFeature: FaceFeature?,
        faceBoxNorm: RectF,
        transform: CharSource,
        frameIdx: Int,
        rotationDeg: Int,
        rotationMode: Int,
    ): CharSource {
        // Set when either the store flag or the session bounds flag is on
        val useScoring = PreferenceStore.isActive(owner.imageProcessor) ||
                sessionHolder.bounds2.check()
        // bounds2.score() is read on every call whatever useScoring is, and when isActive is true,
        // bounds2.check() is skipped by the short-circuit. For example, isActive false with check
        // true still gives useScoring true.
        return owner.livenessSource.process(
            frame,
            frameBmp,
            faceFeature,
            faceBoxNorm,
            transform,
            frameIdx,
            rotationDeg,
            rotationMode,
            useScoring,
            sessionHolder.bounds2.score(),
        )
    }
}
