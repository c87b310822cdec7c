package com.evnorix.rbcz.composable.feature.rbkey

import com.braladex.android.mtokensdk.operation.RejectionReason

// Rejection reason handler that ignores the selected reason.
internal object RbKeyRejectReasonLambda1 : (RejectionReason) -> Unit {
    /**
     * As an object, the same stateless instance is reused wherever this handler is passed.
     */
    override fun invoke(reason: RejectionReason) {}
}
