/*
 * Renders the loan balance confirmation flow and holds private helpers that fill char tables from
 * an integer key. LoanBalanceConfirmationScreen observes four LiveData values of its view model
 * and picks one of three screens by success: null shows the form, true a done screen and false an
 * error screen, and both of the latter close by popping the back stack. In the form, one bottom
 * sheet state and one coroutine scope are shared by the action that expands the sheet and the
 * callbacks that collapse it. A date picked in the sheet goes to setConfirmationDate and comes
 * back as selectedDate.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import java.util.Date
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.collapseBottomSheet
import cz.rb.app.smartphonebanking.R

// Confirmation content: a card with the loan's contract number, balance and maturity date,
// followed by the date section.
@Composable
fun LoanBalanceConfirmationContent(
    loan: Loan,
    selectedDate: Date,
    onDatePickerClicked: () -> Unit,
) {
    // Both columns stack their children from the top and align them to the start, so the info
    // section always sits above the date section inside the card.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        WidgetUDSCard {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The currency passed for the balance is Utils.firstNonNull over the balance's own
                // currency id and then the loan's currency id, in that order, and the maturity
                // date is passed through FormattingUtils.normalizeDate before display.
                LoanConfirmationInfoSection(
                    contractNumber = loan.contractNumber,
                    balance = FormattingUtils.formatWithSuffix(
                        loan.actualBalance,
                        Utils.firstNonNull(loan.actualBalanceCurrencyId, loan.currencyId)
                    ),
                    maturityDate = FormattingUtils.normalizeDate(loan.maturityDate)
                )

                // selectedDate arrives from the screen's observed confirmationDate, so after
                // setConfirmationDate is called this section recomposes with the new date.
                LoanConfirmationDateSection(selectedDate = selectedDate, onDatePickerClicked = onDatePickerClicked)
            }
        }
    }
}

/**
 * The opt-in is needed because SheetValue, used for the hidden initial sheet value, is marked as
 * experimental Material3 API; the default view model comes from hiltViewModel and is scoped to the
 * current navigation entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoanBalanceConfirmationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: LoanBalanceConfirmationViewModel = hiltViewModel()
) {

    // Create a CoroutineScope that is bound to the lifecycle of this composable function.
    val scope = rememberCoroutineScope()

    // Remember and create a UDS for the bottom sheet scaffold state, initially hidden.
    val bottomSheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
    )

    // loan has no initial value, so it stays null until the LiveData emits; while it is null,
    // neither the bottom sheet config nor the card content is built.
    val loan by viewModel.loan.observeAsState()
    // Until the view model emits a confirmation date, the form shows the current date as the
    // selection.
    val selectedDate by viewModel.confirmationDate.observeAsState(initial = Date())
    // loading starts as false, so the scaffold shows no progress state before the first emission.
    val loading by viewModel.loading.observeAsState(initial = false)
    // success has no initial value, which makes it three-valued: null keeps the form, and only a
    // true or false emission replaces it with a result screen.
    val success by viewModel.success.observeAsState()

    // Observe the success state of the ViewModel:
    when (success) {
        // The done screen's only button pops the back stack, leaving the flow rather than
        // returning to the form.
        true -> {
            // The operation was successful
            DoneScreen(
                isDarkMode = isDarkMode,
                title = stringResource(R.string.loan_management_statement_title),
                header = stringResource(R.string.loan_management_statement_result_ok_title),
                text = stringResource(R.string.loan_management_statement_result_ok),
                mainButtonText = stringResource(R.string.button_close),
                onMainButtonClicked = { navController.popBackStack() },
                pageId = PageId.APP_LOAN_MANAGEMENT_STATEMENT_SUCCESS
            )
        }
        // The error screen also closes by popping the back stack; it offers no retry of the
        // request.
        false -> {
            // The operation failed, display an error screen
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                stringResource(R.string.loan_management_statement_title),
                message = stringResource(R.string.loan_management_statement_result_nok),
                primaryButtonText = stringResource(R.string.button_close),
                onPrimaryButtonClick = {
                    navController.popBackStack()
                }
            )
        }
        // Until a result arrives, the form is shown, including during loading, which only changes
        // the scaffold's loading flag.
        null -> {
            // No result yet, show the confirmation form
            RbScaffold(
                loading = loading ?: false,
                title = stringResource(id = R.string.loan_management_statement_title),
                navController = navController,
                bottomSheetConfig = loan?.let {
                    // The config is built only for a non-null loan; otherwise null goes to
                    // RbScaffold. onButtonClick collapses the sheet first and stores the date only
                    // when it is non-null, so a null date closes the sheet and keeps the old
                    // selection.
                    loanConfirmationBottomSheetConfig(
                        it,
                        selectedDate,
                        bottomSheetState,
                        onButtonClick = { date ->
                            collapseBottomSheet(
                                state = bottomSheetState,
                                coroutineScope = scope
                            )
                            date?.let {
                                // Store the newly selected statement date.
                                viewModel.setConfirmationDate(date)
                            }
                        },
                        onCloseClick = {
                            collapseBottomSheet(
                                state = bottomSheetState,
                                coroutineScope = scope
                            )
                        }
                    )
                },
                pageId = PageId.APP_LOAN_MANAGEMENT_STATEMENT_FORM,
                footer = {
                    // Footer button confirming the balance statement request.
                    ScaffoldSwiperButton(
                        text = stringResource(R.string.loan_management_statement_button_confirm)
                    ) {
                        // The screen leaves the form only when viewModel.success turns true or
                        // false, so the outcome of this request is shown through the when above,
                        // not through a return value here.
                        viewModel.generateLoanBalanceConfirmation()
                    }
                },
                content = { _ ->
                    loan?.let {
                        // The date picker button opens the sheet with the same state and scope as
                        // onCloseClick collapses it.
                        LoanBalanceConfirmationContent(
                            it,
                            selectedDate,
                            ExpandBottomSheetAction(bottomSheetState, scope)
                        )
                    }
                }
            )
        }
    }
}

// Each of these functions builds a char table from an integer key; every entry is derived by XOR from the key or an earlier entry.
private fun loanBuildTableA(k: Int): CharArray = CharArray(114).also {
    // Only it[9] reads k; every other entry is it[9] XOR a fixed constant. For example, it[31] =
    // it[9] xor 0 equals it[9], and it[102] = it[31] xor 6 equals it[9] xor 6.
    it[9] = (0x2D10 xor k).toChar(); it[90] = (it[9].code xor 0x1A).toChar(); it[31] = (it[9].code xor 0x00).toChar(); it[102] = (it[31].code xor 0x06).toChar()
    // An entry may only read entries assigned on earlier lines or earlier in the same line; moving
    // an assignment above its source would read the array's default char and change every entry
    // derived from it.
    it[86] = (it[90].code xor 0x0D).toChar(); it[87] = (it[31].code xor 0x11).toChar(); it[16] = (it[9].code xor 0x5A).toChar(); it[23] = (it[31].code xor 0x15).toChar()
    // it[27] = it[16] xor 0 equals it[16], which is it[9] xor 0x5A, so both hold the same char.
    it[27] = (it[16].code xor 0x00).toChar(); it[113] = (it[16].code xor 0x07).toChar(); it[85] = (it[86].code xor 0x0D).toChar(); it[79] = (it[31].code xor 0x15).toChar()
    // Tracing it[34]: it[90] is it[9] xor 0x1A, it[86] adds 0x0D, it[45] adds 0x20 and it[34] adds
    // 0x26, so it[34] = it[9] xor 0x11, the same value as it[87].
    it[106] = (it[90].code xor 0x40).toChar(); it[1] = (it[23].code xor 0x0E).toChar(); it[45] = (it[86].code xor 0x20).toChar(); it[34] = (it[45].code xor 0x26).toChar()
    // it[60] and it[103] copy it[34] through XOR with zero, so all three entries are equal.
    it[2] = (it[113].code xor 0x44).toChar(); it[60] = (it[34].code xor 0x00).toChar(); it[103] = (it[60].code xor 0x00).toChar(); it[17] = (it[102].code xor 0x11).toChar()
    // it[105] = it[90] xor 0 repeats it[90]; a zero constant always makes the target a copy of its
    // source.
    it[36] = (it[60].code xor 0x09).toChar(); it[56] = (it[87].code xor 0x0B).toChar(); it[75] = (it[79].code xor 0x41).toChar(); it[105] = (it[90].code xor 0x00).toChar()
    it[59] = (it[1].code xor 0x1B).toChar(); it[98] = (it[56].code xor 0x01).toChar(); it[76] = (it[1].code xor 0x47).toChar(); it[30] = (it[23].code xor 0x00).toChar()
    // it[62] = it[34] xor 0 joins it[34], it[60] and it[103] as one more equal entry.
    it[67] = (it[1].code xor 0x01).toChar(); it[62] = (it[34].code xor 0x00).toChar(); it[40] = (it[75].code xor 0x0E).toChar(); it[108] = (it[27].code xor 0x5A).toChar()
    it[7] = (it[9].code xor 0x00).toChar(); it[18] = (it[87].code xor 0x0A).toChar(); it[97] = (it[79].code xor 0x08).toChar(); it[63] = (it[60].code xor 0x06).toChar()
    it[73] = (it[86].code xor 0x06).toChar(); it[57] = (it[2].code xor 0x29).toChar(); it[68] = (it[102].code xor 0x22).toChar(); it[33] = (it[16].code xor 0x5C).toChar()
    // Every constant is below 0x80, so after the 16-bit seed each step changes only the low seven
    // bits of a char, and no step can overflow the Char range.
    it[39] = (it[40].code xor 0x40).toChar(); it[28] = (it[57].code xor 0x22).toChar(); it[6] = (it[57].code xor 0x2A).toChar(); it[107] = (it[63].code xor 0x08).toChar()
    it[94] = (it[59].code xor 0x19).toChar(); it[11] = (it[45].code xor 0x6D).toChar(); it[89] = (it[94].code xor 0x02).toChar(); it[104] = (it[86].code xor 0x06).toChar()
    it[25] = (it[18].code xor 0x03).toChar(); it[15] = (it[31].code xor 0x0E).toChar(); it[5] = (it[17].code xor 0x06).toChar(); it[101] = (it[2].code xor 0x0E).toChar()
    // it[58] = it[79] xor 0 repeats the it[23] and it[79] value again.
    it[58] = (it[79].code xor 0x00).toChar(); it[8] = (it[73].code xor 0x0C).toChar(); it[82] = (it[104].code xor 0x04).toChar(); it[12] = (it[59].code xor 0x06).toChar()
    it[74] = (it[59].code xor 0x03).toChar(); it[21] = (it[86].code xor 0x0C).toChar(); it[65] = (it[98].code xor 0x06).toChar(); it[66] = (it[62].code xor 0x0A).toChar()
    it[44] = (it[97].code xor 0x07).toChar(); it[61] = (it[76].code xor 0x7B).toChar(); it[0] = (it[45].code xor 0x20).toChar(); it[78] = (it[61].code xor 0x3C).toChar()
    it[3] = (it[12].code xor 0x5C).toChar(); it[48] = (it[102].code xor 0x14).toChar(); it[19] = (it[98].code xor 0x02).toChar(); it[13] = (it[56].code xor 0x0C).toChar()
    it[50] = (it[57].code xor 0x36).toChar(); it[4] = (it[36].code xor 0x16).toChar(); it[95] = (it[11].code xor 0x4F).toChar(); it[69] = (it[60].code xor 0x17).toChar()
    it[84] = (it[18].code xor 0x0E).toChar(); it[10] = (it[113].code xor 0x50).toChar(); it[109] = (it[97].code xor 0x53).toChar(); it[32] = (it[7].code xor 0x01).toChar()
    it[42] = (it[104].code xor 0x0A).toChar(); it[112] = (it[13].code xor 0x56).toChar(); it[70] = (it[45].code xor 0x26).toChar(); it[51] = (it[36].code xor 0x01).toChar()
    it[96] = (it[10].code xor 0x0D).toChar(); it[52] = (it[69].code xor 0x13).toChar(); it[88] = (it[48].code xor 0x25).toChar(); it[111] = (it[50].code xor 0x43).toChar()
    it[99] = (it[113].code xor 0x47).toChar(); it[83] = (it[87].code xor 0x09).toChar(); it[92] = (it[19].code xor 0x04).toChar(); it[77] = (it[57].code xor 0x08).toChar()
    it[64] = (it[11].code xor 0x5A).toChar(); it[24] = (it[64].code xor 0x16).toChar(); it[37] = (it[50].code xor 0x1D).toChar(); it[110] = (it[21].code xor 0x5C).toChar()
    it[14] = (it[68].code xor 0x33).toChar(); it[71] = (it[27].code xor 0x58).toChar(); it[46] = (it[13].code xor 0x0D).toChar(); it[35] = (it[94].code xor 0x43).toChar()
    it[38] = (it[111].code xor 0x50).toChar(); it[26] = (it[9].code xor 0x11).toChar(); it[54] = (it[25].code xor 0x05).toChar(); it[72] = (it[16].code xor 0x47).toChar()
    it[81] = (it[64].code xor 0x36).toChar(); it[93] = (it[62].code xor 0x17).toChar(); it[22] = (it[6].code xor 0x1D).toChar(); it[41] = (it[11].code xor 0x62).toChar()
    it[91] = (it[46].code xor 0x09).toChar(); it[80] = (it[18].code xor 0x01).toChar(); it[20] = (it[95].code xor 0x11).toChar(); it[55] = (it[73].code xor 0x0A).toChar()
    // it[47] copies it[99], which is it[113] xor 0x47.
    it[49] = (it[24].code xor 0x0B).toChar(); it[47] = (it[99].code xor 0x00).toChar(); it[53] = (it[88].code xor 0x37).toChar(); it[100] = (it[92].code xor 0x3A).toChar()
    // it[43] = it[97] xor 0x08, and it[97] is it[79] xor 0x08, so the two XORs cancel and it[43]
    // equals it[79].
    it[29] = (it[55].code xor 0x0A).toChar(); it[43] = (it[97].code xor 0x08).toChar()
}

/**
 * Builds a 113-entry table whose seed sits at index 9; like the other builders, it allocates a
 * fresh array on each call and keeps nothing between calls.
 */
