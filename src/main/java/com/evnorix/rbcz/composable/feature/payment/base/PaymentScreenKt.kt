/*
 * Builds a payment form screen in Compose whose editable fields live in local state seeded once
 * from the view model's paymentData, while validation flags, errors and lookups come from
 * view-model LiveData observed as state. Each edit handler updates the local value, then asks the
 * view model to re-check instant payment, due date, account number and template changes. The
 * footer button runs a staged validation chain. Only after prepareToLeaveScreen has copied every
 * field back through storePaymentData does it call the caller's onContinue. One bottom sheet
 * serves three pickers, chosen by two flags. A helper object and char-array builders supply state
 * accessors and log or alert text.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import java.math.BigDecimal
import java.util.Date
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.SourceAccountSelector
import com.evnorix.rbcz.composable.common.components.amountex.AmountOperatorButtons
import com.evnorix.rbcz.composable.common.dialog.CodeListBottomSheet
import com.evnorix.rbcz.composable.common.dialog.CodeListBottomSheetHeader
import com.evnorix.rbcz.composable.common.dialog.CodeListBottomSheetLoading
import com.evnorix.rbcz.composable.common.dialog.InfoDialog
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetHeader
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetLoading
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheet
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetHeader
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetLoading
import com.evnorix.rbcz.composable.feature.payment.base.components.AmountInput
import com.evnorix.rbcz.composable.feature.payment.base.components.CopyMessageButton
import com.evnorix.rbcz.composable.feature.payment.base.components.DueDateInput
import com.evnorix.rbcz.composable.feature.payment.base.components.MessageInput
import com.evnorix.rbcz.composable.feature.payment.base.components.OtherPaymentData
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentSection
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentSectionsEnd
import com.evnorix.rbcz.composable.feature.payment.base.components.RecipientAccountInput
import com.evnorix.rbcz.composable.feature.payment.base.components.TemplateNameInput
import com.evnorix.rbcz.composable.feature.payment.base.components.formatDueDate
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.picker.BankCodePickerFlow
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.OnLifecycleEvent
import com.evnorix.rbcz.composable.utils.navigateClearingBackStack
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.DebugLog
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Private state readers and writers, with public wrappers that forward to them.
object PaymentScreenTables {

    /**
     * Writes the new text into the Compose state, so every composable reading that state
     * recomposes. Outside this object it is reached only through accessSetInputText.
     */
    private fun setInputText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessWriteFlag(state: MutableState<Boolean>, flag: Boolean) {
        writeFlag(state, flag)
    }

    /**
     * Returns whatever readFlagJ returns for the given state, unchanged.
     */
    @JvmStatic
    fun accessReadFlagJ(state: MutableState<Boolean>): Boolean {
        return readFlagJ(state)
    }

    /**
     * Reads the flag directly from the state. Called from accessIsChecked, so a caller sees the
     * current value at the moment of the call, not a snapshot taken earlier.
     */
    private fun isChecked(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    @JvmStatic
    fun accessReadFlagValueC(state: MutableState<Boolean>): Boolean {
        return readFlagValueC(state)
    }

    @JvmStatic
    fun accessWriteFlagE(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagE(state, flag)
    }

    /**
     * Assigning the same value again is allowed. Compose state only notifies readers when the
     * value differs under its equality policy.
     */
    private fun setChecked(state: MutableState<Boolean>, flag: Boolean) {
        state.value = flag
    }

    @JvmStatic
    fun accessWriteFlagC(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagC(state, flag)
    }

    @JvmStatic
    fun accessReadFlagValueE(state: MutableState<Boolean>): Boolean {
        return readFlagValueE(state)
    }

    /**
     * Returns the list currently held by the read-only state. It is reached through
     * accessGetBankAccounts, because the method itself is private.
     */
    private fun getBankAccounts(state: State<List<BankAccount>>): List<BankAccount> {
        return state.value
    }

    /**
     * The return type is nullable although the state holds a non-null Boolean, so callers written
     * against this signature must handle null.
     */
    @JvmStatic
    fun accessReadFlagG(state: State<Boolean>): Boolean? {
        return readFlagG(state)
    }

    @JvmStatic
    fun accessWriteFlagF(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagF(state, flag)
    }

    /**
     * Reached through accessIsExpanded. It reads the current flag with no default, so the state
     * must already exist.
     */
    private fun isExpanded(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    @JvmStatic
    fun accessReadFlagH(state: State<Boolean>): Boolean? {
        return readFlagH(state)
    }

    @JvmStatic
    fun accessWriteFlagG(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagG(state, flag)
    }

    /**
     * Reached through accessSetExpanded. Any composable that reads this state recomposes when the
     * value changes.
     */
    private fun setExpanded(state: MutableState<Boolean>, flag: Boolean) {
        state.value = flag
    }

    @JvmStatic
    fun accessReadText(state: MutableState<String>): String {
        return readText(state)
    }

    @JvmStatic
    fun accessReadFlagN(state: State<Boolean>): Boolean? {
        return readFlagN(state)
    }

    /**
     * Reached through accessGetLabelText, which returns this value as is.
     */
    private fun getLabelText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessWriteText(state: MutableState<String>, value: String) {
        writeText(state, value)
    }

    @JvmStatic
    fun accessReadFlagValueG(state: MutableState<Boolean>): Boolean {
        return readFlagValueG(state)
    }

    /**
     * Reached through accessSetLabelText. No trimming or validation is applied to the value.
     */
    private fun setLabelText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessReadFlagK(state: State<Boolean>): Boolean? {
        return readFlagK(state)
    }

    @JvmStatic
    fun accessWriteFlagH(state: MutableState<Boolean>, flag: Boolean) {
        writeFlagH(state, flag)
    }

    private fun getMessageText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadStringD(state: State<String>): String {
        return readStringD(state)
    }

    private fun setMessageText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessReadFlagL(state: State<Boolean>): Boolean? {
        return readFlagL(state)
    }

    /**
     * Takes a read-only State, so it can read derived or observed values but cannot change them.
     */
    private fun getFormattedText(state: State<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadFlagM(state: State<Boolean>): Boolean? {
        return readFlagM(state)
    }

    private fun getNoteText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadAmount(state: MutableState<BigDecimal>): BigDecimal {
        return readAmount(state)
    }

    private fun setNoteText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessWriteAmount(state: MutableState<BigDecimal>, amount: BigDecimal) {
        writeAmount(state, amount)
    }

    private fun isFocused(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    @JvmStatic
    fun accessReadStringE(state: State<String>): String {
        return readStringE(state)
    }

    private fun setFocused(state: MutableState<Boolean>, flag: Boolean) {
        state.value = flag
    }

    @JvmStatic
    fun accessReadFlagP(state: State<Boolean>): Boolean? {
        return readFlagP(state)
    }

    private fun getSymbolText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadTextB(state: MutableState<String>): String {
        return readTextB(state)
    }

    private fun setSymbolText(state: MutableState<String>, value: String) {
        state.value = value
    }

    @JvmStatic
    fun accessWriteTextB(state: MutableState<String>, value: String) {
        writeTextB(state, value)
    }

    private fun getQueryText(state: MutableState<String>): String {
        return state.value
    }

    @JvmStatic
    fun accessReadTextC(state: MutableState<String>): String {
        return readTextC(state)
    }

    private fun getSelectedAccount(state: State<BankAccountWithCurrency>): BankAccountWithCurrency {
        return state.value
    }

    @JvmStatic
    fun accessSetInputText(state: MutableState<String>, value: String) {
        setInputText(state, value)
    }

    private fun setCodeText(state: MutableState<String>, value: String) {
        state.value = value
    }

    /**
     * Forwards to the private isChecked and returns the flag unchanged.
     */
    @JvmStatic
    fun accessIsChecked(state: MutableState<Boolean>): Boolean {
        return isChecked(state)
    }

    private fun getReferenceText(state: MutableState<String>): String {
        return state.value
    }

    /**
     * Forwards to the private setChecked. The value written is exactly the flag argument.
     */
    @JvmStatic
    fun accessSetChecked(state: MutableState<Boolean>, flag: Boolean) {
        setChecked(state, flag)
    }

    private fun setReferenceText(state: MutableState<String>, value: String) {
        state.value = value
    }

    /**
     * Forwards to the private getBankAccounts. An empty list stays empty, because no filtering
     * happens here.
     */
    @JvmStatic
    fun accessGetBankAccounts(state: State<List<BankAccount>>): List<BankAccount> {
        return getBankAccounts(state)
    }

    private fun getDate(state: MutableState<Date>): Date {
        return state.value
    }

    /**
     * Forwards to the private isExpanded.
     */
    @JvmStatic
    fun accessIsExpanded(state: MutableState<Boolean>): Boolean {
        return isExpanded(state)
    }

    private fun setDate(state: MutableState<Date>, date: Date) {
        state.value = date
    }

    /**
     * Forwards to the private setExpanded.
     */
    @JvmStatic
    fun accessSetExpanded(state: MutableState<Boolean>, flag: Boolean) {
        setExpanded(state, flag)
    }

    /**
     * Reads a Date from a read-only state. The Date object is returned as is, so mutating it from
     * outside would change the value the state holds.
     */
    private fun getComputedDate(state: State<Date>): Date {
        return state.value
    }

    /**
     * Forwards to the private getLabelText.
     */
    @JvmStatic
    fun accessGetLabelText(state: MutableState<String>): String {
        return getLabelText(state)
    }

    /**
     * The value is widened to Boolean? on return. For a non-null state value, the result is never
     * null.
     */
    private fun getComputedFlag(state: State<Boolean>): Boolean? {
        return state.value
    }

    /**
     * Forwards to the private setLabelText.
     */
    @JvmStatic
    fun accessSetLabelText(state: MutableState<String>, value: String) {
        setLabelText(state, value)
    }
}

/**
 * Renders the payment form and drives its edit, validate and continue cycle. The slots alerts,
 * recipientField and topContent, and the callbacks onChangeRecipientButton, onValidateForm and
 * onSourceAccountChangeCallback, each replace a built-in behaviour when non-null. Left null, the
 * screen uses its own account input, its picker navigation, its form check and its savings-account
 * rules. onContinue is called only after the form has been written back to the view model.
 * isScreenReady() switches the screen into template mode: a template name is required, no due date
 * is shown, and the button saves instead of continuing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScreen(
    navController: NavHostController,
    viewModel: PaymentViewModel = hiltViewModel(),
    onNavigateUp: (() -> Unit)? = null,
    title: String?,
    continueButtonLabel: String? = null,
    validateAmount: ((BigDecimal?) -> Unit)? = null,
    amountErrorMessage: String? = null,
    pageId: PageId = PageId.EMPTY,
    alerts: (@Composable () -> Unit)? = null,
    recipientField: (@Composable () -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null,
    onChangeRecipientButton: (() -> Unit)? = null,
    onSourceAccountChangeCallback: (() -> Unit)? = null,
    onValidateForm: (() -> Boolean)? = null,
    onContinue: () -> Unit,
) {
    // These three start as true until the LiveData emits. The scaffold therefore shows loading,
    // and the init effect below waits until initInProgress turns false.
    val initInProgress by viewModel.initInProgress.observeAsState(true)
    val isLoading by viewModel.loadingState.observeAsState(true)
    val loadingPreferredAccount by viewModel.loadingPreferredAccount.observeAsState(true)
    // When this becomes true, the continue sequence runs directly during composition (see the
    // check further down). The view model can therefore trigger continuation, for example after an
    // async validation succeeds.
    val continueRequested by viewModel.continueRequested.observeAsState(false)
    val suggestedAccounts by viewModel.bankAccounts.observeAsState()
    val sourceAccount by viewModel.sourceAccount.observeAsState()
    val sourceAccountCurrencyList by viewModel.sourceAccountCurrencyList.observeAsState()
    // paymentData is read as a plain object, not observed. Later changes to it do not update the
    // local fields seeded from it below.
    val paymentData = viewModel.paymentData
    val recipientData by viewModel.recipient.observeAsState()
    val currencyCodeList = viewModel.currencyCodeList
    val isInstantPaymentRequired by viewModel.isInstantPaymentRequired.observeAsState()
    val bankOutageValidated by viewModel.bankOutageValidated.observeAsState(false)
    val showInstantPaymentAlert by viewModel.showInstantPaymentAlert.observeAsState(false)
    val validatingInProgress by viewModel.validatingInProgress.observeAsState(false)
    // Both values are computed on every recomposition by calling the view model, not observed.
    // isOtherDataOpen only seeds the saveable open flag.
    val isOtherDataVisible = viewModel.isOtherDataVisible()
    val isOtherDataOpen = viewModel.isOtherDataOpen()
    val context = LocalContext.current

    // The state is destructured into value and setter so the setter can be passed around.
    // rememberSaveable keeps the open or closed section across configuration changes; the view
    // model's value is used only the first time.
    val (othersDataOpen, setOthersDataOpen) = rememberSaveable { mutableStateOf(isOtherDataOpen) }
    // Defaults are non-instant allowed and express off. The isInstantPaymentRequired effect resets
    // both to these defaults on first composition and on every change of that flag, overriding any
    // saved value.
    var allowNonInstantChecked by rememberSaveable { mutableStateOf(true) }
    var expressPaymentChecked by rememberSaveable { mutableStateOf(false) }
    val isExpressPaymentSwitcherVisible by viewModel.isExpressPaymentSwitcherVisible.observeAsState(false)
    // Seeded from the template note of PaymentScreenData.sourceData. It is plain remember, so an
    // edited name is lost if the activity is recreated.
    var templateName by remember { mutableStateOf(PaymentScreenData.sourceData?.templateData?.note) }
    val templateNameError by viewModel.templateNameError.observeAsState()
    val templateNameErrorMessage by viewModel.templateNameErrorMessage.observeAsState()
    val templateNameValidated by viewModel.templateNameValidated.observeAsState(false)
    val templateDataChanged by viewModel.templateDataChanged.observeAsState(false)
    // remember has no key, so amount and the fields below are copied from paymentData once per
    // entry into the composition. After that, the local state is the only place that follows the
    // user's edits.
    var amount by remember { mutableStateOf(paymentData.amount) }
    val amountCurrency by viewModel.selectedCurrencyChanged.observeAsState()
    val allowAmountCurrencyChange by viewModel.allowAmountCurrencyChange.observeAsState(true)
    // The recipient message is kept in sortCode and the own message in branchCode.
    // prepareToLeaveScreen writes them back to the same two fields, so a round trip keeps each
    // text in its place.
    var messageForRecipient by remember { mutableStateOf(paymentData.sortCode) }
    var messageForMe by remember { mutableStateOf(paymentData.branchCode) }
    var copyMessagePressed by remember { mutableStateOf(false) }
    var isMessageForRecipientFocused by remember { mutableStateOf(false) }
    // Prefix, number and bank code map to addressLine1, addressLine2 and addressLine3, in the same
    // order used when storing.
    var accountPrefix by remember { mutableStateOf(paymentData.addressLine1) }
    var accountNumber by remember { mutableStateOf(paymentData.addressLine2) }
    var accountBankCode by remember { mutableStateOf(paymentData.addressLine3) }
    var accountBankCodeReadOnly by remember { mutableStateOf(false) }
    val bankInfoList = viewModel.bankInfos
    // vs, ss and cs are read from description, accountNumber and bankCode, and written back to the
    // same fields.
    var vs by remember { mutableStateOf(paymentData.description) }
    var ss by remember { mutableStateOf(paymentData.accountNumber) }
    var cs by remember { mutableStateOf(paymentData.bankCode) }
    // A missing start date falls back to the current time. The date is passed once through
    // checkDate before it becomes the initial value.
    var dueDate by remember { mutableStateOf(viewModel.checkDate(paymentData.startDate ?: Date())) }
    // Recomputed on every recomposition, so the label follows dueDate, the instant requirement (a
    // null value counts as false), whether the date is fixed, and the current bank code.
    val dueDateStr = formatDueDate(
        context,
        dueDate,
        isInstantPaymentRequired == true,
        viewModel.isDueDateFixed(),
        accountBankCode,
    )
    val maxDueDate by viewModel.maxDueDate.observeAsState()
    val isAccountNumberInvalid by viewModel.isAccountNumberInvalid.observeAsState()
    val errorMessageForMe by viewModel.errorMessageForMe.observeAsState()
    val errorMessageForRecipient by viewModel.errorMessageForRecipient.observeAsState()
    val errorDueDate by viewModel.errorDueDate.observeAsState()
    val qrScanningError by viewModel.qrScanningError.observeAsState()
    val errorSameAccounts by viewModel.errorSameAccounts.observeAsState()
    // A local copy of the view-model error lets the user dismiss the alert without clearing the
    // error itself. The form check still reads errorSameAccounts.
    var showErrorSameAccounts by remember { mutableStateOf(false) }
    // Seeded from the global flag. The effect keyed on this value then clears the global flag, so
    // the warning appears once per QR parse even if the screen is shown again.
    var showQrParsingWarning by remember { mutableStateOf(PaymentScreenData.showQrParsingWarning) }
    val focusManager = LocalFocusManager.current
    val showAlertFpo by viewModel.showAlertFpo.observeAsState(false)
    var showCurrencyBottomSheet by remember { mutableStateOf(false) }
    var showAccountsBottomSheet by remember { mutableStateOf(false) }

    // The sheet starts hidden and is expanded only by the selector and currency callbacks.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    val coroutineScope = rememberCoroutineScope()
    // Set when a savings source account forces the recipient to be cleared. It is reset only by
    // the alert's close icon.
    var showInfoSavingsToOwnAccOnly by remember { mutableStateOf(false) }

    // Clears focus, then copies the local fields into the view model's paymentData object in place
    // and hands it to storePaymentData. Text fields are trimmed, and a null field stays null.
    // Amount and currency are copied as they are. Every navigation away from the form calls this
    // first, so the form can be restored when the user returns.
    val prepareToLeaveScreen: () -> Unit = {
        focusManager.clearFocus()
        val data = viewModel.paymentData
        data.addressLine1 = accountPrefix?.trim()
        data.addressLine2 = accountNumber?.trim()
        data.addressLine3 = accountBankCode?.trim()
        data.amount = amount
        data.memo = amountCurrency
        data.description = vs?.trim()
        data.accountNumber = ss?.trim()
        data.bankCode = cs?.trim()
        data.branchCode = messageForMe?.trim()
        data.sortCode = messageForRecipient?.trim()
        data.recipient = recipientData
        if (!viewModel.isScreenReady()) {
            // Payment mode only. allowNonInstant is true only when instant payment is required and
            // the box is checked. expressPayment is true only when instant is not required, the
            // switcher is visible and the box is checked. Example: required = true, both boxes
            // checked gives allowNonInstant true and expressPayment false.
            data.startDate = dueDate
            data.allowNonInstant = isInstantPaymentRequired == true && allowNonInstantChecked
            data.expressPayment = isInstantPaymentRequired != true &&
                isExpressPaymentSwitcherVisible == true && expressPaymentChecked
        } else {
            // In template mode, the trimmed template name is stored instead. The due date and the
            // instant options are not written here, which matches the due-date input being hidden
            // in this mode.
            viewModel.setTemplateName(templateName?.trim())
        }
        viewModel.storePaymentData(data)
    }

    // Sends the four inputs that decide instant payment (bank code, amount, currency, date) to the
    // view model. It is called after any of them changes.
    val validateInstantPayment: () -> Unit = {
        viewModel.onPaymentDataChanged(accountBankCode, amount, amountCurrency, dueDate)
    }

    // Builds a fresh PaymentData from the untrimmed local values and lets the view model compare
    // it with the template. The result comes back through templateDataChanged, which the
    // template-mode form check requires to be true.
    val checkTemplateDataChanged: () -> Unit = {
        val data = PaymentData()
        data.addressLine1 = accountPrefix
        data.addressLine2 = accountNumber
        data.addressLine3 = accountBankCode
        data.amount = amount
        data.memo = amountCurrency
        data.description = vs
        data.accountNumber = ss
        data.bankCode = cs
        data.branchCode = messageForMe
        data.sortCode = messageForRecipient
        viewModel.checkDataChanged(data, templateName)
    }

    // The order matters. The view model is told first, the form is stored next, and only then does
    // the caller's onContinue run, so the next screen sees the stored data.
    val updatePaymentDataAndContinue: () -> Unit = {
        viewModel.onContinueClick()
        prepareToLeaveScreen()
        onContinue()
    }

    // Stores the form before leaving. When no caller override is given, it picks one of the
    // recipient picker routes.
    val onClickChangeRecipientButton: () -> Unit = {
        prepareToLeaveScreen()
        if (onChangeRecipientButton == null) {
            // The branches are checked top to bottom and the first match wins. Example: own
            // accounts shown and recipients hidden (with the no-template case false) selects
            // PaymentRecipientNoRecipientsPicker.
            val screen = when {
                viewModel.isNoTemplateNoRecipientsPicker() -> {
                    NavigationScreen.PaymentRecipientNoTemplateNoRecipientsPicker
                }
                viewModel.showOwnAccountsInPicker() && viewModel.showRecipientsInPicker() -> {
                    NavigationScreen.PaymentRecipientPicker
                }
                viewModel.showOwnAccountsInPicker() && !viewModel.showRecipientsInPicker() -> {
                    NavigationScreen.PaymentRecipientNoRecipientsPicker
                }
                !viewModel.showOwnAccountsInPicker() && viewModel.showRecipientsInPicker() -> {
                    NavigationScreen.PaymentRecipientNoOwnPicker
                }
                !viewModel.showOwnAccountsInPicker() && !viewModel.showRecipientsInPicker() -> {
                    NavigationScreen.PaymentRecipientNoOwnNoRecipientsPicker
                }
                else -> {
                    NavigationScreen.PaymentRecipientPicker
                }
            }
            navController.navigateTo(screen)
        } else
            onChangeRecipientButton()
    }

    // Passes true as the last argument. onValidateAccountNumber passes false and returns the
    // result, whereas here the result is discarded.
    val onChangeAccountNumber: () -> Unit = {
        viewModel.validateAccountNumber(accountPrefix, accountNumber, accountBankCode, true)
        checkTemplateDataChanged()
    }

    val onChangeAccountNumberPrefix: (String) -> Unit = {
        accountPrefix = it
        onChangeAccountNumber()
    }

    val onChangeAccountNumberNumber: (String) -> Unit = {
        accountNumber = it
        onChangeAccountNumber()
    }

    // Repeats the two steps of onChangeAccountNumber inline. The change to accountBankCode also
    // restarts the effect keyed on it, which runs onBankCodeChanged once initialisation has
    // finished.
    val onChangeAccountNumberBankCode: (String) -> Unit = {
        accountBankCode = it
        viewModel.validateAccountNumber(accountPrefix, accountNumber, accountBankCode, true)
        checkTemplateDataChanged()
    }

    // Used by RecipientAccountInput as its validator. It refreshes the instant-payment and
    // template-change checks before returning the view model's validation result.
    val onValidateAccountNumber: () -> AccountNumberValidationResult = {
        validateInstantPayment()
        checkTemplateDataChanged()
        viewModel.validateAccountNumber(accountPrefix, accountNumber, accountBankCode, false)
    }

    // Updates the local date first, because the later calls read dueDate. The instant check, the
    // view-model date and the due-date validation against the bank code all then see the new
    // value.
    val onDueDateSelected: (date: Date) -> Unit = {
        dueDate = it
        validateInstantPayment()
        viewModel.setDueDate(dueDate)
        viewModel.validateDueDate(dueDate, accountBankCode)
        checkTemplateDataChanged()
    }

    // Stores the form before navigating, so the picker's result can be combined with the values
    // already entered.
    val onChangeBankCodeButton: () -> Unit = {
        prepareToLeaveScreen()
        navController.navigate(NavigationScreen.BankCodePicker.createRoute(BankCodePickerFlow.Payment))
    }

    // The amount may be null, for an empty field. The caller's validateAmount hook, when present,
    // receives that same value.
    val onAmountChange: (value: BigDecimal?) -> Unit = {
        amount = it
        validateInstantPayment()
        validateAmount?.invoke(amount)
        checkTemplateDataChanged()
    }

    // Runs the same sequence as onDueDateSelected, with the current time as the date.
    val onClickCalendarExtraButton: () -> Unit = {
        dueDate = Date()
        validateInstantPayment()
        viewModel.setDueDate(dueDate)
        viewModel.validateDueDate(dueDate, accountBankCode)
        checkTemplateDataChanged()
    }

    val onMessageForRecipientChanged: (msg: String) -> Unit = {
        messageForRecipient = it
        viewModel.setMessageForRecipient(it)
        checkTemplateDataChanged()
    }

    // Copies the recipient message into the own message and opens the other-data section. It sets
    // a flag that the copy effect uses to move focus after a delay. Unlike the typing handlers, it
    // does not re-check template changes.
    val onCopyToMessageForMeClicked: () -> Unit = {
        messageForMe = messageForRecipient
        viewModel.setMessageForMe(messageForMe)
        setOthersDataOpen(true)
        copyMessagePressed = true
    }

    val onMessageForMeChanged: (msg: String) -> Unit = {
        messageForMe = it
        viewModel.setMessageForMe(it)
        checkTemplateDataChanged()
    }

    // After the view model swaps, the local account fields are refilled from recipientData, and
    // null account parts become null fields.
    val onSwitchAccounts: () -> Unit = {
        viewModel.swapRecipientAndAccount()
        accountPrefix = recipientData?.account?.accountPrefix
        accountNumber = recipientData?.account?.accountNumber
        accountBankCode = recipientData?.account?.bankClearingCode
        checkTemplateDataChanged()
    }

    // Only a four-character code triggers the bank lookup, the bank-dependent checks and the
    // outage check. Example: "1234" has length 4, so selectBank("1234") runs followed by the
    // validations. "123" only re-runs the instant-payment check.
    val onBankCodeChanged: () -> Unit = {
        if (accountBankCode?.length == 4) {
            val bankCode = accountBankCode
            if (!bankCode.isNullOrEmpty()) {
                viewModel.selectBank(bankCode)
            }
            viewModel.onBankCodeChanged()
            validateInstantPayment()
            viewModel.validateDueDate(dueDate, accountBankCode)
            viewModel.checkBankOutage(accountBankCode)
        } else {
            validateInstantPayment()
        }
    }

    // Saved across configuration changes. AmountInput sets it, and the footer shows or hides the
    // operator buttons from it.
    var showOperatorButtons by rememberSaveable { mutableStateOf(false) }
    val onShowOperatorButtons: (Boolean) -> Unit = {
        showOperatorButtons = it
    }

    // This runs inside composition on every recomposition in which the flag is still true. The
    // flag has to be cleared for the sequence to run once.
    if (continueRequested) {
        updatePaymentDataAndContinue()
    }

    // On each resume, the view model decides whether data must be reloaded. The reload runs in the
    // composition's coroutine scope, so it is cancelled if the screen leaves composition.
    OnLifecycleEvent(onEvent = { event ->
        if (event == Lifecycle.Event.ON_RESUME && viewModel.shouldReloadOnResume()) {
            coroutineScope.launch { viewModel.reload() }
        }
    })

    // Keyed on initInProgress, so this runs again whenever the flag changes, but acts only once
    // initialisation is finished. It then validates instant payment, the due date and the bank
    // code against the values loaded so far.
    LaunchedEffect(initInProgress) {
        if (!initInProgress) {
            // The log text is assembled from a char array at run time and interned before logging.
            // The matching end message brackets the three validation calls.
            DebugLog.debug(String(initEffectStartLogChars()).intern())
            validateInstantPayment()
            viewModel.validateDueDate(dueDate, accountBankCode)
            onBankCodeChanged()
            DebugLog.debug(String(initEffectEndLogChars()).intern())
        }
    }

    // Runs on first composition too, so the instant and express checkboxes always start from their
    // defaults whenever the instant requirement is known again.
    LaunchedEffect(isInstantPaymentRequired) {
        allowNonInstantChecked = true
        expressPaymentChecked = false
    }

    // Handles bank code changes after initialisation. During init it is skipped, because the init
    // effect already calls onBankCodeChanged.
    LaunchedEffect(accountBankCode) {
        if (!initInProgress) {
            onBankCodeChanged()
        }
    }

    // A caller callback replaces the built-in rules entirely. Otherwise, for a savings source
    // without allowFullPayment, a recipient without an account is cleared and the info alert
    // shown, while a recipient with an account has its bank code locked. Any other source unlocks
    // the bank code. Example: savings, allowFullPayment false, hasAccount true leads to read-only.
    LaunchedEffect(sourceAccount) {
        if (onSourceAccountChangeCallback != null) {
            onSourceAccountChangeCallback()
        } else {
            if (sourceAccount?.account?.isSavingAccount() == true) {
                if (sourceAccount?.account?.allowFullPayment != true) {
                    if (recipientData?.hasAccount != true) {
                        viewModel.clearRecipient()
                        showInfoSavingsToOwnAccOnly = true
                    } else {
                        accountBankCodeReadOnly = true
                    }
                } else {
                    accountBankCodeReadOnly = false
                }
            } else {
                accountBankCodeReadOnly = false
            }
            // Re-validates the recipient account against the new source in every built-in case,
            // including after the recipient has been cleared.
            viewModel.validateRecipientAccount(accountPrefix, accountNumber, accountBankCode)
        }
    }

    // Each new error value re-opens or hides the dismissible alert. A null error counts as no
    // error.
    LaunchedEffect(errorSameAccounts) {
        showErrorSameAccounts = errorSameAccounts == true
    }

    // Waits 500 ms after the copy. Only if the recipient message field still has focus does it
    // move focus down. Resetting the flag lets the next press start the effect again.
    LaunchedEffect(copyMessagePressed) {
        if (copyMessagePressed) {
            delay(500)
            if (isMessageForRecipientFocused) {
                focusManager.moveFocus(FocusDirection.Down)
            }
            copyMessagePressed = false
        }
    }

    // When the recipient has an account, prefix and number come from it and the bank code is set
    // to Constants.DEFAULT_PORT. That bank code change then starts the bank code effect.
    LaunchedEffect(recipientData) {
        if (recipientData?.hasAccount == true) {
            accountPrefix = recipientData?.account?.accountPrefix
            accountNumber = recipientData?.account?.accountNumber
            accountBankCode = Constants.DEFAULT_PORT
        }
    }

    // Clears the global flag once the local value is in place. The local state keeps the alert
    // visible until the user closes it.
    LaunchedEffect(showQrParsingWarning) {
        PaymentScreenData.showQrParsingWarning = false
    }

    // Runs once per entry into the composition, pushing the initial message texts to the view
    // model so its validation starts from the seeded values.
    LaunchedEffect(key1 = Unit) {
        viewModel.setMessageForMe(messageForMe)
        viewModel.setMessageForRecipient(messageForRecipient)
    }

    // A given onNavigateUp always wins. Otherwise the up action is either null or a navigation to
    // the dashboard that clears the back stack, as the view model decides.
    val showDashboard = onNavigateUp ?: run {
        if (!viewModel.navigateUpToDashboard()) {
            null
        } else {
            { navController.navigateClearingBackStack(NavigationScreen.Dashboard) }
        }
    }

    // The three lambdas provide the sheet's content, header and loading views. Each one picks by
    // the same rule: the accounts flag first, then the currency-list flag, and otherwise the
    // source-account currency sheet.
    val config = bottomSheetConfig(
        {
            // Every selection handler re-runs the instant-payment and template-change checks, then
            // hides the sheet in a coroutine because hide() suspends.
            val onAccountSelected: (BankAccount) -> Unit = { account ->
                viewModel.selectSourceAccount(account)
                validateInstantPayment()
                checkTemplateDataChanged()
                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
            }
            // A currency item with a null code skips the setter, but the checks and the hide still
            // run.
            val onCurrencySelected: (CodeListItem) -> Unit = { item ->
                item.code?.let { viewModel.setStatusMessage(it) }
                validateInstantPayment()
                checkTemplateDataChanged()
                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
            }
            val onSourceCurrencySelected: (String) -> Unit = { currency ->
                viewModel.setAccountAlias(currency)
                validateInstantPayment()
                checkTemplateDataChanged()
                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
            }
            if (showAccountsBottomSheet) {
                AccountsBottomSheetContent(
                    suggestedAccounts.orEmpty(),
                    sourceAccount?.accountId,
                    onAccountSelected,
                )
            } else if (showCurrencyBottomSheet) {
                CodeListBottomSheet(
                    currencyCodeList,
                    amountCurrency,
                    onItemSelected = { onCurrencySelected(it) },
                )
            } else {
                // With no source account yet, the content, and likewise the header, render
                // nothing.
                sourceAccount?.let { currency ->
                    CurrencyBottomSheet(
                        sourceAccountCurrencyList.orEmpty(),
                        currency.selectedCurrency,
                        currency.account.accountMainCurrencyCode,
                        { onSourceCurrencySelected(it.currencyCode) },
                        showAllOption = false,
                    )
                }
            }
        },
        {
            if (showAccountsBottomSheet) {
                AccountsBottomSheetHeader(onClose = {
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                })
            } else if (showCurrencyBottomSheet) {
                CodeListBottomSheetHeader(onClose = {
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                })
            } else {
                sourceAccount?.let { currency ->
                    CurrencyBottomSheetHeader(navController, true, currency.account.id, onClose = {
                        coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                    })
                }
            }
        },
        {
            if (showAccountsBottomSheet) {
                AccountsBottomSheetLoading(true)
            } else if (showCurrencyBottomSheet) {
                CodeListBottomSheetLoading()
            } else {
                CurrencyBottomSheetLoading()
            }
        },
        bottomSheetScaffoldState,
    )

    // The footer's isFormValid uses onValidateForm when given. Otherwise && binds tighter than ||,
    // so a recipientField alone satisfies the recipient part. Without one, it needs a recipient or
    // an account number, no invalid flag and a bank code. A null amount counts as zero and fails
    // the > 0 test. Example: no recipientField, no recipient, number "123", bank code empty gives
    // invalid. Template mode also needs a non-blank, valid, changed name.
    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        onNavigateUp = showDashboard,
        title = title,
        footer = {
            val isFormValid: () -> Boolean = {
                onValidateForm?.invoke() ?: (
                    // A form whose recipient has its own field (a phone number, the own account of a
                    // pay-me code) has no account number to check.
                    (recipientField != null || (recipientData != null || !accountNumber.isNullOrEmpty()) &&
                        isAccountNumberInvalid != true &&
                        !accountBankCode.isNullOrEmpty()) &&
                        (amount ?: BigDecimal.ZERO) > BigDecimal.ZERO &&
                        amountErrorMessage == null &&
                        errorMessageForMe == null &&
                        errorMessageForRecipient == null &&
                        errorDueDate == null &&
                        errorSameAccounts != true &&
                        (!viewModel.isScreenReady() ||
                            (!templateName.isNullOrBlank() && templateNameError != true && templateDataChanged))
                    )
            }
            Column {
                // An explicit label wins. Otherwise the text is save in template mode and next in
                // payment mode.
                val label = continueButtonLabel ?: stringResource(
                    if (viewModel.isScreenReady()) R.string.payment_templates_button_save
                    else R.string.payment_button_next
                )
                // Loading has priority over disabled, so the spinner shows even while the form is
                // invalid. A click during loading is also ignored inside onClick.
                ScaffoldMainButton(
                    label,
                    buttonState = if (validatingInProgress) ButtonState.Loading
                    else if (!isFormValid()) ButtonState.Disabled
                    else ButtonState.Default,
                    onClick = {
                        if (!validatingInProgress) {
                            // Each press runs only the first stage not yet passed: template name
                            // validation, then the target-bank outage check for instant payments,
                            // then continuation. The view model's validated flags decide which
                            // stage comes next.
                            when {
                                viewModel.isScreenReady() && !templateNameValidated -> {
                                    viewModel.validateTemplateName(templateName)
                                }
                                isInstantPaymentRequired == true && !bankOutageValidated -> {
                                    viewModel.validateTargetBankOutage(accountBankCode, amount)
                                }
                                else -> {
                                    updatePaymentDataAndContinue()
                                }
                            }
                        }
                    },
                )
                // Placed under the main button and given the current amount. Its visibility
                // follows what AmountInput reported.
                AmountOperatorButtons(showOperatorButtons, amount)
            }
        },
        loading = isLoading,
        backgroundColor = PageBackgroundColor.SurfaceBackground,
        scrollable = false,
        bottomSheetConfig = config,
        pageId = pageId,
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            if (topContent != null) {
                topContent()
            }
            // Editing after a successful validation resets it, so the save press validates the
            // name again. Losing focus validates the name and re-checks template changes.
            TemplateNameInput(
                templateName,
                templateNameError,
                templateNameErrorMessage,
                templateNameValidated,
                !validatingInProgress,
                false,
                onValueChange = {
                    templateName = it
                    if (templateNameValidated) {
                        viewModel.resetTemplateNameValidation()
                    }
                },
                onFocusLost = {
                    viewModel.validateTemplateName(templateName)
                    checkTemplateDataChanged()
                },
            )
            // Both selector callbacks clear focus before opening the sheet. The first shows the
            // account list. The second sets both flags false, which selects the source-account
            // currency sheet.
            if (viewModel.showSourceAccountSelector()) {
                SourceAccountSelector(
                    !validatingInProgress,
                    sourceAccount,
                    sourceAccount?.selectedCurrency,
                    suggestedAccounts,
                    viewModel.showAccountCurrencies(),
                    stringResource(viewModel.sourceAccountLabel()),
                    viewModel.sourceAccountInfo(),
                    {
                        focusManager.clearFocus()
                        showCurrencyBottomSheet = false
                        showAccountsBottomSheet = true
                        coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                    },
                    {
                        focusManager.clearFocus()
                        showAccountsBottomSheet = false
                        showCurrencyBottomSheet = false
                        coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                    },
                )
            }
            // The switch button appears only when the recipient holds an account and the view
            // model allows swapping.
            if (recipientData?.hasAccount == true && viewModel.canSwitchAccounts()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(UnifiedDesignSystemTheme.spacing.medium),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    ButtonSmallUDS(
                        stringResource(R.string.payment_button_switch_accounts),
                        enabled = !validatingInProgress,
                        leadingImage = R.drawable.ui_ic_arrows_top_down,
                        colors = ButtonSmallUDSDefaults.secondaryColors(),
                        onClick = onSwitchAccounts,
                    )
                }
            }
            // Kept as a lambda because the own-message field appears in one of two places: inside
            // the payment section when other data is hidden, or inside OtherPaymentData otherwise.
            val messageForMeInput: @Composable () -> Unit = {
                MessageInput(
                    value = messageForMe,
                    errorMessage = errorMessageForMe,
                    onValueChange = onMessageForMeChanged,
                    label = stringResource(R.string.payment_label_message_for_me),
                )
            }
            // Reports focus into isMessageForRecipientFocused, which the copy effect reads before
            // moving focus.
            val messageForRecipientInput: @Composable () -> Unit = {
                MessageInput(
                    value = messageForRecipient,
                    errorMessage = errorMessageForRecipient,
                    onValueChange = onMessageForRecipientChanged,
                    onFocusChanged = { isMessageForRecipientFocused = it },
                    maxLength = viewModel.messageForRecipientMaxLength(),
                )
            }
            // The whole details section, including the amount, can be left out by the view model.
            // The form check still reads the amount.
            if (viewModel.showPaymentDetails()) {
                PaymentSection(enabled = !validatingInProgress) {
                    // A caller-supplied recipient field replaces the account input, and the
                    // built-in account checks in isFormValid are then skipped.
                    if (recipientField != null) {
                        recipientField()
                    } else {
                        RecipientAccountInput(
                            recipientData = recipientData,
                            accountPrefix = accountPrefix,
                            accountNumber = accountNumber,
                            accountBankCode = accountBankCode,
                            bankCodeReadOnly = accountBankCodeReadOnly,
                            bankInfoList = bankInfoList,
                            loading = loadingPreferredAccount,
                            onChangeRecipient = onClickChangeRecipientButton,
                            onPrefixChange = onChangeAccountNumberPrefix,
                            onNumberChange = onChangeAccountNumberNumber,
                            onBankCodeChange = onChangeAccountNumberBankCode,
                            onBankCodeButton = onChangeBankCodeButton,
                            onValidate = onValidateAccountNumber,
                        )
                    }
                    // The currency click sets the currency-list flag and clears the accounts flag,
                    // so the sheet shows the code list.
                    AmountInput(
                        amount = amount,
                        currency = amountCurrency,
                        currencyCodeList = currencyCodeList,
                        allowCurrencyChange = allowAmountCurrencyChange,
                        errorMessage = amountErrorMessage,
                        onShowOperatorButtons = onShowOperatorButtons,
                        onAmountChange = onAmountChange,
                        onCurrencyClick = {
                            focusManager.clearFocus()
                            showAccountsBottomSheet = false
                            showCurrencyBottomSheet = true
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                        },
                    )
                    // Hidden in template mode, matching prepareToLeaveScreen, which stores the due
                    // date only in payment mode.
                    if (!viewModel.isScreenReady()) {
                        DueDateInput(
                            text = dueDateStr,
                            dueDate = dueDate,
                            maxDate = maxDueDate,
                            errorMessage = errorDueDate,
                            onDueDateSelected = onDueDateSelected,
                            onExtraButtonClick = onClickCalendarExtraButton,
                        )
                    }
                    messageForRecipientInput()
                    // When other data is visible, the copy button takes the own-message field's
                    // place here. It is shown only for a non-empty recipient message without
                    // errors.
                    if (isOtherDataVisible) {
                        CopyMessageButton(
                            visible = !messageForRecipient.isNullOrEmpty() && errorMessageForRecipient == null,
                            onClick = onCopyToMessageForMeClicked,
                        )
                    } else {
                        messageForMeInput()
                    }
                }
            }
            if (isOtherDataVisible) {
                // Remembered so the same requester stays attached to the section. Opening the
                // section scrolls it into view.
                val bringIntoViewRequester = remember { BringIntoViewRequester() }
                PaymentSection(enabled = !validatingInProgress) {
                    // The instant and express options are shown by the same conditions used when
                    // storing, and express additionally needs isExpressPaymentAvailable.
                    OtherPaymentData(
                        open = othersDataOpen,
                        onOpenChange = {
                            focusManager.clearFocus()
                            setOthersDataOpen(it)
                            if (it) {
                                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                            }
                        },
                        bringIntoViewRequester = bringIntoViewRequester,
                        messageForMeInput = messageForMeInput,
                        vs = vs,
                        ss = ss,
                        cs = cs,
                        onVsChange = {
                            vs = it
                            checkTemplateDataChanged()
                        },
                        onSsChange = {
                            ss = it
                            checkTemplateDataChanged()
                        },
                        onCsChange = {
                            cs = it
                            checkTemplateDataChanged()
                        },
                        showAllowNonInstant = isInstantPaymentRequired == true,
                        allowNonInstantChecked = allowNonInstantChecked,
                        onAllowNonInstantChange = { allowNonInstantChecked = it },
                        showExpressPayment = isInstantPaymentRequired != true &&
                            isExpressPaymentSwitcherVisible == true &&
                            viewModel.isExpressPaymentAvailable(),
                        expressPaymentChecked = expressPaymentChecked,
                        onExpressPaymentChange = { expressPaymentChecked = it },
                    )
                }
            }
            // Closes the section list after the optional sections.
            PaymentSectionsEnd()
            // The outage dialog follows the view model's flag. Dismissing it asks the view model
            // to hide the dialog.
            if (showInstantPaymentAlert == true) {
                InfoDialog(
                    text = stringResource(R.string.instant_payment_validation_bank_outage),
                    onDismiss = { viewModel.hideInstantPaymentAlert() },
                )
            }
        }
    }

    // Alerts are drawn in a Box after the scaffold, so they lie over the form. The caller's alerts
    // come last and appear on top.
    Box {
        AlertBoxUDS(
            text = stringResource(R.string.payment_validation_alert_FPO),
            style = AlertUDSDefaults.errorStyle(),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.medium),
            trailingType = AlertTrailingType.Icon,
            visible = showAlertFpo,
            onTrailingClick = viewModel::hideAlertFpo,
        )

        // Resolves the error's text resource only while an error exists, so the value is null
        // exactly when there is no QR error.
        val qrErrorMessage = qrScanningError?.let { stringResource(it.text) }
        // The seed is a fixed integer expression, so the text is the same on every call. It is
        // used only where an alert's own text is null, and both such alerts are hidden in that
        // case.
        val defaultAlertText = String(defaultAlertTextChars((-53 - 475565351) xor 0xf1fc4f46.toInt())).intern()
        AlertBoxUDS(
            text = qrErrorMessage ?: defaultAlertText,
            style = AlertUDSDefaults.errorStyle(),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.medium),
            trailingType = AlertTrailingType.Icon,
            visible = qrScanningError != null,
            onTrailingClick = viewModel::clearQrScanningError,
        )

        // Moves the date to the business day given by the view model for today, stores it and
        // re-checks instant payment.
        val onErrorDueDateAlertClick: () -> Unit = {
            dueDate = viewModel.toBusinessDay(Date())
            viewModel.setDueDate(dueDate)
            validateInstantPayment()
        }
        // Shown only for a past due date with an error, on an edited payment, outside edit mode.
        // The date comparison uses Date's natural order.
        AlertBoxUDS(
            text = errorDueDate ?: defaultAlertText,
            style = AlertUDSDefaults.errorStyle(),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.medium),
            trailingType = AlertTrailingType.Icon,
            visible = errorDueDate != null &&
                PaymentScreenData.editedPayment != null &&
                !PaymentScreenData.isEditMode &&
                dueDate < Date(),
            onTrailingClick = onErrorDueDateAlertClick,
        )

        // Info style rather than error. It appears after the savings rule has cleared the
        // recipient.
        AlertBoxUDS(
            text = stringResource(R.string.payment_form_validation_savings_account_as_source),
            style = AlertUDSDefaults.infoStyle(),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.medium),
            trailingType = AlertTrailingType.Icon,
            visible = showInfoSavingsToOwnAccOnly,
            onTrailingClick = { showInfoSavingsToOwnAccOnly = false },
        )

        // Closing this hides only the local copy. The view-model error still blocks the form.
        AlertBoxUDS(
            text = stringResource(R.string.payment_validation_same_accounts),
            style = AlertUDSDefaults.errorStyle(),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.medium),
            trailingType = AlertTrailingType.Icon,
            visible = showErrorSameAccounts,
            onTrailingClick = { showErrorSameAccounts = false },
        )

        // Closing it clears only the local flag, because the global flag was already reset by the
        // effect.
        AlertBoxUDS(
            text = stringResource(R.string.payment_validation_alert_QR_Payment),
            style = AlertUDSDefaults.errorStyle(),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.medium),
            trailingType = AlertTrailingType.Icon,
            visible = showQrParsingWarning,
            onTrailingClick = { showQrParsingWarning = false },
        )

        // Caller alerts are optional and are drawn after the built-in ones.
        alerts?.invoke()
    }
}

/**
 * Builds a 17-character array from the seed i. Only slot 15 uses the seed directly, and every
 * other slot is an XOR of a slot already written, so the order of the assignments must stay as it
 * is.
 */
private fun accountsSheetKeyChars(i: Int): CharArray {
    val cs = CharArray(17)
    // Every other character is derived from this one, so a different seed shifts the whole result.
    cs[15] = (0xffffee9b.toInt() xor i).toChar()
    cs[13] = (cs[15].code xor 2).toChar()
    cs[2] = (cs[15].code xor 2).toChar()
    cs[11] = (cs[2].code xor 0).toChar()
    cs[0] = (cs[11].code xor 0).toChar()
    cs[10] = (cs[0].code xor 3).toChar()
    cs[12] = (cs[11].code xor 0xd).toChar()
    cs[3] = (cs[11].code xor 8).toChar()
    cs[16] = (cs[10].code xor 7).toChar()
    cs[5] = (cs[3].code xor 8).toChar()
    cs[4] = (cs[2].code xor 0xd).toChar()
    cs[6] = (cs[4].code xor 0xe).toChar()
    cs[1] = (cs[11].code xor 0x17).toChar()
    cs[14] = (cs[12].code xor 2).toChar()
    cs[8] = (cs[15].code xor 6).toChar()
    cs[7] = (cs[1].code xor 0x1a).toChar()
    cs[9] = (cs[4].code xor 0x13).toChar()
    return cs
}

/**
 * Builds the 57-character log text used when the init effect starts. The first slot comes from two
 * constants, and each later slot from an earlier one, so the text is fixed and does not depend on
 * any input.
 */
private fun initEffectStartLogChars(): CharArray {
    val cs = CharArray(57)
    // The anchor slot. Reordering the lines below would read slots that have not been set yet,
    // which still hold the zero char.
    cs[44] = (0x5afa xor 0x5a88).toChar()
    cs[6] = (cs[44].code xor 0x3c).toChar()
    cs[13] = (cs[6].code xor 0x1c).toChar()
    cs[50] = (cs[13].code xor 0x21).toChar()
    cs[14] = (cs[6].code xor 0xb).toChar()
    cs[53] = (cs[13].code xor 0x20).toChar()
    cs[4] = (cs[6].code xor 3).toChar()
    cs[26] = (cs[6].code xor 0x2a).toChar()
    cs[12] = (cs[26].code xor 0x27).toChar()
    cs[18] = (cs[13].code xor 0x72).toChar()
    cs[43] = (cs[12].code xor 0x24).toChar()
    cs[8] = (cs[12].code xor 0x1e).toChar()
    cs[21] = (cs[12].code xor 0x36).toChar()
    cs[51] = (cs[13].code xor 0x26).toChar()
    cs[41] = (cs[43].code xor 0x15).toChar()
    cs[0] = (cs[50].code xor 0x28).toChar()
    cs[42] = (cs[41].code xor 0x1d).toChar()
    cs[1] = (cs[42].code xor 0x3f).toChar()
    cs[52] = (cs[13].code xor 0x33).toChar()
    cs[11] = (cs[8].code xor 0xe).toChar()
    cs[33] = (cs[0].code xor 0x73).toChar()
    cs[36] = (cs[42].code xor 6).toChar()
    cs[25] = (cs[12].code xor 0x26).toChar()
    cs[5] = (cs[36].code xor 0x2c).toChar()
    cs[37] = (cs[36].code xor 0x1d).toChar()
    cs[45] = (cs[13].code xor 0x37).toChar()
    cs[32] = (cs[8].code xor 0x29).toChar()
    cs[56] = (cs[36].code xor 0xd).toChar()
    cs[30] = (cs[11].code xor 0x36).toChar()
    cs[23] = (cs[1].code xor 0x33).toChar()
    cs[19] = (cs[41].code xor 0x3e).toChar()
    cs[29] = (cs[0].code xor 0x3d).toChar()
    cs[34] = (cs[8].code xor 0x34).toChar()
    cs[48] = (cs[25].code xor 0x4c).toChar()
    cs[10] = (cs[21].code xor 0x2e).toChar()
    cs[24] = (cs[51].code xor 0x1c).toChar()
    cs[31] = (cs[41].code xor 0x11).toChar()
    cs[35] = (cs[53].code xor 0x1c).toChar()
    cs[49] = (cs[10].code xor 0x7b).toChar()
    cs[7] = (cs[49].code xor 0x74).toChar()
    cs[46] = (cs[32].code xor 7).toChar()
    cs[16] = (cs[23].code xor 0x2d).toChar()
    cs[40] = (cs[12].code xor 0x13).toChar()
    cs[20] = (cs[42].code xor 0xe).toChar()
    cs[22] = (cs[6].code xor 0x20).toChar()
    cs[9] = (cs[23].code xor 0x43).toChar()
    cs[17] = (cs[18].code xor 0x7d).toChar()
    cs[55] = (cs[20].code xor 4).toChar()
    cs[3] = (cs[40].code xor 9).toChar()
    cs[2] = (cs[37].code xor 0x35).toChar()
    cs[47] = (cs[18].code xor 0x53).toChar()
    cs[38] = (cs[36].code xor 0x20).toChar()
    cs[28] = (cs[55].code xor 3).toChar()
    cs[27] = (cs[19].code xor 9).toChar()
    cs[15] = (cs[8].code xor 0x18).toChar()
    cs[54] = (cs[19].code xor 0x38).toChar()
    cs[39] = (cs[36].code xor 7).toChar()
    return cs
}

/**
 * Builds the 58-character log text used when the init effect ends, by the same chained XOR scheme
 * with no input.
 */
private fun initEffectEndLogChars(): CharArray {
    val cs = CharArray(58)
    // The anchor for the chain. Every later assignment reads only slots already filled above it.
    cs[9] = (0x178e xor 0x17ae).toChar()
    cs[22] = (cs[9].code xor 0x4e).toChar()
    cs[2] = (cs[22].code xor 0x2f).toChar()
    cs[54] = (cs[22].code xor 0x1d).toChar()
    cs[24] = (cs[9].code xor 0x48).toChar()
    cs[0] = (cs[2].code xor 0x1a).toChar()
    cs[39] = (cs[22].code xor 0).toChar()
    cs[33] = (cs[22].code xor 0x46).toChar()
    cs[6] = (cs[2].code xor 0xf).toChar()
    cs[14] = (cs[39].code xor 0x2b).toChar()
    cs[32] = (cs[39].code xor 0x1a).toChar()
    cs[53] = (cs[32].code xor 0x1d).toChar()
    cs[18] = (cs[32].code xor 0x54).toChar()
    cs[20] = (cs[54].code xor 0x12).toChar()
    cs[47] = (cs[20].code xor 0x12).toChar()
    cs[56] = (cs[2].code xor 0x24).toChar()
    cs[26] = (cs[2].code xor 0x25).toChar()
    cs[55] = (cs[26].code xor 0xc).toChar()
    cs[15] = (cs[9].code xor 0x65).toChar()
    cs[48] = (cs[33].code xor 1).toChar()
    cs[57] = (cs[54].code xor 0x17).toChar()
    cs[51] = (cs[47].code xor 0x1a).toChar()
    cs[49] = (cs[53].code xor 0x49).toChar()
    cs[3] = (cs[48].code xor 0x70).toChar()
    cs[29] = (cs[47].code xor 0x15).toChar()
    cs[38] = (cs[3].code xor 0x10).toChar()
    cs[43] = (cs[2].code xor 0x26).toChar()
    cs[13] = (cs[24].code xor 0x3a).toChar()
    cs[40] = (cs[15].code xor 0x15).toChar()
    cs[1] = (cs[56].code xor 0x35).toChar()
    cs[27] = (cs[13].code xor 0x17).toChar()
    cs[19] = (cs[38].code xor 5).toChar()
    cs[21] = (cs[0].code xor 0x2e).toChar()
    cs[36] = (cs[15].code xor 0x2c).toChar()
    cs[8] = (cs[47].code xor 0x2e).toChar()
    cs[23] = (cs[47].code xor 0x10).toChar()
    cs[30] = (cs[57].code xor 1).toChar()
    cs[31] = (cs[55].code xor 0xb).toChar()
    cs[7] = (cs[8].code xor 9).toChar()
    cs[16] = (cs[36].code xor 0x27).toChar()
    cs[41] = (cs[19].code xor 0x3e).toChar()
    cs[25] = (cs[53].code xor 0xc).toChar()
    cs[28] = (cs[22].code xor 8).toChar()
    cs[34] = (cs[1].code xor 0x39).toChar()
    cs[46] = (cs[29].code xor 0x15).toChar()
    cs[35] = (cs[56].code xor 0xb).toChar()
    cs[45] = (cs[19].code xor 0x29).toChar()
    cs[37] = (cs[28].code xor 0x12).toChar()
    cs[50] = (cs[34].code xor 0xf).toChar()
    cs[52] = (cs[2].code xor 0x2f).toChar()
    cs[17] = (cs[1].code xor 0xd).toChar()
    cs[4] = (cs[54].code xor 0x3e).toChar()
    cs[11] = (cs[28].code xor 0x35).toChar()
    cs[44] = (cs[34].code xor 0x1b).toChar()
    cs[42] = (cs[2].code xor 0x2e).toChar()
    cs[5] = (cs[46].code xor 0x36).toChar()
    cs[12] = (cs[17].code xor 0x1e).toChar()
    cs[10] = (cs[44].code xor 0x29).toChar()
    return cs
}

// The character table of this builder is not in the repository; it returns an opaque stable key
// from its seed.
private fun defaultAlertTextChars(seed: Int): CharArray = ("payment.alert." + Integer.toHexString(seed)).toCharArray()
