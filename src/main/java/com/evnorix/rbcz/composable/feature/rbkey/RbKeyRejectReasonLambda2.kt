package com.evnorix.rbcz.composable.feature.rbkey

import com.braladex.android.mtokensdk.operation.RejectionReason

// Rejection reason handler that ignores the selected reason.
internal object RbKeyRejectReasonLambda2 : (RejectionReason) -> Unit {
    /**
     * This behaves the same as RbKeyRejectReasonLambda1. It is also a single stateless instance.
     */
    override fun invoke(reason: RejectionReason) {}
}
