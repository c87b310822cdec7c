package com.evnorix.rbcz.mobiletoken.activation

import com.braladex.android.activationspawn.ActivationSpawnManager
import com.braladex.android.activationspawn.TransportData

/**
 * Activation handed between this app and a companion app through the activation-spawn SDK. Each
 * subclass names the key that encrypts the hand-over for its companion app.
 */
abstract class AppActivationManager(protected val manager: ActivationSpawnManager) {

    abstract fun getKey(): ByteArray?

    /** The hand-over data another app left for this one, decrypted with the key; null if none. */
    fun getTransportData(): TransportData? = getKey()?.let { manager.readTransportData(it) }

    /** The data this app hands to the companion app. */
    protected fun getTransferData(): TransportData? = getTransportData()

    /** True when a companion app has left activation data for this one. */
    fun hasActivationKey(): Boolean = getTransportData() != null

    /** True when this device already holds an activation. */
    fun hasActivation(): Boolean = manager.hasActivation()
}
