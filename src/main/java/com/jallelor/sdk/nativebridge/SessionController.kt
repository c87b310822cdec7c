package com.jallelor.sdk.nativebridge

import android.content.Context
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.websocket2.SocketTransport

internal class SessionController(private val context: Context) {

    private class ConnectionHandler(private val parent: SessionController) : SocketTransport.SocketCallback {
        override fun onOpen() {
            this.parent.listener.onConnected()
        }

        override fun onClose() {
            // Pending requests are cancelled before the listener is told, so the listener hears of
            // the cancellation only after that work is stopped.
            this.parent.requestHandler.cancel()
            this.parent.listener.onCancelled()
        }

        override fun onBytesReceived(data: ByteArray) {
            this.parent.onMessageReceived(data)
        }

        override fun onImportRequest(message: String) {
            this.parent.applyImportUrl(message)
        }

        override fun onError(message: String) {
            // Socket errors reach the listener as a NetworkException built with the controller's
            // context.
            val blacklistException = NetworkException(this.parent.context, message)
            this.parent.listener.onError(blacklistException)
        }
    }
}
