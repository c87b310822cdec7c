package com.evnorix.rbcz.mobiletoken.activation

import com.braladex.android.activationspawn.ActivationSpawnManager
import com.braladex.android.activationspawn.TransportData

/**
 * Activation handed between this app and a companion app through the activation-spawn SDK. Each
 * subclass names the key that encrypts the hand-over for its companion app.
 */
abstract class AppActivationManager(protected val manager: ActivationSpawnManager) {

    abstract fun getKey(): ByteArray?

    /** The hand-over data a companion app left for this one, opened with this app's key; null if none. */
    fun getTransportData(): TransportData? = getKey()?.let { manager.getTransportData(it) }

    /** The bytes this app hands to the companion app. */
    protected fun getTransferData(): ByteArray? = getTransportData()?.data

    /** True when a companion app has left activation data for this one. */
    fun hasActivationKey(): Boolean = getTransportData() != null

    /** True when a companion app left a hand-over that this app's key does not open (invalid activation data). */
    fun hasActivation(): Boolean = manager.e() && getTransportData() == null
}
