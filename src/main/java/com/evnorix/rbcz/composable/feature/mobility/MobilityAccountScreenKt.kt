/*
 * Builds a Compose form that collects a recipient account (prefix, number and bank code), an
 * on/off switch, one of the user's own accounts with a currency, and a transfer date, with all
 * values held in MobilityAccountViewModel as LiveData. MobilityAccountScreen observes that state,
 * wires view-model setters into callbacks, and owns one bottom sheet whose slots switch between an
 * account list and a currency list through a local flag. ScreenContent only renders fields and
 * sends every user input back through those callbacks. Continuing clears focus, validates, saves
 * the screen data and then navigates to the summary route.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.accountCard
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheet
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetTitle
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetTopBar
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheet
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetTitle
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetTopBar
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentSection
import com.evnorix.rbcz.composable.feature.payment.base.components.RecipientAccountInput
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentDateInput
import com.evnorix.rbcz.composable.feature.payment.base.picker.BankCodePickerFlow
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.utils.hideBottomSheet
import com.evnorix.rbcz.utils.showBottomSheet
import cz.rb.app.smartphonebanking.R
import java.util.Date

/**
 * Stateful entry point: turns view-model LiveData into Compose state, and keeps only the sheet
 * mode and sheet state locally.
 */
@Composable
fun MobilityAccountScreen(
    navController: NavHostController,
    viewModel: MobilityAccountViewModel = hiltViewModel()
) {
    // The initial values apply until the LiveData emits: the continue button starts disabled and
    // the scaffold starts in its loading state.
    val isFormValid by viewModel.isFormValid.observeAsState(false)
    val isLoading by viewModel.isLoading.observeAsState(true)
    val transferDate by viewModel.selectedDate.observeAsState()
    val suggestedAccounts by viewModel.suggestedAccounts.observeAsState()
    val selectedRbAccount by viewModel.selectedAccount.observeAsState()
    val currency by viewModel.currencyCode.observeAsState()
    // The switch is driven by isAccountListExpanded. Its nullable value is turned into a Boolean
    // with `== true` when passed down, so null shows as off.
    val cancelAccount by viewModel.isAccountListExpanded.observeAsState(false)
    val transferBankCode by viewModel.bankCode.observeAsState()
    val transferAccountPrefix by viewModel.accountPrefix.observeAsState()
    val transferAccountNumber by viewModel.accountNumber.observeAsState()
    // An empty AccountNumberValidationResult is the fallback, so onValidate has a result to return
    // before any validation has been emitted.
    val accountValidation by viewModel.validationResult.observeAsState(AccountNumberValidationResult())

    // true: the sheet lists accounts; false: it offers the currencies of the selected account
    var showAccountsBottomSheet by remember { mutableStateOf(false) }
    // Focus is cleared before each navigation, so no input field stays focused when this screen is
    // left.
    val focusManager = LocalFocusManager.current
    // The sheet starts Hidden and is opened only from the account card's two callbacks in
    // ScreenContent.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    // This composition-bound scope is handed to the show/hide sheet helpers, which take a scope to
    // run on.
    val coroutineScope = rememberCoroutineScope()

    // The form is validated before the bank-code picker opens in the Mobility flow. The same
    // validateForm(false) call also runs before continuing.
    val onChangeBankCodeButton = {
        focusManager.clearFocus()
        viewModel.validateForm(false)
        navController.navigate(NavigationScreen.BankCodePicker.createRoute(BankCodePickerFlow.Mobility))
    }

    // The chosen raw BankAccount is wrapped with BankAccountWithCurrency.createFromAccount before
    // it is stored. The sheet then closes.
    val onAccountSelected = { account: BankAccount ->
        val rbAccount = BankAccountWithCurrency.createFromAccount(account)
        viewModel.setSelectedAccount(rbAccount)
        bottomSheetScaffoldState.hideBottomSheet(coroutineScope)
    }

    // Only the folder's currency code goes to the view model; the selected account itself stays
    // unchanged.
    val onCurrencySelected = { currencyFolder: BankAccountCurrencyFolder ->
        viewModel.setCurrencyCode(currencyFolder.currencyCode)
        bottomSheetScaffoldState.hideBottomSheet(coroutineScope)
    }

    // The order matters: validation and saveScreenData run before navigate, so the data is stored
    // before the summary route is pushed. This lambda does not check isFormValid itself; the
    // footer button's Disabled state is the only gate.
    val onContinue = {
        focusManager.clearFocus()
        viewModel.validateForm(false)
        viewModel.saveScreenData()
        navController.navigate(NavigationScreen.MobilitySummary.createRoute())
    }

    // Each of the three sheet slots (content, top bar, title) branches on showAccountsBottomSheet.
    // onChangeCurrency and onChangeAccountBottomSheet set that flag before calling
    // showBottomSheet, so the sheet opens already in the right mode.
    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = stringResource(id = R.string.mobility_header),
        loading = isLoading!!,
        pageId = PageId.APP_MOBILITY_FORM,
        bottomSheetConfig = bottomSheetConfig(
            {
                // In account mode a null suggestion list is shown as empty, and the current
                // accountId marks which row is selected.
                if (showAccountsBottomSheet) {
                    AccountsBottomSheet(
                        suggestedAccounts.orEmpty(),
                        selectedRbAccount?.accountId,
                        onAccountClicked = onAccountSelected
                    )
                } else if (selectedRbAccount != null) {
                    // The currency list comes from the selected account's currencyFolders, with
                    // null treated as empty. Both the current and the main currency code are
                    // passed so the sheet can show them.
                    selectedRbAccount?.let { rbAccount ->
                        CurrencyBottomSheet(
                            rbAccount.account.currencyFolders?.toList().orEmpty(),
                            rbAccount.selectedCurrency,
                            rbAccount.account.accountMainCurrencyCode,
                            onCurrencySelected
                        )
                    }
                }
            },
            {
                // The top bar follows the same branching as the content, so with no selected
                // account in currency mode the top bar is empty too.
                if (showAccountsBottomSheet) {
                    AccountsBottomSheetTopBar {
                        // Closing from the top bar only hides the sheet; the selection stays
                        // unchanged.
                        bottomSheetScaffoldState.hideBottomSheet(coroutineScope)
                    }
                } else if (selectedRbAccount != null) {
                    selectedRbAccount?.let { rbAccount ->
                        CurrencyBottomSheetTopBar(navController, true, rbAccount.account.id) {
                            // The currency top bar receives the navController and the account id,
                            // and its close action hides the sheet.
                            bottomSheetScaffoldState.hideBottomSheet(coroutineScope)
                        }
                    }
                }
            },
            {
                // Unlike the other two slots, the title does not check selectedRbAccount, so the
                // currency title shows whenever the flag is false.
                if (showAccountsBottomSheet) {
                    AccountsBottomSheetTitle()
                } else {
                    CurrencyBottomSheetTitle()
                }
            },
            bottomSheetScaffoldState
        ),
        footer = {
            Column {
                // With isFormValid false the button is Disabled; any other emitted value enables
                // it.
                ScaffoldMainButton(
                    text = stringResource(id = R.string.mobility_button_continue),
                    buttonState = if (isFormValid) ButtonState.Default else ButtonState.Disabled,
                    onClick = onContinue
                )
            }
        },
        content = {
            ScreenContent(
                transferDate = transferDate,
                selectedRbAccount = selectedRbAccount,
                suggestedAccounts = suggestedAccounts,
                currency = currency,
                nonWorkingDays = viewModel.nonWorkingDays.orEmpty(),
                cancelAccount = cancelAccount == true,
                transferAccountPrefix = transferAccountPrefix,
                transferAccountNumber = transferAccountNumber,
                transferBankCode = transferBankCode,
                onDueDateChanged = viewModel::setSelectedDate,
                onCancelAccountClicked = viewModel::toggleAccountList,
                onChangeBankCodeButton = onChangeBankCodeButton,
                onAccountPrefixChanged = viewModel::setAccountPrefix,
                onAccountNumberChanged = viewModel::setAccountNumber,
                onAccountBankCodeChanged = viewModel::setBankCode,
                onValidate = { accountValidation ?: AccountNumberValidationResult() },
                onChangeCurrency = {
                    showAccountsBottomSheet = false
                    bottomSheetScaffoldState.showBottomSheet(coroutineScope)
                },
                onChangeAccountBottomSheet = {
                    showAccountsBottomSheet = true
                    bottomSheetScaffoldState.showBottomSheet(coroutineScope)
                }
            )
        }
    )
}

