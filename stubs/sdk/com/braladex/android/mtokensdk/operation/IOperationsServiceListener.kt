// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): listener of the operations list.
package com.braladex.android.mtokensdk.operation

import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.braladex.android.powerauth.networking.error.ApiError

interface IOperationsServiceListener {
    fun a(operations: List<UserOperation>)
    fun b(isUserLoggedOut: Boolean)
    fun c(error: ApiError)
}
