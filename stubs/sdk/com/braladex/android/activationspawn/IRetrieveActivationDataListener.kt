/*
 * Stand-in for IRetrieveActivationDataListener of the outside activation-spawn SDK (braladex
 * activationspawn): error or data.
 */
package com.braladex.android.activationspawn

import com.braladex.android.powerauth.networking.error.ApiError

interface IRetrieveActivationDataListener {
    fun onError(error: ApiError)
    fun onSuccess(activationSpawnData: ActivationSpawnData)
}
