/*
 * Stand-in for IRetrieveActivationDataListener of the outside activation-spawn SDK (braladex
 * activationspawn): error or data (shrunk names as the app implements them).
 */
package com.braladex.android.activationspawn

import com.braladex.android.powerauth.networking.error.ApiError

interface IRetrieveActivationDataListener {
    fun a(error: ApiError)
    fun b(activationSpawnData: ActivationSpawnData)
}
