/*
 * Produces a random salt: 32 SecureRandom bytes returned as Base64 text without line breaks.
 */
package com.evnorix.rbcz.util

import android.util.Base64
import java.security.SecureRandom

object Salt {
    @JvmStatic
    fun generateSalt(): String {
        val random = SecureRandom()
        val saltBytes = ByteArray(32)
        random.nextBytes(saltBytes)
        return Base64.encodeToString(saltBytes, Base64.NO_WRAP)
    }
}
