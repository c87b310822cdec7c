package com.jallelor.sdk.constant

import android.util.Size
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.FaceSession
import com.jallelor.sdk.device.ClientConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds a new [FaceSession] for each emitted (preview size, orientation) pair,
 * stores it on the host and emits the integer the session reports into the
 * host's status flow.
 */
class PreviewSizeCollector(
    private val host: CaptureController,
    private val camera: CameraSettings,
    private val config: ClientConfig,
) : FlowCollector<Pair<Size, Orientation>> {
    /**
     * Runs once per emitted pair, so each new size or orientation builds a new session and stores
     * it in place of the host's current one.
     */
    override suspend fun emit(value: Pair<Size, Orientation>) {
        // Fall back to the screen size when the host has no size stored yet.
        val preview = host.getPreviewSize() ?: host.getContext().resources.displayMetrics.let {
            Size(it.widthPixels, it.heightPixels)
        }
        // The emitted size becomes the preview size, and the stored or screen size becomes the
        // display size.
        val session = FaceSession(
            app = host.getContext(),
            camera = camera,
            previewSize = value.first,
            displaySize = preview,
            bounds = config.getBounds(),
            eventHandler = host.getEventHandler(),
            orientation = value.second,
        )
        host.setFaceSession(session)
        // The status is emitted only after the session is stored, so the host already holds this
        // session when the value arrives.
        host.getStatusFlow().emit(
            FaceSession.dispatch(
                arrayOf<Any?>(session),
                -1238815224,
                1238815226,
                System.identityHashCode(session),
            ) as Int,
        )
    }
}
