package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.util.DebugLog

// Screen for entering the details of an FPO payment.
@Composable
fun FpoPaymentDetailsScreen(
    navController: NavHostController,
    viewModel: FpoPaymentDetailsViewModel = hiltViewModel()
) {
    val paymentData = viewModel.getPaymentData()
    val headerTitle by viewModel.getHeaderTitle().observeAsState()
    val amountWithCurrency = viewModel.isAmountWithCurrency()
    // rememberSaveable keeps the chosen tab across configuration changes. It starts on the first
    // declared FpoBankCodeFormatType constant, and first() throws if the enum has none.
    var selectedBankCodeFormatTab by rememberSaveable { mutableStateOf(FpoBankCodeFormatType.values().first()) }
    // The default of false makes isLoading non-null before the first emission. The other observed
    // values stay null until their LiveData emits.
    val isLoading by viewModel.getLoading().observeAsState(false)
    val selectedDate by viewModel.getSelectedDate().observeAsState()
    val dueDate by viewModel.getDueDate().observeAsState()
    val dueDateLimit by viewModel.getDueDateLimit().observeAsState()
    val branchBankInfo by viewModel.getBranchBankInfo().observeAsState()
    val swiftValidityState by viewModel.getSwiftValidityState().observeAsState()
    val isChecked by viewModel.getChecked().observeAsState()
    val isValidated by viewModel.getValidated().observeAsState()
    val isPaymentAllowed by viewModel.getPaymentAllowed().observeAsState()
    // The log line is followed by validation with the currently selected tab. The delegated state
    // is read when the lambda runs, so the format sent is the one shown at call time.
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
        viewModel.validateSwift(swiftCode, selectedBankCodeFormatTab, isFromResidual)
    }
    // The view model is notified before the local tab changes. Only this screen's saved state
    // holds the selected format; the view model gets it later through validateSwift.
    val onBankCodeFormatChanged = { formatType: FpoBankCodeFormatType ->
        viewModel.onBankCodeFormatChanged()
        selectedBankCodeFormatTab = formatType
    }
    // Date selection is forwarded to the view model. The selected date comes back through
    // getSelectedDate rather than local state.
    val dueDateParams = DueDateParams(
        selectedDate,
        dueDate,
        branchBankInfo,
        isLoading,
        viewModel.getBlockedDates(),
        dueDateLimit,
        { date -> viewModel.selectDate(date) }
    )
    // For one fixed branch name no SWIFT validity parameters are built, and null goes to the
    // content. Null flags from the LiveData values count as false through "== true".
    val bankValidityParams = if (paymentData.branchName == String(decodeStringChars(1159952288 - 592524456 + 99)).intern()) null
    else SwiftValidityParams(swiftValidityState == true, isChecked == true, isValidated == true, isPaymentAllowed == true, onValidateSwift)
    PaymentScreenContent(
        navController,
        headerTitle,
        amountWithCurrency,
        paymentData,
        dueDateParams,
        bankValidityParams,
        selectedBankCodeFormatTab,
        onBankCodeFormatChanged,
        { newPaymentData -> viewModel.storePaymentData(newPaymentData) },
        { newPaymentData, checkType -> viewModel.checkDataChanged(newPaymentData, checkType) },
        { handleDataChanged(viewModel) }
    )
}
