package com.braladex.android.proximitytransfer

/**
 * Class to manage detected devices.
 */
internal class WPTTargetDevices {

    private val devices = mutableListOf<WPTTargetDevice>()

    fun addDevice(device: WPTTargetDevice) {
        devices.add(device)
    }

    fun removeDevice(device: WPTTargetDevice) {
        devices.remove(device);
    }

    fun hasDeviceInState(): Boolean {
        return devices.any { it.state == WPTTargetDevice.State.ACTIVE }
    }

    /**
     * Connected device with the highest sort key, or a prepared one when none is connected.
     */
    fun bestCandidate(): WPTTargetDevice? {
        val sorted = devices.sortedBy { it.signalStrength }
        val connected = sorted.lastOrNull { it.state == WPTTargetDevice.State.CONNECTED }
        return connected ?: sorted.lastOrNull { it.state == WPTTargetDevice.State.PREPARED }
    }

    /**
     * List of all devices detected so far.
     */
    val devices2: List<WPTTargetDevice>
        get() = devices

    fun clear2() {
        devices.clear()
    }

}
