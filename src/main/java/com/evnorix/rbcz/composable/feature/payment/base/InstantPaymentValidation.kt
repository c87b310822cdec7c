/*
 * Chooses one of three follow-up actions from the current Compose states, and does nothing while
 * validatingInProgress is true.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import java.math.BigDecimal

/**
 * Jednoduchý wrapper :)
 */
internal class InstantPaymentValidation(
    private val viewModel: PaymentViewModel,
    private val updatePaymentDataAndContinue: () -> Unit,
    private val validatingInProgress: State<Boolean>,
    private val isInstantPaymentRequired: State<Boolean?>,
    private val bankOutageValidated: State<Boolean?>,
    private val accountBankCode: MutableState<String?>,
    private val amount: MutableState<BigDecimal?>,
    private val templateNameValidated: State<Boolean>,
    private val templateName: MutableState<String>

) : () -> Unit {
    override fun invoke() {
        if (!validatingInProgress.value) {
            // Only an explicit true counts, for both states: for example, required true with
            // outage null calls onAmountChanged, while required null falls through to the next
            // branch.
            if ((isInstantPaymentRequired.value == true) &&
                bankOutageValidated.value != true
            ) {
                viewModel.onAmountChanged(accountBankCode.value, amount.value)
            } else if (viewModel.isScreenReady() && !templateNameValidated.value) {
                viewModel.validateTemplateName(templateName.value, continueWhenValid = true)
            } else {
                updatePaymentDataAndContinue()
            }
        }
    }
}
