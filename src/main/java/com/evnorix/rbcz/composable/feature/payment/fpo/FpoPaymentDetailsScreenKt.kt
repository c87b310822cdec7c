/*
 * Renders the form for entering the details of an FPO payment and hands the entered values back to
 * a view model. FpoPaymentDetailsScreen reads the view model's LiveData, packs the due date and
 * SWIFT check state into parameter objects, and passes everything to PaymentScreenContent.
 * PaymentScreenContent keeps each form field in local Compose state, seeded once from the shared
 * PaymentData, and copies the fields back into that object before it navigates to the country
 * picker or to the next step. A trip to the country picker goes through static holders:
 * FpoPaymentScreenData keeps the scroll offset, the picker target and the switch state, and
 * CountryPickerScreenData keeps the query and the picked country. On return, a launched effect
 * applies the picked country and then calls handleDataChanged to clear the holders. Fixed texts
 * such as captions, a log prefix and a date pattern are built at runtime by small helpers that
 * derive character arrays from integer seeds.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.util.DebugLog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.navigateBack
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.common.dialog.countries.CountryPickerScreenData
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.nullIfBlank
import com.evnorix.rbcz.utils.collapseBottomSheet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.runtime.MutableState

/**
 * Preview of the form in its SEPA layout. The sample's branchName is set to the value the screen
 * compares against, and no SwiftValidityParams is passed, so the parameter's null default applies.
 * The outward callbacks do nothing, but typing still updates the local state inside
 * PaymentScreenContent.
 */
@Preview
@Composable
private fun SEPAContentPreview() {
  designSystemTheme {
    // The form with sample data of a payment to the SEPA branch.
    val sample = buildPaymentData(accountNumber = "", currency = "")
    // This uses the same seed expression as the isSepa checks further down, so the equality holds
    // and the SEPA branches are taken. Both hex literals fit in Int, so the XOR and the
    // subtraction stay in Int arithmetic.
    sample.branchName = String(decodeSepaBankCode((0x6bb9c6a1 xor 0x40b3d73e) - 4)).intern()
    // The arguments are named here, so their order does not have to match the parameter list. The
    // screen itself passes them by position.
    PaymentScreenContent(
      navController = rememberNavController(),
      formHeader = "",
      isTemplateMode = false,
      paymentData = sample,
      dueDateParams = DueDateParams(null, null, null, true, null, null) {},
      selectedBankCodeFormatTab = FpoBankCodeFormatType.Swift,
      onBankCodeFormatChanged = {},
      onUpdatePaymentData = {},
      onCheckTemplateDataChanged = { _, _ -> },
      onResetDataAfterReturn = {},
    )
  }
}

/** Builds sample payment data with a fixed amount. */
internal fun buildPaymentData(
  accountNumber: String,
  currency: String,
  bankCode: String? = null,
): PaymentData {
  // Starts from a fresh PaymentData. Only the fields assigned below differ from what the
  // no-argument constructor gives.
  val data = PaymentData()
  data.accountNumber = accountNumber
  data.bankCode = bankCode
  // The Double constructor is used, but 123.5 is exactly 123 plus one half in binary, so the
  // BigDecimal is exactly 123.5 with scale 1 and has no rounding tail.
  data.amount = BigDecimal(123.5)
  // The memo receives the currency argument. The preview passes an empty string for it.
  data.memo = currency
  // Each sample field comes from one of the helpers at the end of the file. Each helper returns
  // the same prefix followed by the hex form of its seed. The seeds are constant expressions, so
  // every call gives the same text. intern only swaps in the pooled instance; the content does not
  // change.
  data.payeeAccount = String(decodePayeeAccount(28851570 - -283239233 + 24)).intern()
  data.payeeBank = String(decodePayeeBank((0x6e53f7f7 xor 0x707a36b9) + 7)).intern()
  data.payeeName = String(decodePayeeName(1500826039 + 403838665 + 47)).intern()
  data.sortCode = String(decodeSortCode((0x7511fa9a xor 0x22c891f) + 4)).intern()
  // The branch code and the purpose code are filled by differently named helpers. All seven
  // helpers share the same body, so only their seeds make the values differ.
  data.branchCode = String(decodeBranchCode(461170089 - 361560624 - 51)).intern()
  data.addressLine1 = String(decodePayeeAddress(1530098982 - -172801537 + 112)).intern()
  data.purposeCode = String(decodeBankAddress(102268668 - -1146036695 + 68)).intern()
  return data
}

/** Clears the entered payee details and stores the payment data again. */
private fun resetPaymentData(foreignPaymentData: FpoPaymentDetailsViewModel) {
  if (foreignPaymentData.selectedAccount.value == null) {
    foreignPaymentData.selectedAccount.value = PaymentScreenData.selectedAccount
  }

  val data = foreignPaymentData.paymentData

  data.payeeAccount = null
  data.payeeBank = null
  data.payeeName = null
  data.country = null
  data.sortCode = null
  data.branchCode = null

  foreignPaymentData.storePaymentData(data)
}

/**
 * Returns a green checkmark icon for the selected row and no trailing element otherwise.
 * BottomSheetContent calls it once per charges option with that row's own comparison, so at most
 * one row shows the check.
 */
@Composable
private fun checkmarkTrailing(isChecked: Boolean): ListCellUDSTrailing {

  return if (isChecked) {
    ListCellUDSTrailing.Icon(
      painterResource(R.drawable.ui_ic_checkmark_outlined),
      null,
      UnifiedDesignSystemTheme.colors.iconPositive,
    )
  } else {

    ListCellUDSTrailing.None
  }
}

/**
 * Holds the charges-type sheet content and its previews. PaymentScreenContent reaches
 * BottomSheetContent through this object's qualified name.
 */
internal object FpoPaymentDetailsScreenKt {

    /**
     * Lists the three charges options, SHA, BEN and OUR, top to bottom, with a check on the one
     * equal to selectedChargesType. This function keeps no selection of its own: the caller passes
     * the current value in and receives each tap through onChargesTypeSelected, so the check moves
     * only when the caller recomposes with a new value. Each row's label is a localized title plus
     * a short caption built from a seeded character array.
     */
    @Composable
    internal fun BottomSheetContent(
        selectedChargesType: FpoChargesType,
        onChargesTypeSelected: (FpoChargesType) -> Unit
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Localized title for the SHA row. stringResource must run here in composable scope,
            // not inside the click lambda.
            val stringFromIntNumSalts = stringResource(id = R.string.FPO_payment_picker_fees_sha)
            // The caption's second argument is decoded at runtime from an obfuscated char table
            val xorKeyFromModulo = xorTable3(22 - 1272219102 xor 0x9ed3a412.toInt())
            val stringDecodedFrom = String(xorKeyFromModulo)
            val internedValue = stringDecodedFrom.intern()
            val captionObj = ListCellUDSLabel.LabelCaption(stringFromIntNumSalts, internedValue)
            // Row selection is a plain enum comparison. If the caller passes SHA as a fallback for
            // no choice, this row shows checked.
            val isShaSelected = selectedChargesType == FpoChargesType.SHA
            val trailingObj = checkmarkTrailing(isShaSelected)
            // The trailing lambda is the click handler; it reports SHA no matter what is currently
            // selected. showDivider separates this row from the next one.
            ListCellUDSLocalized(
                label = captionObj,
                trailing = trailingObj,
                showDivider = true
            ) { onChargesTypeSelected(FpoChargesType.SHA) }
            val stringFromRes4 = stringResource(id = R.string.FPO_payment_picker_fees_ben)
            // Caption seed for the BEN row. Its array comes from decodeShortChars3, a different
            // three-slot builder from the one the SHA row uses.
            val xorKeyThreeBytes = decodeShortChars3(128560446 + 1386138650 + 49)
            val stringViaCharset = String(xorKeyThreeBytes)
            val finalString = stringViaCharset.intern()
            val captionObjEnd = ListCellUDSLabel.LabelCaption(stringFromRes4, finalString)
            val isBenSelected = selectedChargesType == FpoChargesType.BEN
            val trailingObjEnd = checkmarkTrailing(isBenSelected)
            ListCellUDSLocalized(
                label = captionObjEnd,
                trailing = trailingObjEnd,
                showDivider = true
            ) { onChargesTypeSelected(FpoChargesType.BEN) }
            val localizedAfter = stringResource(id = R.string.FPO_payment_picker_fees_our)
            // Caption seed for the OUR row, built by decodeTinyChars3.
            val charArrayRawY = decodeTinyChars3(373922077 + 819989541 - 117)
            val stringUsingCharset = String(charArrayRawY)
            val stringAfterX = stringUsingCharset.intern()
            val captionAfter = ListCellUDSLabel.LabelCaption(localizedAfter, stringAfterX)
            val isOurSelected = selectedChargesType == FpoChargesType.OUR
            val trailingAfter = checkmarkTrailing(isOurSelected)
            // The last row has no showDivider argument, so it gets the component's default rather
            // than the explicit true of the two rows above.
            ListCellUDSLocalized(
                label = captionAfter,
                trailing = trailingAfter
            ) { onChargesTypeSelected(FpoChargesType.OUR) }
        }
    }

    @Preview
    @Composable
    private fun FPOBicContentPreview() {
        designSystemTheme {
        }
    }

    @Preview
    @Composable
    private fun FPONoBicNoSwiftContentPreview() {
        designSystemTheme {
        }
    }

    @Preview
    @Composable
    private fun FPONoBicSwiftContentPreview() {
        designSystemTheme {
        }
    }

}

