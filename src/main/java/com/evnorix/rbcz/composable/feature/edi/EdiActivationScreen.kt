package com.evnorix.rbcz.composable.feature.edi

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Asks the user to authorise the companion app's activation; activating goes on to the PIN
 * certification.
 */
@Composable
fun EdiActivationScreen(navController: NavHostController) {
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.edi_activate_title),
        pageId = PageId.EDI_ACTIVATION_SETTINGS,
        footer = {
            ScaffoldMainButton(text = stringResource(R.string.edi_activate_authorization_button_activate)) {
                navController.navigate(NavigationScreen.EdiCertification.route)
            }
        },
        content = EdiActivationScreenSingletons.`activationScreenLambda-1`,
    )
}
