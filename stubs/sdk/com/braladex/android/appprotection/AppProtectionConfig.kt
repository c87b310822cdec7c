/*
 * Stand-in for AppProtectionConfig of the outside app-protection SDK (braladex appprotection).
 */
package com.braladex.android.appprotection

import android.content.Context
import com.braladex.android.antimalware.AntivirusConfig
import com.braladex.android.rasp.RaspConfig

class AppProtectionConfig private constructor(
    val antivirusConfig: AntivirusConfig?,
    val raspConfig: RaspConfig?,
    val activationId: String?,
) {
    class Builder(private val context: Context) {
        private var antivirusConfig: AntivirusConfig? = null
        private var raspConfig: RaspConfig? = null
        private var activationId: String? = null
        private var first: String? = null
        private var second: String? = null

        /** The antivirus configuration. */
        fun antivirusConfig(config: AntivirusConfig): Builder {
            antivirusConfig = config
            return this
        }

        /** The first licence credential; the stand-in checks no licence. */
        fun c(value: String): Builder {
            first = value
            return this
        }

        /** The second licence credential. */
        fun b(value: String): Builder {
            second = value
            return this
        }

        /** The id of the client in the app: the app gives its mobile-token activation id. */
        fun clientAppUserId(value: String): Builder {
            activationId = value
            return this
        }

        /** The RASP configuration. */
        fun raspConfig(config: RaspConfig): Builder {
            raspConfig = config
            return this
        }

        fun build(): AppProtectionConfig = AppProtectionConfig(antivirusConfig, raspConfig, activationId)
    }
}
