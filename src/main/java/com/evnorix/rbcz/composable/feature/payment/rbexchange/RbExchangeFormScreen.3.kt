package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.rbexchange.RbExchangeActivationScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId

// Wires the view model's observed state into the form content and handles
// lifecycle, focus and navigation side effects.
@Composable
fun RbExchangeFormScreen(
    navController: NavHostController,
    viewModel : RbExchangeFormViewModel = hiltViewModel()
){
    // Loading starts as true, so the content shows its loading state until the view model first
    // emits.
    val loading = viewModel.loading.observeAsState(true)
    val accounts = viewModel.accounts.observeAsState()
    val sourceAccount = viewModel.selectedAccount.observeAsState()
    val state = viewModel.state.observeAsState()
    val sourceCurrency = viewModel.sourceCurrency.observeAsState()
    val sourceAmount = viewModel.sourceAmount.observeAsState()
    val targetCurrency = viewModel.targetCurrency.observeAsState()
    val targetAmount = viewModel.targetAmount.observeAsState()
    val sourceCurrencyItems = viewModel.sourceCurrencyItems.observeAsState()
    val targetCurrencyItems = viewModel.targetCurrencyItems.observeAsState()
    val message = viewModel.validationMessage.observeAsState()
    val messageStyle = viewModel.messageStyle.observeAsState(FormMessageStyle.INFO)
    // Interaction and submit default to false, so controls stay disabled until the view model
    // publishes a value.
    val interactionEnabled = viewModel.interactionEnabled.observeAsState(false)
    val submitButtonEnabled = viewModel.submitButtonEnabled.observeAsState(false)
    // The banner value acts as the trigger for submitting the form and opening the summary screen.
    val navigateToSummary = viewModel.bannerVisible.observeAsState(false)
    val focusManager = LocalFocusManager.current

    initLifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // This runs on every resume, including the return from the activation screen. The
            // add-account handler marks a refresh as pending before navigating there.
            viewModel.refreshIfPending()
        }
    }

    // The effect restarts whenever the observed banner value changes, and only a true value
    // submits and navigates. Focus is cleared first so no text field keeps focus on the screen
    // being left.
    LaunchedEffect(key1 = navigateToSummary.readIsVisible()){
        if (navigateToSummary.readBooleanState()){
            focusManager.clearFocus()
            viewModel.submitForm()
            viewModel.hideBanner()
            navController.navigate(NavigationScreen.RbExchangeFormSummary.exchangeFormSummaryInstance.route)
        }
    }

    // The account id and page are stored on RbExchangeActivationScreenData before navigating, so
    // the activation screen reads them from there.
    RbExchangeFormContent(
        navController = navController,
        loading = loading.readIsEnabled()!!,
        accounts = accounts.readAccountList(),
        selectedAccount = sourceAccount.readSelectedAccount2(),
        state = state.readFormState(),
        sourceCurrency = sourceCurrency.readInputText(),
        sourceAmount = sourceAmount.readAmount(),
        targetCurrency = targetCurrency.readReference(),
        targetAmount = targetAmount.readFee(),
        sourceCurrencyCodes = sourceCurrencyItems.readSourceCodeList(),
        targetCurrencyCodes = targetCurrencyItems.readTargetCodeList(),
        message = message.readText(),
        messageStyle = messageStyle.readMessageStyle()!!,
        interactionEnabled = interactionEnabled.readIsLoading()!!,
        submitEnabled = submitButtonEnabled.readIsValid()!!,
        onAddAccountClick = {
            viewModel.markRefreshPending()
            RbExchangeActivationScreenData.setAccountIdAndPage(
                accountId = sourceAccount.readSelectedAccount()?.accountId,
                pageId = PageId.APP_ACCOUNTS_NEWPAYMENT
            )
            navController.navigateTo(destination = NavigationScreen.RbExchangeActivation.instance)
        },
        onSourceCurrencySelected = viewModel::setSourceCurrency,
        onTargetCurrencySelected = viewModel::setTargetCurrency,
        onSourceAmountChange = viewModel::setSourceAmount,
        onTargetAmountChange = viewModel::setTargetAmount,
        onSwapCurrencies = viewModel::swapCurrencies,
        onSelectAccount = {
            viewModel.selectAccount(account = it, userTr = true)
        },
        onRetryConversionClick = viewModel::retryConversion
    )
}
