package com.evnorix.rbcz.api.cert

import com.braladex.android.sslpinning.SslValidationStrategy
import java.security.cert.X509Certificate

/**
 * Where the server certificates the app trusts come from: the TLS strategy given to the mobile
 * token, the check of a presented certificate, and the refresh of the trusted list.
 */
interface ICertificationStore {
    val validationStrategy: SslValidationStrategy?

    fun isValid(certificate: X509Certificate): Boolean

    fun update(callback: CertificateStore.ResultCallback)
}
