package com.evnorix.rbcz.utils

import com.google.common.io.BaseEncoding
import javax.crypto.Cipher
import javax.crypto.SecretKey

/**
 * Proof of the AES key sent with a card-data request (Way4 cards): the AES-CMAC (RFC 4493) of one
 * block of zeros under that key, Base64 like the wrapped key it goes with.
 */
object CryptographyUtils {

    private const val BLOCK = 16

    fun computeCmac(key: SecretKey): String =
        BaseEncoding.base64().encode(cmac(key, ByteArray(BLOCK)))

    /**
     * AES-CMAC of the message under the key (RFC 4493).
     */
    fun cmac(key: SecretKey, message: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/ECB/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key) }
        val k1 = shiftLeft(cipher.doFinal(ByteArray(BLOCK)))
        val k2 = shiftLeft(k1)
        val blocks = maxOf(1, (message.size + BLOCK - 1) / BLOCK)
        val complete = message.isNotEmpty() && message.size % BLOCK == 0
        val last = ByteArray(BLOCK)
        val lastStart = (blocks - 1) * BLOCK
        if (complete) {
            for (i in 0 until BLOCK) last[i] = (message[lastStart + i].toInt() xor k1[i].toInt()).toByte()
        } else {
            val rest = message.size - lastStart
            for (i in 0 until BLOCK) {
                val b = when {
                    i < rest -> message[lastStart + i].toInt()
                    i == rest -> 0x80
                    else -> 0
                }
                last[i] = (b xor k2[i].toInt()).toByte()
            }
        }
        var x = ByteArray(BLOCK)
        for (n in 0 until blocks - 1) {
            val y = ByteArray(BLOCK) { (x[it].toInt() xor message[n * BLOCK + it].toInt()).toByte() }
            x = cipher.doFinal(y)
        }
        return cipher.doFinal(ByteArray(BLOCK) { (x[it].toInt() xor last[it].toInt()).toByte() })
    }

    /**
     * One subkey step of RFC 4493: the block shifted left by one bit, with Rb (0x87) folded in when
     * the top bit was set.
     */
    private fun shiftLeft(block: ByteArray): ByteArray {
        val out = ByteArray(BLOCK)
        var carry = 0
        for (i in BLOCK - 1 downTo 0) {
            val b = block[i].toInt() and 0xff
            out[i] = ((b shl 1) or carry).toByte()
            carry = b ushr 7
        }
        if (block[0].toInt() and 0x80 != 0) {
            out[BLOCK - 1] = (out[BLOCK - 1].toInt() xor 0x87).toByte()
        }
        return out
    }
}
