/*
 * Builds the credit-card repayment form as a composable driven by CreditCardRepaymentViewModel:
 * accounts, instalment chips and validation errors arrive as LiveData, while the form fields are
 * remembered states seeded from the view model's payment data. A bottom sheet lists the source
 * accounts; the account card opens it and the sheet's header closes it. The footer's Next button
 * is enabled only when the recipient, amount and error states pass. Its click hands
 * prepareToLeaveScreen and the nav controller to CreditCardRepaymentLeaveAction.
 * prepareToLeaveScreen copies every field into PaymentScreenData.paymentData.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.accountCard
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetHeader
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetLoading
import com.evnorix.rbcz.composable.feature.payment.base.components.formatDueDate
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.isPositive
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Repayment of a credit card: the source account, the card's account as the recipient, the amount
 * (typed or one of the instalment chips), the due date, the variable symbol and the message for
 * me. Next stores the form in the payment data and opens the summary.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreditCardRepaymentScreen(
    navController: NavHostController,
    viewModel: CreditCardRepaymentViewModel = hiltViewModel()
) {
    // Both stay null until their LiveData emits, so the sheet falls back to an empty list and the
    // card receives null.
    val suggestedAccounts by viewModel.bankAccounts.observeAsState()
    val sourceAccount by viewModel.selectedAccount.observeAsState()

    // The remembered states below read paymentData only on first composition, so later changes to
    // it never reach the fields.
    val paymentData = viewModel.paymentData
    val context = LocalContext.current

    // The form's state holders; the card's account and the amounts come from the payment data set
    // when the repayment was opened.
    val amount = remember { mutableStateOf(paymentData.amount) }
    // The currency is later stored in the payment data's memo field, not in a currency field.
    val amountCurrency = viewModel.selectedCurrencyChanged.observeAsState()
    val installmentItems = viewModel.installmentChips.observeAsState()
    // With no stored amount the first instalment chip is preselected, else the chip of that amount.
    val selectedAmount = remember {
        // This remember has no keys, so it runs once with whatever installmentItems holds at that
        // moment; if the chips arrive later, the preselection stays null until the user picks a
        // chip.
        mutableStateOf(
            if (amount.value == null) installmentItems.value?.firstOrNull()
            else installmentItems.value?.firstOrNull { it.amount == amount.value }
        )
    }
    // The recipient's prefix, number and bank code live in addressLine1 to addressLine3, and the
    // message for me lives in branchCode; prepareToLeaveScreen writes them back to the same
    // fields.
    val accountPrefix = remember { mutableStateOf(paymentData.addressLine1) }
    val accountNumber = remember { mutableStateOf(paymentData.addressLine2) }
    val accountBankCode = remember { mutableStateOf(paymentData.addressLine3) }
    val vs = remember { mutableStateOf(paymentData.variableSymbol) }
    val messageForMe = remember { mutableStateOf(paymentData.branchCode) }
    val errorMessageForMe = viewModel.errorMessageForMe.observeAsState()
    // Falls back to today when the stored data has no date, so the label and picker always have one.
    val dueDate = remember { mutableStateOf<Date?>(paymentData.valueDate ?: Date()) }
    // The label is formatted once from the initial date; nothing here recomputes it, so whoever
    // changes dueDate must update dueDateStr too.
    val dueDateStr = remember { mutableStateOf<String?>(formatDueDate(context, dueDate.value ?: Date(), false, false, null)) }
    val errorDueDate = viewModel.errorDueDate.observeAsState()

    val focusManager = LocalFocusManager.current
    // The same requester is handed to the column content, which uses it together with
    // parentPlaced.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // The sheet starts hidden; expand and hide are launched on coroutineScope from click handlers
    // rather than called in composition.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    val coroutineScope = rememberCoroutineScope()
    // Becomes true once the screen is placed; the message field scrolls into view only after that.
    val parentPlaced = remember { mutableStateOf(false) }

    // Clears focus, then writes every field back to the payment data before the summary. A
    // selected chip's amount takes precedence over the typed amount.
    val prepareToLeaveScreen: () -> Unit = {
        focusManager.clearFocus()
        PaymentScreenData.paymentData?.let { data ->
            data.addressLine1 = accountPrefix.value
            // If PaymentScreenData.paymentData is null, focus is still cleared but nothing is
            // stored.
            data.addressLine2 = accountNumber.value
            data.addressLine3 = accountBankCode.value
            // Example: chip 1500 selected and 2000 typed stores 1500; no chip with 2000 typed
            // stores 2000.
            data.amount = selectedAmount.value?.amount ?: amount.value
            data.memo = amountCurrency.value
            data.variableSymbol = vs.value
            // Example: " rent " is stored as "rent"; null stays null.
            data.branchCode = messageForMe.value?.trim()
            data.valueDate = dueDate.value
        }
    }

    val config = bottomSheetConfig(
        {
            // The current account id is passed along with the list, and a pick is handled by a
            // selector built from the view model, the sheet state and the scope.
            AccountsBottomSheetContent(
                suggestedAccounts.orEmpty(),
                sourceAccount?.accountId,
                CreditCardRepaymentAccountSelector(viewModel, bottomSheetScaffoldState, coroutineScope),
            )
        },
        {
            AccountsBottomSheetHeader(onClose = {
                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
            })
        },
        { AccountsBottomSheetLoading(true) },
        bottomSheetScaffoldState,
    )

    RbScaffold(
        modifier = Modifier.onPlaced { parentPlaced.value = true },
        navController = navController,
        title = stringResource(id = R.string.creditcards_instalment_title),
        footer = {
            val buttonState = if (!accountNumber.value.isNullOrBlank() &&
                !accountBankCode.value.isNullOrBlank() &&
                isAmountValid(amount.value, selectedAmount.value?.amount) &&
                errorDueDate.value.isNullOrBlank() &&
                errorMessageForMe.value.isNullOrBlank()
            ) {
                // The prefix is not checked, so an empty prefix still allows Next; a blank number
                // or bank code, no positive amount, or any due-date or message error disables the
                // button.
                ButtonState.Default
            } else {
                ButtonState.Disabled
            }
            ScaffoldMainButton(
                stringResource(id = R.string.payment_button_next),
                buttonState = buttonState,
                onClick = CreditCardRepaymentLeaveAction(prepareToLeaveScreen, navController),
            )
        },
        bottomSheetConfig = config,
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(UnifiedDesignSystemTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            // Focus is cleared before the sheet expands, so an edited field loses focus first.
            accountCard(
                account = sourceAccount,
                currency = sourceAccount?.selectedCurrency,
                accounts = suggestedAccounts,
                onClick = {
                    focusManager.clearFocus()
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                }
            )
            // The content receives the state holders themselves, so its edits land in the same
            // objects that prepareToLeaveScreen reads.
            CreditCardRepaymentColumnContent(
                selectedAmount = selectedAmount,
                bringIntoViewRequester = bringIntoViewRequester,
                accountPrefix = accountPrefix,
                accountNumber = accountNumber,
                accountBankCode = accountBankCode,
                amount = amount,
                amountCurrency = amountCurrency,
                installmentItems = installmentItems,
                dueDate = dueDate,
                dueDateStr = dueDateStr,
                errorDueDate = errorDueDate,
                context = context,
                viewModel = viewModel,
                vs = vs,
                coroutineScope = coroutineScope,
                parentPlaced = parentPlaced,
                messageForMe = messageForMe,
                errorMessageForMe = errorMessageForMe,
            )
        }
    }
}

/**
 * Returns true if either the chip amount or the typed amount passes isPositive, checking the chip
 * first. Example: no chip and 300 typed gives true; both null gives false.
 */
fun isAmountValid(amount: BigDecimal?, selectedAmount: BigDecimal?): Boolean =
    (selectedAmount != null && selectedAmount.isPositive()) || (amount != null && amount.isPositive())
