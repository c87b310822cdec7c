/*
 * Stand-in for JalleLorCallbackLauncher of the bundled face-presence SDK (jallelor): the class is
 * missing from the source. The real check needs the front camera, the vendor's liveness server
 * and a native library, none of which is here, so a launched check ends in an error.
 */
package com.jallelor.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jallelor.sdk.core.exception.JalleLorException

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
        handler.post {
            listener?.onConnecting()
            listener?.onError(JalleLorException(UNAVAILABLE, "the presence check is not available on this device"))
        }
    }

    private companion object {
        const val UNAVAILABLE = "unavailable"
    }
}
