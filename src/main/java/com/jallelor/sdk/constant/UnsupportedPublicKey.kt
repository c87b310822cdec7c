/*
 * Public key with no content: its DER and PEM forms are always empty.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.crypto.PublicKey

class UnsupportedPublicKey : PublicKey {
    override val der: ByteArray
        get() = ByteArray(0)
    override val pem: String
        get() = ""
}
