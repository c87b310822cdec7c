package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * "Pay me": the account, amount and message to ask for, on the shared payment form; continuing
 * hands them to the QR screen. The money comes to the chosen own account, so the form has no
 * recipient to enter.
 */
@Composable
fun PayMeScreen(
    navController: NavHostController,
    viewModel: PayMeViewModel = hiltViewModel(),
) {
    PaymentScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(R.string.account_other_payme_title),
        pageId = PageId.EMPTY,
        recipientField = {},
        onContinue = {
            viewModel.showQrScreen()
            navController.navigate(NavigationScreen.PayMeQr.route)
        },
    )
}

/**
 * The QR code of one part of a split bill, on the pay-me QR screen.
 */
@Composable
fun PayMeSplitAmountQrScreen(
    navController: NavHostController,
    isDarkModeState: androidx.compose.runtime.State<Boolean>,
) {
    PayMeQrScreen(
        navController = navController,
        isDarkMode = isDarkModeState.value,
        onClose = { navController.popBackStack() },
        onSystemBackup = { navController.popBackStack() },
        titleResId = R.string.account_split_payme_title,
    )
}
