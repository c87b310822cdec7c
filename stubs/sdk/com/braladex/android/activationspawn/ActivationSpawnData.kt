/*
 * Stand-in for ActivationSpawnData of the outside activation-spawn SDK (braladex activationspawn):
 * the activation handed to a companion app.
 */
package com.braladex.android.activationspawn

class ActivationSpawnData(private val activationCode: String, val transportData: TransportData?) {
    /** The activation code. */
    fun activationCode(): String = activationCode
}
