package com.evnorix.rbcz.composable.feature.loan.deferredpayment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State initializer for the deferred payment detail tab state.
 * Returns a mutable state with default value of [DeferredPaymentDetailTabType.Repayment].
 */
private object DeferredPaymentDetailTabStateInitializer : () -> MutableState<DeferredPaymentDetailTabType> {
    /**
     * Each call creates a fresh state, so every caller starts on Repayment rather than sharing one
     * selection.
     */
    override fun invoke() = mutableStateOf(DeferredPaymentDetailTabType.Repayment)
}
