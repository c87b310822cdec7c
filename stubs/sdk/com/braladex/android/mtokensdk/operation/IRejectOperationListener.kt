// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): result of approving or rejecting an operation.
package com.braladex.android.mtokensdk.operation

import com.braladex.android.powerauth.networking.error.ApiError

interface IRejectOperationListener {
    fun onSuccess()
    fun a(e: ApiError)
}
