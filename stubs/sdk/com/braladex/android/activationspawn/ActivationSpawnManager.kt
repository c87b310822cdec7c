/*
 * Stand-in for ActivationSpawnManager of the outside activation-spawn SDK (braladex
 * activationspawn), which no registry serves: it activates a companion app from this one. The
 * companion apps are not on this device, so none counts as activated and a request for
 * activation data fails with an error. Shrunk member names as the app calls them.
 */
package com.braladex.android.activationspawn

import android.content.Context
import com.braladex.android.powerauth.networking.error.ApiError

class ActivationSpawnManager(context: Context) {
    /** Asks the companion app for activation data, authorised by the given authentication. */
    fun j(application: SpawnableApplication, authentication: Any, listener: IRetrieveActivationDataListener) {
        listener.a(ApiError(ERROR_APP_NOT_INSTALLED))
    }

    /** Opens the companion app with the transfer data. */
    fun h(application: SpawnableApplication, transferData: ByteArray?) {
    }

    /** Whether the companion app is activated. */
    fun f(application: SpawnableApplication): Boolean =
        false

    /** Restores an activation into the companion app. */
    fun l(data: ActivationSpawnData, application: SpawnableApplication, transport: TransportData?) {
    }

    companion object {
        const val ERROR_APP_NOT_INSTALLED = 1
    }
}
