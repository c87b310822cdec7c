package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial (hidden) visibility state of the insurance consent bottom sheet.
 */
class NonPurposeLoanStepSummaryInsuranceConsentState :
    () -> MutableState<Boolean> {
    /**
     * Each call creates a new state starting hidden, so sharing the single instance never shares
     * visibility.
     */
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(
            false
        )
    }

    companion object {
        val instance = NonPurposeLoanStepSummaryInsuranceConsentState()
    }
}
