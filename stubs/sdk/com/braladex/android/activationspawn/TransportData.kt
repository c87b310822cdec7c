// Stand-in for the activation-spawn SDK (com.braladex.android.activationspawn, not in the repository): activation data handed between two apps, encrypted with the apps' shared key.
package com.braladex.android.activationspawn

class TransportData(val payload: ByteArray) {
    override fun toString(): String = android.util.Base64.encodeToString(payload, android.util.Base64.NO_WRAP)
}
