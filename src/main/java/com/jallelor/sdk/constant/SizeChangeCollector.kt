package com.jallelor.sdk.constant

import android.util.Size
import com.jallelor.sdk.core.FaceSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores each emitted size on the host and passes it on to the current
 * [FaceSession], if there is one.
 */
class SizeChangeCollector(
    private val host: CaptureController,
) : FlowCollector<Size> {
    override suspend fun emit(value: Size) {
        // Stored before the session check, so a session built later by PreviewSizeCollector takes
        // this size as its display size.
        host.setPreviewSize(value)
        val session = host.getFaceSession()
        if (session != null) {
            // Without a session the size is only stored.
            FaceSession.dispatch(
                arrayOf<Any?>(session, host.getPreviewSize()),
                -507603777,
                507603780,
                System.identityHashCode(session),
            )
        }
    }
}
