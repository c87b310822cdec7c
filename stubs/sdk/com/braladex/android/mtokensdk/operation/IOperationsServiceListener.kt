/*
 * Stand-in for IOperationsServiceListener of the outside mobile-token SDK (braladex mtokensdk):
 * operations loaded, user logged out, error (shrunk names as the app implements them).
 */
package com.braladex.android.mtokensdk.operation

import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.braladex.android.powerauth.networking.error.ApiError

interface IOperationsServiceListener {
    fun a(operations: List<UserOperation>)
    fun b(isUserLoggedOut: Boolean)
    fun c(error: ApiError)
}
