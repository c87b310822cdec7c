// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): an operation that can be signed.
package com.braladex.android.mtokensdk.api.operation.model

interface IOperation {
    val id: String
    val data: String

    /** The proximity check attached to the operation, if any. */
    fun b(): ProximityCheck?
}
