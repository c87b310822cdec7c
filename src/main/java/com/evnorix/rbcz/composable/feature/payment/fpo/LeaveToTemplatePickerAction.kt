/*
 * Runs prepareToLeaveScreen first and then navigates to the SEPA template picker route, so the
 * preparation finishes before the screen is left.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

class LeaveToTemplatePickerAction(
        private val prepareToLeaveScreen: () -> Unit,
        private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        prepareToLeaveScreen()
        navController.navigate(NavigationScreen.PaymentFromFpoSepaTemplatePicker.route)
    }
}
