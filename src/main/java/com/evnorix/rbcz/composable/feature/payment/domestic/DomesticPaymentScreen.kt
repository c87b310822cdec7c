/*
 * Shows the domestic payment form and decides where Continue leads: to storing a template when the
 * view model reports the screen ready, to a saving-goal check for a pending payment from a saving
 * account to a recipient with an account, or straight to the summary. The view model's LiveData
 * values are observed as Compose state. One of them drives navigation to the summary through an
 * effect, and another shows a decision dialog. A local flag swaps the form for an empty scaffold
 * while the screen navigates away.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.account.AccountDetailTabType
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.PaymentScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun DomesticPaymentScreen(
    navController: NavHostController,
    viewModel: DomesticPaymentViewModel = hiltViewModel(),
) {
    val templateName: State<String?> = viewModel.title.observeAsState()
    val templateNameError = viewModel.templateNameError.observeAsState()
    val recipientData = viewModel.getRecipient().observeAsState()
    val onNavigateToSummaryScreen = viewModel.getSourceAccountAvailableLiveData().observeAsState()
    val showLowAvailableAmountDialog = viewModel.getSavingGoalAvailableLiveData().observeAsState()

    // Set true before each navigation so the form is not redrawn. Only the low-amount dialog
    // effect sets it back to false. It is remembered but not saved, so it restarts as false when
    // the composable re-enters composition.
    val emptyScreen = remember { mutableStateOf(false) }

    // Shared by the direct path, the dialog's continue button and the summary effect. It hides the
    // proceed action before navigating.
    val continueToSummary = {
        emptyScreen.value = true
        viewModel.hideProceed()
        navController.navigate(NavigationScreen.DomesticPaymentSummary.route)
    }

    val onContinue: () -> Unit = {
        if (viewModel.isScreenReady()) {
            // Only an explicit true error blocks this path, and it blocks without feedback here. A
            // null or false error value proceeds to the template store.
            if (templateNameError.value != true) {
                emptyScreen.value = true
                navController.navigate(NavigationScreen.DomesticPaymentTemplateStore.route)
            }
        } else if (recipientData.value?.hasAccount == true && viewModel.isPending && PaymentScreenData.selectedAccount?.isSavingAccount() == true) {
            viewModel.checkSourceAccountAvailableSavingGoal()
        } else {
            continueToSummary()
        }
    }

    val onContinueFromDialog: () -> Unit = {
        viewModel.resetSavingGoalAvailable()
        continueToSummary()
    }

    val onAccountDetail: () -> Unit = {
        viewModel.resetSavingGoalAvailable()

        PaymentScreenData.selectedAccount?.let { account ->
            AccountScreenData.showAccount(account.accountNumber, account.accountId!!)
            AccountScreenData.selectTab(AccountDetailTabType.Goals)
            // Pops the back stack down to Dashboard but keeps Dashboard, so Back from account
            // detail returns there rather than to this form.
            navController.navigate(
                NavigationScreen.AccountDetail.route,
                NavOptions.Builder().setPopUpTo(NavigationScreen.Dashboard.route, inclusive = false, saveState = false).build()
            )
        }
    }

    // The pending route is consumed here so it is only offered once
    val pendingRoute = PaymentScreenData.getPendingRoute()
    // Clearing happens during composition, so only the first composition after a route is set gets
    // a non-null onConfirm. Later recompositions pass null.
    var onConfirm = pendingRoute?.let {
        val result: (() -> Unit)? = { navController.navigate(it) }
        PaymentScreenData.setPendingRoute(null)
        result
    }

    // Keyed on the observed value, so the effect runs again whenever it changes. Only true
    // navigates; false and null do nothing.
    LaunchedEffect(onNavigateToSummaryScreen.value) {
        if (onNavigateToSummaryScreen.value == true) {
            emptyScreen.value = true
            continueToSummary()
        }
    }
    LaunchedEffect(showLowAvailableAmountDialog.value) {
        if (showLowAvailableAmountDialog.value == true) {
            // Turns the empty scaffold off because the dialog is drawn only in the form branch
            // below.
            emptyScreen.value = false
        }
    }

    if (emptyScreen.value) {
        // A missing template name gives the scaffold an empty title.
        val template = templateName.value ?: ""
        RbScaffoldEmptyScreen(title = template)
    } else {
        PaymentScreen(
            navController,
            viewModel,
            onConfirm,
            templateName.value,
            pageId = PageId.APP_ACCOUNTS_NEWPAYMENT,
            onContinue = onContinue
        )

        // The dialog is drawn over the form. Its right button resets the flag and continues to the
        // summary. Its left button opens the selected account on its Goals tab.
        if (showLowAvailableAmountDialog.value == true) {
            val title = stringResource(R.string.payment_form_validation_savings_insufficient_amount_text1)
            val message = stringResource(R.string.payment_form_validation_savings_insufficient_amount_text2)
            val continueButtonLabel = stringResource(R.string.payment_button_next)
            val otherAccountButtonLabel =
                stringResource(R.string.payment_form_validation_savings_insufficient_amount_button_manage)

            DecisionDialog(
                title = title,
                text = message,
                rightDefaultButton = continueButtonLabel,
                leftOutlinedButton = otherAccountButtonLabel,
                onRightDefaultButton = onContinueFromDialog,
                onLeftOutlinedButton = onAccountDetail,
                orientation = ButtonStackOrientation.Vertical,
            )
        }
    }
}
