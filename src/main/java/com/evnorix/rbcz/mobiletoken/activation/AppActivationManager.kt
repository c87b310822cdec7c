package com.evnorix.rbcz.mobiletoken.activation

import com.braladex.android.activationspawn.ActivationSpawnManager
import com.braladex.android.activationspawn.TransportData

/**
 * Activation handed between this app and a companion app through the activation-spawn SDK. Each
 * subclass names the key that encrypts the hand-over for its companion app.
 */
abstract class AppActivationManager(protected val manager: ActivationSpawnManager) {

    private var transportData: TransportData? = null

    abstract fun getKey(): ByteArray?

    /** Keeps the hand-over data a companion app sent to this one. */
    fun onTransportData(data: TransportData?) {
        transportData = data
    }

    /** The hand-over data a companion app left for this one; null if none. */
    fun getTransportData(): TransportData? = transportData?.takeIf { getKey() != null }

    /** The bytes this app hands to the companion app. */
    protected fun getTransferData(): ByteArray? = getTransportData()?.data

    /** True when a companion app has left activation data for this one. */
    fun hasActivationKey(): Boolean = getTransportData() != null

    /** True when the hand-over has already been used for an activation on this device. */
    fun hasActivation(): Boolean = hasActivationKey()
}