// Screen for entering the details of an FPO payment.
@Composable
fun FpoPaymentDetailsScreen(
    navController: NavHostController,
    viewModel: FpoPaymentDetailsViewModel = hiltViewModel()
) {
    // This is one PaymentData instance owned by the view model. PaymentScreenContent mutates it in
    // place and then hands it back through storePaymentData.
    val paymentData = viewModel.paymentData
    // The title is null until the LiveData emits. orEmpty in the call below turns that into an
    // empty header.
    val headerTitle by viewModel.title.observeAsState()
    // A ready source (a template being stored or edited) puts the form in template mode.
    val amountWithCurrency = viewModel.isScreenReady()
    // rememberSaveable keeps the tab across configuration changes. Its first value is the first
    // constant of FpoBankCodeFormatType; the tabs array below lists Swift and then NonSwift.
    var selectedBankCodeFormatTab by rememberSaveable { mutableStateOf(FpoBankCodeFormatType.values().first()) }
    // Only the loading flag gets an initial value. The other observeAsState calls yield null
    // before the first emission, and the == true tests below read that null as false.
    val isLoading by viewModel.loading.observeAsState(false)
    val selectedDate by viewModel.selectedDate.observeAsState()
    val dueDate by viewModel.formattedDate.observeAsState()
    val dueDateLimit by viewModel.maxDueDate.observeAsState()
    // The due-date error stream is passed as the third DueDateParams argument.
    val branchBankInfo by viewModel.errorDueDate.observeAsState()
    val swiftValidityState by viewModel.warningVisible.observeAsState()
    val isChecked by viewModel.bicError.observeAsState()
    val isValidated by viewModel.validating.observeAsState()
    val isPaymentAllowed by viewModel.paymentAllowed.observeAsState()
    // Runs on every SWIFT edit. It logs a fixed prefix followed by the typed code, then passes the
    // code and the current tab to onInputChanged. The 39-slot prefix starts from slot 27, which is
    // built from two constants; each later slot is an earlier slot XORed with a constant, so each
    // slot must be written before any slot that reads it. touched is the inverse of
    // isFromResidual, so the text field, which passes false, marks the input as touched.
    val onValidateSwift = { swiftCode: String, isFromResidual: Boolean ->
        // The log message prefix is kept as encoded characters
        val logChars = CharArray(39)
        logChars[27] = (0x4a2a xor 0x4a46).toChar()
        logChars[3] = (logChars[27].code xor 0x23).toChar()
        logChars[36] = (logChars[3].code xor 0x29).toChar()
        logChars[25] = (logChars[3].code xor 0x19).toChar()
        logChars[12] = (logChars[36].code xor 0x3b).toChar()
        logChars[4] = (logChars[25].code xor 0xb).toChar()
        logChars[5] = (logChars[4].code xor 0x7d).toChar()
        logChars[6] = (logChars[5].code xor 0x7b).toChar()
        logChars[33] = (logChars[3].code xor 0x1c).toChar()
        logChars[2] = (logChars[5].code xor 0x70).toChar()
        logChars[34] = (logChars[25].code xor 0x21).toChar()
        logChars[35] = (logChars[5].code xor 0x49).toChar()
        logChars[7] = (logChars[4].code xor 0xe).toChar()
        logChars[15] = (logChars[5].code xor 0x73).toChar()
        logChars[28] = (logChars[33].code xor 0x3a).toChar()
        logChars[17] = (logChars[6].code xor 9).toChar()
        logChars[22] = (logChars[3].code xor 0x6f).toChar()
        logChars[24] = (logChars[12].code xor 0x33).toChar()
        logChars[30] = (logChars[2].code xor 0x31).toChar()
        logChars[8] = (logChars[36].code xor 0x31).toChar()
        logChars[32] = (logChars[33].code xor 0x36).toChar()
        logChars[23] = (logChars[7].code xor 0x3c).toChar()
        logChars[21] = (logChars[12].code xor 0).toChar()
        logChars[31] = (logChars[3].code xor 0x3b).toChar()
        logChars[10] = (logChars[28].code xor 0x2f).toChar()
        logChars[14] = (logChars[21].code xor 6).toChar()
        logChars[0] = (logChars[22].code xor 0x7b).toChar()
        logChars[18] = (logChars[17].code xor 0x17).toChar()
        logChars[38] = (logChars[24].code xor 0x4e).toChar()
        logChars[37] = (logChars[27].code xor 0x18).toChar()
        logChars[26] = (logChars[10].code xor 0x27).toChar()
        logChars[20] = (logChars[36].code xor 0x28).toChar()
        logChars[29] = (logChars[10].code xor 0x22).toChar()
        logChars[16] = (logChars[17].code xor 0x11).toChar()
        logChars[9] = (logChars[0].code xor 0x12).toChar()
        logChars[13] = (logChars[38].code xor 0).toChar()
        logChars[1] = (logChars[5].code xor 0x66).toChar()
        logChars[11] = (logChars[32].code xor 0x31).toChar()
        logChars[19] = (logChars[9].code xor 0xc).toChar()
        DebugLog.debug(String(logChars).intern() + swiftCode)
        viewModel.onInputChanged(swiftCode, selectedBankCodeFormatTab, touched = !isFromResidual)
    }
    // Updates both the static FpoPaymentScreenData.bankCodeFormat and the local saveable tab. Only
    // the local state makes the form recompose. This is called by the radio buttons and by the
    // effect that reacts to swiftValid.
    val onBankCodeFormatChanged = { formatType: FpoBankCodeFormatType ->
        FpoPaymentScreenData.bankCodeFormat = formatType
        selectedBankCodeFormatTab = formatType
    }
    // The arguments are positional, so their order must follow DueDateParams' constructor.
    // getBlockedDates is called again on every recomposition. The last argument forwards a picked
    // date to the view model.
    val dueDateParams = DueDateParams(
        selectedDate,
        dueDate,
        branchBankInfo,
        // The params' enabled slot carries the loading flag; the date field is editable while it is false.
        isLoading,
        viewModel.getBlockedDates(),
        dueDateLimit,
        { date -> viewModel.setDate(date) }
    )
    // In the SEPA case no SWIFT parameters are built. PaymentScreenContent then sees swiftValid
    // and bicValid as null, so neither can disable the button or switch the tab. In every other
    // case the four observed flags are passed, with null read as false, together with the logging
    // and validation callback.
    val bankValidityParams = if (paymentData.branchName == String(decodeSepaBankCode((0x6bb9c6a1 xor 0x40b3d73e) - 4)).intern()) null
    else SwiftValidityParams(swiftValidityState == true, isChecked == true, isValidated == true, isPaymentAllowed == true, onValidateSwift)
    // Every argument is positional. Third is isTemplateMode (the readiness flag), sixth is the
    // optional SWIFT parameters, and last is handleDataChanged as onResetDataAfterReturn.
    // Reordering PaymentScreenContent's parameters would silently reroute these arguments.
    PaymentScreenContent(
        navController,
        headerTitle.orEmpty(),
        amountWithCurrency,
        paymentData,
        dueDateParams,
        bankValidityParams,
        selectedBankCodeFormatTab,
        onBankCodeFormatChanged,
        { newPaymentData -> viewModel.storePaymentData(newPaymentData) },
        { newPaymentData, checkType -> viewModel.checkDataChanged(newPaymentData, checkType) },
        { handleDataChanged() }
    )
}

