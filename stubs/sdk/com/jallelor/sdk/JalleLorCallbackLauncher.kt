/*
 * Stand-in for JalleLorCallbackLauncher of the bundled face-presence SDK (jallelor): the class is
 * missing from the source. The real check needs the front camera, the vendor's liveness server
 * and a native library, none of which is here: given a picture where the camera would give it (the
 * picture a test puts in the app's cache, camera.jpg, which the scan SDK's stand-in camera reads
 * too), a check of a session token reports itself done; without one it ends in an error.
 */
package com.jallelor.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jallelor.sdk.core.exception.JalleLorException
import java.io.File

class JalleLorCallbackLauncher {
    interface Listener {
        fun onConnecting()
        fun onConnected()
        fun onProcessing(progress: Double, message: String?)
        fun onSuccess(result: JalleLor.SuccessResult)
        fun onFailure(result: JalleLor.FailureResult)
        fun onCanceled(canceler: JalleLor.Canceler)
        fun onError(exception: JalleLorException)
    }

    private var listener: Listener? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Starts a check against the service at serviceUrl with the session token. The outcome reaches
     * the listener on the main thread.
     */
    fun launch(context: Context, serviceUrl: String, token: String, options: JalleLor.Options) {
        val picture = File(context.cacheDir, CAMERA_PICTURE)
        handler.post {
            listener?.onConnecting()
            if (token.isEmpty() || picture.length() == 0L) {
                listener?.onError(JalleLorException(UNAVAILABLE, "the presence check is not available on this device"))
            } else {
                listener?.onConnected()
                listener?.onProcessing(1.0, null)
                listener?.onSuccess(JalleLor.SuccessResult(token))
            }
        }
    }

    private companion object {
        const val UNAVAILABLE = "unavailable"
        const val CAMERA_PICTURE = "camera.jpg"
    }
}
