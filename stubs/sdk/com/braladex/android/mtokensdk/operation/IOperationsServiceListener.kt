/*
 * Stand-in for IOperationsServiceListener of the outside mobile-token SDK (braladex mtokensdk):
 * operations loaded, user logged out, error (b keeps the shrunk name the app implements: its use
 * only logs the flag).
 */
package com.braladex.android.mtokensdk.operation

import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.braladex.android.powerauth.networking.error.ApiError

interface IOperationsServiceListener {
    fun operationsLoaded(operations: List<UserOperation>)
    fun b(isUserLoggedOut: Boolean)
    fun operationsFailed(error: ApiError)
}
