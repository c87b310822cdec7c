/*
 * Three flow collectors forward each emitted value to an owning scope. FrameCollector keeps a
 * frame in owner.pendingFrame when a check on it returns true. On the next frame that fails the
 * check, it submits the kept bytes joined with the new bytes. With nothing kept, it submits the
 * new frame alone. SurfaceTextureCollector stops the player on a null texture. FrameIndexCollector
 * advances the native session by each non-null Int.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.codec.Frame2
import kotlinx.coroutines.flow.FlowCollector
import android.graphics.SurfaceTexture
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope

class FrameCollector(
    private val owner: CameraCaptureScope
) : FlowCollector<Frame2> {
    override suspend fun emit(value: Frame2) {
        val frame = value
        val thisFrame2 = frame
        val frameBelowTheThreshold = Frame2.dispatch(arrayOf<Any?>(thisFrame2), 782298496, -782298496, System.identityHashCode(thisFrame2)) as Boolean
        if (frameBelowTheThreshold){
            // A second kept frame overwrites the first, so only the latest one is later merged.
            owner.pendingFrame = frame
        }
        else{
            val previousFrame: Frame2? = owner.pendingFrame
            val tr = owner.frameQueue.peek()
            // A null queue head counts as not trailing, so frameIndex stays unchanged.
            val isTrailing = tr?.let {
                (TrackedRegion.dispatch(arrayOf<Any?>(it), 1552817625, -1552817623, System.identityHashCode(it)) as Boolean).not()
            } ?: false
            val isFinal_ = isTrailing
            var isFinalFrame = false
            if (isFinal_){
                owner.frameIndex = owner.frameIndex + 1
                // Example: frameIndex goes from 2 to 3, and with lastResult 3 the submission is
                // flagged final.
                isFinalFrame = owner.lastResult == owner.frameIndex
            }
            if (previousFrame == null){
                owner.submitFrameData(frame.bytes, isFinalFrame)
            }
            else{
                // merge the held frame's bytes with this one, then drop the held frame
                owner.submitFrameData(owner.concatBytes(previousFrame.bytes, frame.bytes), isFinalFrame)
                // Clearing the kept frame stops its bytes from being submitted a second time.
                owner.pendingFrame = null
            }
        }
    }
}

/**
 * FlowCollector implementation that passes each surface texture to a [CameraSessionScope],
 * stopping it when the texture is null.
 */
internal class SurfaceTextureCollector(
    private val scope: CoroutineScope,
    private val player: CameraSessionScope,
) : FlowCollector<SurfaceTexture?> {

    override suspend fun emit(value: SurfaceTexture?) {
        TextUtils2.logTag(scope)
        if (value == null)
            player.stop()
        else {
            player.onTextureChanged(value)
            player.onTextureReleased(value)
        }
    }
}

class FrameIndexCollector(private val owner: JalleLorSessionScope) : FlowCollector<Any?> {
    override suspend fun emit(frameIndex: Any?) {
        // A null value returns without advancing; any other value must be an Int for the cast.
        val index = frameIndex as Int? ?: return
        owner.getNativeSession().advance(index)
    }
}
