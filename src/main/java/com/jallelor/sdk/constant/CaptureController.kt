/*
 * Runs one face-capture stage on top of OrientationController, passing part of its flows to the
 * parent and keeping the rest for itself. The init block configures the frame source, then starts
 * coroutines that rebuild the FaceSession whenever the preview size or screen orientation changes,
 * record the analysis size, forward device orientation, and relay session events to the current
 * session. processFace sends each frame through that session, then publishes the resulting
 * progress. analyzeFrame publishes normalized face bounds tagged with the session's sequence
 * number. doStop halts the frame, capture and liveness sources.
 */
package com.jallelor.sdk.constant

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size

import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.cameray.Frame
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.device.ClientConfig
import com.jallelor.sdk.core.FaceSession
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.path.FacePath
import com.jallelor.sdk.state.CaptureEngine
import com.jallelor.sdk.for_.CaptureState
import com.jallelor.sdk.state.ControllerEvent
import com.jallelor.sdk.state.FaceEvent
import com.jallelor.sdk.state.FrameSource
import com.jallelor.sdk.state.LivenessSource
import com.jallelor.sdk.for_.Payload
import com.jallelor.sdk.state.ProgressMapper
import com.jallelor.sdk.state.Timer2
import com.jallelor.sdk.state.progress.CaptureProgress
import com.jallelor.sdk.state.progress.FaceBounds
import com.jallelor.sdk.state.progress.ProgressEvent
import com.jallelor.sdk.device2.PreferenceStore
import com.jallelor.sdk.utils.ControllerUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CaptureController (
    private val context: Context,
    cameraConfig: CameraSettings,
    clientConfig: ClientConfig,
    private val captureEngine: CaptureEngine,
    private val statusFlow: MutableStateFlow<CaptureState>,
    private val eventFlow: MutableSharedFlow<ControllerEvent>,
    private val previewSizeFlow: StateFlow<Size?>,
    private val resultFlow: MutableStateFlow<CaptureProgress>,
    private val featureFlow: MutableSharedFlow<ProgressEvent>,
    private val rectFlow: MutableSharedFlow<FaceBounds>,
    private val analysisSizeFlow: StateFlow<Size?>,
    private val sessionEventsFlow: SharedFlow<SessionEvent>,
    orientationFlow: StateFlow<out Orientation?>,
    counterFlow: StateFlow<Int>,
    screenOrientationFlow: StateFlow<out Orientation?>,
    eventsFlow: MutableSharedFlow<Timer2>,
    private val faceRectFlow: MutableSharedFlow<FaceEvent>,
    payloadFlow: MutableSharedFlow<Payload>,
    private val counterStateFlow: MutableStateFlow<Int>,
    bitmapFlow: MutableStateFlow<Bitmap?>,
    faceFeatureFlow: MutableSharedFlow<FaceFeature>,
    private val frameSource: FrameSource,
    private val livenessSource: LivenessSource,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : OrientationController(
    context, cameraConfig, clientConfig, captureEngine, counterFlow, eventsFlow, payloadFlow, faceFeatureFlow, bitmapFlow, dispatcher) {

    private var previewSize: Size? = null

    /**
     * Written by the combine collector and read by processFace, analyzeFrame and the event relay.
     * Volatile makes a replacement visible to those readers. It stays null until both preview size
     * and screen orientation have produced a non-null value.
     */
    @Volatile
    private var faceSession: FaceSession? = null

    private val preferenceStore: PreferenceStore = PreferenceStore(context)

    override val stage: Int = 3

    private val eventHandler: EventHandler = EventHandler(clientConfig)

    init {
        // Capture duration is configured in seconds, the frame source expects milliseconds
        frameSource.configure(
            (clientConfig.captureSettings.durationSeconds * 1000.0f).toLong(),
            clientConfig.captureSettings.frameCount
        )

        captureOptions.feedbackEnabled = clientConfig.feedbackEnabled

        launch {
            // combine emits only after both filtered flows have produced a value, then again on
            // each change of either. Every emission builds a fresh FaceSession, discarding the
            // previous session's state.
            combine(previewSizeFlow.filterNotNull(), screenOrientationFlow.filterNotNull()) { size, orientation ->
                size to orientation
            }.collect { (size, orientation) ->
                faceSession = FaceSession(context, cameraConfig, clientConfig, size, orientation)
            }
        }

        launch {
            // Holds the analysis size, not the value of previewSizeFlow, despite the field's name.
            analysisSizeFlow.filterNotNull().collect {
                previewSize = it
            }
        }

        launch {
            orientationFlow.collect {
                // A null orientation is ignored, so the last non-null orientation stays in effect.
                if (it != null) {
                    setOrientation(it)
                }
            }
        }

        launch {
            sessionEventsFlow.collect {
                // Events that arrive while no session exists are dropped, not queued.
                faceSession?.onSessionEvent(it)
            }
        }
    }

    override suspend fun processFace(frame: Frame, previewBitmap: Bitmap, faceFeatures: FaceFeature?) {
        // The crop rect spans the whole bitmap, so a 640x480 bitmap gives Rect(0, 0, 640, 480).
        // When there is no session, the no-face path is used.
        val path = faceSession?.process(
            frame,
            previewBitmap,
            faceFeatures,
            Rect(0, 0, previewBitmap.width, previewBitmap.height)
        ) ?: FacePath.NO_FACE_PATH
        val progress = ProgressMapper.fromPath(path)
        resultFlow.emit(progress)
        // Finished is sent on every call that maps to FINISHED, in addition to the progress value
        // already emitted.
        if (progress == CaptureProgress.FINISHED) {
            featureFlow.emit(ProgressEvent.Finished)
        }
    }

    override fun doStop() {
        frameSource.stop()
        captureEngine.stop()
        livenessSource.stop()
    }

    override suspend fun fetchFaceFeatures(minBrightness: Long, maskDetectionEnabled: Boolean): List<FrameFeature> {
        // Delegates to the frame source and passes it only the brightness threshold.
        return frameSource.fetchFaceFeatures(minBrightness)
    }

    override suspend fun analyzeFrame(frame: Frame) {
        // Once the controller's job is cancelled, frames are skipped and no further events are
        // emitted.
        if (!job.isActive) {
            return
        }
        val result = super.detectFace(frame)
        var faceRect: RectF? = null
        if (result != null && result.feature != null) {
            // Face bounds relative to the analysed image
            faceRect = RectF(
                result.requireFeature().boundingBox.left / result.imageBounds.width(),
                result.requireFeature().boundingBox.top / result.imageBounds.height(),
                result.requireFeature().boundingBox.right / result.imageBounds.width(),
                result.requireFeature().boundingBox.bottom / result.imageBounds.height()
            )
        }
        if (captureOptions.feedbackEnabled) {
            ControllerUtils.describe(this)
            featureFlow.emit(ProgressEvent.FrameAnalyzed)
        }
        // Copying the session into a local keeps one consistent instance for this call, even if
        // the collector replaces it meanwhile. The face event is sent only when a session exists,
        // even if faceRect is null.
        val session = faceSession
        if (session != null) {
            faceRectFlow.emit(FaceEvent.Detected(frame, true, session.sequenceNumber, faceRect))
        }
    }

    inner class EventHandler(private val clientConfig: ClientConfig)
}
