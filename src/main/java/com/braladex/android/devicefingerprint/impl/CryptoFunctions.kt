/*
 * Provides a message digest whose algorithm name comes from StringLookup. It also stretches a
 * secret into any number of bytes by hashing it repeatedly with a round counter and optional info.
 */
package com.braladex.android.devicefingerprint.impl

import strings.StringLookup
import java.nio.ByteBuffer
import java.security.MessageDigest

internal object CryptoFunctions {
    fun createDigest(): MessageDigest = MessageDigest.getInstance(StringLookup.get(816))

    // Expands the secret to the requested number of bytes by hashing
    // secret || round number || info for round numbers 1, 2, 3, ...
    fun deriveKeyMaterial(secret: ByteArray, info: ByteArray?, outputBytes: Int, md: MessageDigest = createDigest()): ByteArray {
        if (secret.isEmpty()) {
            throw IllegalArgumentException("Empty secret")
        }
        if (outputBytes <= 0) {
            throw IllegalArgumentException("outputBytes must be grater than 0")
        }
        // The counter fills four bytes right after the secret and is overwritten in place each
        // round. ByteBuffer's default big-endian order writes round 1 as 00 00 00 01.
        val byteCount = 4 // add bytes about PRF number
        val byteIndex = secret.size
        val result = ArrayList<Byte>()
        val roundNumBuffer = ByteBuffer.allocate(Int.SIZE_BYTES)
        val roundBuffer = secret + ByteArray(byteCount) + (info ?: ByteArray(0))
        var i = 1
        while (result.size < outputBytes) {
            roundNumBuffer.clear()
            roundNumBuffer.putInt(0, i)
            for (j in 0 until byteCount) {
                roundBuffer[byteIndex + j] = roundNumBuffer.get(j)
            }
            result.addAll(md.digest(roundBuffer).toList())
            i++
        }
        // With a 32-byte digest, outputBytes 40 takes two rounds (64 bytes) and keeps only the
        // first 40.
        return if (result.size > outputBytes) {
            result.subList(0, outputBytes).toByteArray()
        } else {
            result.toByteArray()
        }
    }
}
