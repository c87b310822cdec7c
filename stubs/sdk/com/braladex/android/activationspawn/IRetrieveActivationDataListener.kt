// Stand-in for the activation-spawn SDK (com.braladex.android.activationspawn, not in the repository): result of asking for an activation for a companion app.
package com.braladex.android.activationspawn

import com.braladex.android.powerauth.networking.error.ApiError

interface IRetrieveActivationDataListener {
    fun a(error: ApiError)
    fun b(activationSpawnData: ActivationSpawnData)
}
