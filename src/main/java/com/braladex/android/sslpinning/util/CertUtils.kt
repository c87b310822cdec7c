package com.braladex.android.sslpinning.util

import java.security.cert.X509Certificate

class CertUtils {
    companion object {
        /**
         * Get the certificate common name.
         *
         * @param certificate certificate to obtain the name from.
         * @return certificate common name.
         */
        fun getCommonName(certificate: X509Certificate): String {
            // When the subject carries several CN attributes, only the most specific one is
            // returned.
            return DistinguishedNameParser(certificate.subjectX500Principal).findMostSpecific("CN")
        }
    }
}