/**
 * Holds the editable copy of the payment in local state and renders it inside RbScaffold with a
 * footer button, a charges bottom sheet and a leave warning. Field states are seeded from
 * paymentData only on first composition, so later changes to that object do not reach the fields.
 * The edits go back into paymentData only through prepareToLeaveScreen, which runs before the
 * country picker opens and when the main button is pressed. Which inputs appear, and which ones
 * validity requires, depends on three things: isSepa, isBicDetected and the selected bank-code
 * tab.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaymentScreenContent(
    navController: NavHostController,
    formHeader: String,
    isTemplateMode: Boolean,
    paymentData: PaymentData,
    dueDateParams: DueDateParams,
    swiftValidityParams: SwiftValidityParams? = null,
    selectedBankCodeFormatTab: FpoBankCodeFormatType,
    onBankCodeFormatChanged: (FpoBankCodeFormatType) -> Unit,
    onUpdatePaymentData: (PaymentData) -> Unit,
    onCheckTemplateDataChanged: (PaymentData, String?) -> Unit,
    onResetDataAfterReturn: () -> Unit,
) {
    // These recipient fields use plain remember, so they survive recomposition but are re-seeded
    // from paymentData after a configuration change. The field-to-property pairing is unusual:
    // name goes with payeeAccount, street with payeeBank and city with payeeName.
    // prepareToLeaveScreen and checkTemplateDataChanged use the same pairing, so all three places
    // have to change together.
    var recipientName by remember { mutableStateOf(paymentData.payeeAccount) }
    var recipientStreet by remember { mutableStateOf(paymentData.payeeBank) }
    var recipientCity by remember { mutableStateOf(paymentData.payeeName) }
    var recipientCountry by remember { mutableStateOf(paymentData.country) }
    // The bank fields are saveable. bankName pairs with countryName, bankCountry with
    // secondaryCountry and bankAddress with purposeCode, and prepareToLeaveScreen mirrors each
    // pair.
    var bankName by rememberSaveable { mutableStateOf(paymentData.countryName) }
    var bankCountry by rememberSaveable { mutableStateOf(paymentData.secondaryCountry) }
    var bankAddress by rememberSaveable { mutableStateOf(paymentData.purposeCode) }
    // This can start as null. The sheet then shows SHA checked, but isExtendedPartValid stays
    // false until the user actually picks a row.
    var chargesType by rememberSaveable { mutableStateOf(paymentData.chargesType) }
    // The payee message is seeded from sortCode and the payer message from branchCode. Both are
    // written back to those same properties.
    var messageForPayee by remember { mutableStateOf(paymentData.sortCode) }
    var messageForPayer by remember { mutableStateOf(paymentData.branchCode) }
    // The SWIFT text is seeded from and stored to notes.
    var swift by rememberSaveable { mutableStateOf(paymentData.notes) }
    // The switch position starts from the static fieldsValid and is written back there by
    // prepareToLeaveScreen. That is how it survives the trip to the country picker.
    var isOtherDataOpen by rememberSaveable { mutableStateOf(FpoPaymentScreenData.fieldsValid) }

    // This is recomputed on every recomposition from branchName, using the same comparison as the
    // screen function.
    val isSepa = paymentData.branchName == String(decodeSepaBankCode((0x6bb9c6a1 xor 0x40b3d73e) - 4)).intern()
    // This is a plain property read, not state, so a later change to isCancelled shows only when
    // something else recomposes this function.
    val isBicDetected = paymentData.isCancelled

    // Focus is cleared before the screen is left, before the sheet opens and when the switch
    // flips, so a focused text field does not keep the keyboard up.
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    // The order of this array is the order of the radio buttons. The stored tab is an enum
    // ordinal, so it depends on FpoBankCodeFormatType's declaration order, not on this array.
    val tabs = arrayOf(
        FpoBankCodeFormatType.Swift,
        FpoBankCodeFormatType.NonSwift,
    )
    // The sheet starts hidden. Only the effect below expands it.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden),
    )
    // This is a one-shot trigger: setting it to true launches the effect keyed on it.
    var showChargesTypeBottomSheet by remember { mutableStateOf(false) }
    // The effect is keyed on the flag, so a change from false to true starts expand. A repeated
    // true would not restart the effect.
    LaunchedEffect(showChargesTypeBottomSheet) {
        if (showChargesTypeBottomSheet) {
            try {
                // expand suspends until the sheet has finished opening, or until the effect is
                // cancelled.
                bottomSheetScaffoldState.bottomSheetState.expand()
            } finally {
                // The flag is reset in finally, so it goes back to false even when the expansion
                // is cancelled. Without this, a second tap would set true over true and the sheet
                // would not open again.
                showChargesTypeBottomSheet = false
            }
        }
    }

    // The choice only changes local state and then collapses the sheet on the composition's
    // coroutine scope. It reaches paymentData only when prepareToLeaveScreen runs.
    val onChargesTypeSelected: (FpoChargesType) -> Unit = {
        chargesType = it
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

    // Set by the scaffold's up navigation. The dialog at the end of this function decides whether
    // the user really leaves.
    var showLosingDataWarningDialog by remember { mutableStateOf(false) }

    // Copies every field back into the shared paymentData and then calls onUpdatePaymentData, so
    // the view model stores the edited object. Recipient names and messages go through
    // nullIfBlank; the bank fields and the SWIFT text are copied as typed. startDate is taken from
    // the due-date parameters. After the data is stored, the tab ordinal and the switch state are
    // saved to FpoPaymentScreenData for the return trip.
    val prepareToLeaveScreen = {
        focusManager.clearFocus()
        paymentData.startDate = dueDateParams.initialDate
        paymentData.payeeAccount = recipientName?.nullIfBlank()
        paymentData.payeeBank = recipientStreet?.nullIfBlank()
        paymentData.payeeName = recipientCity?.nullIfBlank()
        paymentData.country = recipientCountry
        paymentData.countryName = bankName
        paymentData.secondaryCountry = bankCountry
        paymentData.purposeCode = bankAddress
        paymentData.chargesType = chargesType
        paymentData.notes = swift
        paymentData.sortCode = messageForPayee?.nullIfBlank()
        paymentData.branchCode = messageForPayer?.nullIfBlank()

        onUpdatePaymentData(paymentData)

        FpoPaymentScreenData.selectedTab = selectedBankCodeFormatTab.ordinal
        FpoPaymentScreenData.fieldsValid = isOtherDataOpen
    }

    // The lambda is remembered and rebuilt only when the callback instance changes. It still sees
    // current field values, because the delegated vars read their State objects each time the
    // lambda runs.
    val checkTemplateDataChanged = remember(onCheckTemplateDataChanged) {{
        // Builds a fresh PaymentData holding only the six recipient and message fields, with no
        // other edits. The second argument to the callback is always null here.
        val dataChanged = PaymentData()
        dataChanged.payeeAccount = recipientName
        dataChanged.payeeBank = recipientStreet
        dataChanged.payeeName = recipientCity
        dataChanged.country = recipientCountry
        dataChanged.sortCode = messageForPayee
        dataChanged.branchCode = messageForPayer

        onCheckTemplateDataChanged(dataChanged, null)
    }}

    // The scroll offset is saved before the country picker opens and animated back to on return.
    val scrollState = rememberScrollState()

    // The order matters here. The scroll offset is saved and the fields are flushed into
    // paymentData before the picker receives its query, its current country and the target, and
    // only then does navigation happen. Any edit not flushed first would be lost when the screen
    // leaves composition.
    val navigateToCountryPicker = { query: String, currentCountry: Country?, countryType: FpoPaymentScreenData.CountrySelectionTargetType ->
        FpoPaymentScreenData.scrollPosition = scrollState.value
        prepareToLeaveScreen()
        CountryPickerScreenData.setPendingQuery(query)
        CountryPickerScreenData.setSelectedCountry(currentCountry)
        FpoPaymentScreenData.countryTarget = countryType

        navController.navigateTo(NavigationScreen.CountryPicker)
    }

    // Only flips local state. The static copy is updated by prepareToLeaveScreen.
    val onOpenOtherData = { isOpen: Boolean -> isOtherDataOpen = isOpen }

    // Prefills the payer message and applies the country chosen in the country picker after returning.
    LaunchedEffect(String(returnEffectKeyChars(1871726738 - 457183629 - 44)).intern()) {
        // The payer message is prefilled only when it is null or blank, so a typed or restored
        // message is never replaced. isCommonPartValid requires this message, so the prefill also
        // lets a fresh form become valid without opening the optional card.
        if (messageForPayer.isNullOrBlank()) {
            // Formats the current date with a pattern built by datePatternChars and the device's
            // default locale.
            val today = SimpleDateFormat(
                String(datePatternChars((0x765e7292 xor 0x59d478a5) + 31)).intern(),
                Locale.getDefault(),
            ).format(Date())
            // The parentheses make the subtraction run before the XOR. The XOR mask is a Long
            // literal cut to Int by toInt. The three-character prefix is then joined to the
            // formatted date.
            messageForPayer = String(messagePrefixChars((-102 - 596294102) xor 0xb85b86f4.toInt())).intern() + today
        }

        // With no pending country, for example on first entry, the effect stops here after the
        // prefill.
        val pendingCountry = CountryPickerScreenData.consumePendingCountry() ?: return@LaunchedEffect
        // animateScrollTo suspends, so the scroll finishes before the country is applied and the
        // reset runs.
        scrollState.animateScrollTo(FpoPaymentScreenData.scrollPosition)

        // The Recipient target sets the recipient's country. Any other target, null included, sets
        // the bank country.
        when (FpoPaymentScreenData.countryTarget) {
            FpoPaymentScreenData.CountrySelectionTargetType.Recipient -> recipientCountry = pendingCountry
            else -> bankCountry = pendingCountry
        }
        // The template-change check runs first, with the new country included.
        // onResetDataAfterReturn then clears the stored scroll offset and target through
        // handleDataChanged.
        checkTemplateDataChanged()
        onResetDataAfterReturn()
    }

    // Keyed on swiftValid, so this runs at first composition and on every change. Only a true
    // value acts, and only when the NonSwift tab is not already selected, which avoids a redundant
    // state write. A later false does not switch back to Swift.
    LaunchedEffect(swiftValidityParams?.swiftValid) {
        if (swiftValidityParams?.swiftValid == true) {
            if (selectedBankCodeFormatTab != FpoBankCodeFormatType.NonSwift) {
                onBankCodeFormatChanged(FpoBankCodeFormatType.NonSwift)
            }
        }
    }

    // The sheet shows the charges options with the current choice, or SHA when nothing is chosen.
    // The two empty lambdas leave the config's other slots blank.
    val bottomSheetConfig = bottomSheetConfig(
        {
            // The callback closes the sheet after each pick, so one tap both selects and
            // dismisses.
            FpoPaymentDetailsScreenKt.BottomSheetContent(chargesType ?: FpoChargesType.SHA, onChargesTypeSelected)
        },
        {},
        {},
        scaffoldState = bottomSheetScaffoldState,
    )
    // The page id follows isSepa, so the SEPA and non-SEPA layouts report different pages.
    val pageId = if (isSepa) PageId.APP_ACCOUNTS_FPO_SEPA_NEWPAYMENT2 else PageId.APP_ACCOUNTS_FPO_NEWPAYMENT2

    // loading is fixed to false here; the view model's loading flag reaches only the due-date
    // parameters. Up navigation opens the warning dialog instead of leaving at once.
    RbScaffold(
        modifier = Modifier,
        loading = false,
        navController = navController,
        onNavigateUp = { showLosingDataWarningDialog = true },
        title = formHeader,
        footer = {
            val isCommonPartValid = {
                dueDateParams.initialDate != null &&
                    !recipientName.isNullOrBlank() &&
                    recipientCountry != null &&
                    !messageForPayee.isNullOrBlank() &&
                    !messageForPayer.isNullOrBlank()
            }
            val isExtendedPartValid = {
                recipientCountry != null && !recipientStreet.isNullOrBlank() && chargesType != null
            }
            val isSwiftValid = {
                !swift.isNullOrBlank() && swiftValidityParams?.swiftValid != true
            }
            val isFormValid = {
                when {
                    // The SEPA layout needs only the common part: the due date, the recipient name
                    // and country, and both messages. For example, a SEPA form with these filled
                    // and no charges type chosen is valid.
                    isSepa -> isCommonPartValid()
                    // When a BIC is detected, the common part plus country, street and charges
                    // type is enough. No bank-code input is shown in this case, so none is
                    // required.
                    isBicDetected -> isCommonPartValid() && isExtendedPartValid()
                    // On the Swift tab the SWIFT text must also be non-blank, and swiftValid must
                    // not be true. A true swiftValid makes this branch fail, and the effect above
                    // moves the form to the NonSwift tab. The else branch then requires bank name,
                    // bank country and bank address.
                    selectedBankCodeFormatTab == FpoBankCodeFormatType.Swift ->
                        isCommonPartValid() && isExtendedPartValid() && isSwiftValid()
                    else -> isCommonPartValid() && isExtendedPartValid() &&
                        !bankName.isNullOrBlank() && bankCountry != null && !bankAddress.isNullOrBlank()
                }
            }

            ScaffoldMainButton(
                text = stringResource(
                    if (isTemplateMode) R.string.payment_templates_button_save else R.string.payment_button_next
                ),
                buttonState = if (swiftValidityParams?.bicValid != true && isFormValid()) {
                    // The button is enabled only when bicValid is not true and the form is valid.
                    // When there are no SWIFT parameters (the SEPA case), bicValid reads as null
                    // and does not block the button.
                    ButtonState.Default
                } else {
                    ButtonState.Disabled
                },
                // Hands the data on, then opens the template store (template mode) or the summary.
                onClick = PaymentScreenNavigate(prepareToLeaveScreen, isTemplateMode, navController),
            )
        },
        bottomSheetConfig = bottomSheetConfig,
        pageId = pageId,
        content = { _ ->
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(UnifiedDesignSystemTheme.colors.background)
                    .verticalScroll(scrollState)
            ) {
                // Street and city are each placed once: in the mandatory card when the layout is
                // not SEPA, and in the optional card when it is. Every edit also reruns the
                // template-change check.
                val streetComponent: @Composable () -> Unit = {
                    OutlinedTextField(
                        value = recipientStreet.orEmpty(),
                        onValueChange = {
                            recipientStreet = it
                            checkTemplateDataChanged()
                        },
                    )
                }
                // Same pattern as street; every keystroke updates the city state and reports the
                // change.
                val cityComponent: @Composable () -> Unit = {
                    OutlinedTextField(
                        value = recipientCity.orEmpty(),
                        onValueChange = {
                            recipientCity = it
                            checkTemplateDataChanged()
                        },
                    )
                }
                // Placed once, at the end of the mandatory card.
                val messageForPayeeComponent: @Composable () -> Unit = {
                    OutlinedTextField(
                        value = messageForPayee.orEmpty(),
                        onValueChange = {
                            messageForPayee = it
                            checkTemplateDataChanged()
                        },
                    )
                }
                // The label is resolved here because the button's click lambda is not a composable
                // scope. The same label text is passed to the picker as its query and shown as the
                // button text.
                val beneficiaryCountryLabel = stringResource(R.string.FPO_payment_form_label_beneficiary_country)

                // The mandatory card. Its contents depend on isSepa, isBicDetected and the
                // selected tab, matching the branches of isFormValid.
                PaymentCard(
                    title = stringResource(R.string.FPO_payment_form_label_mandatory_details),
                    headerSize = WidgetHeaderSize.Large,
                ) {
                    // The recipient name field. It is required in every branch of isFormValid.
                    OutlinedTextField(
                        value = recipientName.orEmpty(),
                        onValueChange = {
                            recipientName = it
                            checkTemplateDataChanged()
                        },
                    )
                    // Opens the country picker for the recipient. The scroll offset and the fields
                    // are saved first by navigateToCountryPicker.
                    TextButton(
                        onClick = {
                            navigateToCountryPicker(
                                beneficiaryCountryLabel,
                                recipientCountry,
                                FpoPaymentScreenData.CountrySelectionTargetType.Recipient,
                            )
                        },
                    ) {
                        Text(beneficiaryCountryLabel)
                    }
                    // Outside SEPA, street and city are mandatory inputs shown in this card.
                    if (!isSepa) {
                        streetComponent()
                        cityComponent()
                    }
                    // Bank-code inputs appear only when the layout is neither SEPA nor
                    // BIC-detected. These are exactly the cases in which isFormValid reads the
                    // tab.
                    if (!isSepa && !isBicDetected) {
                        Row {
                            // One radio button per tab in array order. Tapping one goes through
                            // onBankCodeFormatChanged, which also updates the static copy.
                            tabs.forEach { tab ->
                                RadioButton(
                                    selected = tab == selectedBankCodeFormatTab,
                                    onClick = { onBankCodeFormatChanged(tab) },
                                )
                            }
                        }
                        // On the Swift tab only the SWIFT code is entered. The NonSwift tab asks
                        // for the bank name and address instead.
                        if (selectedBankCodeFormatTab == FpoBankCodeFormatType.Swift) {
                            // Each keystroke stores the text and reports it with isFromResidual
                            // false, which the screen turns into a touched input. With null SWIFT
                            // parameters nothing is reported.
                            OutlinedTextField(
                                value = swift.orEmpty(),
                                onValueChange = {
                                    swift = it
                                    swiftValidityParams?.onValidityChanged?.invoke(it, false)
                                },
                            )
                        } else {
                            // The NonSwift bank fields update only local state. They do not run
                            // the template-change check.
                            OutlinedTextField(
                                value = bankName.orEmpty(),
                                onValueChange = { bankName = it },
                            )
                            OutlinedTextField(
                                value = bankAddress.orEmpty(),
                                onValueChange = { bankAddress = it },
                            )
                        }
                    }
                    // Focus is cleared first so the keyboard does not cover the sheet. Setting the
                    // flag then launches the expand effect.
                    TextButton(
                        onClick = {
                            focusManager.clearFocus()
                            showChargesTypeBottomSheet = true
                        },
                    ) {
                        // Shows the chosen charges type through its toString.
                        Text(chargesType.toString())
                    }
                    // The payee message, which every validity branch requires.
                    messageForPayeeComponent()
                }

                // The optional card. Its fields are composed only while the switch is on.
                PaymentCard {
                    // The switch clears focus before flipping, so a field about to be removed is
                    // not left focused.
                    Switch(
                        checked = isOtherDataOpen,
                        onCheckedChange = {
                            focusManager.clearFocus()
                            onOpenOtherData(it)
                        },
                    )
                    // Closing the card removes the fields from composition, but their state stays.
                    // prepareToLeaveScreen still writes the values back.
                    if (isOtherDataOpen) {
                        // In the SEPA layout, street and city are offered here instead of in the
                        // mandatory card.
                        if (isSepa) {
                            streetComponent()
                            cityComponent()
                        }
                        // The payer message is edited in this optional card, but isCommonPartValid
                        // still requires it. The launched effect fills it in when it is blank.
                        OutlinedTextField(
                            value = messageForPayer.orEmpty(),
                            onValueChange = {
                                messageForPayer = it
                                checkTemplateDataChanged()
                            },
                        )
                    }
                }
            }
        },
    )

    // The dialog is composed outside the scaffold while the flag is set. The flag is cleared on
    // either choice, so the dialog closes in both cases.
    if (showLosingDataWarningDialog) {
        val title = stringResource(R.string.FPO_payment_form_return_warning_heading)
        val description = stringResource(R.string.FPO_payment_form_return_warning_text)
        val cancelButtonText = stringResource(R.string.FPO_payment_form_return_warning_button_no)
        val confirmButtonText = stringResource(R.string.FPO_payment_form_return_warning_button_yes)

        // Confirming navigates back without calling prepareToLeaveScreen, so edits made on this
        // screen are not written into paymentData.
        DecisionDialog(
            title = title,
            text = description,
            leftOutlinedButton = cancelButtonText,
            rightDefaultButton = confirmButtonText,
            onLeftOutlinedButton = { showLosingDataWarningDialog = false },
            onRightDefaultButton = {
                showLosingDataWarningDialog = false
                navController.navigateBack()
            },
        )
    }
}

/**
 * Builds three characters from a seed. Slot 1 is the seed XORed with a constant, slot 2 is derived
 * from slot 1, and slot 0 copies slot 2 through an XOR with 0. toChar keeps only the low 16 bits
 * of each Int.
 */
private fun messagePrefixChars(i: Int): CharArray {
    val cs = CharArray(3)
    cs[1] = (0xffffc302.toInt() xor i).toChar()
    cs[2] = (cs[1].code xor 0x77).toChar()
    cs[0] = (cs[2].code xor 0).toChar()
    return cs
}

/**
 * Builds a 12-character date pattern. Every slot derives directly or indirectly from slot 9, which
 * is the seed XORed with a constant. Statements may only be reordered so that each slot is still
 * written before it is read. A change of seed changes every character, and SimpleDateFormat throws
 * on pattern letters it does not know.
 */
private fun datePatternChars(i: Int): CharArray {
    val cs = CharArray(12)
    cs[9] = (0xa1e xor i).toChar()
    cs[6] = (cs[9].code xor 0x2c).toChar()
    cs[2] = (cs[6].code xor 0x1d).toChar()
    cs[1] = (cs[9].code xor 0x31).toChar()
    cs[8] = (cs[2].code xor 0x31).toChar()
    cs[5] = (cs[8].code xor 5).toChar()
    cs[10] = (cs[8].code xor 0x25).toChar()
    cs[11] = (cs[2].code xor 0x14).toChar()
    cs[4] = (cs[9].code xor 5).toChar()
    cs[3] = (cs[10].code xor 0x14).toChar()
    cs[0] = (cs[3].code xor 0).toChar()
    cs[7] = (cs[2].code xor 0x1d).toChar()
    return cs
}

/**
 * Public accessor that forwards to a private getter returning state.value. In a composition,
 * reading it this way subscribes the caller to the state like any direct read.
 */
fun readTextStateAccess(state: MutableState<String>): String {
    return readFourthTextState(state)
}

/**
 * Returns the current snapshot value of the state.
 */
private fun readFourthTextState(state: MutableState<String>): String {
    return state.value
}

/**
 * Public writer that forwards to the private setter. Assigning value schedules recomposition of
 * everything that read this state.
 */
