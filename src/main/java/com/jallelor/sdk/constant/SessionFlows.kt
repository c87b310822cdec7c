/*
 * Keeps one session's shared state as a set of Kotlin flows. MutableStateFlow fields hold the
 * latest value of each piece of state, and MutableSharedFlow fields carry one-off events. Every
 * flow declared in the class body is private and is reached only through an override getter that
 * returns that same instance, so producers and collectors elsewhere share one flow object per
 * property and nothing here transforms the data. No call order is required, and the single method,
 * resetState, only pushes one null surface event.
 */
package com.jallelor.sdk.constant

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.for_.CaptureState
import com.jallelor.sdk.for_.Outcome
import com.jallelor.sdk.for_.Outcome4
import com.jallelor.sdk.for_.Outcome5
import com.jallelor.sdk.for_.Payload
import com.jallelor.sdk.for_.RectPair
import com.jallelor.sdk.session.Signal
import com.jallelor.sdk.for_.StateHolder
import com.jallelor.sdk.session.Timer2
import com.jallelor.sdk.session.Token2
import com.jallelor.sdk.session.Tracker2
import com.jallelor.sdk.for_.Value2
import com.jallelor.sdk.session.capture.CaptureProgress
import com.jallelor.sdk.session.capture.FloatIfEvent
import com.jallelor.sdk.session.capture.FloatIntEvent
import com.jallelor.sdk.for_.FaceTrackingState
import com.jallelor.sdk.for_.FlowResult
import com.jallelor.sdk.for_.SessionCommand
import com.jallelor.sdk.for_.SessionSignal
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.cameray.CameraType
import com.jallelor.sdk.device.ClientConfig as Device
import com.jallelor.sdk.codec.CodecSelector
import com.jallelor.sdk.session.SessionFlows as SessionFlowsContract
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the session's mutable state and event flows. */
class SessionFlows(override val sessionState: MutableStateFlow<JalleLorState>) : SessionFlowsContract {

