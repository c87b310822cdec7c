// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): the operations waiting in the mobile token. Here they are kept on the device: nothing
// reaches this stand-in from a server, so the list is what was added to it.
package com.braladex.android.mtokensdk.operation

import android.content.Context
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import io.getlime.security.powerauth.sdk.PowerAuthSDK

class OperationsService(context: Context, private val sdk: PowerAuthSDK, validationStrategy: Any?) {
    private val operations = mutableListOf<UserOperation>()

    @Synchronized
    fun add(operation: UserOperation) {
        operations.add(operation)
    }

    @Synchronized
    fun getOperations(language: String?, listener: IOperationsServiceListener) {
        if (!sdk.hasValidActivation()) {
            listener.b(true)
            return
        }
        listener.a(operations.toList())
    }

    @Synchronized
    fun authorizeOperation(operation: UserOperation, signature: String, listener: IRejectOperationListener) {
        if (operations.removeAll { it.id == operation.id }) listener.onSuccess()
        else listener.a(com.braladex.android.powerauth.networking.error.ApiError(IllegalStateException("Operation not found")))
    }

    @Synchronized
    fun rejectOperation(operation: UserOperation, reason: RejectionReason, listener: IRejectOperationListener) {
        authorizeOperation(operation, reason.serialized, listener)
    }
}
