/*
 * Save action: on a passing amount check it fills the shared screen data with the request and
 * account, then navigates.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

/**
 * Hands the validated alert over to the certification screen and navigates there.
 */
internal class SaveAlertIfValid(
    private val viewModel: InformMeEditViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // On a failed check nothing is stored and no navigation happens.
        if (viewModel.validateAmount()) {
            // Set before navigateTo is called.
            InformMeScreenData.instance.setRequestAndAccount(
                viewModel.buildCreateAlertRequest(),
                viewModel.accountWithCurrency
            )
            navigateTo(navController, NavigationScreen.InformMeEditCertification)
        }
    }
}
