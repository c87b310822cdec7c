/*
 * Confirms cancelling the insurance: it sets the shared MutableState flag it was given back to
 * false, then navigates the NavHostController to the loan insurance certification route.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class ConfirmCancelInsurance(
    private val navHostController: NavHostController,
    private val showCancelInsuranceDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCancelInsuranceDialog.value = false
        navHostController.navigate(NavigationScreen.LoanInsuranceCertification.route)
    }
}
