package com.jallelor.sdk.constant

import com.jallelor.sdk.core.Frame
import com.jallelor.sdk.core.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Forwards the progress reported by the session onto the state machine and counts processed frames.
 */
class ProgressListener internal constructor(private val owner: Event2) : Session.Callback {

    override fun onFrameProcessed() {
        owner.getCounter().incrementAndGet()
    }

    override fun onColorUpdate(
        frameCount: Int,
        frame: Frame?,
        startTime: Int
    ) {
        // Each update runs in its own coroutine in the owner's scope; this callback returns
        // without waiting for it.
        owner.launch(
            block = ColorUpdateLambda(owner, frame, frameCount, startTime, null)
                as suspend CoroutineScope.() -> Unit
        )
    }

}
