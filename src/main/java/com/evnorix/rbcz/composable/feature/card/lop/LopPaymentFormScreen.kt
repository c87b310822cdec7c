/*
 * Builds the card LOP payment form. LopPaymentFormScreen holds each editable field as remembered
 * Compose state, seeded from the view model's payment data. LopPaymentFormScreenContent only draws
 * those fields and reports edits back through callbacks. Editing the account prefix, number or
 * bank code revalidates them in the model and drops the chosen recipient once the fields stop
 * matching its account. Picking an own account from the bottom sheet fills all three fields.
 * Leaving for the bank code picker or the summary first copies the local state back into the
 * model's payment data and stores it.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetFooter
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.composable.feature.payment.base.picker.BankCodePickerFlow
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.nullIfBlank
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R

/**
 * Stateful entry point: field values typed here reach the model only through the validation calls
 * in the change callbacks or through prepareToLeaveScreen.
 */
@Composable
fun LopPaymentFormScreen(
    controller: NavHostController,
    model: LopPaymentFormViewModel = hiltViewModel()
) {
    // Observed with an initial false, so the scaffold shows no loading indicator before the model
    // emits its first value.
    val inProgress by model.loadingState.observeAsState(initial = false)
    val paymentData = model.paymentData
    // Recipient chosen from the own-account list; checkRecipient clears it as soon as the typed
    // account fields no longer match its account.
    var recipient by remember { mutableStateOf(paymentData.recipient) }
    // addressLine1, addressLine2 and addressLine3 hold the account prefix, the account number and
    // the bank code, as the content call and the account-selection code show.
    var addressLine1 by remember { mutableStateOf(paymentData.addressLine1) }
    var addressLine2 by remember { mutableStateOf(paymentData.addressLine2) }
    var addressLine3 by remember { mutableStateOf(paymentData.addressLine3) }
    // The fields are seeded crosswise from the payment data: vs from description, the message for
    // the payee from sortCode, and ss from accountNumber; prepareToLeaveScreen writes them back to
    // the same properties.
    var vs by remember { mutableStateOf(paymentData.description) }
    var messageForRecipient by remember { mutableStateOf(paymentData.sortCode) }
    // When the stored payment data has no accountNumber, ss falls back to the account number of
    // the card held in CardScreenData, and stays null if there is no card.
    var ss by remember {
        mutableStateOf(
            paymentData.accountNumber
                ?: CardScreenData.card?.accountNumber?.accountNumber
        )
    }
    val bankInfoList = model.bankInfos
    val changeEnabled by model.changeEnabled.observeAsState()
    val errorMessage by model.messageText.observeAsState()
    val accounts by model.ownAccounts.observeAsState()
    // An own account handed over by the model; the LaunchedEffect keyed on it applies it to the
    // form and then asks the model to clear it.
    val defaultAccount by model.selectedAccount2.observeAsState()

    val focusManager = LocalFocusManager.current

    // One sheet state is shared by the bottom sheet config and the change-recipient button, which
    // expand and collapse it through scope.
    val uds = rememberBottomSheetScaffoldState()
    val scope = rememberCoroutineScope()

    // Copies the local field state into the model's payment data and stores it; both navigations
    // call it first, since until then the edited values exist only in this composable's state.
    // Blank address lines, vs and ss are saved as null, while the message and the recipient are
    // saved unchanged.
    fun prepareToLeaveScreen() {
        focusManager.clearFocus()
        val paymentData: PaymentData = model.paymentData
        paymentData.addressLine1 = addressLine1?.nullIfBlank()
        paymentData.addressLine2 = addressLine2?.nullIfBlank()
        paymentData.addressLine3 = addressLine3?.nullIfBlank()
        paymentData.description = vs?.nullIfBlank()
        paymentData.accountNumber = ss?.nullIfBlank()
        paymentData.sortCode = messageForRecipient
        paymentData.recipient = recipient
        model.storePaymentData(paymentData)
    }

    // Drops the recipient unless its account prefix and number equal the typed ones and the bank
    // code equals Constants.DEFAULT_PORT. Example: after picking an own account with number 123,
    // typing 1234 makes addressLine2 differ, so recipient becomes null and the button rules treat
    // the form as a manually typed account.
    fun checkRecipient() {
        val account = recipient?.account
        // With no recipient the account is null, so any branch taken merely assigns null again.
        if (account?.accountPrefix != addressLine1 || account?.accountNumber != addressLine2 || Constants.DEFAULT_PORT != addressLine3) {
            recipient = null
        }
    }

    // Rechecks the recipient on first composition and each time the bank code changes, including
    // the change made when an own account is applied.
    LaunchedEffect(addressLine3) {
        checkRecipient()
    }

    // Keyed on the model, so own accounts are requested once per view model instance rather than
    // on every recomposition.
    LaunchedEffect(model) {
        model.loadOwnAccounts()
    }

    // A null value is skipped by the let; a non-null account sets the recipient and all three
    // fields to match it, so any checkRecipient run triggered by the new bank code keeps the
    // recipient.
    LaunchedEffect(defaultAccount) {
        defaultAccount?.let { account ->
            recipient = RecipientData(account)
            addressLine1 = account.accountPrefix
            addressLine2 = account.accountNumber
            addressLine3 = Constants.DEFAULT_PORT
            model.clearSelectedAccount()
        }
    }

    // Pre-fill the message for the payee with the default text
    if (messageForRecipient == null) {
        // stringResource can only be read during composition, so the default is assigned here; the
        // assignment schedules another pass where the value is non-null, so it is set once, and a
        // blank but non-null message is never replaced.
        messageForRecipient =
            stringResource(id = R.string.creditcard_lop_label_message_for_payee_lop)
    }

    // The continue button is disabled when all of these hold: no recipient is chosen, the model
    // reports changeEnabled or the account number or bank code is blank, and isTransferAllowed2
    // returns true. Otherwise it is enabled only while the error message is null or blank.
    // Example: recipient null, number 123, bank code blank and transfer allowed give Disabled; an
    // own account picked with no error gives Default.
    LopPaymentFormScreenContent(
        controller = controller,
        inProgress = inProgress,
        accountPrefix = addressLine1,
        accountNumber = addressLine2,
        accountBankCode = addressLine3,
        recipientData = recipient,
        bankInfoList = bankInfoList,
        showRecipientButton = model.hasAccounts(),
        messageForRecipient = messageForRecipient,
        isMessageForRecipientEditable = model.isMaxAmountReached,
        errorMessageForRecipient = errorMessage,
        vs = vs,
        ss = ss,
        isVsEditable = model.isEditable3,
        isSsEditable = model.isScheduledAllowed,
        buttonState = if (recipient == null &&
            (changeEnabled == true || addressLine2.isNullOrBlank() || addressLine3.isNullOrBlank()) &&
            model.isTransferAllowed2()
        ) ButtonState.Disabled else if (errorMessage.isNullOrBlank()) ButtonState.Default else ButtonState.Disabled,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                AccountsBottomSheetContent(
                    accounts = accounts.orEmpty(),
                    selectedAccountId = recipient?.account?.id,
                    onAccountClicked = { bankAccount ->
                        scope.collapseBottomSheet(uds)
                        if (bankAccount != null) {
                            // Picking an own account fills the recipient and all three account
                            // fields at once, with the bank code set to Constants.DEFAULT_PORT so
                            // checkRecipient keeps it; a null pick only collapses the sheet.
                            recipient = RecipientData(
                                name = bankAccount.name,
                                account = bankAccount
                            )
                            addressLine1 = bankAccount.accountPrefix
                            addressLine2 = bankAccount.accountNumber
                            addressLine3 = Constants.DEFAULT_PORT
                        }
                    },
                )
            },
            header = {
                AccountsBottomSheetFooter {
                    // The footer component is placed in the header slot and only collapses the
                    // sheet; the footer slot stays empty.
                    scope.collapseBottomSheet(uds)
                }
            },
            footer = {},
            scaffoldState = uds,
        ),
        onChangeAccountPrefix = {
            addressLine1 = it
            model.validateAccountNumber(addressLine1, addressLine2, addressLine3, true)
            checkRecipient()
        },
        onChangeAccountNumber = {
            addressLine2 = it
            model.validateAccountNumber(addressLine1, addressLine2, addressLine3, true)
            checkRecipient()
        },
        onChangeBankCode = {
            addressLine3 = it
            model.validateAccountNumber(addressLine1, addressLine2, addressLine3, true)
            checkRecipient()
        },
        onChangeBankCodeButton = {
            prepareToLeaveScreen()
            controller.navigate(NavigationScreen.BankCodePicker.withFlow(BankCodePickerFlow.Payment))
        },
        onChangeRecipientButton = {
            uds.expandBottomSheet(scope)
        },
        onMessageForRecipientChanged = {
            messageForRecipient = it
            model.validatePayeeInput(it)
        },
        onVsChanged = { vs = it },
        onSsChanged = { ss = it },
        onValidate = { model.validateAccountNumber(addressLine1, addressLine2, addressLine3, false) },
        onSubmit = {
            prepareToLeaveScreen()
            controller.navigate(NavigationScreen.LopSummary.createRoute())
        },
    )
    // Passes this form's page id to LogLopPageView after the content call.
    LogLopPageView(pageId = PageId.APP_APP_CREDIT_CARD_LOP_FORM2)
}

