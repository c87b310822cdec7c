/*
 * Holds a public key value with its id; both start as null.
 */
package com.evnorix.rbcz.data.mch.model.response

class PublicKeyResponse {
    /**
     * The setters are private, so code outside this class can only read these values.
     */
    var publicKeyId: String? = null
        private set
    var publicKeyValue: String? = null
        private set
}
