package com.evnorix.rbcz.api.cert

import android.content.Context
import com.braladex.android.sslpinning.SslValidationStrategy
import com.braladex.android.sslpinning.UpdateResult
import com.braladex.android.sslpinning.UpdateType
import java.security.MessageDigest
import java.security.cert.X509Certificate

/**
 * Certificate pinning: the SHA-256 fingerprints of the trusted server certificates are kept in the
 * app's preferences. With no fingerprint stored the platform's validation alone decides.
 */
class CertificateStore(context: Context) : ICertificationStore {

    interface ResultCallback {
        fun onSuccess()
        fun onResult(type: UpdateType, result: UpdateResult)
    }

    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override val validationStrategy: SslValidationStrategy? = null

    fun getFingerprints(): Set<String> = preferences.getStringSet(KEY_FINGERPRINTS, emptySet()) ?: emptySet()

    fun setFingerprints(fingerprints: Set<String>) {
        preferences.edit().putStringSet(KEY_FINGERPRINTS, fingerprints).apply()
    }

    override fun isValid(certificate: X509Certificate): Boolean {
        val pinned = getFingerprints()
        return pinned.isEmpty() || fingerprint(certificate) in pinned
    }

    /** The list is delivered with the app; there is nothing to download, so it is up to date. */
    override fun update(callback: CertificateStore.ResultCallback) {
        callback.onSuccess()
    }

    companion object {
        private const val PREFERENCES = "certificate_store"
        private const val KEY_FINGERPRINTS = "fingerprints"

        fun fingerprint(certificate: X509Certificate): String =
            MessageDigest.getInstance("SHA-256").digest(certificate.encoded).joinToString("") { "%02x".format(it) }
    }
}