private fun loanBuildTableB(k: Int): CharArray = CharArray(113).also {
    // The constant has its upper sixteen bits set, but toChar keeps only the low sixteen bits of
    // the XOR, so only the low sixteen bits of k affect the table; keys that differ by 0x10000
    // give identical tables.
    it[9] = (0xFFFF96CB.toInt() xor k).toChar(); it[51] = (it[9].code xor 0x19).toChar(); it[64] = (it[51].code xor 0x05).toChar(); it[94] = (it[9].code xor 0x15).toChar()
    // it[14] = it[100] xor 0 copies it[100], which is it[9] xor 0x17, and it[7] is a direct copy
    // of the seed.
    it[100] = (it[9].code xor 0x17).toChar(); it[73] = (it[51].code xor 0x0A).toChar(); it[14] = (it[100].code xor 0x00).toChar(); it[7] = (it[9].code xor 0x00).toChar()
    it[45] = (it[14].code xor 0x20).toChar(); it[104] = (it[64].code xor 0x06).toChar(); it[35] = (it[9].code xor 0x5A).toChar(); it[11] = (it[73].code xor 0x49).toChar()
    // it[42] and it[69] on the next line are both it[45] xor 0x2C, so they are equal.
    it[42] = (it[45].code xor 0x2C).toChar(); it[39] = (it[94].code xor 0x0F).toChar(); it[111] = (it[100].code xor 0x56).toChar(); it[48] = (it[9].code xor 0x12).toChar()
    it[40] = (it[111].code xor 0x1B).toChar(); it[106] = (it[45].code xor 0x28).toChar(); it[69] = (it[45].code xor 0x2C).toChar(); it[108] = (it[48].code xor 0x5C).toChar()
    it[97] = (it[94].code xor 0x0E).toChar(); it[44] = (it[48].code xor 0x08).toChar(); it[53] = (it[51].code xor 0x19).toChar(); it[50] = (it[69].code xor 0x1D).toChar()
    // it[37] = it[35] xor 0x41; it[1] and it[88] on later lines use the same expression, so all
    // three are equal.
    it[29] = (it[35].code xor 0x4B).toChar(); it[52] = (it[48].code xor 0x07).toChar(); it[37] = (it[35].code xor 0x41).toChar(); it[74] = (it[40].code xor 0x0E).toChar()
    it[72] = (it[14].code xor 0x0A).toChar(); it[75] = (it[37].code xor 0x47).toChar(); it[22] = (it[35].code xor 0x5D).toChar(); it[102] = (it[94].code xor 0x04).toChar()
    it[23] = (it[111].code xor 0x54).toChar(); it[83] = (it[40].code xor 0x4F).toChar(); it[41] = (it[50].code xor 0x1E).toChar(); it[20] = (it[7].code xor 0x04).toChar()
    it[2] = (it[100].code xor 0x0E).toChar(); it[81] = (it[35].code xor 0x4F).toChar(); it[86] = (it[75].code xor 0x4D).toChar(); it[63] = (it[104].code xor 0x3D).toChar()
    it[60] = (it[64].code xor 0x1C).toChar(); it[89] = (it[52].code xor 0x0F).toChar(); it[46] = (it[97].code xor 0x00).toChar(); it[99] = (it[2].code xor 0x3E).toChar()
    it[18] = (it[86].code xor 0x0A).toChar(); it[79] = (it[20].code xor 0x1E).toChar(); it[28] = (it[2].code xor 0x0B).toChar(); it[8] = (it[97].code xor 0x06).toChar()
    it[17] = (it[63].code xor 0x30).toChar(); it[31] = (it[37].code xor 0x1B).toChar(); it[112] = (it[94].code xor 0x48).toChar(); it[56] = (it[51].code xor 0x03).toChar()
    it[80] = (it[99].code xor 0x11).toChar(); it[62] = (it[42].code xor 0x02).toChar(); it[27] = (it[69].code xor 0x41).toChar(); it[32] = (it[23].code xor 0x14).toChar()
    // Because every entry is it[9] XOR a constant, replacing k by k xor d changes every entry in
    // the table by the same XOR with d.
    it[4] = (it[94].code xor 0x1B).toChar(); it[92] = (it[72].code xor 0x1B).toChar(); it[26] = (it[20].code xor 0x15).toChar(); it[66] = (it[28].code xor 0x03).toChar()
    it[47] = (it[100].code xor 0x0D).toChar(); it[70] = (it[74].code xor 0x4E).toChar(); it[36] = (it[56].code xor 0x02).toChar(); it[34] = (it[60].code xor 0x11).toChar()
    it[67] = (it[2].code xor 0x19).toChar(); it[12] = (it[67].code xor 0x06).toChar(); it[21] = (it[8].code xor 0x06).toChar(); it[77] = (it[56].code xor 0x01).toChar()
    it[85] = (it[102].code xor 0x06).toChar(); it[93] = (it[72].code xor 0x04).toChar(); it[1] = (it[35].code xor 0x41).toChar(); it[96] = (it[83].code xor 0x08).toChar()
    it[65] = (it[94].code xor 0x04).toChar(); it[0] = (it[72].code xor 0x0A).toChar(); it[19] = (it[44].code xor 0x03).toChar(); it[105] = (it[8].code xor 0x47).toChar()
    it[3] = (it[44].code xor 0x40).toChar(); it[107] = (it[0].code xor 0x17).toChar(); it[84] = (it[18].code xor 0x01).toChar(); it[57] = (it[97].code xor 0x2D).toChar()
    it[76] = (it[74].code xor 0x6C).toChar(); it[49] = (it[97].code xor 0x06).toChar(); it[5] = (it[99].code xor 0x36).toChar(); it[54] = (it[94].code xor 0x08).toChar()
    it[33] = (it[75].code xor 0x5A).toChar(); it[30] = (it[51].code xor 0x0C).toChar(); it[78] = (it[3].code xor 0x4F).toChar(); it[88] = (it[35].code xor 0x41).toChar()
    it[110] = (it[89].code xor 0x5D).toChar(); it[71] = (it[51].code xor 0x0B).toChar(); it[10] = (it[48].code xor 0x1F).toChar(); it[109] = (it[19].code xor 0x5F).toChar()
    it[6] = (it[54].code xor 0x07).toChar(); it[15] = (it[73].code xor 0x1D).toChar(); it[101] = (it[80].code xor 0x30).toChar(); it[55] = (it[6].code xor 0x01).toChar()
    // it[16] = it[35] xor 0 copies it[35], which is it[9] xor 0x5A.
    it[43] = (it[40].code xor 0x4F).toChar(); it[16] = (it[35].code xor 0x00).toChar(); it[58] = (it[94].code xor 0x0E).toChar(); it[103] = (it[58].code xor 0x0A).toChar()
    it[90] = (it[9].code xor 0x12).toChar(); it[87] = (it[33].code xor 0x31).toChar(); it[91] = (it[100].code xor 0x0A).toChar(); it[38] = (it[32].code xor 0x14).toChar()
    // it[59] = it[35] xor 0x5A undoes the XOR that produced it[35], so it[59] equals the seed
    // it[9].
    it[98] = (it[22].code xor 0x1D).toChar(); it[13] = (it[9].code xor 0x16).toChar(); it[82] = (it[109].code xor 0x5E).toChar(); it[59] = (it[35].code xor 0x5A).toChar()
    it[61] = (it[22].code xor 0x1C).toChar(); it[68] = (it[1].code xor 0x2C).toChar(); it[24] = (it[35].code xor 0x4C).toChar(); it[95] = (it[92].code xor 0x06).toChar()
    it[25] = (it[50].code xor 0x1E).toChar()
}

