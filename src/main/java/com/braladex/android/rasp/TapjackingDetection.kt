package com.braladex.android.rasp

/**
 * Detection result for tapjacking.
 * @property tapjackingBlocked Flag whether tapjacking attempts can be blocked.
 * @property tapjackingCapableApps List of package names of apps that are capable of tapjacking.
 */
class TapjackingDetection(
    val tapjackingBlocked: Boolean,
    val tapjackingCapableApps: List<String> = emptyList()
) : RaspDetection() {
    /** @suppress */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TapjackingDetection) return false

        if (tapjackingBlocked != other.tapjackingBlocked) return false
        if (tapjackingCapableApps != other.tapjackingCapableApps) return false

        return true
    }

    /** @suppress */
    override fun hashCode(): Int {
        var result = if (tapjackingBlocked) 1 else 0
        result = 31 * result + tapjackingCapableApps.hashCode()
        return result
    }

    /** @suppress */
    override fun toString(): String {
        return "TapjackingDetection(isTapjackingBlocked=$tapjackingBlocked, tapjackingCapableApps=$tapjackingCapableApps)"
    }
}
