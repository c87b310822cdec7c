/*
 * Runs face analysis on camera frames for a capture session. Only one frame in every
 * frameProcessingRate calls to analyzeFrameAt is analyzed, and only when the permission gate
 * allows it. A chosen frame is turned into a bitmap and cropped to the orientation stored by a
 * collector that starts in init. Face detection then runs on the crop, and any feature found is
 * published on features before the frame, crop and feature go to the subclass's processFace.
 * Failures reach the errors flow as ErrorWrapper events: suspending emits from analysis, and
 * tryEmit from the scope's exception handler.
 */
package com.jallelor.sdk.constant

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.CoreResult
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.device.ClientConfig
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.for_.FeatureSource
import com.jallelor.sdk.for_.FrameCollector
import com.jallelor.sdk.for_.Payload
import com.jallelor.sdk.pipeline.SessionEvent
import com.jallelor.sdk.pipeline.SessionEvent.ErrorWrapper
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.BitmapCropper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.y
import kotlinx.coroutines.launch

/**
 * Subclasses implement processFace and feed frames through analyzeFrameAt. Every launch here runs
 * in this BaseCoroutineScope on the given dispatcher, and uncaught throwables end up in
 * handleCoroutineException.
 */
internal abstract class FaceCaptureSession constructor(

    private val context: Context,
    private val camera: CameraSettings,
    private val permissionGate: ClientConfig,
    private val frameProcessor: FeatureSource,

    private val progress: StateFlow<Int>,
    private val errors: MutableSharedFlow<SessionEvent>,
    private val messages: MutableSharedFlow<Payload>,
    private val features: MutableSharedFlow<FaceFeature>,
    private val bitmapFlow: MutableStateFlow<Bitmap>,
    dispatcher: CoroutineDispatcher

) : BaseCoroutineScope(dispatcher), FrameCollector {

    /**
     * Stays null until the init collector receives its first value, and analyzeFrame drops every
     * frame until then. It is written by the collector coroutine and read by analysis coroutines.
     */
    private var orientation: Orientation? = null
    /**
     * Created once per session, so the session getter always returns this same instance.
     */
    private val tracker = CoreResult()

    init {
        launch {
            // Each value from progress.y() is mapped through camera.orientationFor and replaces
            // the stored orientation, so a crop uses whichever orientation was stored most
            // recently when its frame was analyzed.
            progress.y().collect { rotation ->
                orientation = camera.orientationFor(rotation)
            }
        }
    }

    //region methods
    protected suspend fun emitErrorEvent(e: JalleLorException) {
        // This suspends while emitting. handleCoroutineException cannot suspend, so it uses
        // tryEmit instead.
        errors.emit(ErrorWrapper(e))
    }

    protected val session: CoreResult get() = this.tracker

    //endregion

    //region methods
    protected suspend fun analyzeFrame(frame: CameraFrame): FrameResult? {
        // This precondition is read into a local so the crop below uses a single value even if the
        // collector replaces the field meanwhile.
        val orientation = this.orientation ?: return null
        // The frame is converted with frameOptions() before cropping. Either step failing leaves
        // null, which is reported below.
        val bitmap = BitmapCropper.crop(frame.toBitmap(frameOptions()), orientation)
        if (bitmap == null) {
            emitErrorEvent(
                UnexpectedErrorException(context, messageChars(1390617217 - 224569642 + 96).concatToString())
            )
            // Without a bitmap, neither detection nor processFace runs for this frame.
            return null
        }
        // A null result means no face was found. It is still passed to processFace, but it is
        // never emitted on features.
        val feature = frameProcessor.detectFace(bitmap)
        // Emitting in a separate coroutine keeps slow feature collectors from delaying
        // processFace. As a result, the emit may finish after processFace has started.
        launch { feature?.let { features.emit(it) } }
        // Only JalleLorException is turned into an error event here. Any other throwable from
        // processFace reaches handleCoroutineException.
        try {
            processFace(frame, bitmap, feature)
        } catch (e: JalleLorException) {
            emitErrorEvent(e)
        }
        // The rect spans the whole cropped bitmap from the origin. For example, a 480x640 crop
        // gives Rect(0, 0, 480, 640). analyzeFrameAt discards this result.
        return FrameResult(feature, Rect(0, 0, bitmap.width, bitmap.height))
    }
    //endregion

    private var frameCounter = 0

    /**
     * Two results are equal when both the feature and the rect are equal, and hashCode is
     * consistent with that.
     */
    internal class FrameResult(
        val feature: FaceFeature?,
        val rect: Rect
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FrameResult) return false
            return feature == other.feature && rect == other.rect
        }
        override fun hashCode(): Int {
            // A null feature counts as 0, so for a null feature with rect hash h the result is 31
            // * 0 + h = h.
            var result = feature?.hashCode() ?: 0
            result = 31 * result + rect.hashCode()
            return result
        }
        override fun toString(): String {
            // The text is the prefix, the feature, the separator, the rect and then a closing
            // parenthesis.
            return buildString {
                append(prefixChars(125321372 + 1958705179 + 39).concatToString())
                append(feature)
                append(separatorChars((0x5c4d2e67 xor 0x618a9fee) - 121).concatToString())
                append(rect)
                append(')')
            }
        }
        private companion object {
            // Encoded text placed between the feature and the rect in toString
            private fun separatorChars(key: Int): CharArray {
                val cs = CharArray(19)
                // Only this first character depends on the key. Every later assignment derives
                // from a character already set, so the assignments must stay in this order.
                cs[15] = (0xffffb175.toInt() xor key).toChar()
                cs[0] = (cs[15].code xor 0x49).toChar()
                cs[10] = (cs[0].code xor 0x59).toChar()
                cs[1] = (cs[15].code xor 0x45).toChar()
                cs[4] = (cs[15].code xor 0x11).toChar()
                cs[17] = (cs[15].code xor 0x11).toChar()
                cs[12] = (cs[17].code xor 0x10).toChar()
                cs[14] = (cs[10].code xor 0x27).toChar()
                cs[3] = (cs[12].code xor 0xd).toChar()
                cs[13] = (cs[3].code xor 0x1a).toChar()
                cs[5] = (cs[15].code xor 8).toChar()
                cs[6] = (cs[14].code xor 0x33).toChar()
                cs[7] = (cs[1].code xor 0x50).toChar()
                cs[8] = (cs[17].code xor 0x36).toChar()
                cs[11] = (cs[17].code xor 0x1a).toChar()
                cs[9] = (cs[8].code xor 0x2d).toChar()
                cs[18] = (cs[1].code xor 0x1d).toChar()
                cs[16] = (cs[8].code xor 0x21).toChar()
                cs[2] = (cs[11].code xor 0xc).toChar()
                return cs
            }

            // Encoded text that starts toString
            private fun prefixChars(key: Int): CharArray {
                val cs = CharArray(27)
                // The key sets this first character and the rest follow from it in sequence, so
                // reordering the lines would change the text.
                cs[19] = (0xffffb898.toInt() xor key).toChar()
                cs[4] = (cs[19].code xor 0x23).toChar()
                cs[3] = (cs[4].code xor 6).toChar()
                cs[23] = (cs[19].code xor 0x33).toChar()
                cs[2] = (cs[3].code xor 0xc).toChar()
                cs[17] = (cs[23].code xor 0x16).toChar()
                cs[16] = (cs[2].code xor 0xe).toChar()
                cs[13] = (cs[23].code xor 0x10).toChar()
                cs[6] = (cs[2].code xor 0x1c).toChar()
                cs[26] = (cs[13].code xor 0x58).toChar()
                cs[11] = (cs[2].code xor 0xe).toChar()
                cs[24] = (cs[4].code xor 0x17).toChar()
                cs[1] = (cs[23].code xor 7).toChar()
                cs[0] = (cs[17].code xor 0x33).toChar()
                cs[10] = (cs[3].code xor 0x11).toChar()
                cs[21] = (cs[1].code xor 0x13).toChar()
                cs[18] = (cs[10].code xor 0x17).toChar()
                cs[7] = (cs[17].code xor 6).toChar()
                cs[9] = (cs[19].code xor 0).toChar()
                cs[12] = (cs[2].code xor 2).toChar()
                cs[14] = (cs[0].code xor 0x78).toChar()
                cs[25] = (cs[24].code xor 0x17).toChar()
                cs[5] = (cs[25].code xor 0x16).toChar()
                cs[15] = (cs[4].code xor 3).toChar()
                cs[20] = (cs[14].code xor 0x4d).toChar()
                cs[22] = (cs[15].code xor 0x12).toChar()
                cs[8] = (cs[9].code xor 0x22).toChar()
                return cs
            }
        }
    }

    /**
     * For example, a rate of 3 analyzes the 3rd, 6th and 9th calls, and a rate of 1 analyzes every
     * call.
     */
    protected fun analyzeFrameAt(frame: CameraFrame, frameProcessingRate: Int) {

        // The counter is private and only changed here. Analysis is launched on every call where
        // the running count reaches frameProcessingRate, which starts the count again.
        frameCounter++

        if (frameCounter == frameProcessingRate) {
            // The count resets before the gate is checked. A frame the gate rejects still uses up
            // its turn, so the next chance comes a full interval later.
            frameCounter = 0
            if (this.permissionGate.check())  {
                // Each analysis gets its own coroutine. If analysis is slower than the interval,
                // several can overlap, and they share orientation and the output flows.
                launch { analyzeFrame(frame) }
            }
        }
    }


    /**
     * this.context is the session's Android Context, not the CoroutineContext parameter. tryEmit
     * does not suspend, and it drops the event if the flow cannot take it at once.
     */
    override fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        errors.tryEmit(ErrorWrapper(UnexpectedErrorException(this.context, e)))
        // The error event is sent first, and the base scope's handling runs after it.
        super.handleCoroutineException(context, e)
    }

    /**
     * Receives the frame, its cropped bitmap, and the detected face, which is null when none was
     * found. Throwing JalleLorException reports an error event without ending the scope.
     */
    abstract suspend fun processFace(frame: CameraFrame, croppedBitmap: Bitmap, face: FaceFeature?)

    private companion object {
        // Encoded message of the error raised when no bitmap could be made from a frame
        private fun messageChars(key: Int): CharArray {
            val cs = CharArray(22)
            // Only this character uses the key. Each later one is derived from an earlier
            // character, so the order of assignments must be kept.
            cs[8] = (0x79d6 xor key).toChar()
            cs[9] = (cs[8].code xor 0xf).toChar()
            cs[18] = (cs[9].code xor 0).toChar()
            cs[11] = (cs[8].code xor 0xf).toChar()
            cs[2] = (cs[8].code xor 0x15).toChar()
            cs[20] = (cs[9].code xor 2).toChar()
            cs[7] = (cs[9].code xor 0xd).toChar()
            cs[19] = (cs[11].code xor 0x1b).toChar()
            cs[14] = (cs[20].code xor 0x4c).toChar()
            cs[1] = (cs[19].code xor 0x1c).toChar()
            cs[4] = (cs[9].code xor 0xf).toChar()
            cs[0] = (cs[11].code xor 0x2c).toChar()
            cs[13] = (cs[18].code xor 0x1a).toChar()
            cs[17] = (cs[11].code xor 0x4e).toChar()
            cs[10] = (cs[11].code xor 0x4e).toChar()
            cs[5] = (cs[17].code xor 0x50).toChar()
            cs[15] = (cs[4].code xor 3).toChar()
            cs[3] = (cs[11].code xor 3).toChar()
            cs[12] = (cs[9].code xor 1).toChar()
            cs[6] = (cs[8].code xor 0x41).toChar()
            cs[21] = (cs[13].code xor 0x18).toChar()
            cs[16] = (cs[15].code xor 7).toChar()
            return cs
        }
    }
}
