/*
 * Stand-in for RaspConfig of the outside app-protection SDK (braladex rasp): the packages allowed
 * to carry another signature.
 */
package com.braladex.android.rasp

class RaspConfig private constructor(val apkAllowlist: List<ApkAllowlistItem>) {
    data class ApkAllowlistItem(val packageName: String, val signature: String)

    class Builder {
        private var allowlist: List<ApkAllowlistItem> = emptyList()

        /** The allow-list of packages. */
        fun apkAllowlist(items: List<ApkAllowlistItem>): Builder {
            allowlist = items
            return this
        }

        fun build(): RaspConfig = RaspConfig(allowlist)
    }

    companion object {
        /** The SDK's default allow-list (none here). */
        fun defaultApkAllowlist(): List<ApkAllowlistItem> = emptyList()
    }
}