/**
 * Stateless layout: every value arrives as a parameter and every edit leaves through a callback,
 * so the caller owns all state. buttonState and onValidate have no defaults and must always be
 * supplied.
 */
@Composable
private fun LopPaymentFormScreenContent(
    controller: NavHostController,
    inProgress: Boolean = false,
    accountPrefix: String? = null,
    accountNumber: String? = null,
    accountBankCode: String? = null,
    recipientData: RecipientData? = null,
    bankInfoList: Array<BankInfo>? = null,
    showRecipientButton: Boolean = true,
    messageForRecipient: String? = null,
    isMessageForRecipientEditable: Boolean = true,
    errorMessageForRecipient: String? = null,
    vs: String? = null,
    ss: String? = null,
    isVsEditable: Boolean = true,
    isSsEditable: Boolean = true,
    buttonState: ButtonState,
    bottomSheetConfig: BottomSheetConfig? = null,
    onChangeAccountPrefix: (String) -> Unit = {},
    onChangeAccountNumber: (String) -> Unit = {},
    onChangeBankCode: (String) -> Unit = {},
    onChangeBankCodeButton: () -> Unit = {},
    onChangeRecipientButton: () -> Unit = {},
    onMessageForRecipientChanged: (String) -> Unit = {},
    onVsChanged: (String) -> Unit = {},
    onSsChanged: (String) -> Unit = {},
    onValidate: () -> AccountNumberValidationResult,
    onSubmit: () -> Unit = {},
) {
    // The scaffold takes its loading indicator from inProgress and hosts the optional account
    // bottom sheet.
    RbScaffold(
        navController = controller,
        title = stringResource(R.string.creditcard_lop_header),
        useCloseStyleAsBackAction = false,
        loading = inProgress,
        footer = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The continue button takes its enabled state entirely from buttonState, and
                // clicking it runs onSubmit.
                ScaffoldMainButton(
                    stringResource(R.string.creditcard_lop_button_continue),
                    buttonState = buttonState,
                    onClick = onSubmit
                )
            }
        },
        bottomSheetConfig = bottomSheetConfig,
    ) {
        // The body scrolls vertically, so the card may be taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(UnifiedDesignSystemTheme.colors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The call returns a composable function, and the trailing () invokes it inside the
            // card's content.
            WidgetUDSCard {
                // The form's fields: the target account, the message for the payee and the symbols.
                LopPaymentFormScreenContentLambda11(
                    accountPrefix = accountPrefix,
                    accountNumber = accountNumber,
                    accountBankCode = accountBankCode,
                    bankInfoList = bankInfoList,
                    recipientData = recipientData,
                    showRecipientButton = showRecipientButton,
                    onChangeRecipientButton = onChangeRecipientButton,
                    onChangeAccountPrefix = onChangeAccountPrefix,
                    onChangeAccountNumber = onChangeAccountNumber,
                    onChangeBankCode = onChangeBankCode,
                    onChangeBankCodeButton = onChangeBankCodeButton,
                    onValidate = onValidate,
                    messageForRecipient = messageForRecipient,
                    errorMessageForRecipient = errorMessageForRecipient,
                    onMessageForRecipientChanged = onMessageForRecipientChanged,
                    isMessageForRecipientEditable = isMessageForRecipientEditable,
                    ss = ss,
                    onSsChanged = onSsChanged,
                    isSsEditable = isSsEditable,
                    vs = vs,
                    onVsChanged = onVsChanged,
                    isVsEditable = isVsEditable
                )()
            }
        }
    }
}

