/*
 * Stand-in for ActivationSpawnManager of the outside activation-spawn SDK (braladex
 * activationspawn), which no registry serves: it activates a companion app from this one. A
 * companion app counts as there when the device has its package; its activation is spawned by the
 * bank's mobile-token server (the bank stand-in's powerauth/activation/spawn under the system
 * property bank.server.url) after the PIN of this phone's activation is checked there, and is handed
 * to the companion app by an intent to its package. The other way, a companion app (the key app
 * moving its activation here) leaves a hand-over on the device, encrypted with this app's transport
 * key: [leave] is that app's side (a test plays it), [getTransportData] reads it, [e] tells whether one
 * is left (the shrunk name the app calls).
 */
package com.braladex.android.activationspawn

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.braladex.android.powerauth.networking.error.ApiError
import io.getlime.security.powerauth.exception.PowerAuthErrorException
import io.getlime.security.powerauth.sdk.PowerAuthAuthentication
import java.net.HttpURLConnection
import java.net.URL
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class ActivationSpawnManager(private val context: Context) {
    /**
     * Asks the bank's mobile-token server for an activation of the companion app, authorised by the
     * PIN of the given authentication; the listener hears on the main thread.
     */
    fun retrieveActivationData(application: SpawnableApplication, authentication: Any, listener: IRetrieveActivationDataListener) {
        if (!isInstalled(application)) {
            listener.onError(ApiError(ERROR_APP_NOT_INSTALLED))
            return
        }
        val pin = (authentication as? PowerAuthAuthentication)?.usePassword
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching { requestActivationCode(application, pin) }
            main.post {
                result.fold(
                    onSuccess = { code -> if (code != null) listener.onSuccess(ActivationSpawnData(code, null)) else listener.onError(ApiError(PowerAuthErrorException.WRONG_PASSWORD)) },
                    onFailure = { listener.onError(ApiError(ERROR_NETWORK, it)) },
                )
            }
        }.start()
    }

    /** Opens the companion app (its store page when it is not installed) with the transfer data. */
    fun spawn(application: SpawnableApplication, transferData: ByteArray?) {
        val uri = if (isInstalled(application)) Uri.parse(application.scheme + "://open") else Uri.parse("market://details?id=" + application.packageName)
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Whether the companion app is installed on this device. */
    fun isInstalled(application: SpawnableApplication): Boolean = try {
        context.packageManager.getPackageInfo(application.packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Hands the spawned activation to the companion app, which restores it. */
    fun sendSpawnData(data: ActivationSpawnData, application: SpawnableApplication, transport: TransportData?) {
        if (!isInstalled(application)) throw IllegalStateException("the companion app is not installed")
        val uri = Uri.parse(application.scheme + "://activation").buildUpon().appendQueryParameter("code", data.activationCode()).build()
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(application.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The hand-over a companion app left for this one, opened with [key]; null when none is left or the key does not open it. */
    fun getTransportData(key: ByteArray): TransportData? = handOver()?.let { runCatching { TransportData(cipher(Cipher.DECRYPT_MODE, key).doFinal(it)) }.getOrNull() }

    /** Whether a companion app has left a hand-over for this one. */
    fun e(): Boolean = handOver() != null

    /** The companion app's side: leaves [data] for this app, encrypted with its transport [key]. */
    fun leave(key: ByteArray, data: ByteArray) {
        val sealed = Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data), Base64.NO_WRAP)
        context.getSharedPreferences(HAND_OVER, Context.MODE_PRIVATE).edit().putString(HAND_OVER, sealed).apply()
    }

    private fun handOver(): ByteArray? =
        context.getSharedPreferences(HAND_OVER, Context.MODE_PRIVATE).getString(HAND_OVER, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    private fun cipher(mode: Int, key: ByteArray): Cipher =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES")) }

    /** The spawned activation's code, or null when the server refused the PIN. */
    private fun requestActivationCode(application: SpawnableApplication, pin: String?): String? {
        val base = System.getProperty("bank.server.url") ?: throw IllegalStateException("no mobile-token server")
        val connection = URL(base + "powerauth/activation/spawn").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(JSONObject(mapOf("pin" to pin, "application" to application.id)).toString().toByteArray()) }
        val code = connection.responseCode
        if (code == 401) return null
        if (code >= 400) throw IllegalStateException("the server refused the spawn: $code")
        return JSONObject(connection.inputStream.use { String(it.readBytes()) }).getString("activationCode")
    }

    companion object {
        const val ERROR_APP_NOT_INSTALLED = 101
        const val ERROR_NETWORK = 102
        private const val HAND_OVER = "activation_spawn_hand_over"
    }
}
