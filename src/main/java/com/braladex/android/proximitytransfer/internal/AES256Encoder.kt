/*
 * Encrypts with an AES256 keyed from the given seed, salt and iv, so it matches a decoder built
 * from the same three.
 */
package com.braladex.android.proximitytransfer.internal

import com.braladex.android.proximitytransfer.WPTEncoder

/**
 * Default encoder using AES256.
 */
internal class AES256Encoder(seed: ByteArray, salt: ByteArray, iv: ByteArray) : WPTEncoder {

    private val cipher = AES256(seed, salt, iv)

    override fun encrypt(data: ByteArray): ByteArray {
        return cipher.encrypt(data)
    }
}
