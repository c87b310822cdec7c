/*
 * Builds AES256 decoders and encoders that share this object's iv and its key, which is passed on
 * as the salt. The decoder makes its own random seed, while each encoder takes the seed it is
 * given.
 */
package com.braladex.android.proximitytransfer.internal

import com.braladex.android.proximitytransfer.WPTCoder

/**
 * Default encoder factory using AES256.
 */
internal class AES256Coder(private val key: ByteArray, private val iv: ByteArray) : WPTCoder {

    override fun createDecoder(): AES256Decoder {
        return AES256Decoder(key, iv)
    }

    override fun createEncoder(seed: ByteArray): AES256Encoder {
        return AES256Encoder(seed, key, iv);
    }
}
