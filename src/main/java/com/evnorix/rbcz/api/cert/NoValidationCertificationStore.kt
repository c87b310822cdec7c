package com.evnorix.rbcz.api.cert

import com.braladex.android.sslpinning.NoSslValidationStrategy
import com.braladex.android.sslpinning.SslValidationStrategy
import java.security.cert.X509Certificate

/**
 * The store of builds without certificate checks: every certificate passes and the mobile token
 * gets a strategy that validates nothing.
 */
class NoValidationCertificationStore : ICertificationStore {
    override val validationStrategy: SslValidationStrategy = NoSslValidationStrategy()

    override fun isValid(certificate: X509Certificate): Boolean = true

    override fun update(callback: CertificateStore.ResultCallback) {
        callback.onSuccess()
    }
}
