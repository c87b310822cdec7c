// Stand-in for the activation-spawn SDK (com.braladex.android.activationspawn, not in the repository): the activation made for a companion app.
package com.braladex.android.activationspawn

class ActivationSpawnData(private val activationCode: String, val transportData: TransportData) {
    fun a(): String = activationCode
}