/**
 * Preview with every field empty and the button disabled, using a throwaway nav controller.
 */
@Preview
@Composable
private fun LopPaymentFormScreenContentPreview() {
    UnifiedDesignSystemTheme {

        val accountPrefix: String? = null
        val accountNumber: String? = null
        val accountBankCode: String? = null
        val recipient: RecipientData? = null
        val bankInfoList: Array<BankInfo>? = null
        val messageForRecipient: String? = null
        val errorMessageForRecipient: String? = null
        val vs: String? = null
        val ss: String? = null
        val isVsEditable = true
        val isSsEditable = true

        // onValidate is required, so the preview supplies a result marked valid with empty
        // messages.
        LopPaymentFormScreenContent(
            controller = rememberNavController(),
            accountPrefix = accountPrefix,
            accountNumber = accountNumber,
            accountBankCode = accountBankCode,
            recipientData = recipient,
            showRecipientButton = true,
            bankInfoList = bankInfoList,
            messageForRecipient = messageForRecipient,
            isMessageForRecipientEditable = true,
            errorMessageForRecipient = errorMessageForRecipient,
            vs = vs,
            ss = ss,
            isVsEditable = isVsEditable,
            isSsEditable = isSsEditable,
            buttonState = ButtonState.Disabled,
            onValidate = { AccountNumberValidationResult(isValid = true, errorMessage = "", warningMessage = "") }
        )
    }
}