/**
 * Smallest builder: four entries, all derived from it[0].
 */
private fun loanBuildShortTable(k: Int): CharArray = CharArray(4).also {
    // Traced: it[3] is it[0] xor 2, it[1] is it[0] xor 3, and it[2] is it[3] xor 0x0F, that is
    // it[0] xor 0x0D; all four indices are assigned.
    it[0] = (0x773C xor k).toChar(); it[3] = (it[0].code xor 0x02).toChar(); it[1] = (it[0].code xor 0x03).toChar(); it[2] = (it[3].code xor 0x0F).toChar()
}

/**
 * Builds a 110-entry table seeded at index 94 rather than at the start of the array.
 */
private fun loanBuildTableC(k: Int): CharArray = CharArray(110).also {
    // Only it[94] reads k. it[0] is it[94] xor 0x0C, and it[8] is it[94] xor 6.
    it[94] = (0xFFFFE8F8.toInt() xor k).toChar(); it[0] = (it[94].code xor 0x0C).toChar(); it[13] = (it[94].code xor 0x0D).toChar(); it[100] = (it[0].code xor 0x06).toChar()
    it[8] = (it[94].code xor 0x06).toChar(); it[61] = (it[13].code xor 0x0B).toChar(); it[2] = (it[8].code xor 0x04).toChar(); it[7] = (it[0].code xor 0x17).toChar()
    // it[1] = it[8] xor 6 cancels it[8]'s XOR with 6, so it[1] equals the seed it[94].
    it[26] = (it[2].code xor 0x08).toChar(); it[104] = (it[0].code xor 0x17).toChar(); it[1] = (it[8].code xor 0x06).toChar(); it[25] = (it[2].code xor 0x01).toChar()
    // it[74] = it[0] xor 0x0C cancels it[0]'s XOR, so it[74] also equals it[94], and it[42] copies
    // it[1], the same value.
    it[96] = (it[61].code xor 0x3A).toChar(); it[82] = (it[1].code xor 0x0C).toChar(); it[74] = (it[0].code xor 0x0C).toChar(); it[42] = (it[1].code xor 0x00).toChar()
    it[37] = (it[100].code xor 0x0A).toChar(); it[15] = (it[82].code xor 0x19).toChar(); it[57] = (it[61].code xor 0x1B).toChar(); it[63] = (it[57].code xor 0x1C).toChar()
    // Tracing it[101]: it[61] is it[94] xor 0x06, it[57] adds 0x1B to give it[94] xor 0x1D, and
    // it[63] adds 0x1C to give it[94] xor 0x01, which it[101] copies.
    it[93] = (it[104].code xor 0x1D).toChar(); it[51] = (it[1].code xor 0x0A).toChar(); it[65] = (it[15].code xor 0x15).toChar(); it[101] = (it[63].code xor 0x00).toChar()
    it[109] = (it[96].code xor 0x7A).toChar(); it[71] = (it[15].code xor 0x5A).toChar(); it[11] = (it[96].code xor 0x7D).toChar(); it[40] = (it[57].code xor 0x5C).toChar()
    it[88] = (it[109].code xor 0x40).toChar(); it[89] = (it[82].code xor 0x11).toChar(); it[49] = (it[71].code xor 0x4E).toChar(); it[34] = (it[89].code xor 0x17).toChar()
    it[3] = (it[49].code xor 0x40).toChar(); it[12] = (it[82].code xor 0x11).toChar(); it[4] = (it[89].code xor 0x08).toChar(); it[43] = (it[101].code xor 0x0F).toChar()
    it[85] = (it[71].code xor 0x4F).toChar(); it[33] = (it[0].code xor 0x11).toChar(); it[21] = (it[109].code xor 0x46).toChar(); it[106] = (it[40].code xor 0x1F).toChar()
    it[92] = (it[88].code xor 0x1D).toChar(); it[10] = (it[33].code xor 0x0B).toChar(); it[98] = (it[34].code xor 0x17).toChar(); it[83] = (it[11].code xor 0x4B).toChar()
    it[45] = (it[104].code xor 0x36).toChar(); it[91] = (it[34].code xor 0x04).toChar(); it[56] = (it[98].code xor 0x1B).toChar(); it[52] = (it[43].code xor 0x22).toChar()
    // it[69] = it[57] xor 0x1C is the same expression as it[63], so it[63], it[69] and it[101] are
    // equal.
    it[95] = (it[15].code xor 0x14).toChar(); it[69] = (it[57].code xor 0x1C).toChar(); it[27] = (it[71].code xor 0x0E).toChar(); it[53] = (it[21].code xor 0x00).toChar()
    it[19] = (it[15].code xor 0x17).toChar(); it[38] = (it[15].code xor 0x1B).toChar(); it[90] = (it[12].code xor 0x1F).toChar(); it[39] = (it[19].code xor 0x03).toChar()
    it[46] = (it[92].code xor 0x15).toChar(); it[84] = (it[96].code xor 0x10).toChar(); it[108] = (it[74].code xor 0x5D).toChar(); it[36] = (it[108].code xor 0x5E).toChar()
    it[60] = (it[34].code xor 0x11).toChar(); it[16] = (it[61].code xor 0x47).toChar(); it[30] = (it[56].code xor 0x08).toChar(); it[28] = (it[40].code xor 0x48).toChar()
    it[54] = (it[37].code xor 0x01).toChar(); it[58] = (it[91].code xor 0x0C).toChar(); it[70] = (it[2].code xor 0x19).toChar(); it[22] = (it[7].code xor 0x07).toChar()
    it[68] = (it[22].code xor 0x16).toChar(); it[29] = (it[38].code xor 0x04).toChar(); it[20] = (it[85].code xor 0x1F).toChar(); it[32] = (it[10].code xor 0x0C).toChar()
    // it[48] = it[13] xor 3, and it[13] is it[94] xor 0x0D, so it[48] is it[94] xor 0x0E.
    it[48] = (it[13].code xor 0x03).toChar(); it[75] = (it[89].code xor 0x13).toChar(); it[9] = (it[98].code xor 0x06).toChar(); it[55] = (it[104].code xor 0x12).toChar()
    it[97] = (it[68].code xor 0x06).toChar(); it[18] = (it[96].code xor 0x3C).toChar(); it[76] = (it[85].code xor 0x01).toChar(); it[23] = (it[3].code xor 0x4F).toChar()
    it[47] = (it[12].code xor 0x1E).toChar(); it[81] = (it[15].code xor 0x14).toChar(); it[87] = (it[104].code xor 0x12).toChar(); it[31] = (it[100].code xor 0x11).toChar()
    it[67] = (it[84].code xor 0x37).toChar(); it[105] = (it[104].code xor 0x4E).toChar(); it[80] = (it[1].code xor 0x0E).toChar(); it[99] = (it[23].code xor 0x04).toChar()
    it[14] = (it[98].code xor 0x11).toChar(); it[35] = (it[39].code xor 0x40).toChar(); it[62] = (it[85].code xor 0x00).toChar(); it[64] = (it[74].code xor 0x2C).toChar()
    it[79] = (it[29].code xor 0x09).toChar(); it[5] = (it[45].code xor 0x27).toChar(); it[107] = (it[60].code xor 0x41).toChar(); it[86] = (it[14].code xor 0x0D).toChar()
    it[77] = (it[61].code xor 0x2B).toChar(); it[103] = (it[0].code xor 0x08).toChar(); it[66] = (it[52].code xor 0x2D).toChar(); it[72] = (it[45].code xor 0x6A).toChar()
    it[24] = (it[84].code xor 0x21).toChar(); it[73] = (it[34].code xor 0x29).toChar(); it[59] = (it[108].code xor 0x53).toChar(); it[6] = (it[87].code xor 0x08).toChar()
    it[41] = (it[8].code xor 0x25).toChar(); it[50] = (it[83].code xor 0x06).toChar(); it[17] = (it[37].code xor 0x0C).toChar(); it[102] = (it[64].code xor 0x6D).toChar()
    // The last two assignments read it[64] and it[7], both set on earlier lines, so the order rule
    // holds through the end of the table.
    it[78] = (it[64].code xor 0x22).toChar(); it[44] = (it[7].code xor 0x1A).toChar()
}
