/*
 * Stand-in for AppProtection of the outside app-protection SDK (braladex appprotection), which no
 * registry serves: it holds the configuration and the antivirus stand-in; RASP counts as enabled
 * once a configuration with a RaspConfig is applied.
 */
package com.braladex.android.appprotection

import com.braladex.android.antimalware.Antivirus

class AppProtection private constructor() {
    private val antivirus = Antivirus()
    private var config: AppProtectionConfig? = null

    /** Applies a configuration. */
    fun initialize(config: AppProtectionConfig) {
        this.config = config
    }

    /** The antivirus. */
    fun getAntivirus(): Antivirus = antivirus

    /** The RASP part, or null before a configuration is applied. */
    fun getRasp(): Rasp? = config?.let { Rasp(it.raspConfig != null) }

    class Rasp(private val enabled: Boolean) {
        /** Whether RASP runs. */
        fun isEnabled(): Boolean = enabled
    }

    companion object {
        private val processInstance by lazy { AppProtection() }

        /** The process-wide instance. */
        fun getInstance(): AppProtection = processInstance
    }
}