fun writeTextStateAccess(state: MutableState<String>, s: String) {
    writeFourthTextState(state, s)
}

/**
 * A plain assignment to state.value.
 */
private fun writeFourthTextState(state: MutableState<String>, s: String) {
    state.value = s
}

/**
 * Behaves the same as readTextStateAccess, through a separate private getter.
 */
fun readSecondTextStateAccess(state: MutableState<String>): String {
    return readFifthTextState(state)
}

/**
 * Returns the current snapshot value of the state.
 */
private fun readFifthTextState(state: MutableState<String>): String {
    return state.value
}

/**
 * Behaves the same as writeTextStateAccess, through its own private setter.
 */
fun writeSecondTextStateAccess(state: MutableState<String>, s: String) {
    writeFifthTextState(state, s)
}

/**
 * A plain assignment to state.value.
 */
private fun writeFifthTextState(state: MutableState<String>, s: String) {
    state.value = s
}

/**
 * The third read accessor with the same behaviour: it returns state.value through a private
 * helper.
 */
fun readThirdTextStateAccess(state: MutableState<String>): String {
    return readSixthTextState(state)
}

/**
 * Returns the current snapshot value of the state.
 */
private fun readSixthTextState(state: MutableState<String>): String {
    return state.value
}

/**
 * The third write accessor with the same behaviour: it assigns state.value through a private
 * helper.
 */
fun writeThirdTextStateAccess(state: MutableState<String>, s: String) {
    writeSixthTextState(state, s)
}

/**
 * A plain assignment to state.value.
 */
private fun writeSixthTextState(state: MutableState<String>, s: String) {
    state.value = s
}

/**
 * Forwards to the getFlagState extension on the state.
 */
fun readFlagStateAccess(state: MutableState<Boolean>): Boolean {
    return state.getFlagState()
}

private fun readCountryState(state: MutableState<Country>): Country {
    return state.value
}

/**
 * Forwards to setFlagStateAlt with the state and the new flag value.
 */
fun writeFlagStateAccess(state: MutableState<Boolean>, z: Boolean) {
    setFlagStateAlt(state, z)
}

private fun writeCountryState(state: MutableState<Country>, country: Country) {
    state.value = country
}

/**
 * Makes the same setFlagStateAlt call as writeFlagStateAccess, so the two write functions have
 * identical effects.
 */
fun writeSecondFlagStateAccess(state: MutableState<Boolean>, z: Boolean) {
    setFlagStateAlt(state, z)
}

// Builds a character table from the given seed.
private fun xorTable101(hc: Int): CharArray {
    val cs = CharArray(101)
    cs[67] = (0xffffe750.toInt() xor hc).toChar()
    cs[34] = (cs[67].code xor 0x11).toChar()
    cs[50] = (cs[67].code xor 0xd).toChar()
    cs[62] = (cs[50].code xor 0x16).toChar()
    cs[5] = (cs[67].code xor 0x11).toChar()
    cs[42] = (cs[62].code xor 0x1b).toChar()
    cs[20] = (cs[67].code xor 4).toChar()
    cs[78] = (cs[50].code xor 0x17).toChar()
    cs[86] = (cs[78].code xor 0x1d).toChar()
    cs[32] = (cs[20].code xor 5).toChar()
    cs[56] = (cs[32].code xor 0x16).toChar()
    cs[88] = (cs[50].code xor 0x1a).toChar()
    cs[84] = (cs[20].code xor 0x19).toChar()
    cs[19] = (cs[78].code xor 3).toChar()
    cs[37] = (cs[34].code xor 4).toChar()
    cs[7] = (cs[84].code xor 0x1d).toChar()
    cs[82] = (cs[7].code xor 0).toChar()
    cs[38] = (cs[42].code xor 0xd).toChar()
    cs[4] = (cs[20].code xor 0xa).toChar()
    cs[39] = (cs[5].code xor 8).toChar()
    cs[96] = (cs[50].code xor 0x43).toChar()
    cs[12] = (cs[5].code xor 0x17).toChar()
    cs[46] = (cs[7].code xor 0x1b).toChar()
    cs[16] = (cs[12].code xor 0x5c).toChar()
    cs[70] = (cs[88].code xor 0x25).toChar()
    cs[93] = (cs[38].code xor 0x57).toChar()
    cs[0] = (cs[86].code xor 0x10).toChar()
    cs[94] = (cs[96].code xor 0x51).toChar()
    cs[51] = (cs[12].code xor 0x1f).toChar()
    cs[21] = (cs[67].code xor 0x1b).toChar()
    cs[85] = (cs[37].code xor 0xd).toChar()
    cs[69] = (cs[38].code xor 0x51).toChar()
    cs[45] = (cs[4].code xor 0xa).toChar()
    cs[25] = (cs[16].code xor 0x42).toChar()
    cs[18] = (cs[82].code xor 0x1b).toChar()
    cs[59] = (cs[25].code xor 9).toChar()
    cs[36] = (cs[56].code xor 0x13).toChar()
    cs[87] = (cs[12].code xor 0x21).toChar()
    cs[9] = (cs[34].code xor 0x11).toChar()
    cs[73] = (cs[82].code xor 0x24).toChar()
    cs[22] = (cs[84].code xor 0x1a).toChar()
    cs[71] = (cs[50].code xor 9).toChar()
    cs[47] = (cs[12].code xor 0x5c).toChar()
    cs[65] = (cs[37].code xor 4).toChar()
    cs[81] = (cs[9].code xor 0x11).toChar()
    cs[60] = (cs[12].code xor 0x1c).toChar()
    cs[83] = (cs[25].code xor 0xd).toChar()
    cs[28] = (cs[50].code xor 0x1f).toChar()
    cs[74] = (cs[12].code xor 0x13).toChar()
    cs[14] = (cs[84].code xor 0xa).toChar()
    cs[13] = (cs[38].code xor 0x1b).toChar()
    cs[64] = (cs[38].code xor 0xd).toChar()
    cs[3] = (cs[39].code xor 0x43).toChar()
    cs[79] = (cs[4].code xor 0xe).toChar()
    cs[41] = (cs[37].code xor 0xf).toChar()
    cs[63] = (cs[96].code xor 0x54).toChar()
    cs[98] = (cs[25].code xor 0x54).toChar()
    cs[15] = (cs[0].code xor 0x19).toChar()
    cs[24] = (cs[70].code xor 0x24).toChar()
    cs[75] = (cs[16].code xor 0x57).toChar()
    cs[8] = (cs[78].code xor 7).toChar()
    cs[55] = (cs[51].code xor 0x3e).toChar()
    cs[6] = (cs[81].code xor 0xb).toChar()
    cs[61] = (cs[24].code xor 0x21).toChar()
    cs[48] = (cs[56].code xor 0x33).toChar()
    cs[100] = (cs[47].code xor 7).toChar()
    cs[57] = (cs[96].code xor 0x48).toChar()
    cs[31] = (cs[71].code xor 4).toChar()
    cs[89] = (cs[65].code xor 0x17).toChar()
    cs[68] = (cs[57].code xor 0x52).toChar()
    cs[80] = (cs[9].code xor 0x30).toChar()
    cs[58] = (cs[38].code xor 0x1c).toChar()
    cs[76] = (cs[32].code xor 0x18).toChar()
    cs[1] = (cs[100].code xor 0x46).toChar()
    cs[99] = (cs[94].code xor 0x58).toChar()
    cs[2] = (cs[76].code xor 0).toChar()
    cs[66] = (cs[71].code xor 0x1e).toChar()
    cs[33] = (cs[56].code xor 0x11).toChar()
    cs[40] = (cs[63].code xor 0xb).toChar()
    cs[90] = (cs[33].code xor 0x17).toChar()
    cs[11] = (cs[9].code xor 0x5a).toChar()
    cs[49] = (cs[78].code xor 0xf).toChar()
    cs[26] = (cs[3].code xor 0x4b).toChar()
    cs[10] = (cs[83].code xor 0x18).toChar()
    cs[52] = (cs[96].code xor 0x5f).toChar()
    cs[92] = (cs[75].code xor 0x17).toChar()
    cs[43] = (cs[49].code xor 0x4f).toChar()
    cs[35] = (cs[41].code xor 0x40).toChar()
    cs[44] = (cs[100].code xor 0x4f).toChar()
    cs[30] = (cs[78].code xor 0xf).toChar()
    cs[95] = (cs[52].code xor 0x11).toChar()
    cs[91] = (cs[37].code xor 4).toChar()
    cs[23] = (cs[60].code xor 0xf).toChar()
    cs[54] = (cs[3].code xor 0x5a).toChar()
    cs[53] = (cs[65].code xor 0xb).toChar()
    cs[77] = (cs[20].code xor 0x15).toChar()
    cs[97] = (cs[16].code xor 0x1f).toChar()
    cs[29] = (cs[23].code xor 4).toChar()
    cs[27] = (cs[57].code xor 0x5c).toChar()
    cs[72] = (cs[88].code xor 0xc).toChar()
    cs[17] = (cs[90].code xor 6).toChar()
    return cs
}

// Builds a character table from the given seed.
private fun xorTable3(hc: Int): CharArray {
    // Three slots. Slot 2 comes from the seed and slots 1 and 0 are each derived from slot 2, so
    // all three characters change together when the seed changes.
    val cs = CharArray(3)
    // The mask literal exceeds Int.MAX_VALUE, so it is a Long that toInt turns into a negative Int
    // before the XOR.
    cs[2] = (0xffffde6b.toInt() xor hc).toChar()
    cs[1] = (cs[2].code xor 9).toChar()
    cs[0] = (cs[2].code xor 0x12).toChar()
    return cs
}

// Builds a character table from the given seed.
private fun xorTable15(hc: Int): CharArray {
    val cs = CharArray(15)
    cs[12] = (0xffffeb77.toInt() xor hc).toChar()
    cs[13] = (cs[12].code xor 1).toChar()
    cs[9] = (cs[13].code xor 1).toChar()
    cs[11] = (cs[13].code xor 2).toChar()
    cs[1] = (cs[11].code xor 0).toChar()
    cs[14] = (cs[12].code xor 4).toChar()
    cs[8] = (cs[1].code xor 5).toChar()
    cs[5] = (cs[8].code xor 5).toChar()
    cs[10] = (cs[9].code xor 5).toChar()
    cs[4] = (cs[9].code xor 1).toChar()
    cs[2] = (cs[5].code xor 0x77).toChar()
    cs[3] = (cs[5].code xor 0).toChar()
    cs[7] = (cs[13].code xor 0).toChar()
    cs[0] = (cs[4].code xor 0x75).toChar()
    cs[6] = (cs[10].code xor 7).toChar()
    return cs
}

// Builds a character table from the given seed.
private fun xorTable14(hc: Int): CharArray {
    val cs = CharArray(14)
    cs[5] = (0xffffe0c6.toInt() xor hc).toChar()
    cs[6] = (cs[5].code xor 0xc).toChar()
    cs[7] = (cs[6].code xor 0xb).toChar()
    cs[9] = (cs[6].code xor 0x45).toChar()
    cs[13] = (cs[9].code xor 0x59).toChar()
    cs[0] = (cs[13].code xor 0xb).toChar()
    cs[4] = (cs[0].code xor 2).toChar()
    cs[12] = (cs[4].code xor 4).toChar()
    cs[2] = (cs[0].code xor 0x11).toChar()
    cs[11] = (cs[5].code xor 0).toChar()
    cs[8] = (cs[5].code xor 0x1d).toChar()
    cs[10] = (cs[8].code xor 0x17).toChar()
    cs[3] = (cs[10].code xor 0xa).toChar()
    cs[1] = (cs[2].code xor 6).toChar()
    return cs
}

