/*
 * Decrypts with an AES256 keyed from a random 9-byte seed plus the given salt and iv. The seed is
 * made once for each instance. getSeed hands out that seed, so an encoder built from the same
 * seed, salt and iv produces data this decoder can read.
 */
package com.braladex.android.proximitytransfer.internal

import com.braladex.android.proximitytransfer.WPTDecoder
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Default decoder using AES256.
 *
 * @param salt Salt for the key derivation.
 * @param iv Initialization vector for AES.
 */
internal class AES256Decoder(salt: ByteArray, iv: ByteArray) : WPTDecoder {

    private val seed = ByteArray(9).apply { SecureRandom().nextBytes(this) }
    private val cipher = AES256(seed, salt, iv)

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun decrypt(data: ByteArray): ByteArray {
        return cipher.decrypt(data)
    }

    override fun getSeed(): ByteArray {
        return seed
    }
}
