/*
 * Stand-in for WPTTarget of the outside proximity-transfer SDK (braladex proximitytransfer), which
 * no registry serves: the receiving phone. It offers a random seed over Bluetooth LE; the sending
 * phone encrypts its message with a key made from that seed and shows it as a QR code that only
 * this phone can decrypt. Without a Bluetooth adapter, its permissions or with Bluetooth off it
 * fails at once; no sending phone is in reach of a test device.
 */
package com.braladex.android.proximitytransfer

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class WPTTarget(private val context: Context) {
    private var seed: ByteArray? = null

    /** Starts offering a new seed; [onError] gets why it cannot. */
    fun start(onError: (WPTTargetError) -> Unit) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        val reason = when {
            WPTPermissions.a.c().any { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED } ->
                WPTTargetError.Reason.BLUETOOTH_PERMISSION_NOT_GRANTED
            adapter == null || !adapter.isEnabled -> WPTTargetError.Reason.BLUETOOTH_NOT_ENABLED
            else -> null
        }
        if (reason != null) onError(WPTTargetError(reason))
        else seed = ByteArray(SEED_SIZE).also { SecureRandom().nextBytes(it) }
    }

    fun stop() {
        seed = null
    }

    /** The message of a QR code made for the seed on offer, or null when it was not. */
    fun decrypt(message: String): String? {
        val key = seed ?: return null
        return try {
            val data = Base64.decode(message, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES"),
                GCMParameterSpec(128, data, 0, IV_SIZE)
            )
            String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE))
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        const val SEED_SIZE = 9
        const val IV_SIZE = 12
    }
}
