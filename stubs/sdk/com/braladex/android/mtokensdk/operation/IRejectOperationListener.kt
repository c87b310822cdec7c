/*
 * Stand-in for IRejectOperationListener of the outside mobile-token SDK (braladex mtokensdk).
 */
package com.braladex.android.mtokensdk.operation

import com.braladex.android.powerauth.networking.error.ApiError

interface IRejectOperationListener {
    fun onSuccess()
    fun onError(e: ApiError)
}
