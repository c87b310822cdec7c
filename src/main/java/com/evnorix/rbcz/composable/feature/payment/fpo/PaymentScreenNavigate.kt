package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

/**
 * Returns navigation action of related data.
 *
 * @param prepareToLeaveScreen Which clear screen action on leaving.
 * @param isTemplateMode if template mode or not.
 * @param navController Application navigation controller.
 *
 * @constructor Constructor of [PaymentScreenNavigate].
 *
 * @return PaymentScreenNavigate object.
 */
internal class PaymentScreenNavigate (
    private val prepareToLeaveScreen: () -> Unit,
    private val isTemplateMode: Boolean,
    private val navController: NavHostController
    ) : () -> Unit {

    /**
     * Prepares the screen for leaving and navigates to the template store or to the payment summary.
     */
    override fun invoke() {
        // Runs before either navigate call, so the screen is prepared for leaving whichever route
        // is taken.
        prepareToLeaveScreen()
        // isTemplateMode is fixed at construction, so a mode change only takes effect in a new
        // instance.
        if (isTemplateMode)
            navController.navigate(NavigationScreen.FpoPaymentTemplateStore.route)
        else
            navController.navigate(NavigationScreen.FpoPaymentSummary.route)
    }

}
