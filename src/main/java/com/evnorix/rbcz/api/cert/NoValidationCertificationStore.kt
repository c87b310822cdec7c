package com.evnorix.rbcz.api.cert

import com.braladex.android.sslpinning.SslValidationStrategy
import java.security.cert.X509Certificate

/**
 * The store of builds without certificate checks: every certificate passes and the mobile token
 * keeps the platform's own TLS handling.
 */
class NoValidationCertificationStore : ICertificationStore {
    override val validationStrategy: SslValidationStrategy? = null

    override fun isValid(certificate: X509Certificate): Boolean = true

    override fun update(callback: CertificateStore.ResultCallback) {
        callback.onSuccess()
    }
}
