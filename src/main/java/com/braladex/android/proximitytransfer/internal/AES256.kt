/*
 * Encrypts and decrypts byte arrays with AES/CBC/PKCS5Padding. The 256-bit key is derived by
 * PBKDF2WithHmacSHA256 from the hex text of the seed and from the salt. The key is derived once
 * and then shared by encrypt and decrypt, and the IV is fixed when the object is built. Two
 * instances work together only if seed, salt and IV all match.
 */
package com.braladex.android.proximitytransfer.internal

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES encoder and decoder base.
 */
internal class AES256(seed: ByteArray, salt: ByteArray, iv: ByteArray) {

    // Key derivation
    private val keySpecLazy = lazy {

        val spec = PBEKeySpec(seed.toHexString().toCharArray(), salt, iterations, keySize)
        val key = SecretKeyFactory.getInstance(algorithm).generateSecret(spec).encoded

        SecretKeySpec(key, "AES")

    }

    /**
     * Delegated to the lazy, so the 200000-iteration derivation runs on the first encrypt or
     * decrypt rather than in the constructor.
     */
    private val keySpec by keySpecLazy

    private val transformation = "AES/CBC/PKCS5Padding"
    /**
     * Only the first 16 bytes of iv are used, one AES block; a shorter iv makes cipher.init throw
     * InvalidAlgorithmParameterException.
     */
    private val ivSpec = IvParameterSpec(iv.take(16).toByteArray())

    fun encrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        // Padding rounds the output up to the next 16-byte block: 20 bytes become 32, and 16
        // become 32.
        val encrypted = cipher.doFinal(data)
        return encrypted
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        val decrypted = cipher.doFinal(data)
        return decrypted
    }

    companion object {
        private const val algorithm = "PBKDF2WithHmacSHA256"
        private const val iterations = 200000
        private const val keySize = 256
    }


}
