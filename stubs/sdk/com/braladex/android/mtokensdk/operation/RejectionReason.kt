// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): why the user rejected an operation.
package com.braladex.android.mtokensdk.operation

enum class RejectionReason(val serialized: String) {
    UNKNOWN("UNKNOWN"),
    UNEXPECTED_OPERATION("UNEXPECTED_OPERATION"),
    INCORRECT_DATA("INCORRECT_DATA"),
}