/**
 * Stateless body: renders the recipient section, the selected-account card, the date picker and an
 * info text top to bottom, and owns no form state itself.
 */
@Composable
private fun ScreenContent(
    transferDate: Date?,
    selectedRbAccount: BankAccountWithCurrency?,
    suggestedAccounts: List<BankAccount>?,
    currency: String?,
    nonWorkingDays: Set<Date>,
    cancelAccount: Boolean,
    transferAccountPrefix: String?,
    transferAccountNumber: String?,
    transferBankCode: String?,
    onDueDateChanged: (Date) -> Unit,
    onCancelAccountClicked: () -> Unit,
    onChangeBankCodeButton: () -> Unit,
    onAccountPrefixChanged: (String) -> Unit,
    onAccountNumberChanged: (String) -> Unit,
    onAccountBankCodeChanged: (String) -> Unit,
    onValidate: () -> AccountNumberValidationResult,
    onChangeCurrency: () -> Unit,
    onChangeAccountBottomSheet: () -> Unit,
) {
    // The whole form scrolls vertically as one column on the secondary surface colour; the scroll
    // position is remembered across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UnifiedDesignSystemTheme.colors.surfaceSecondary)
            .verticalScroll(rememberScrollState())
    ) {
        // Recipient input and the switch cell are grouped in one section that is always enabled.
        PaymentSection(enabled = true) {
            // Validation feedback comes only through onValidate, which returns the latest observed
            // result. The contacts action does nothing on this screen.
            RecipientAccountInput(
                recipientData = null,
                accountPrefix = transferAccountPrefix,
                accountNumber = transferAccountNumber,
                accountBankCode = transferBankCode,
                bankCodeReadOnly = false,
                bankInfoList = null,
                loading = false,
                onChangeRecipient = {},
                onPrefixChange = onAccountPrefixChanged,
                onNumberChange = onAccountNumberChanged,
                onBankCodeChange = onAccountBankCodeChanged,
                onBankCodeButton = onChangeBankCodeButton,
                onValidate = onValidate
            )
            // Clicking anywhere on the cell calls onCancelAccountClicked. The switch shows only
            // the cancelAccount value passed in, so it flips only after the view model emits a new
            // value.
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.mobility_label_from_account_switch_cancel)),
                leading = EmptyLeading,
                trailing = ListCellUDSTrailing.Switch(cancelAccount),
                showDivider = false,
                onClick = onCancelAccountClicked
            )
        }

        // The card hides the balance. Its currency action opens the sheet in currency mode, its
        // main click opens it in account mode, and null suggestions become an empty list.
        accountCard(
            account = selectedRbAccount,
            currency = currency,
            accounts = suggestedAccounts ?: emptyList(),
            label = stringResource(id = R.string.mobility_label_rb_account),
            showBalance = false,
            onCurrencyClick = onChangeCurrency,
            onClick = onChangeAccountBottomSheet
        )

        // The picked Date goes straight to onDueDateChanged, and the shown text is rebuilt from
        // transferDate through Formatter.formatDate on each recomposition.
        HeaderWidget(
            title = stringResource(id = R.string.mobility_label_date_title),
            size = WidgetHeaderSize.Large,
            content = {
                paymentDateInput(
                    label = stringResource(id = R.string.mobility_label_date),
                    date = transferDate,
                    dateStr = Formatter.formatDate(transferDate),
                    onDateSelected = onDueDateChanged
                )
            }
        )

        // Static explanatory text under the date field, padded by the theme's medium spacing and
        // styled as secondary body text.
        Text(
            text = stringResource(id = R.string.mobility_label_date_info),
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spacing.medium),
            color = UnifiedDesignSystemTheme.colors.textSecondary,
            style = UnifiedDesignSystemTheme.typography.bodySmall
        )
    }
}
