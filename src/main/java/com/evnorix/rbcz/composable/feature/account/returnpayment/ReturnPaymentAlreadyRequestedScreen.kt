/*
 * Shows an informational done screen for the payment-return flow, with a title, a header and a
 * text line taken from string resources. Its single close button pops the back stack when that is
 * possible. The screen also passes the payment-return page id to logPageView.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun ReturnPaymentAlreadyRequestedScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {

    DoneScreen(
        type = DoneScreenType.Info,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.transaction_payment_return_title),
        header = stringResource(R.string.transaction_payment_return_error_return_requested_text1),
        text = stringResource(R.string.transaction_payment_return_error_return_requested_text2),
        navController = navController,
        mainButtonText = stringResource(R.string.button_close),
        onMainButtonClicked = { navController.popBackStackIfPossible() }
    )

    logPageView(
        pageId = PageId.APP_TRANSACTION_PAYMENT_RETURN,
    )
}

@Composable
@Preview
private fun ScreenPreview() {

    // The preview uses a fresh nav controller and fixes isDarkMode to false, so it shows only the
    // light variant inside the design system theme.
    designSystemTheme(
        content = {
            ReturnPaymentAlreadyRequestedScreen(
                navController = rememberNavController(),
                isDarkMode = false
            )
        }
    )
}
