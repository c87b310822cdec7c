/*
 * Stand-in for RaspConfig of the outside app-protection SDK (braladex rasp): the packages allowed
 * to carry another signature. Shrunk member names as the app calls them.
 */
package com.braladex.android.rasp

class RaspConfig private constructor(val apkAllowlist: List<ApkAllowlistItem>) {
    data class ApkAllowlistItem(val packageName: String, val signature: String)

    class Builder {
        private var allowlist: List<ApkAllowlistItem> = emptyList()

        /** The allow-list of packages. */
        fun a(items: List<ApkAllowlistItem>): Builder {
            allowlist = items
            return this
        }

        fun e(): RaspConfig = RaspConfig(allowlist)
    }

    companion object J {
        /** The SDK's default allow-list (none here). */
        fun a(): List<ApkAllowlistItem> = emptyList()
    }
}
