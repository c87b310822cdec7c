/*
 * Supplies a 16-byte key chosen by SPBApplication.isProductionEnvironment. The instance field
 * fixes its choice when the object is built, whereas getEnvironmentKey checks the environment and
 * builds a fresh array on every call.
 */
package com.evnorix.rbcz.mobiletoken.activation

import com.braladex.android.activationspawn.ActivationSpawnManager
import com.evnorix.rbcz.SPBApplication

class RbKeyAppActivationManager(manager: ActivationSpawnManager) : AppActivationManager(manager) {
    /**
     * Evaluated once at construction, so a later environment change does not affect this instance.
     */
    private val key: ByteArray = if (SPBApplication.isProductionEnvironment()) {
        toByteArray(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    } else {
        toByteArray(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }

    override fun getKey(): ByteArray {
        return key
    }

    companion object {
        /**
         * Keeps only the low 8 bits of each Int, so 255 becomes -1 and 256 becomes 0.
         */
        private fun toByteArray(vararg bytes: Int): ByteArray {
            val result = ByteArray(bytes.size)
            for (i in bytes.indices) {
                result[i] = bytes[i].toByte()
            }
            return result
        }

        @JvmStatic
        fun getEnvironmentKey(): ByteArray {
            return if (SPBApplication.isProductionEnvironment()) {
                toByteArray(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            } else {
                toByteArray(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            }
        }
    }
}
