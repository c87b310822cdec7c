/*
 * Stand-in for WPTTarget of the outside proximity-transfer SDK (braladex proximitytransfer), which
 * no registry serves: the receiving phone. It offers a random seed to the phones near it (here: the
 * WPTSources listening in this process, see WPTNearby, in place of Bluetooth LE); the sending phone
 * encrypts its message with a key made from that seed and shows it as a QR code that only this phone
 * can decrypt. Without a Bluetooth adapter, its permissions or with Bluetooth off it fails at once.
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
            WPTPermissions.targetPermissions().any { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED } ->
                WPTTargetError.Reason.BLUETOOTH_PERMISSION_NOT_GRANTED
            adapter == null || !adapter.isEnabled -> WPTTargetError.Reason.BLUETOOTH_NOT_ENABLED
            else -> null
        }
        if (reason != null) onError(WPTTargetError(reason))
        else ByteArray(SEED_SIZE).also { SecureRandom().nextBytes(it) }.let {
            seed = it
            WPTNearby.offer(this, it)
        }
    }

    fun stop() {
        WPTNearby.withdraw(this)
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

/**
 * What the stand-in has in place of Bluetooth LE: the phones in reach of each other are the ones in this
 * process. Receiving phones offer their seeds here; a sending phone that listens gets the first seed on offer,
 * now or when one is offered.
 */
internal object WPTNearby {
    private val offered = LinkedHashMap<WPTTarget, ByteArray>()
    private val listening = LinkedHashSet<WPTSource>()

    /** Whether a seed was on offer (and handed to [source]); if not, [source] listens for one. */
    fun listen(source: WPTSource): Boolean {
        val seed = synchronized(this) {
            offered.values.firstOrNull().also { if (it == null) listening += source }
        } ?: return false
        source.found(seed)
        return true
    }

    fun leave(source: WPTSource) = synchronized(this) { listening -= source }

    fun offer(target: WPTTarget, seed: ByteArray) {
        val sources = synchronized(this) {
            offered[target] = seed
            listening.toList().also { listening.clear() }
        }
        sources.forEach { it.found(seed) }
    }

    fun withdraw(target: WPTTarget) = synchronized(this) { offered -= target }
}
