/*
 * Stand-in for WPTSource of the outside proximity-transfer SDK (braladex proximitytransfer), which
 * no registry serves: the sending phone. It listens for a receiving phone near it (here: a WPTTarget
 * started in this process, see WPTNearby, in place of Bluetooth LE) and gives back its message
 * encrypted with the seed that phone offers, to be shown as a QR code. Without a Bluetooth adapter,
 * its permissions or with Bluetooth off it fails at once.
 */
package com.braladex.android.proximitytransfer

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class WPTSource(private val context: Context) {
    private var data: String? = null
    private var listener: Listener? = null

    interface Listener {
        /** A receiving phone was found: [message] is the data encrypted for it. */
        fun onTargetFound(message: String?)
        fun onTargetNotFound()
        fun onError(error: WPTSourceError)
    }

    fun start(data: String, listener: Listener) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        when {
            WPTPermissions.sourcePermissions().any { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED } ->
                listener.onError(WPTSourceError(WPTSourceError.Reason.BLUETOOTH_PERMISSION_NOT_GRANTED))
            adapter == null || !adapter.isEnabled ->
                listener.onError(WPTSourceError(WPTSourceError.Reason.BLUETOOTH_NOT_ENABLED))
            else -> {
                this.data = data
                this.listener = listener
                if (!WPTNearby.listen(this)) listener.onTargetNotFound()
            }
        }
    }

    fun stop() {
        WPTNearby.leave(this)
        data = null
        listener = null
    }

    /** A receiving phone offers [seed]: the data, encrypted for it, goes to the listener (once, on the main thread). */
    internal fun found(seed: ByteArray) {
        val message = encrypt(data ?: return, seed)
        val found = listener ?: return
        stop()
        Handler(Looper.getMainLooper()).post { found.onTargetFound(message) }
    }

    private fun encrypt(text: String, seed: ByteArray): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(seed), "AES"),
            GCMParameterSpec(128, iv)
        )
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    private companion object {
        const val IV_SIZE = 12
    }
}
