package com.evnorix.rbcz.utils

import android.content.Context
import com.braladex.android.proximitytransfer.WPTSource
import com.braladex.android.proximitytransfer.WPTSourceError
import com.braladex.android.proximitytransfer.WPTTarget

/**
 * Bluetooth proximity check of a device activation: the activated phone is the source that sends
 * the activation code, the new phone the target that receives it through a QR code.
 */
class ProximityChecker(context: Context) {
    private val source = WPTSource(context)
    private val target = WPTTarget(context)

    /** The activation code in a scanned QR code, or null when it was not made for this phone. */
    fun decryptMessage(code: String): String? = target.decrypt(code)

    fun startTarget(onLocationNotReady: (Throwable) -> Unit) = target.start(onLocationNotReady)

    fun startSource(
        broadcastData: String,
        onPhoneFound: (String?) -> Unit,
        onPhoneNotFound: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val reportError = onError
        source.start(broadcastData, object : WPTSource.Listener {
            override fun onTargetFound(message: String?) = onPhoneFound(message)
            override fun onTargetNotFound() = onPhoneNotFound()
            override fun onError(error: WPTSourceError) = reportError(error)
        })
    }

    fun stop() {
        source.stop()
        target.stop()
    }
}
