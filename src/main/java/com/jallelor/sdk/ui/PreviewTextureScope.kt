/*
 * Turns a MutableSharedFlow of SurfaceTexture into a CameraController2. Texture updates are
 * emitted into the flow. A dispatched runnable runs on the caller's thread and is followed by a
 * null emission. settings returns the constructor value. Every other controller member throws
 * NotImplementedError with a message that notImplementedMessage builds at the time of the call.
 * Emissions run in coroutines of the BaseCoroutineScope on the given dispatcher,
 * Dispatchers.Default unless one is passed. Because they start undispatched, that dispatcher
 * matters only once a coroutine suspends, for example when emit waits on a full buffer.
 */
package com.jallelor.sdk.ui

import android.graphics.SurfaceTexture
import android.util.Size

import com.jallelor.sdk.cameray.CameraApi
import com.jallelor.sdk.cameray.CameraController2
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.TextUtils2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class PreviewTextureScope
    constructor(
        private val textureFlow: MutableSharedFlow<SurfaceTexture?>,
        private val cameraSettings: CameraSettings,
        dispatcher: CoroutineDispatcher = Dispatchers.Default
): BaseCoroutineScope(dispatcher), CameraController2 {

    // A plain pass-through of the constructor value, and the only property here that never throws.
    override val settings: CameraSettings
        get() = cameraSettings

    // start and stop both throw, so a caller that drives a lifecycle through this controller fails
    // on the first call.
    override fun start() = throw NotImplementedError(notImplementedMessage())

    override val cameraSession: CameraApi
        get() = throw NotImplementedError(notImplementedMessage())

    override fun stop() = throw NotImplementedError(notImplementedMessage())

    // The only path that puts a non-null texture into textureFlow.
    override fun onTextureUpdated(texture: SurfaceTexture) = emitTexture(texture)

    override val supportedSizes: List<Size>
        get() = throw NotImplementedError(notImplementedMessage())

    override fun setTorch(enabled: Boolean) = throw NotImplementedError(notImplementedMessage())

    // A null runnable still leads to a null emission, so collectors see null either way.
    override fun dispatch(r: Runnable?) = launchRunnable(r)

    private fun launchRunnable(r: Runnable?) {
        // This runs synchronously before the emission, so whatever r does is finished before
        // collectors can receive null.
        r?.run()
        // The emit starts at once on the caller's thread, so it keeps call order; collectors may
        // still see null after this call has returned.
        launch(start = CoroutineStart.UNDISPATCHED) {
            textureFlow.emit(null)
        }
    }

    private fun emitTexture(texture: SurfaceTexture) {
        // Each emission is its own coroutine, started undispatched so emissions keep call order.
        launch(start = CoroutineStart.UNDISPATCHED) {
            // Describes the launching scope; the result is not used.
            TextUtils2.describeScope(this)
            // If emit suspends, the rest of this coroutine resumes on the scope's dispatcher
            // rather than on the caller's thread.
            textureFlow.emit(texture)
        }
    }

    // Builds the message thrown by the unsupported operations.
    private fun notImplementedMessage(): String {
        val cs = CharArray(33)
        cs[11] = (0xffffc78c xor 0xffffc7e2).toInt().toChar()
        cs[2] = (cs[11].code xor 0x4e).toChar()
        cs[0] = (cs[11].code xor 0x2f).toChar()
        cs[32] = (cs[2].code xor 0).toChar()
        cs[3] = (cs[11].code xor 1).toChar()
        cs[22] = (cs[11].code xor 0x1e).toChar()
        cs[23] = (cs[2].code xor 0x4c).toChar()
        cs[16] = (cs[2].code xor 0x4e).toChar()
        cs[1] = (cs[16].code xor 0).toChar()
        cs[31] = (cs[23].code xor 0x56).toChar()
        cs[20] = (cs[31].code xor 0x53).toChar()
        cs[8] = (cs[3].code xor 0x1b).toChar()
        cs[9] = (cs[8].code xor 0x1d).toChar()
        cs[5] = (cs[3].code xor 0xa).toChar()
        cs[14] = (cs[2].code xor 0x53).toChar()
        cs[24] = (cs[11].code xor 0xb).toChar()
        cs[13] = (cs[8].code xor 0x1d).toChar()
        cs[30] = (cs[11].code xor 0xa).toChar()
        cs[27] = (cs[0].code xor 0x2f).toChar()
        cs[19] = (cs[22].code xor 0x50).toChar()
        cs[6] = (cs[20].code xor 0x1b).toChar()
        cs[15] = (cs[5].code xor 0x45).toChar()
        cs[12] = (cs[23].code xor 0x4c).toChar()
        cs[18] = (cs[16].code xor 0x1a).toChar()
        cs[17] = (cs[14].code xor 0x1c).toChar()
        cs[29] = (cs[2].code xor 0x45).toChar()
        cs[28] = (cs[5].code xor 0x11).toChar()
        cs[7] = (cs[17].code xor 0xe).toChar()
        cs[25] = (cs[6].code xor 0x1f).toChar()
        cs[4] = (cs[7].code xor 0x11).toChar()
        cs[10] = (cs[14].code xor 0x1c).toChar()
        cs[26] = (cs[16].code xor 0xb).toChar()
        cs[21] = (cs[12].code xor 0x4d).toChar()
        // intern returns the pooled instance for equal strings, so repeated calls share one copy
        // of this segment.
        val s = String(cs).intern()

        // The second segment is built the same way, seeded from a constant at index 4.
        val cs1 = CharArray(8)
        cs1[4] = (0x3d4f xor 0x3d3a).toChar()
        cs1[1] = (cs1[4].code xor 0x1a).toChar()
        cs1[2] = (cs1[4].code xor 1).toChar()
        cs1[0] = (cs1[4].code xor 0x3b).toChar()
        cs1[5] = (cs1[0].code xor 0x3d).toChar()
        cs1[6] = (cs1[0].code xor 0x2b).toChar()
        cs1[7] = (cs1[1].code xor 0xb).toChar()
        cs1[3] = (cs1[6].code xor 0x45).toChar()
        val s1 = String(cs1).intern()

        // The message is rebuilt on every throw; nothing is cached between calls.
        return s + s1
    }
}
