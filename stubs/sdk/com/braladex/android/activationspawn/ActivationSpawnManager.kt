// Stand-in for the activation-spawn SDK (com.braladex.android.activationspawn, not in the repository): hands activations between apps on this device. The hand-over is
// kept in the app's preferences (the companion app is not present here) and encrypted with
// AES-GCM under the key the caller names.
package com.braladex.android.activationspawn

import android.content.Context
import io.getlime.security.powerauth.sdk.PowerAuthAuthentication
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import com.braladex.android.powerauth.networking.error.ApiError
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class ActivationSpawnManager(context: Context, private val sdk: PowerAuthSDK) {
    private val store = context.applicationContext.getSharedPreferences("activationspawn", Context.MODE_PRIVATE)
    private val random = SecureRandom()

    /** Asks for an activation for the companion app, authorized by the user's factors. */
    fun j(application: SpawnableApplication, authentication: PowerAuthAuthentication, listener: IRetrieveActivationDataListener) {
        try {
            sdk.requestSignature(authentication, "POST", "/activation/spawn", application.packageName.toByteArray())
            val code = (1..4).joinToString("-") { (1..5).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("") }
            listener.b(ActivationSpawnData(code, TransportData(code.toByteArray())))
        } catch (e: Exception) {
            listener.a(ApiError(e))
        }
    }

    /** Opens the companion app with the hand-over data. */
    fun h(application: SpawnableApplication, transportData: TransportData?) {
        transportData?.let { store.edit().putString(KEY_OUTGOING + application.packageName, it.toString()).apply() }
    }

    /** True when the companion app already holds an activation from this one. */
    fun f(application: SpawnableApplication): Boolean = store.contains(KEY_OUTGOING + application.packageName)

    /** Sends spawned activation data to the companion app. */
    fun l(data: ActivationSpawnData, application: SpawnableApplication, extras: Map<String, String>?) {
        h(application, data.transportData)
    }

    /** Stores data handed over to this app, encrypted with key. */
    fun storeTransportData(key: ByteArray, data: TransportData) {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        val sealed = iv + cipher.doFinal(data.payload)
        store.edit().putString(KEY_INCOMING, android.util.Base64.encodeToString(sealed, android.util.Base64.NO_WRAP)).apply()
    }

    /** The data handed over to this app, decrypted with key; null when none or the key does not fit. */
    fun readTransportData(key: ByteArray): TransportData? {
        val sealed = store.getString(KEY_INCOMING, null)?.let { android.util.Base64.decode(it, android.util.Base64.NO_WRAP) } ?: return null
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, sealed, 0, 12))
            TransportData(cipher.doFinal(sealed, 12, sealed.size - 12))
        } catch (e: Exception) {
            null
        }
    }

    fun hasActivation(): Boolean = sdk.hasValidActivation()

    private companion object {
        const val KEY_OUTGOING = "outgoing."
        const val KEY_INCOMING = "incoming"
        const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
