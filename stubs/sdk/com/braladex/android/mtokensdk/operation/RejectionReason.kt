/*
 * Stand-in for RejectionReason of the outside mobile-token SDK (braladex mtokensdk): why the user
 * rejects an operation.
 */
package com.braladex.android.mtokensdk.operation

enum class RejectionReason {
    UNKNOWN,
    INCORRECT_DATA,
    UNEXPECTED_OPERATION
}
