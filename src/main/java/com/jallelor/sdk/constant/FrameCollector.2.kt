package com.jallelor.sdk.constant

import android.graphics.SurfaceTexture
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation that passes each surface texture to a [CameraSessionScope],
 * stopping it when the texture is null.
 */
internal class FrameCollector(
    private val scope: CoroutineScope,
    private val player: CameraSessionScope,
) : FlowCollector<SurfaceTexture?> {

    override suspend fun emit(value: SurfaceTexture?) {
        TextUtils2.logTag(scope)
        // A null emission stops the session, and no texture callback runs for it.
        if (value == null)
            player.stop()
        else {
            // Each texture is reported as changed before it is reported as released, both within
            // one emit.
            player.onTextureChanged(value)
            player.onTextureReleased(value)
        }
    }
}