    /**
     * The state flows start as null (unset) apart from the token, timeout, liveness and ready
     * flows. Each new collector gets the current value at once. Setting a value equal to the
     * current one is ignored, so collectors never see the same value twice in a row.
     */
    private val cameraStatus: MutableStateFlow<Device?> = MutableStateFlow(null)
    private val cameraState: MutableStateFlow<CameraSettings?> = MutableStateFlow(null)
    private val previewSize: MutableStateFlow<Size?> = MutableStateFlow(null)
    /**
     * The declared type is MutableSharedFlow, but the object is a MutableStateFlow. It therefore
     * keeps the latest value, replays it to new collectors of countEvents, and conflates rapid
     * updates. Emitting the same Int twice in a row is delivered only once, unlike the other event
     * flows.
     */
    private val frameEvents: MutableSharedFlow<Int?> = MutableStateFlow(null)
    private val analysisResult: MutableStateFlow<CodecSelector?> = MutableStateFlow(null)
    private val statusText: MutableStateFlow<String?> = MutableStateFlow(null)
    private val cameraConfig: MutableStateFlow<CameraType?> = MutableStateFlow(null)
    private val deviceOrientation: MutableStateFlow<Orientation?> = MutableStateFlow(null)
    private val retryCount: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val sensorOrientation: MutableStateFlow<Orientation?> = MutableStateFlow(null)
    private val faceTrackingState: MutableStateFlow<FaceTrackingState?> = MutableStateFlow(null)
    private val captureProgress: MutableStateFlow<CaptureProgress?> = MutableStateFlow(null)
    private val outputSize: MutableStateFlow<Size?> = MutableStateFlow(null)
    private val faceDetectionResult: MutableStateFlow<RectPair?> = MutableStateFlow(null)
    private val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    private val previewFrame: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    private val faceCount: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val sessionToken: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Starts at 10_000 milliseconds, which is 10 seconds. It is exposed as elapsedTimeFlow, so
     * collectors see this value until a producer writes another.
     */
    private val timeoutMillis: MutableStateFlow<Long> = MutableStateFlow(10_000L)
    /**
     * Starts with a holder around an empty set rather than null, so collectors of livenessFlow
     * always receive a non-null holder.
     */
    private val livenessState: MutableStateFlow<IntSetHolder> = MutableStateFlow(IntSetHolder(emptySet()))
    private val referenceFrame: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    private val torchEnabled: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * This is a non-null Boolean that starts false, exposed as runningFlow. Collectors need no
     * null check, unlike torchEnabled, which starts null.
     */
    private val readyState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The event flows have no replay, so an emission made while nobody collects is lost. With
     * DROP_OLDEST, tryEmit never fails or suspends. When a slow collector already has
     * extraBufferCapacity items pending, the oldest pending item is discarded to make room for the
     * new one.
     */
    private val surfaceTextureEvents: MutableSharedFlow<SurfaceTexture?> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val messageEvents: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val faceFeatures: MutableSharedFlow<FaceFeature> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Buffers up to 10 undelivered items per slow collector. If an 11th arrives before the first
     * is consumed, that first one is dropped.
     */
    private val errorEvents: MutableSharedFlow<Measurement> = MutableSharedFlow(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * This has the largest buffer after the start and stop flows. A slow collector can fall 36
     * items behind before the earliest is discarded.
     */
    private val completionEvents: MutableSharedFlow<CaptureState> = MutableSharedFlow(extraBufferCapacity = 36, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val byteEvents: MutableSharedFlow<Outcome> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The stop and start event flows both hold up to 42 pending items. Bursts of that size reach a
     * slow collector intact, and only the 43rd pending item pushes out the oldest.
     */
    private val stopEvents: MutableSharedFlow<StateHolder> = MutableSharedFlow(extraBufferCapacity = 42, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val startEvents: MutableSharedFlow<Payload> = MutableSharedFlow(extraBufferCapacity = 42, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val extendEvents: MutableSharedFlow<Signal> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val resultEvents: MutableSharedFlow<Outcome5> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val floatIntEventsOutcome: MutableSharedFlow<Outcome4> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val breakEvents: MutableSharedFlow<CameraFrame> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val classEvents: MutableSharedFlow<Value2> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val staticEvents: MutableSharedFlow<Timer2> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val thisForEvents: MutableSharedFlow<FlowResult> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val thisDoEvents: MutableSharedFlow<SessionCommand> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val thisNewEvents: MutableSharedFlow<SessionSignal> = MutableSharedFlow(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val floatIntEvents: MutableSharedFlow<FloatIntEvent> = MutableSharedFlow(extraBufferCapacity = 12, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val floatIfEvents: MutableSharedFlow<FloatIfEvent> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val newEvents: MutableSharedFlow<Handle> = MutableSharedFlow(extraBufferCapacity = 12, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The arguments are positional: replay = 6 and extraBufferCapacity = 6. This is the only event
     * flow with replay, so a collector that subscribes late to tokenEvents first receives the last
     * 6 tokens. Up to 12 items can be held before the oldest is dropped.
     */
    private val privateEvents: MutableSharedFlow<Token2> = MutableSharedFlow(6, 6, BufferOverflow.DROP_OLDEST)
    private val finallyEvents: MutableSharedFlow<Tracker2> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The public names differ from the backing field names, for example messageFlow maps to
     * statusText and statusFlow maps to torchEnabled. When changing a mapping, check these getters
     * rather than the field names.
     */
    override val messageFlow get() = statusText
    override val faceTrackingFlow get() = faceTrackingState
    override val orientationFlow get() = sensorOrientation
    override val frameCountFlow get() = retryCount
    override val cameraConfigFlow get() = cameraConfig
    override val displayOrientationFlow get() = deviceOrientation
    override val qualityFlow get() = captureProgress
    override val sizeFlow get() = outputSize
    override val frameBitmapFlow get() = previewFrame
    override val faceDetectionFlow get() = faceDetectionResult
    override val errorFlow get() = errorMessage
    /**
     * The getter returns the field itself, so every read of elapsedTimeFlow gives the same flow
     * object. A write through it reaches all collectors.
     */
    override val elapsedTimeFlow get() = timeoutMillis
    override val tokenFlow get() = sessionToken
    override val faceBitmapFlow get() = referenceFrame
    override val livenessFlow get() = livenessState
    override val counterFlow get() = faceCount
    override val faceFeatureEvents get() = faceFeatures
    override val statusFlow get() = torchEnabled
    override val surfaceEvents get() = surfaceTextureEvents
    override val textEvents get() = messageEvents
    override val runningFlow get() = readyState
    override val measurementEvents get() = errorEvents
    override val extendSignals get() = extendEvents
    override val noticeEvents get() = byteEvents
    override val captureEvents get() = completionEvents
    override val voidEvents get() = stopEvents
    override val metricsEvents get() = floatIntEventsOutcome
    override val lensEvents get() = breakEvents
    override val outcomeEvents get() = resultEvents
    override val timerEvents get() = classEvents
    override val reportEvents get() = startEvents
    override val signalEvents get() = thisNewEvents
    override val commandEvents get() = thisDoEvents
    override val analysisEvents get() = floatIntEvents
    override val stepResultEvents get() = thisForEvents
    override val timerSignals get() = staticEvents

    /** Emits null on the surface texture events. */
    override fun resetState() {
        // Because surfaceTextureEvents has no replay, this null reaches only collectors that are
        // active at the time. A collector that subscribes afterwards never sees it. The result of
        // tryEmit is ignored, which is harmless here because DROP_OLDEST lets it always succeed.
        surfaceTextureEvents.tryEmit(null)
    }

    /**
     * This getter and the ones after resetState follow the same pattern as those above it. Each
     * returns its single backing flow unchanged.
     */
    override val stepEvents get() = floatIfEvents
    override val trackerEvents get() = finallyEvents
    override val tokenEvents get() = privateEvents
    override val updateEvents get() = newEvents
    override val phaseFlow get() = cameraStatus
    /**
     * countEvents exposes frameEvents, which is backed by a state flow. Collectors therefore
     * receive the current Int, which starts as null, as soon as they subscribe, not only new
     * emissions.
     */
    override val countEvents get() = frameEvents
    override val exposureFlow get() = cameraState
    override val previewSizeFlow get() = previewSize
    /**
     * resultFlow exposes analysisResult, which holds the latest CodecSelector. It stays null until
     * a producer sets it.
     */
    override val resultFlow get() = analysisResult
}