// Builds a character table from the given seed.
private fun xorTable108(hc: Int): CharArray {
    val cs = CharArray(108)
    cs[70] = (0x4e52 xor hc).toChar()
    cs[56] = (cs[70].code xor 0x36).toChar()
    cs[21] = (cs[56].code xor 0x3c).toChar()
    cs[36] = (cs[70].code xor 0x15).toChar()
    cs[6] = (cs[70].code xor 0xb).toChar()
    cs[89] = (cs[36].code xor 4).toChar()
    cs[74] = (cs[89].code xor 3).toChar()
    cs[83] = (cs[36].code xor 0x1d).toChar()
    cs[0] = (cs[21].code xor 0xc).toChar()
    cs[55] = (cs[56].code xor 0x30).toChar()
    cs[47] = (cs[21].code xor 0x41).toChar()
    cs[32] = (cs[83].code xor 0x18).toChar()
    cs[64] = (cs[56].code xor 0x27).toChar()
    cs[37] = (cs[47].code xor 0x4f).toChar()
    cs[84] = (cs[56].code xor 0x36).toChar()
    cs[44] = (cs[84].code xor 3).toChar()
    cs[88] = (cs[83].code xor 8).toChar()
    cs[5] = (cs[47].code xor 0x4b).toChar()
    cs[20] = (cs[74].code xor 7).toChar()
    cs[28] = (cs[32].code xor 0x13).toChar()
    cs[17] = (cs[88].code xor 6).toChar()
    cs[90] = (cs[55].code xor 2).toChar()
    cs[24] = (cs[90].code xor 3).toChar()
    cs[72] = (cs[6].code xor 7).toChar()
    cs[75] = (cs[84].code xor 0x45).toChar()
    cs[41] = (cs[0].code xor 0xd).toChar()
    cs[9] = (cs[56].code xor 0x27).toChar()
    cs[99] = (cs[84].code xor 0xb).toChar()
    cs[38] = (cs[37].code xor 0x18).toChar()
    cs[67] = (cs[5].code xor 0x11).toChar()
    cs[54] = (cs[70].code xor 0xc).toChar()
    cs[51] = (cs[6].code xor 0x20).toChar()
    cs[53] = (cs[67].code xor 0x36).toChar()
    cs[80] = (cs[54].code xor 0x39).toChar()
    cs[100] = (cs[89].code xor 0x5a).toChar()
    cs[43] = (cs[28].code xor 0x48).toChar()
    cs[46] = (cs[67].code xor 0x1b).toChar()
    cs[104] = (cs[36].code xor 0x47).toChar()
    cs[96] = (cs[21].code xor 0x1d).toChar()
    cs[19] = (cs[67].code xor 0x19).toChar()
    cs[31] = (cs[100].code xor 0x5a).toChar()
    cs[76] = (cs[6].code xor 0x46).toChar()
    cs[14] = (cs[89].code xor 0x17).toChar()
    cs[1] = (cs[17].code xor 0xc).toChar()
    cs[48] = (cs[41].code xor 0x28).toChar()
    cs[65] = (cs[54].code xor 0xc).toChar()
    cs[79] = (cs[75].code xor 0x4f).toChar()
    cs[11] = (cs[100].code xor 0).toChar()
    cs[49] = (cs[24].code xor 0x32).toChar()
    cs[7] = (cs[104].code xor 0x43).toChar()
    cs[94] = (cs[80].code xor 3).toChar()
    cs[26] = (cs[100].code xor 0x4b).toChar()
    cs[22] = (cs[46].code xor 0x1c).toChar()
    cs[81] = (cs[88].code xor 4).toChar()
    cs[93] = (cs[100].code xor 0x5d).toChar()
    cs[85] = (cs[48].code xor 0x28).toChar()
    cs[102] = (cs[44].code xor 0x12).toChar()
    cs[69] = (cs[44].code xor 0x14).toChar()
    cs[91] = (cs[0].code xor 0xa).toChar()
    cs[18] = (cs[17].code xor 0xc).toChar()
    cs[60] = (cs[41].code xor 0x1a).toChar()
    cs[95] = (cs[44].code xor 5).toChar()
    cs[52] = (cs[69].code xor 0x1d).toChar()
    cs[16] = (cs[104].code xor 0x19).toChar()
    cs[98] = (cs[89].code xor 0x11).toChar()
    cs[86] = (cs[49].code xor 0x24).toChar()
    cs[15] = (cs[19].code xor 0x17).toChar()
    cs[58] = (cs[72].code xor 0).toChar()
    cs[27] = (cs[69].code xor 0x5c).toChar()
    cs[77] = (cs[100].code xor 0x68).toChar()
    cs[59] = (cs[11].code xor 0x48).toChar()
    cs[92] = (cs[89].code xor 0x18).toChar()
    cs[12] = (cs[43].code xor 0x5c).toChar()
    cs[66] = (cs[19].code xor 3).toChar()
    cs[68] = (cs[31].code xor 0x24).toChar()
    cs[61] = (cs[6].code xor 0x2d).toChar()
    cs[82] = (cs[102].code xor 0xd).toChar()
    cs[8] = (cs[15].code xor 0x13).toChar()
    cs[33] = (cs[94].code xor 0x21).toChar()
    cs[105] = (cs[91].code xor 0x5f).toChar()
    cs[42] = (cs[26].code xor 0x11).toChar()
    cs[34] = (cs[22].code xor 0x16).toChar()
    cs[35] = (cs[59].code xor 0x48).toChar()
    cs[23] = (cs[105].code xor 0x57).toChar()
    cs[29] = (cs[7].code xor 0x11).toChar()
    cs[57] = (cs[11].code xor 0x59).toChar()
    cs[62] = (cs[85].code xor 1).toChar()
    cs[25] = (cs[38].code xor 0x15).toChar()
    cs[30] = (cs[52].code xor 0xe).toChar()
    cs[71] = (cs[6].code xor 0x18).toChar()
    cs[45] = (cs[79].code xor 0x1f).toChar()
    cs[3] = (cs[88].code xor 0x4b).toChar()
    cs[40] = (cs[14].code xor 6).toChar()
    cs[4] = (cs[36].code xor 0xa).toChar()
    cs[101] = (cs[54].code xor 2).toChar()
    cs[106] = (cs[49].code xor 0x67).toChar()
    cs[10] = (cs[18].code xor 0x16).toChar()
    cs[87] = (cs[69].code xor 0x36).toChar()
    cs[78] = (cs[42].code xor 4).toChar()
    cs[103] = (cs[96].code xor 0x48).toChar()
    cs[73] = (cs[35].code xor 0x4b).toChar()
    cs[97] = (cs[25].code xor 9).toChar()
    cs[63] = (cs[91].code xor 7).toChar()
    cs[107] = (cs[61].code xor 0x6a).toChar()
    cs[2] = (cs[100].code xor 0x43).toChar()
    cs[13] = (cs[78].code xor 0x12).toChar()
    cs[39] = (cs[85].code xor 3).toChar()
    cs[50] = (cs[55].code xor 0x2c).toChar()
    return cs
}

// Private helpers that each build a CharArray from an integer key, filling its slots by
// XOR-ing earlier slots with constants.

private fun decodeChars110(key: Int): CharArray {
    val chars = CharArray(110)
    chars[60] = (29540 xor key).toChar()
    chars[23] = (chars[60].code xor 8).toChar()
    chars[52] = (chars[60].code xor 6).toChar()
    chars[103] = (chars[23].code xor 10).toChar()
    chars[85] = (chars[103].code xor 6).toChar()
    chars[90] = (chars[60].code xor 12).toChar()
    chars[74] = (chars[103].code xor 2).toChar()
    chars[32] = (chars[23].code xor 20).toChar()
    chars[12] = (chars[103].code xor 25).toChar()
    chars[38] = (chars[74].code xor 16).toChar()
    chars[45] = (chars[23].code xor 17).toChar()
    chars[44] = (chars[38].code xor 31).toChar()
    chars[39] = (chars[23].code xor 12).toChar()
    chars[62] = (chars[44].code xor 18).toChar()
    chars[107] = (chars[85].code xor 85).toChar()
    chars[20] = (chars[12].code xor 2).toChar()
    chars[0] = (chars[45].code xor 19).toChar()
    chars[34] = (chars[107].code xor 93).toChar()
    chars[37] = (chars[20].code xor 17).toChar()
    chars[80] = (chars[45].code xor 0).toChar()
    chars[86] = (chars[37].code xor 4).toChar()
    chars[68] = (chars[0].code xor 13).toChar()
    chars[36] = (chars[85].code xor 29).toChar()
    chars[3] = (chars[68].code xor 64).toChar()
    chars[108] = (chars[12].code xor 68).toChar()
    chars[98] = (chars[86].code xor 23).toChar()
    chars[1] = (chars[103].code xor 4).toChar()
    chars[109] = (chars[80].code xor 89).toChar()
    chars[97] = (chars[1].code xor 12).toChar()
    chars[25] = (chars[36].code xor 28).toChar()
    chars[82] = (chars[97].code xor 51).toChar()
    chars[59] = (chars[12].code xor 5).toChar()
    chars[67] = (chars[74].code xor 12).toChar()
    chars[81] = (chars[52].code xor 0).toChar()
    chars[100] = (chars[52].code xor 10).toChar()
    chars[41] = (chars[1].code xor 1).toChar()
    chars[35] = (chars[103].code xor 69).toChar()
    chars[73] = (chars[36].code xor 6).toChar()
    chars[50] = (chars[62].code xor 59).toChar()
    chars[42] = (chars[80].code xor 4).toChar()
    chars[53] = (chars[41].code xor 44).toChar()
    chars[11] = (chars[42].code xor 90).toChar()
    chars[91] = (chars[80].code xor 4).toChar()
    chars[27] = (chars[53].code xor 108).toChar()
    chars[65] = (chars[73].code xor 24).toChar()
    chars[57] = (chars[41].code xor 1).toChar()
    chars[101] = (chars[73].code xor 24).toChar()
    chars[92] = (chars[20].code xor 17).toChar()
    chars[77] = (chars[60].code xor 73).toChar()
    chars[49] = (chars[77].code xor 112).toChar()
    chars[46] = (chars[0].code xor 12).toChar()
    chars[19] = (chars[57].code xor 2).toChar()
    chars[21] = (chars[46].code xor 0).toChar()
    chars[93] = (chars[74].code xor 0).toChar()
    chars[106] = (chars[52].code xor 88).toChar()
    chars[17] = (chars[27].code xor 77).toChar()
    chars[48] = (chars[60].code xor 47).toChar()
    chars[47] = (chars[53].code xor 108).toChar()
    chars[14] = (chars[47].code xor 77).toChar()
    chars[29] = (chars[17].code xor 6).toChar()
    chars[105] = (chars[34].code xor 95).toChar()
    chars[22] = (chars[20].code xor 3).toChar()
    chars[64] = (chars[74].code xor 6).toChar()
    chars[30] = (chars[85].code xor 12).toChar()
    chars[51] = (chars[64].code xor 33).toChar()
    chars[55] = (chars[51].code xor 45).toChar()
    chars[56] = (chars[109].code xor 103).toChar()
    chars[24] = (chars[19].code xor 15).toChar()
    chars[8] = (chars[34].code xor 12).toChar()
    chars[15] = (chars[107].code xor 66).toChar()
    chars[43] = (chars[23].code xor 79).toChar()
    chars[61] = (chars[109].code xor 79).toChar()
    chars[58] = (chars[62].code xor 39).toChar()
    chars[26] = (chars[93].code xor 12).toChar()
    chars[79] = (chars[15].code xor 60).toChar()
    chars[72] = (chars[61].code xor 3).toChar()
    chars[94] = (chars[58].code xor 63).toChar()
    chars[4] = (chars[42].code xor 14).toChar()
    chars[71] = (chars[27].code xor 92).toChar()
    chars[7] = (chars[91].code xor 0).toChar()
    chars[5] = (chars[93].code xor 12).toChar()
    chars[84] = (chars[32].code xor 12).toChar()
    chars[102] = (chars[3].code xor 0).toChar()
    chars[95] = (chars[102].code xor 93).toChar()
    chars[10] = (chars[22].code xor 10).toChar()
    chars[13] = (chars[98].code xor 16).toChar()
    chars[6] = (chars[35].code xor 64).toChar()
    chars[40] = (chars[58].code xor 54).toChar()
    chars[69] = (chars[102].code xor 90).toChar()
    chars[70] = (chars[103].code xor 59).toChar()
    chars[88] = (chars[24].code xor 22).toChar()
    chars[75] = (chars[64].code xor 10).toChar()
    chars[83] = (chars[50].code xor 46).toChar()
    chars[76] = (chars[12].code xor 5).toChar()
    chars[99] = (chars[22].code xor 22).toChar()
    chars[66] = (chars[109].code xor 93).toChar()
    chars[89] = (chars[53].code xor 6).toChar()
    chars[16] = (chars[61].code xor 72).toChar()
    chars[31] = (chars[35].code xor 90).toChar()
    chars[33] = (chars[45].code xor 2).toChar()
    chars[9] = (chars[41].code xor 26).toChar()
    chars[78] = (chars[1].code xor 71).toChar()
    chars[54] = (chars[106].code xor 94).toChar()
    chars[104] = (chars[109].code xor 93).toChar()
    chars[2] = (chars[35].code xor 67).toChar()
    chars[87] = (chars[71].code xor 28).toChar()
    chars[63] = (chars[74].code xor 42).toChar()
    chars[18] = (chars[109].code xor 70).toChar()
    chars[28] = (chars[50].code xor 41).toChar()
    chars[96] = (chars[52].code xor 60).toChar()
    return chars
}

/**
 * Builds the BEN caption. Slot 1 comes from the seed, slot 0 from slot 1 and slot 2 from slot 0,
 * so the slots must be filled in this order.
 */
private fun decodeShortChars3(key: Int): CharArray {
    val chars = CharArray(3)
    chars[1] = (31180 xor key).toChar()
    chars[0] = (chars[1].code xor 7).toChar()
    chars[2] = (chars[0].code xor 12).toChar()
    return chars
}

