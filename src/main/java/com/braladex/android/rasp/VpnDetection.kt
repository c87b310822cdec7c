package com.braladex.android.rasp

import strings.StringLookup

/**
 * Detection created for VPN connections detected on the device.
 * @property vpnDetected Flag indicating if VPN connection is active.
 */
class VpnDetection(
    val vpnDetected: Boolean
) : RaspDetection() {
    /** @suppress */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VpnDetection) return false

        if (vpnDetected != other.vpnDetected) return false

        return true
    }

    /** @suppress */
    override fun hashCode(): Int {
        return if (vpnDetected) 1 else 0
    }

    /** @suppress */
    override fun toString(): String {
        return "${StringLookup.get(166)}$vpnDetected)"
    }
}
