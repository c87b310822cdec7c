package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.feature.payment.qr.PaymentQrScannerScreenData
import com.evnorix.rbcz.composable.feature.payment.qr.QrPaymentType
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToPaymentToMobileContacts
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun PaymentsIntroScreen(navController: NavHostController, viewModel: PaymentsIntroViewModel = hiltViewModel()) {
    // Loading is assumed until the view model emits, so the first frame shows the loading state
    // rather than empty content.
    val isLoading by viewModel.loading.observeAsState(true)
    // No initial value, so currency is null until the account has loaded.
    val currency by viewModel.selectedAccount.observeAsState()
    val recipients by viewModel.recipients.observeAsState(emptyList())
    val hasAccounts by viewModel.hasAccounts.observeAsState(false)
    val notSpecialAccount by viewModel.notSpecialAccount.observeAsState(false)
    val allowAllAccounts by viewModel.allowAllAccounts.observeAsState(false)
    val hasMultipleAccounts by viewModel.hasMultipleAccounts.observeAsState(false)
    val isBusinessBanking = viewModel.isBusinessBanking
    val pnmEnabled by viewModel.pnmEnabled.observeAsState(false)
    val mobilePaymentBlocked by viewModel.mobilePaymentBlocked.observeAsState(false)
    val continueToPnm by viewModel.mobilePaymentAvailable.observeAsState(false)
    // Starts as true, so saved recipients are assumed present until the view model emits a value.
    val hasSavedRecipients by viewModel.hasSavedRecipients.observeAsState(true)
    var showEmptyScreen by remember { mutableStateOf(false) }
    initLifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            // Loading is switched on before the loads start. This block runs only on ON_CREATE,
            // not on every resume.
            viewModel.showLoading()
            viewModel.loadRecipients()
            viewModel.loadAccount()
            viewModel.checkIntroShown()
            viewModel.onScreenCreated()
        }
    }
    // When payment to mobile may go on, the intro is replaced by an empty screen and the contacts are opened
    LaunchedEffect(continueToPnm) {
        val isAvailable = continueToPnm
        // The effect restarts whenever the flag changes, and a change to false does nothing.
        if (isAvailable) {
            // The flag is remembered and never cleared here, so once set the intro content stays
            // hidden for the rest of this composition.
            showEmptyScreen = true
            viewModel.reset()
            navController.navigateToPaymentToMobileContacts()
        }
    }
    if (showEmptyScreen) {
        RbScaffoldEmptyScreen(title = stringResource(R.string.payments_intro_title))
    } else {
        PaymentsIntroContent(
            navController = navController,
            isLoading = isLoading!!,
            currency = currency,
            recipients = recipients!!,
            notSpecialAccount = notSpecialAccount!!,
            hasAccounts = hasAccounts!!,
            allowAllAccounts = allowAllAccounts!!,
            hasMultipleAccounts = hasMultipleAccounts!!,
            isBusinessBanking = isBusinessBanking,
            pnmEnabled = pnmEnabled!!,
            onCheckPaymentToMobile = { viewModel.checkPaymentToMobileAvailability() },
            mobilePaymentBlocked = mobilePaymentBlocked!!,
            hasSavedRecipients = hasSavedRecipients!!,
            onClosePaymentToMobileError = { viewModel.clearMobilePaymentBlocked() },
            onQrPaymentClick = {
                PaymentQrScannerScreenData.setSelectedType(QrPaymentType.Domestic)
                navController.navigate(NavigationScreen.PaymentQrScanner.route)
            })
    }
    logPageView(PageId.APP_PAYMENT)
}