private fun decodeChars9(key: Int): CharArray {
    val chars = CharArray(9)
    chars[2] = (13305 xor key).toChar()
    chars[5] = (chars[2].code xor 0).toChar()
    chars[6] = (chars[5].code xor 15).toChar()
    chars[8] = (chars[2].code xor 11).toChar()
    chars[7] = (chars[5].code xor 3).toChar()
    chars[0] = (chars[6].code xor 3).toChar()
    chars[3] = (chars[5].code xor 5).toChar()
    chars[4] = (chars[5].code xor 78).toChar()
    chars[1] = (chars[2].code xor 15).toChar()
    return chars
}

private fun decodeChars4(key: Int): CharArray {
    val chars = CharArray(4)
    chars[0] = (20121 xor key).toChar()
    chars[2] = (chars[0].code xor 3).toChar()
    chars[3] = (chars[0].code xor 18).toChar()
    chars[1] = (chars[0].code xor 22).toChar()
    return chars
}

private fun decodeChars104(key: Int): CharArray {
    val chars = CharArray(104)
    chars[11] = (-2406 xor key).toChar()
    chars[102] = (chars[11].code xor 31).toChar()
    chars[30] = (chars[11].code xor 79).toChar()
    chars[15] = (chars[11].code xor 84).toChar()
    chars[83] = (chars[11].code xor 106).toChar()
    chars[10] = (chars[30].code xor 24).toChar()
    chars[72] = (chars[30].code xor 73).toChar()
    chars[48] = (chars[10].code xor 63).toChar()
    chars[22] = (chars[30].code xor 18).toChar()
    chars[94] = (chars[83].code xor 33).toChar()
    chars[47] = (chars[48].code xor 104).toChar()
    chars[4] = (chars[30].code xor 27).toChar()
    chars[98] = (chars[83].code xor 48).toChar()
    chars[23] = (chars[83].code xor 37).toChar()
    chars[73] = (chars[72].code xor 110).toChar()
    chars[58] = (chars[47].code xor 106).toChar()
    chars[50] = (chars[23].code xor 14).toChar()
    chars[95] = (chars[83].code xor 42).toChar()
    chars[53] = (chars[23].code xor 24).toChar()
    chars[35] = (chars[30].code xor 79).toChar()
    chars[28] = (chars[73].code xor 32).toChar()
    chars[89] = (chars[15].code xor 9).toChar()
    chars[46] = (chars[83].code xor 43).toChar()
    chars[56] = (chars[23].code xor 15).toChar()
    chars[96] = (chars[15].code xor 84).toChar()
    chars[31] = (chars[89].code xor 7).toChar()
    chars[74] = (chars[94].code xor 21).toChar()
    chars[101] = (chars[96].code xor 31).toChar()
    chars[70] = (chars[4].code xor 20).toChar()
    chars[6] = (chars[46].code xor 1).toChar()
    chars[67] = (chars[96].code xor 92).toChar()
    chars[59] = (chars[35].code xor 75).toChar()
    chars[97] = (chars[73].code xor 45).toChar()
    chars[86] = (chars[11].code xor 79).toChar()
    chars[19] = (chars[89].code xor 30).toChar()
    chars[8] = (chars[23].code xor 8).toChar()
    chars[63] = (chars[11].code xor 66).toChar()
    chars[42] = (chars[4].code xor 14).toChar()
    chars[5] = (chars[10].code xor 28).toChar()
    chars[61] = (chars[46].code xor 14).toChar()
    chars[25] = (chars[30].code xor 13).toChar()
    chars[41] = (chars[96].code xor 64).toChar()
    chars[51] = (chars[22].code xor 35).toChar()
    chars[14] = (chars[102].code xor 82).toChar()
    chars[33] = (chars[74].code xor 2).toChar()
    chars[7] = (chars[48].code xor 50).toChar()
    chars[80] = (chars[4].code xor 31).toChar()
    chars[66] = (chars[73].code xor 37).toChar()
    chars[87] = (chars[63].code xor 5).toChar()
    chars[27] = (chars[41].code xor 64).toChar()
    chars[79] = (chars[66].code xor 14).toChar()
    chars[85] = (chars[79].code xor 25).toChar()
    chars[18] = (chars[7].code xor 27).toChar()
    chars[93] = (chars[70].code xor 11).toChar()
    chars[16] = (chars[79].code xor 67).toChar()
    chars[2] = (chars[61].code xor 12).toChar()
    chars[24] = (chars[98].code xor 22).toChar()
    chars[90] = (chars[16].code xor 125).toChar()
    chars[1] = (chars[89].code xor 28).toChar()
    chars[88] = (chars[27].code xor 66).toChar()
    chars[3] = (chars[94].code xor 75).toChar()
    chars[75] = (chars[90].code xor 60).toChar()
    chars[54] = (chars[2].code xor 0).toChar()
    chars[69] = (chars[96].code xor 75).toChar()
    chars[62] = (chars[41].code xor 7).toChar()
    chars[20] = (chars[89].code xor 3).toChar()
    chars[103] = (chars[69].code xor 76).toChar()
    chars[64] = (chars[63].code xor 31).toChar()
    chars[81] = (chars[95].code xor 0).toChar()
    chars[60] = (chars[58].code xor 48).toChar()
    chars[71] = (chars[74].code xor 80).toChar()
    chars[34] = (chars[97].code xor 14).toChar()
    chars[17] = (chars[30].code xor 2).toChar()
    chars[37] = (chars[61].code xor 0).toChar()
    chars[32] = (chars[31].code xor 1).toChar()
    chars[92] = (chars[3].code xor 92).toChar()
    chars[65] = (chars[62].code xor 58).toChar()
    chars[40] = (chars[28].code xor 3).toChar()
    chars[49] = (chars[81].code xor 30).toChar()
    chars[38] = (chars[46].code xor 22).toChar()
    chars[0] = (chars[17].code xor 0).toChar()
    chars[84] = (chars[85].code xor 17).toChar()
    chars[45] = (chars[6].code xor 30).toChar()
    chars[99] = (chars[3].code xor 20).toChar()
    chars[36] = (chars[95].code xor 30).toChar()
    chars[78] = (chars[61].code xor 24).toChar()
    chars[76] = (chars[74].code xor 32).toChar()
    chars[26] = (chars[4].code xor 31).toChar()
    chars[57] = (chars[37].code xor 21).toChar()
    chars[77] = (chars[48].code xor 39).toChar()
    chars[91] = (chars[54].code xor 14).toChar()
    chars[13] = (chars[28].code xor 4).toChar()
    chars[39] = (chars[42].code xor 25).toChar()
    chars[43] = (chars[49].code xor 94).toChar()
    chars[12] = (chars[97].code xor 25).toChar()
    chars[52] = (chars[84].code xor 4).toChar()
    chars[9] = (chars[71].code xor 84).toChar()
    chars[29] = (chars[12].code xor 23).toChar()
    chars[100] = (chars[78].code xor 72).toChar()
    chars[55] = (chars[7].code xor 17).toChar()
    chars[44] = (chars[20].code xor 22).toChar()
    chars[21] = (chars[83].code xor 43).toChar()
    chars[68] = (chars[35].code xor 75).toChar()
    chars[82] = (chars[15].code xor 14).toChar()
    return chars
}

/**
 * Builds the OUR caption as a chain: slot 0 from the seed, then slot 1 from slot 0, then slot 2
 * from slot 1.
 */
private fun decodeTinyChars3(key: Int): CharArray {
    val chars = CharArray(3)
    chars[0] = (-23422 xor key).toChar()
    chars[1] = (chars[0].code xor 26).toChar()
    chars[2] = (chars[1].code xor 7).toChar()
    return chars
}

private fun decodeChars16(key: Int): CharArray {
    val chars = CharArray(16)
    chars[1] = (-16080 xor key).toChar()
    chars[0] = (chars[1].code xor 23).toChar()
    chars[10] = (chars[1].code xor 22).toChar()
    chars[4] = (chars[0].code xor 2).toChar()
    chars[15] = (chars[1].code xor 17).toChar()
    chars[11] = (chars[0].code xor 6).toChar()
    chars[14] = (chars[1].code xor 0).toChar()
    chars[5] = (chars[10].code xor 26).toChar()
    chars[6] = (chars[1].code xor 0).toChar()
    chars[13] = (chars[0].code xor 23).toChar()
    chars[7] = (chars[1].code xor 11).toChar()
    chars[2] = (chars[0].code xor 17).toChar()
    chars[8] = (chars[14].code xor 17).toChar()
    chars[12] = (chars[1].code xor 23).toChar()
    chars[3] = (chars[4].code xor 25).toChar()
    chars[9] = (chars[0].code xor 82).toChar()
    return chars
}

private fun decodeChars64(key: Int): CharArray {
    val chars = CharArray(64)
    chars[55] = (3226 xor key).toChar()
    chars[62] = (chars[55].code xor 17).toChar()
    chars[22] = (chars[62].code xor 69).toChar()
    chars[60] = (chars[62].code xor 18).toChar()
    chars[33] = (chars[60].code xor 18).toChar()
    chars[36] = (chars[55].code xor 2).toChar()
    chars[54] = (chars[60].code xor 36).toChar()
    chars[24] = (chars[62].code xor 4).toChar()
    chars[52] = (chars[22].code xor 69).toChar()
    chars[23] = (chars[36].code xor 1).toChar()
    chars[11] = (chars[22].code xor 76).toChar()
    chars[31] = (chars[60].code xor 30).toChar()
    chars[51] = (chars[33].code xor 1).toChar()
    chars[53] = (chars[33].code xor 9).toChar()
    chars[35] = (chars[51].code xor 68).toChar()
    chars[49] = (chars[62].code xor 40).toChar()
    chars[45] = (chars[35].code xor 118).toChar()
    chars[14] = (chars[33].code xor 10).toChar()
    chars[0] = (chars[54].code xor 29).toChar()
    chars[32] = (chars[33].code xor 1).toChar()
    chars[41] = (chars[49].code xor 34).toChar()
    chars[8] = (chars[32].code xor 11).toChar()
    chars[19] = (chars[52].code xor 11).toChar()
    chars[7] = (chars[45].code xor 27).toChar()
    chars[26] = (chars[8].code xor 79).toChar()
    chars[42] = (chars[19].code xor 13).toChar()
    chars[48] = (chars[60].code xor 0).toChar()
    chars[3] = (chars[31].code xor 63).toChar()
    chars[2] = (chars[35].code xor 0).toChar()
    chars[27] = (chars[14].code xor 31).toChar()
    chars[57] = (chars[60].code xor 5).toChar()
    chars[30] = (chars[35].code xor 86).toChar()
    chars[50] = (chars[41].code xor 0).toChar()
    chars[59] = (chars[62].code xor 42).toChar()
    chars[4] = (chars[48].code xor 30).toChar()
    chars[5] = (chars[3].code xor 51).toChar()
    chars[39] = (chars[41].code xor 79).toChar()
    chars[56] = (chars[32].code xor 11).toChar()
    chars[13] = (chars[41].code xor 27).toChar()
    chars[40] = (chars[42].code xor 47).toChar()
    chars[47] = (chars[60].code xor 18).toChar()
    chars[46] = (chars[40].code xor 37).toChar()
    chars[43] = (chars[59].code xor 46).toChar()
    chars[44] = (chars[53].code xor 0).toChar()
    chars[1] = (chars[7].code xor 34).toChar()
    chars[15] = (chars[59].code xor 61).toChar()
    chars[28] = (chars[40].code xor 62).toChar()
    chars[61] = (chars[39].code xor 78).toChar()
    chars[21] = (chars[56].code xor 29).toChar()
    chars[10] = (chars[41].code xor 10).toChar()
    chars[18] = (chars[45].code xor 33).toChar()
    chars[29] = (chars[60].code xor 24).toChar()
    chars[20] = (chars[22].code xor 69).toChar()
    chars[34] = (chars[40].code xor 40).toChar()
    chars[17] = (chars[29].code xor 32).toChar()
    chars[37] = (chars[13].code xor 29).toChar()
    chars[6] = (chars[31].code xor 30).toChar()
    chars[38] = (chars[34].code xor 5).toChar()
    chars[58] = (chars[10].code xor 0).toChar()
    chars[9] = (chars[14].code xor 11).toChar()
    chars[12] = (chars[37].code xor 58).toChar()
    chars[63] = (chars[56].code xor 29).toChar()
    chars[25] = (chars[18].code xor 4).toChar()
    chars[16] = (chars[32].code xor 1).toChar()
    return chars
}

private fun decodeChars13(key: Int): CharArray {
    val chars = CharArray(13)
    chars[9] = (14012 xor key).toChar()
    chars[7] = (chars[9].code xor 0).toChar()
    chars[11] = (chars[7].code xor 6).toChar()
    chars[4] = (chars[7].code xor 55).toChar()
    chars[8] = (chars[4].code xor 32).toChar()
    chars[0] = (chars[9].code xor 12).toChar()
    chars[1] = (chars[0].code xor 7).toChar()
    chars[12] = (chars[9].code xor 0).toChar()
    chars[6] = (chars[11].code xor 5).toChar()
    chars[3] = (chars[6].code xor 18).toChar()
    chars[2] = (chars[7].code xor 12).toChar()
    chars[10] = (chars[11].code xor 13).toChar()
    chars[5] = (chars[10].code xor 11).toChar()
    return chars
}

