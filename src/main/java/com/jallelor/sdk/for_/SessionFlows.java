/*
 * Declares the shared channels one session uses to pass data between its parts. State flows hold a
 * current value such as the session state, sizes, orientations, bitmaps, strings and counters.
 * Shared flows carry streams of events such as signals, camera status, frame outcomes, reports and
 * face features. Every getter returns the mutable type, so any holder of this interface can emit
 * or set values as well as collect them. resetState is the only member that is not a getter.
 */
package com.jallelor.sdk.for_;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;

import com.jallelor.sdk.JalleLorState;
import com.jallelor.sdk.cameray.CameraFrame;
import com.jallelor.sdk.cameray.CameraSettings;
import com.jallelor.sdk.cameray.CameraType;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.constant.FaceFrame;
import com.jallelor.sdk.constant.IntSetHolder;
import com.jallelor.sdk.constant.Measurement;
import com.jallelor.sdk.device.ClientConfig;
import com.jallelor.sdk.codec.CodecSelector;
import com.jallelor.sdk.face.model.FaceFeature;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface SessionFlows {
    /**
     * A shared flow has no current value; whether a late collector sees earlier signals depends on
     * the replay and buffer settings chosen where the flow is built.
     */
    @NotNull
    MutableSharedFlow<Signal> getSignalEvents();

    /**
     * A state flow always holds one value and skips an update equal to it, so setting the same
     * JalleLorState twice notifies collectors once.
     */
    @NotNull
    MutableStateFlow<JalleLorState> getSessionState();
    @NotNull
    MutableSharedFlow<Integer> getCountEvents();
    @NotNull
    MutableStateFlow<Size> getSizeFlow();

    @NotNull
    MutableSharedFlow<CaptureState> getNoticeEvents();

    @NotNull
    MutableSharedFlow<CameraInfo2.Status> getCameraStatusEvents();

    @NotNull
    MutableSharedFlow<Outcome> getFrameEvents();

    @NotNull
    MutableSharedFlow<Payload> getReportEvents();

    @NotNull
    MutableStateFlow<CameraSettings> getExposureFlow();

    @NotNull MutableSharedFlow<Tokens> getTokenEvents();
    @NotNull MutableStateFlow<ClientConfig> getStageFlow();

    @NotNull
    MutableStateFlow<Orientation> getOrientationFlow();

    @NotNull
    MutableSharedFlow<StateHolder> getStateEvents();

    @NotNull MutableSharedFlow<CameraFrame> getLensEvents();

    @NotNull
    MutableStateFlow<Integer> getFrameCountFlow();

    @NotNull MutableStateFlow<CodecSelector> getStatusFlow();

    @NotNull
    MutableSharedFlow<Outcome4> getStepEvents();

    @NotNull
    MutableSharedFlow<CameraInfo2.Outcome> getOutcomeEvents();

    @NotNull
    MutableStateFlow<CameraType> getCameraConfigFlow();


    @NotNull
    MutableStateFlow<Boolean> getRunningFlow();

    @NotNull
    MutableSharedFlow<CameraInfo2.Metrics> getMetricsEvents();

    @NotNull
    MutableSharedFlow<Outcome5> getUpdateEvents();

    @NotNull
    MutableStateFlow<Orientation> getDisplayOrientationFlow();

    @NotNull
    MutableStateFlow<FloatHolder.CaptureProgress> getQualityFlow();


    @NotNull
    MutableStateFlow<Size> getPreviewSizeFlow();

    /**
     * State flows compare values with equals, so setting the same Bitmap instance again after
     * changing its pixels does not notify collectors; a new instance is needed.
     */
    @NotNull
    MutableStateFlow<Bitmap> getFrameBitmapFlow();

    @NotNull
    MutableStateFlow<RectPair> getResultFlow();

    @NotNull
    MutableStateFlow<String> getTokenFlow();

    /**
     * Being a state flow, this needs an initial value at creation and then exposes only the latest
     * elapsed time, not every tick.
     */
    @NotNull
    MutableStateFlow<Long> getElapsedTimeFlow();

    @NotNull
    MutableStateFlow<String> getErrorFlow();

    @NotNull
    MutableStateFlow<String> getMessageFlow();

    @NotNull
    MutableStateFlow<CameraInfo2.Phase> getPhaseFlow();

    @NotNull
    MutableStateFlow<Bitmap> getFaceBitmapFlow();

    @NotNull
    MutableStateFlow<IntSetHolder> getProgressFlow();

    @NotNull
    MutableStateFlow<Integer> getCounterFlow();

    @NotNull
    MutableSharedFlow<FaceFeature> getFaceFeatureEvents();

    @NotNull
    MutableSharedFlow<Measurement> getCommandEvents();

    @NotNull
    MutableSharedFlow<SurfaceTexture> getSurfaceEvents();

    @NotNull
    MutableSharedFlow<FloatHolder.StepResult> getStepResultEvents();

    @NotNull
    MutableSharedFlow<String> getTextEvents();

    @NotNull
    MutableSharedFlow<Timer2> getTimerEvents();

    @NotNull
    MutableSharedFlow<Outcome3> getTrackerEvents();

    @NotNull
    MutableSharedFlow<FaceFrame> getNoticeFlow();

    @NotNull
    MutableStateFlow<Boolean> getCommandFlowPlaceholder();

    @NotNull
    MutableSharedFlow<FloatHolder.Step> getStepFlow();

    @NotNull
    MutableSharedFlow<Feedback> getFeedbackEvents();

    /**
     * Takes no arguments and returns nothing, so any reset is a side effect on the flows above as
     * the implementation defines it.
     */
    void resetState();
}
