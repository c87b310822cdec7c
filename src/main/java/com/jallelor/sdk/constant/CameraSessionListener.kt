/*
 * Routes camera controller callbacks to handlers tied to a session scope. Each event method packs
 * this listener and its arguments into an array and passes it to dispatch with two selector
 * numbers; the sum of those numbers picks a private handler. Each handler reads the array by fixed
 * position, so the array order in each event method must match that handler's casts. Error logging
 * and camera release run on the calling thread, while the other handlers hand their work to a
 * coroutine launched on the shared scope.
 */
package com.jallelor.sdk.constant

import android.util.Size
import com.jallelor.sdk.cameray.CameraCaptureData
import com.jallelor.sdk.cameray.CameraController2
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.launch

/**
 * The scope is the only state. Handlers reach it through args[0], so every array built here puts
 * this listener first.
 */
class CameraSessionListener internal constructor(private val scope: CameraSessionScope) : CameraController2.CameraEvents {

    override fun onCameraClosed() {
        // The selectors sum to 2, which selects closeCamera.
        dispatch(arrayOf<Any?>(this), 1349254668, -1349254666, System.identityHashCode(this))
    }

    override fun onCameraConfigured(cameraSettings: CameraSettings, size: Size) {
        // The selectors sum to 5, which selects forwardConfiguration; it expects the settings at
        // index 1 and the size at index 2.
        dispatch(arrayOf<Any?>(this, cameraSettings, size), -1629119700, 1629119705, System.identityHashCode(this))
    }

    override fun onStatusChanged(z: Boolean) {
        // The selectors cancel to 0, which no case matches, so the else branch sends this to
        // forwardStatus.
        dispatch(arrayOf<Any?>(this, z), -433050530, 433050530, System.identityHashCode(this))
    }

    override fun onException(exc: Exception) {
        dispatch(arrayOf<Any?>(this, exc), -1935222727, 1935222731, System.identityHashCode(this))
    }

    override fun onFrame(cameraFrame: CameraFrame?) {
        // The frame may be null; forwardFrame casts it to a nullable type and passes it on as is.
        dispatch(arrayOf<Any?>(this, cameraFrame), 1870300500, -1870300497, System.identityHashCode(this))
    }

    override fun onError(cameraErrorCode: CameraController2.CameraErrorCode, exc: Exception?) {
        // The selectors sum to 1, which selects logError.
        dispatch(arrayOf<Any?>(this, cameraErrorCode, exc), -596598478, 596598479, System.identityHashCode(this))
    }

    override fun onCaptureData(cameraCaptureData: CameraCaptureData) {
        dispatch(arrayOf<Any?>(this, cameraCaptureData), 130654858, -130654852, System.identityHashCode(this))
    }

    companion object {

        /**
         * Runs on the caller's thread. It passes the listener to TextUtils2.dispatch, then passes
         * that result with the error code's text to IPLog.dispatch. A stack trace is printed only
         * when exc is not null.
         */
        private fun logError(args: Array<Any?>): Any? {
            val listener = args[0] as CameraSessionListener
            val cameraErrorCode = args[1] as CameraController2.CameraErrorCode
            val exc = args[2] as Exception?
            IPLog.dispatch(arrayOf<Any?>(TextUtils2.dispatch(arrayOf<Any?>(listener), 24511552, -24511552, System.currentTimeMillis().toInt()) as String?, cameraErrorCode.toString()), -499980130, 499980130, System.currentTimeMillis().toInt())
            exc?.printStackTrace()
            return null
        }

        private fun forwardException(args: Array<Any?>): Any? {
            val listener = args[0] as CameraSessionListener
            val exc = args[1] as Exception
            // The launch does not suspend this method, so it returns null without waiting for the
            // coroutine.
            listener.scope.launch {
                CameraErrorCoroutine(
                    exc,
                    listener.scope
                )
            }
            return null
        }

        private fun forwardStatus(args: Array<Any?>): Any? {
            val listener = args[0] as CameraSessionListener
            val z = args[1] as Boolean
            listener.scope.launch { FrameEmitLambda(listener.scope, z) }
            return null
        }

        private fun forwardConfiguration(args: Array<Any?>): Any? {
            val listener = args[0] as CameraSessionListener
            val cameraSettings = args[1] as CameraSettings
            val size = args[2] as Size
            listener.scope.launch {
                CameraSizeEmitter(
                    listener.scope,
                    size,
                    cameraSettings
                )(this)
            }
            return null
        }

        private fun forwardFrame(args: Array<Any?>): Any? {
            val listener = args[0] as CameraSessionListener
            val cameraFrame = args[1] as CameraFrame?
            listener.scope.launch { CameraFlowCoroutine(cameraFrame, listener.scope).run() }
            return null
        }

        private fun forwardCaptureData(args: Array<Any?>): Any? {
            val listener = args[0] as CameraSessionListener
            val cameraCaptureData = args[1] as CameraCaptureData
            listener.scope.launch { FlowEmitLambda(listener.scope, cameraCaptureData)() }
            return null
        }

        private fun closeCamera(args: Array<Any?>): Any? {
            val listener = args[0] as CameraSessionListener
            // Unlike the forwarding handlers, this call runs before dispatch returns.
            CameraSessionScope.getCameraHandler(listener.scope).release()
            return null
        }

        // The selector expression always evaluates to selector + selectorOffset, which picks the handler.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, selectorOffset: Int, hash: Int): Any? {
            // The hash argument cancels out of the total, so passing identity hash codes or clock
            // values as hash does not change the branch.
            val notOffset = selectorOffset.inv()
            val notHash = hash.inv()
            val notSelector = selector.inv()
            val neitherBits = (selector or selectorOffset).inv()
            // Int arithmetic wraps on overflow and the total still equals the wrapped sum. For
            // example, onCaptureData passes 130654858 and -130654852, which sum to 6 and reach
            // forwardCaptureData.
            when (selector * 371 + selectorOffset * 371 + ((notOffset or notHash).inv() or (notSelector or hash).inv()) * -370 + ((hash or notOffset).inv() or (notHash or notSelector).inv() or neitherBits) * -370 + neitherBits * 370) {
                1 -> return logError(args)
                2 -> return closeCamera(args)
                3 -> return forwardFrame(args)
                4 -> return forwardException(args)
                5 -> return forwardConfiguration(args)
                6 -> return forwardCaptureData(args)
                else -> return forwardStatus(args)
            }
        }
    }
}