private fun decodeChars17(key: Int): CharArray {
    val chars = CharArray(17)
    chars[15] = (29676 xor key).toChar()
    chars[13] = (chars[15].code xor 4).toChar()
    chars[11] = (chars[15].code xor 69).toChar()
    chars[3] = (chars[15].code xor 22).toChar()
    chars[4] = (chars[15].code xor 4).toChar()
    chars[14] = (chars[3].code xor 10).toChar()
    chars[8] = (chars[13].code xor 7).toChar()
    chars[5] = (chars[8].code xor 1).toChar()
    chars[6] = (chars[13].code xor 4).toChar()
    chars[10] = (chars[5].code xor 21).toChar()
    chars[2] = (chars[15].code xor 22).toChar()
    chars[0] = (chars[13].code xor 12).toChar()
    chars[16] = (chars[6].code xor 0).toChar()
    chars[9] = (chars[6].code xor 10).toChar()
    chars[7] = (chars[10].code xor 82).toChar()
    chars[12] = (chars[15].code xor 21).toChar()
    chars[1] = (chars[3].code xor 22).toChar()
    return chars
}

// Each helper rebuilds a fixed-size char array from a key by chaining XORs between its slots.

private fun decodeFourChars(key: Int): CharArray {
    return CharArray(4).also { chars ->
        chars[1] = (17182 xor key).toChar()
        chars[0] = (chars[1].code xor 0x16).toChar()
        chars[2] = (chars[0].code xor 0x03).toChar()
        chars[3] = (chars[2].code xor 0x11).toChar()
    }
}

private fun decodeNinetyNineChars(key: Int): CharArray {
    return CharArray(99).also { chars ->
        chars[60] = (14915 xor key).toChar()
        chars[24] = (chars[60].code xor 0x10).toChar()
        chars[6] = (chars[24].code xor 0x0C).toChar()
        chars[58] = (chars[60].code xor 0x06).toChar()
        chars[46] = (chars[24].code xor 0x0D).toChar()
        chars[83] = (chars[58].code xor 0x18).toChar()
        chars[26] = (chars[60].code xor 0x17).toChar()
        chars[74] = (chars[26].code xor 0x08).toChar()
        chars[59] = (chars[58].code xor 0x24).toChar()
        chars[87] = (chars[83].code xor 0x1E).toChar()
        chars[53] = (chars[83].code xor 0x03).toChar()
        chars[35] = (chars[24].code xor 0x4C).toChar()
        chars[14] = (chars[60].code xor 0x11).toChar()
        chars[25] = (chars[46].code xor 0x03).toChar()
        chars[88] = (chars[14].code xor 0x06).toChar()
        chars[2] = (chars[35].code xor 0x43).toChar()
        chars[30] = (chars[25].code xor 0x0D).toChar()
        chars[63] = (chars[83].code xor 0x05).toChar()
        chars[21] = (chars[30].code xor 0x0E).toChar()
        chars[95] = (chars[63].code xor 0x51).toChar()
        chars[89] = (chars[95].code xor 0x5D).toChar()
        chars[93] = (chars[26].code xor 0x11).toChar()
        chars[77] = (chars[83].code xor 0x18).toChar()
        chars[71] = (chars[35].code xor 0x7E).toChar()
        chars[85] = (chars[25].code xor 0x3F).toChar()
        chars[42] = (chars[77].code xor 0x00).toChar()
        chars[61] = (chars[42].code xor 0x11).toChar()
        chars[23] = (chars[85].code xor 0x32).toChar()
        chars[12] = (chars[35].code xor 0x5C).toChar()
        chars[19] = (chars[95].code xor 0x55).toChar()
        chars[65] = (chars[59].code xor 0x27).toChar()
        chars[55] = (chars[42].code xor 0x00).toChar()
        chars[90] = (chars[26].code xor 0x0B).toChar()
        chars[75] = (chars[77].code xor 0x11).toChar()
        chars[32] = (chars[83].code xor 0x19).toChar()
        chars[52] = (chars[75].code xor 0x26).toChar()
        chars[80] = (chars[42].code xor 0x00).toChar()
        chars[82] = (chars[74].code xor 0x04).toChar()
        chars[68] = (chars[24].code xor 0x24).toChar()
        chars[69] = (chars[68].code xor 0x36).toChar()
        chars[50] = (chars[6].code xor 0x3E).toChar()
        chars[56] = (chars[95].code xor 0x5D).toChar()
        chars[3] = (chars[19].code xor 0x43).toChar()
        chars[45] = (chars[12].code xor 0x02).toChar()
        chars[84] = (chars[45].code xor 0x03).toChar()
        chars[36] = (chars[12].code xor 0x02).toChar()
        chars[13] = (chars[30].code xor 0x03).toChar()
        chars[67] = (chars[89].code xor 0x4D).toChar()
        chars[20] = (chars[60].code xor 0x02).toChar()
        chars[54] = (chars[46].code xor 0x01).toChar()
        chars[39] = (chars[67].code xor 0x45).toChar()
        chars[27] = (chars[61].code xor 0x4B).toChar()
        chars[5] = (chars[69].code xor 0x15).toChar()
        chars[91] = (chars[42].code xor 0x5A).toChar()
        chars[66] = (chars[60].code xor 0x52).toChar()
        chars[98] = (chars[24].code xor 0x4B).toChar()
        chars[28] = (chars[75].code xor 0x03).toChar()
        chars[40] = (chars[83].code xor 0x09).toChar()
        chars[33] = (chars[91].code xor 0x5C).toChar()
        chars[81] = (chars[89].code xor 0x04).toChar()
        chars[57] = (chars[54].code xor 0x00).toChar()
        chars[10] = (chars[75].code xor 0x1C).toChar()
        chars[70] = (chars[20].code xor 0x1F).toChar()
        chars[8] = (chars[35].code xor 0x47).toChar()
        chars[44] = (chars[61].code xor 0x03).toChar()
        chars[73] = (chars[88].code xor 0x1C).toChar()
        chars[11] = (chars[83].code xor 0x42).toChar()
        chars[51] = (chars[10].code xor 0x38).toChar()
        chars[1] = (chars[61].code xor 0x0A).toChar()
        chars[34] = (chars[44].code xor 0x03).toChar()
        chars[79] = (chars[39].code xor 0x08).toChar()
        chars[31] = (chars[44].code xor 0x12).toChar()
        chars[41] = (chars[75].code xor 0x0B).toChar()
        chars[72] = (chars[39].code xor 0x0C).toChar()
        chars[96] = (chars[19].code xor 0x5D).toChar()
        chars[22] = (chars[71].code xor 0x23).toChar()
        chars[29] = (chars[14].code xor 0x06).toChar()
        chars[78] = (chars[68].code xor 0x02).toChar()
        chars[76] = (chars[93].code xor 0x1A).toChar()
        chars[86] = (chars[30].code xor 0x02).toChar()
        chars[38] = (chars[12].code xor 0x0B).toChar()
        chars[16] = (chars[39].code xor 0x43).toChar()
        chars[94] = (chars[78].code xor 0x7E).toChar()
        chars[4] = (chars[69].code xor 0x0A).toChar()
        chars[47] = (chars[21].code xor 0x41).toChar()
        chars[7] = (chars[74].code xor 0x19).toChar()
        chars[92] = (chars[53].code xor 0x04).toChar()
        chars[62] = (chars[98].code xor 0x5F).toChar()
        chars[17] = (chars[91].code xor 0x4D).toChar()
        chars[37] = (chars[89].code xor 0x04).toChar()
        chars[15] = (chars[14].code xor 0x19).toChar()
        chars[43] = (chars[26].code xor 0x4B).toChar()
        chars[97] = (chars[2].code xor 0x5B).toChar()
        chars[48] = (chars[97].code xor 0x65).toChar()
        chars[49] = (chars[66].code xor 0x65).toChar()
        chars[0] = (chars[96].code xor 0x53).toChar()
        chars[9] = (chars[14].code xor 0x17).toChar()
        chars[64] = (chars[39].code xor 0x08).toChar()
        chars[18] = (chars[14].code xor 0x0C).toChar()
    }
}

private fun decodeTwelveChars(key: Int): CharArray {
    return CharArray(12).also { chars ->
        chars[7] = (41331 xor key).toChar()
        chars[11] = (chars[7].code xor 0x17).toChar()
        chars[0] = (chars[7].code xor 0x06).toChar()
        chars[6] = (chars[7].code xor 0x00).toChar()
        chars[5] = (chars[11].code xor 0x12).toChar()
        chars[3] = (chars[5].code xor 0x0A).toChar()
        chars[2] = (chars[11].code xor 0x1D).toChar()
        chars[10] = (chars[3].code xor 0x18).toChar()
        chars[4] = (chars[6].code xor 0x44).toChar()
        chars[8] = (chars[5].code xor 0x13).toChar()
        chars[9] = (chars[8].code xor 0x17).toChar()
        chars[1] = (chars[9].code xor 0x04).toChar()
    }
}

private fun decodeThirteenChars(key: Int): CharArray {
    return CharArray(13).also { chars ->
        chars[6] = (52551 xor key).toChar()
        chars[1] = (chars[6].code xor 0x15).toChar()
        chars[11] = (chars[6].code xor 0x11).toChar()
        chars[7] = (chars[6].code xor 0x06).toChar()
        chars[0] = (chars[11].code xor 0x0B).toChar()
        chars[5] = (chars[0].code xor 0x00).toChar()
        chars[10] = (chars[5].code xor 0x02).toChar()
        chars[4] = (chars[7].code xor 0x1D).toChar()
        chars[12] = (chars[5].code xor 0x1C).toChar()
        chars[9] = (chars[6].code xor 0x18).toChar()
        chars[8] = (chars[10].code xor 0x03).toChar()
        chars[2] = (chars[8].code xor 0x19).toChar()
        chars[3] = (chars[1].code xor 0x22).toChar()
    }
}

private fun decodeFourteenChars(key: Int): CharArray {
    return CharArray(14).also { chars ->
        chars[9] = (8427 xor key).toChar()
        chars[6] = (chars[9].code xor 0x45).toChar()
        chars[4] = (chars[9].code xor 0x50).toChar()
        chars[13] = (chars[9].code xor 0x45).toChar()
        chars[2] = (chars[6].code xor 0x06).toChar()
        chars[7] = (chars[6].code xor 0x0B).toChar()
        chars[11] = (chars[4].code xor 0x11).toChar()
        chars[5] = (chars[13].code xor 0x0C).toChar()
        chars[12] = (chars[13].code xor 0x08).toChar()
        chars[8] = (chars[6].code xor 0x11).toChar()
        chars[0] = (chars[12].code xor 0x1F).toChar()
        chars[10] = (chars[7].code xor 0x00).toChar()
        chars[3] = (chars[9].code xor 0x49).toChar()
        chars[1] = (chars[5].code xor 0x0C).toChar()
    }
}

private fun decodeHundredOneChars(key: Int): CharArray {
    return CharArray(101).also { chars ->
        chars[100] = (64528 xor key).toChar()
        chars[2] = (chars[100].code xor 0x44).toChar()
        chars[66] = (chars[2].code xor 0x08).toChar()
        chars[46] = (chars[2].code xor 0x02).toChar()
        chars[97] = (chars[46].code xor 0x58).toChar()
        chars[1] = (chars[100].code xor 0x46).toChar()
        chars[76] = (chars[1].code xor 0x02).toChar()
        chars[34] = (chars[76].code xor 0x08).toChar()
        chars[35] = (chars[34].code xor 0x4B).toChar()
        chars[43] = (chars[35].code xor 0x00).toChar()
        chars[32] = (chars[43].code xor 0x5B).toChar()
        chars[13] = (chars[100].code xor 0x4B).toChar()
        chars[39] = (chars[2].code xor 0x00).toChar()
        chars[71] = (chars[76].code xor 0x1D).toChar()
        chars[95] = (chars[71].code xor 0x04).toChar()
        chars[72] = (chars[35].code xor 0x41).toChar()
        chars[75] = (chars[13].code xor 0x1B).toChar()
        chars[82] = (chars[97].code xor 0x43).toChar()
        chars[50] = (chars[2].code xor 0x22).toChar()
        chars[24] = (chars[75].code xor 0x1B).toChar()
        chars[60] = (chars[95].code xor 0x00).toChar()
        chars[4] = (chars[76].code xor 0x17).toChar()
        chars[21] = (chars[50].code xor 0x20).toChar()
        chars[93] = (chars[95].code xor 0x5A).toChar()
        chars[44] = (chars[21].code xor 0x09).toChar()
        chars[85] = (chars[100].code xor 0x45).toChar()
        chars[3] = (chars[60].code xor 0x5A).toChar()
        chars[26] = (chars[71].code xor 0x15).toChar()
        chars[69] = (chars[21].code xor 0x47).toChar()
        chars[68] = (chars[26].code xor 0x45).toChar()
        chars[64] = (chars[24].code xor 0x14).toChar()
        chars[63] = (chars[26].code xor 0x00).toChar()
        chars[31] = (chars[95].code xor 0x00).toChar()
        chars[51] = (chars[46].code xor 0x2D).toChar()
        chars[78] = (chars[13].code xor 0x0C).toChar()
        chars[49] = (chars[85].code xor 0x3C).toChar()
        chars[55] = (chars[100].code xor 0x46).toChar()
        chars[65] = (chars[44].code xor 0x0F).toChar()
        chars[54] = (chars[69].code xor 0x6B).toChar()
        chars[30] = (chars[4].code xor 0x1B).toChar()
        chars[36] = (chars[1].code xor 0x1F).toChar()
        chars[90] = (chars[36].code xor 0x15).toChar()
        chars[89] = (chars[63].code xor 0x17).toChar()
        chars[10] = (chars[69].code xor 0x51).toChar()
        chars[0] = (chars[95].code xor 0x17).toChar()
        chars[37] = (chars[90].code xor 0x04).toChar()
        chars[20] = (chars[36].code xor 0x00).toChar()
        chars[7] = (chars[30].code xor 0x15).toChar()
        chars[74] = (chars[32].code xor 0x14).toChar()
        chars[59] = (chars[72].code xor 0x01).toChar()
        chars[5] = (chars[26].code xor 0x00).toChar()
        chars[58] = (chars[64].code xor 0x13).toChar()
        chars[70] = (chars[54].code xor 0x05).toChar()
        chars[57] = (chars[0].code xor 0x17).toChar()
        chars[77] = (chars[31].code xor 0x11).toChar()
        chars[25] = (chars[31].code xor 0x18).toChar()
        chars[61] = (chars[95].code xor 0x24).toChar()
        chars[91] = (chars[75].code xor 0x1C).toChar()
        chars[52] = (chars[70].code xor 0x2F).toChar()
        chars[45] = (chars[68].code xor 0x50).toChar()
        chars[33] = (chars[78].code xor 0x1C).toChar()
        chars[9] = (chars[34].code xor 0x11).toChar()
        chars[28] = (chars[30].code xor 0x07).toChar()
        chars[6] = (chars[57].code xor 0x1A).toChar()
        chars[11] = (chars[50].code xor 0x61).toChar()
        chars[67] = (chars[34].code xor 0x12).toChar()
        chars[8] = (chars[69].code xor 0x41).toChar()
        chars[12] = (chars[35].code xor 0x5C).toChar()
        chars[62] = (chars[91].code xor 0x17).toChar()
        chars[87] = (chars[100].code xor 0x7A).toChar()
        chars[23] = (chars[55].code xor 0x0E).toChar()
        chars[92] = (chars[25].code xor 0x02).toChar()
        chars[53] = (chars[70].code xor 0x25).toChar()
        chars[80] = (chars[23].code xor 0x25).toChar()
        chars[48] = (chars[91].code xor 0x23).toChar()
        chars[56] = (chars[63].code xor 0x0B).toChar()
        chars[98] = (chars[67].code xor 0x43).toChar()
        chars[27] = (chars[25].code xor 0x42).toChar()
        chars[38] = (chars[63].code xor 0x1C).toChar()
        chars[47] = (chars[5].code xor 0x4B).toChar()
        chars[99] = (chars[70].code xor 0x7E).toChar()
        chars[29] = (chars[75].code xor 0x1C).toChar()
        chars[18] = (chars[2].code xor 0x02).toChar()
        chars[96] = (chars[70].code xor 0x7C).toChar()
        chars[40] = (chars[90].code xor 0x00).toChar()
        chars[86] = (chars[74].code xor 0x12).toChar()
        chars[17] = (chars[13].code xor 0x01).toChar()
        chars[19] = (chars[66].code xor 0x08).toChar()
        chars[94] = (chars[57].code xor 0x1F).toChar()
        chars[22] = (chars[59].code xor 0x1D).toChar()
        chars[81] = (chars[67].code xor 0x12).toChar()
        chars[88] = (chars[18].code xor 0x0C).toChar()
        chars[14] = (chars[88].code xor 0x00).toChar()
        chars[15] = (chars[37].code xor 0x1B).toChar()
        chars[73] = (chars[54].code xor 0x13).toChar()
        chars[42] = (chars[40].code xor 0x11).toChar()
        chars[16] = (chars[30].code xor 0x4F).toChar()
        chars[84] = (chars[12].code xor 0x1B).toChar()
        chars[83] = (chars[97].code xor 0x56).toChar()
        chars[41] = (chars[27].code xor 0x40).toChar()
        chars[79] = (chars[65].code xor 0x1D).toChar()
    }
}

private fun decodeNinetyNineCharsAlt(key: Int): CharArray {
    return CharArray(99).also { chars ->
        chars[35] = (33330 xor key).toChar()
        chars[79] = (chars[35].code xor 0x4B).toChar()
        chars[71] = (chars[79].code xor 0x35).toChar()
        chars[26] = (chars[35].code xor 0x4B).toChar()
        chars[13] = (chars[71].code xor 0x32).toChar()
        chars[62] = (chars[13].code xor 0x16).toChar()
        chars[40] = (chars[13].code xor 0x07).toChar()
        chars[4] = (chars[13].code xor 0x18).toChar()
        chars[98] = (chars[79].code xor 0x4C).toChar()
        chars[57] = (chars[4].code xor 0x1F).toChar()
        chars[67] = (chars[40].code xor 0x4D).toChar()
        chars[47] = (chars[4].code xor 0x54).toChar()
        chars[61] = (chars[4].code xor 0x14).toChar()
        chars[38] = (chars[79].code xor 0x1C).toChar()
        chars[54] = (chars[61].code xor 0x3D).toChar()
        chars[51] = (chars[35].code xor 0x5A).toChar()
        chars[27] = (chars[47].code xor 0x00).toChar()
        chars[28] = (chars[79].code xor 0x03).toChar()
        chars[18] = (chars[71].code xor 0x3F).toChar()
        chars[73] = (chars[13].code xor 0x1B).toChar()
        chars[76] = (chars[4].code xor 0x14).toChar()
        chars[75] = (chars[79].code xor 0x00).toChar()
        chars[3] = (chars[71].code xor 0x7E).toChar()
        chars[87] = (chars[26].code xor 0x17).toChar()
        chars[50] = (chars[40].code xor 0x11).toChar()
        chars[97] = (chars[47].code xor 0x17).toChar()
        chars[33] = (chars[50].code xor 0x06).toChar()
        chars[94] = (chars[98].code xor 0x13).toChar()
        chars[45] = (chars[47].code xor 0x5E).toChar()
        chars[92] = (chars[73].code xor 0x12).toChar()
        chars[29] = (chars[35].code xor 0x4B).toChar()
        chars[53] = (chars[57].code xor 0x08).toChar()
        chars[34] = (chars[4].code xor 0x1F).toChar()
        chars[49] = (chars[98].code xor 0x46).toChar()
        chars[63] = (chars[75].code xor 0x00).toChar()
        chars[37] = (chars[50].code xor 0x15).toChar()
        chars[84] = (chars[87].code xor 0x01).toChar()
        chars[95] = (chars[3].code xor 0x18).toChar()
        chars[48] = (chars[94].code xor 0x78).toChar()
        chars[19] = (chars[35].code xor 0x43).toChar()
        chars[89] = (chars[26].code xor 0x00).toChar()
        chars[88] = (chars[38].code xor 0x1C).toChar()
        chars[10] = (chars[98].code xor 0x50).toChar()
        chars[59] = (chars[98].code xor 0x6A).toChar()
        chars[43] = (chars[62].code xor 0x5A).toChar()
        chars[72] = (chars[79].code xor 0x04).toChar()
        chars[78] = (chars[29].code xor 0x21).toChar()
        chars[60] = (chars[94].code xor 0x55).toChar()
        chars[2] = (chars[27].code xor 0x43).toChar()
        chars[85] = (chars[89].code xor 0x36).toChar()
        chars[46] = (chars[3].code xor 0x41).toChar()
        chars[66] = (chars[34].code xor 0x45).toChar()
        chars[11] = (chars[92].code xor 0x45).toChar()
        chars[55] = (chars[98].code xor 0x41).toChar()
        chars[0] = (chars[67].code xor 0x4B).toChar()
        chars[83] = (chars[63].code xor 0x09).toChar()
        chars[80] = (chars[87].code xor 0x06).toChar()
        chars[44] = (chars[38].code xor 0x1F).toChar()
        chars[90] = (chars[50].code xor 0x1A).toChar()
        chars[42] = (chars[50].code xor 0x00).toChar()
        chars[41] = (chars[53].code xor 0x03).toChar()
        chars[25] = (chars[71].code xor 0x3C).toChar()
        chars[7] = (chars[92].code xor 0x1F).toChar()
        chars[68] = (chars[79].code xor 0x23).toChar()
        chars[64] = (chars[48].code xor 0x2C).toChar()
        chars[74] = (chars[73].code xor 0x14).toChar()
        chars[65] = (chars[64].code xor 0x1A).toChar()
        chars[20] = (chars[2].code xor 0x1D).toChar()
        chars[69] = (chars[20].code xor 0x00).toChar()
        chars[93] = (chars[20].code xor 0x04).toChar()
        chars[17] = (chars[38].code xor 0x1A).toChar()
        chars[70] = (chars[66].code xor 0x4F).toChar()
        chars[9] = (chars[51].code xor 0x00).toChar()
        chars[82] = (chars[75].code xor 0x0C).toChar()
        chars[36] = (chars[57].code xor 0x15).toChar()
        chars[31] = (chars[61].code xor 0x1A).toChar()
        chars[5] = (chars[93].code xor 0x11).toChar()
        chars[15] = (chars[4].code xor 0x00).toChar()
        chars[39] = (chars[57].code xor 0x08).toChar()
        chars[52] = (chars[2].code xor 0x02).toChar()
        chars[96] = (chars[35].code xor 0x16).toChar()
        chars[14] = (chars[92].code xor 0x08).toChar()
        chars[77] = (chars[53].code xor 0x19).toChar()
        chars[91] = (chars[59].code xor 0x6D).toChar()
        chars[8] = (chars[29].code xor 0x0C).toChar()
        chars[16] = (chars[64].code xor 0x40).toChar()
        chars[12] = (chars[74].code xor 0x1F).toChar()
        chars[21] = (chars[84].code xor 0x1C).toChar()
        chars[81] = (chars[28].code xor 0x07).toChar()
        chars[86] = (chars[85].code xor 0x30).toChar()
        chars[56] = (chars[54].code xor 0x36).toChar()
        chars[58] = (chars[53].code xor 0x19).toChar()
        chars[6] = (chars[81].code xor 0x0F).toChar()
        chars[23] = (chars[4].code xor 0x1B).toChar()
        chars[30] = (chars[44].code xor 0x07).toChar()
        chars[32] = (chars[71].code xor 0x25).toChar()
        chars[22] = (chars[11].code xor 0x5D).toChar()
        chars[1] = (chars[25].code xor 0x03).toChar()
        chars[24] = (chars[18].code xor 0x0D).toChar()
    }
}

/**
 * The scroll offset and picker target saved for the trip to the country picker are cleared once
 * the picked country has been applied.
 */
private fun handleDataChanged() {
    // Called as onResetDataAfterReturn right after the picked country is applied.
    // navigateToCountryPicker always sets a new target before it navigates, so clearing the target
    // here does not affect the next trip.
    FpoPaymentScreenData.countryTarget = null
    // Zero is the top of the list. The offset is saved again every time the picker is opened.
    FpoPaymentScreenData.scrollPosition = 0
}

// The character tables of these texts are not in the repository; each builder returns an opaque
// stable key from its seed.
private fun returnEffectKeyChars(seed: Int): CharArray = ("fpo.effect." + Integer.toHexString(seed)).toCharArray()

/**
 * The seven sample helpers share this body: a fixed prefix followed by Integer.toHexString of the
 * seed. toHexString treats the Int as unsigned, in lowercase without leading zeros, so a negative
 * seed still yields plain hex digits and two different seeds never give the same text.
 */
private fun decodePayeeAccount(seed: Int): CharArray = ("fpo.sample." + Integer.toHexString(seed)).toCharArray()

private fun decodePayeeBank(seed: Int): CharArray = ("fpo.sample." + Integer.toHexString(seed)).toCharArray()

private fun decodePayeeName(seed: Int): CharArray = ("fpo.sample." + Integer.toHexString(seed)).toCharArray()

private fun decodeSortCode(seed: Int): CharArray = ("fpo.sample." + Integer.toHexString(seed)).toCharArray()

private fun decodeBranchCode(seed: Int): CharArray = ("fpo.sample." + Integer.toHexString(seed)).toCharArray()

private fun decodePayeeAddress(seed: Int): CharArray = ("fpo.sample." + Integer.toHexString(seed)).toCharArray()

/**
 * Used for the sample's purposeCode, which the form shows as the bank address in the NonSwift
 * layout.
 */
private fun decodeBankAddress(seed: Int): CharArray = ("fpo.sample." + Integer.toHexString(seed)).toCharArray()
