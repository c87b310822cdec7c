/*
 * Renders the loan details card of the non-purpose loan summary step from a
 * NonPurposeLoanApplicationSummaryModel, with rows for amounts, account, instalments, rate,
 * insurance fee and two fee links. Which rows appear and which title is shown depend on the
 * numeric application id read from ApplicationStepScreenData. When that id is null, requireNotNull
 * throws, using a message that requireMessageChars builds. The two link rows do not show text
 * themselves: they pass a string resource id back through onLinkClick. The rest of the file holds
 * one-line helpers that read or write Compose State values, and two helpers that fill char arrays
 * by chaining XOR steps from a seed.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.NonPurposeLoanApplicationSummaryModel
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import com.evnorix.rbcz.api.model.insurance.InsuranceQuestionModel
import com.evnorix.rbcz.data.mch.model.response.Consent

// Loan summary section of the non-purpose loan step: application type, amounts, account,
// instalments, rate, insurance fee and the fee links.
@Composable
internal fun LoanPart(
    summaryData: NonPurposeLoanApplicationSummaryModel,
    onLinkClick: (Int) -> Unit
) = with(summaryData) {

    // The header title and Large size frame the card, and the trailing lambda supplies its
    // content, so every row below sits under this one heading.
    HeaderWidget(
        title = stringResource(R.string.applications_wizard_step04_loa_label_details),
        size = WidgetHeaderSize.Large
    ) {
        // The Column stacks the rows top to bottom in call order, so reordering the ListCellUDS
        // calls reorders the screen.
        Column {
            val applicationTitle = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_label_application))
            // The safe call keeps a missing id as null instead of failing here; the null case is
            // handled by requireNotNull at the first use below.
            val applicationType = ApplicationStepScreenData.applicationId?.toInt()
            // The message is rebuilt on every composition, and intern returns the pooled String
            // instance. It is only shown when requireNotNull throws IllegalArgumentException
            // because the id is null.
            val requireMessage = String(requireMessageChars(653018081 - 484737876 - 23)).intern()

            // Type 10 shows the loan title, any other type the top-up title.
            ListCellUDS(
                label = applicationTitle,
                trailing = ListCellUDSTrailing.Label(
                    stringResource(
                        if (requireNotNull(applicationType) { requireMessage } == 10)
                            R.string.applications_wizard_micro_loan_title
                        else
                            R.string.applications_wizard_micro_loan_topup_title
                    )
                ),
                showDivider = true
            )

            // The loan amount is formatted with the currency id carried by amount, and the later
            // money rows reuse that same currency id.
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_label_loan_amount)),
                trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(amount.amount, amount.currencyId, true)),
                showDivider = true
            )

            // The amount on the account is shown only for type 11.
            if (requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) { requireMessage } == 11) {
                // The id is read and checked again here rather than reusing applicationType, but a
                // null id would already have thrown in the title row above. The value
                // amountOnAccount is formatted with amount's currency id, not a currency of its
                // own.
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_loa_label_on_account)),
                    trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(amountOnAccount, amount.currencyId, true)),
                    showDivider = true
                )
            }

            // When offerAccount is null, both texts fall back to empty strings, so the row still
            // renders, only blank.
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_ktk_label_account)),
                trailing = ListCellUDSTrailing.LabelCaption(
                    offerAccount?.friendlyName ?: "",
                    offerAccount?.formattedAccountNumber ?: ""
                ),
                showDivider = true
            )

            // The instalment count is shown as its plain toString form, with no number formatting
            // or currency.
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_loa_label_instalments)),
                trailing = ListCellUDSTrailing.Label(paymentCount.toString()),
                showDivider = true
            )

            // The instalment is formatted like the loan amount, in amount's currency.
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_loa_label_instalment)),
                trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(instalment, amount.currencyId, true)),
                showDivider = true
            )

            // The rate goes through formatAmount without a currency, and the annual percent
            // resource is appended as a suffix to the formatted number.
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_label_rate)),
                trailing = ListCellUDSTrailing.Label(
                    FormattingUtils.formatAmount(interestRate) +
                        stringResource(R.string.applications_annual_percent)
                ),
                showDivider = true
            )

            // The insurance fee row needs both a non-null insuranceFee and withInsurance set to
            // true; if either fails, the row is left out with no placeholder.
            insuranceFee?.let {
                // The explicit summaryData receiver reads the same object that the with block
                // already scopes.
                if (summaryData.withInsurance) {
                    // Unlike the other money rows, this one uses the fee's own currencyId.
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_label_insurance_fee)),
                        trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(it.amount, it.currencyId, true)),
                        showDivider = true
                    )
                }

            }

            // The new-tab icon is passed with a null content description, and tapping the row runs
            // the trailing lambda.
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_micro_ktk_label_reservation_fee)),
                trailing = ListCellUDSTrailing.Icon(painterResource(R.drawable.ui_ic_new_tab), null),
                showDivider = true
            ) {
                // Only a string resource id is passed up, so the caller decides what to show for
                // the reservation fee.
                onLinkClick(R.string.applications_wizard_step01_04_micro_ktk_topup_cmd_keep_free_info_title)
            }

            // As the last row, it leaves out showDivider, so the ListCellUDS default applies
            // instead of an explicit divider.
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_micro_ktk_label_service_fee)),
                trailing = ListCellUDSTrailing.Icon(painterResource(R.drawable.ui_ic_new_tab), null)
            ) {
                // Like the reservation row, this hands the service fee info title id to the
                // caller.
                onLinkClick(R.string.applications_wizard_step04_micro_ktk_dyn_service_fee_info_title)
            }
        }
    }

}

// Builds the message of the failed application type check.
private fun requireMessageChars(seed: Int): CharArray {
    val chars = CharArray(24)
    chars[5] = (0xffffc004.toInt() xor seed).toChar()
    chars[3] = (chars[5].code xor 0x7).toChar()
    chars[1] = (chars[3].code xor 0x10).toChar()
    chars[23] = (chars[3].code xor 0x5b).toChar()
    chars[19] = (chars[1].code xor 0xb).toChar()
    chars[14] = (chars[1].code xor 0x45).toChar()
    chars[6] = (chars[3].code xor 0x10).toChar()
    chars[11] = (chars[14].code xor 0x4c).toChar()
    chars[9] = (chars[6].code xor 0x13).toChar()
    chars[2] = (chars[1].code xor 0x14).toChar()
    chars[17] = (chars[2].code xor 0x2).toChar()
    chars[21] = (chars[9].code xor 0x1a).toChar()
    chars[13] = (chars[3].code xor 0x10).toChar()
    chars[15] = (chars[19].code xor 0x19).toChar()
    chars[20] = (chars[17].code xor 0x6).toChar()
    chars[7] = (chars[20].code xor 0x11).toChar()
    chars[16] = (chars[3].code xor 0x14).toChar()
    chars[22] = (chars[15].code xor 0x1b).toChar()
    chars[4] = (chars[21].code xor 0x5).toChar()
    chars[0] = (chars[20].code xor 0x27).toChar()
    chars[18] = (chars[17].code xor 0x53).toChar()
    chars[12] = (chars[16].code xor 0x14).toChar()
    chars[8] = (chars[12].code xor 0x55).toChar()
    chars[10] = (chars[4].code xor 0x8).toChar()
    return chars
}

/**
 * Reading state.value inside a composition registers a read, so composables that call this
 * recompose when the summary state changes.
 */
private fun summaryModelValue(state: State<NonPurposeLoanApplicationSummaryModel>): NonPurposeLoanApplicationSummaryModel {
    return state.value
}

/**
 * Returns the consent list held by the state itself, not a copy made here.
 */
private fun consentsValue(state: State<ArrayList<Consent>>): ArrayList<Consent> {
    return state.value
}

/**
 * Writing value on a MutableState notifies Compose, so composables that read this state recompose.
 */
private fun setBooleanState1(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun imageBitmapsValue1(state: State<List<ImageBitmap>>): List<ImageBitmap> {
    return state.value
}

/**
 * A null result is passed through unchanged; callers must handle null separately from true and
 * false.
 */
private fun booleanStateValue1(state: State<Boolean?>): Boolean? {
    return state.value
}

/**
 * Same read as the other Boolean readers, but typed on MutableState with a non-null Boolean.
 */
private fun booleanStateValue6(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Same write as setBooleanState1; the value is not compared or changed before it is stored.
 */
private fun setBooleanState2(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun booleanStateValue7(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setBooleanState3(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the nullable Boolean as is, like booleanStateValue1.
 */
private fun booleanStateValue2(state: State<Boolean?>): Boolean? {
    return state.value
}

private fun booleanStateValue3(state: State<Boolean?>): Boolean? {
    return state.value
}

private fun booleanStateValue4(state: State<Boolean?>): Boolean? {
    return state.value
}

/**
 * The insurance question list is returned exactly as the state holds it.
 */
private fun questionsValue1(state: State<List<InsuranceQuestionModel>>): List<InsuranceQuestionModel> {
    return state.value
}

private fun booleanStateValue5(state: State<Boolean?>): Boolean? {
    return state.value
}

/**
 * Plain read of a String state; no trimming or null handling is needed because the type is
 * non-null.
 */
private fun stringStateValue(state: State<String>): String {
    return state.value
}

private fun booleanStateValue8(state: MutableState<Boolean>): Boolean {
    return state.value
}

// Builds a 130-entry character table derived from the given seed.
private fun charTable130(seed: Int): CharArray {
    // Like requireMessageChars but larger: one seeded slot feeds a chain of XOR steps across the
    // 130 slots.
    val cs = CharArray(130)
    // This is the only slot computed from the seed, and the negative hex constant is turned into
    // an Int before the XOR. Every later slot derives from a slot filled above it, so the line
    // order cannot be shuffled.
    cs[97] = (0xffffd058.toInt() xor seed).toChar()
    cs[67] = (cs[97].code xor 0x47).toChar()
    cs[48] = (cs[97].code xor 6).toChar()
    cs[74] = (cs[67].code xor 0x3f).toChar()
    cs[109] = (cs[97].code xor 0x47).toChar()
    cs[66] = (cs[109].code xor 3).toChar()
    cs[1] = (cs[48].code xor 0x41).toChar()
    cs[40] = (cs[67].code xor 6).toChar()
    cs[124] = (cs[40].code xor 2).toChar()
    cs[85] = (cs[109].code xor 0x3c).toChar()
    cs[93] = (cs[109].code xor 0xe).toChar()
    cs[100] = (cs[67].code xor 1).toChar()
    cs[52] = (cs[74].code xor 0x31).toChar()
    cs[8] = (cs[124].code xor 2).toChar()
    cs[37] = (cs[97].code xor 0x58).toChar()
    cs[129] = (cs[66].code xor 0x45).toChar()
    cs[102] = (cs[124].code xor 0x1e).toChar()
    cs[57] = (cs[48].code xor 0x41).toChar()
    cs[125] = (cs[52].code xor 0x15).toChar()
    cs[110] = (cs[109].code xor 0xe).toChar()
    cs[123] = (cs[124].code xor 0x45).toChar()
    cs[2] = (cs[125].code xor 0x19).toChar()
    cs[108] = (cs[123].code xor 0x62).toChar()
    cs[115] = (cs[110].code xor 0x11).toChar()
    cs[53] = (cs[109].code xor 0x1d).toChar()
    cs[33] = (cs[1].code xor 0x1d).toChar()
    cs[44] = (cs[110].code xor 8).toChar()
    cs[92] = (cs[1].code xor 2).toChar()
    cs[64] = (cs[110].code xor 0x12).toChar()
    cs[75] = (cs[66].code xor 0x19).toChar()
    cs[99] = (cs[40].code xor 6).toChar()
    cs[87] = (cs[85].code xor 0x36).toChar()
    cs[107] = (cs[123].code xor 0x4b).toChar()
    cs[73] = (cs[40].code xor 7).toChar()
    cs[127] = (cs[44].code xor 0x5e).toChar()
    cs[119] = (cs[73].code xor 3).toChar()
    cs[71] = (cs[92].code xor 0x23).toChar()
    cs[16] = (cs[87].code xor 0x4b).toChar()
    cs[126] = (cs[99].code xor 0x55).toChar()
    cs[51] = (cs[99].code xor 0x15).toChar()
    cs[63] = (cs[1].code xor 0).toChar()
    cs[4] = (cs[57].code xor 0x15).toChar()
    cs[41] = (cs[108].code xor 0x2f).toChar()
    cs[55] = (cs[93].code xor 0x4f).toChar()
    cs[89] = (cs[2].code xor 0x3e).toChar()
    cs[39] = (cs[92].code xor 1).toChar()
    cs[112] = (cs[53].code xor 0x21).toChar()
    cs[121] = (cs[115].code xor 2).toChar()
    cs[13] = (cs[92].code xor 0xf).toChar()
    cs[83] = (cs[8].code xor 8).toChar()
    cs[29] = (cs[100].code xor 0xb).toChar()
    cs[60] = (cs[121].code xor 7).toChar()
    cs[80] = (cs[124].code xor 0xe).toChar()
    cs[22] = (cs[16].code xor 0x5d).toChar()
    cs[42] = (cs[115].code xor 0x11).toChar()
    cs[95] = (cs[115].code xor 9).toChar()
    cs[28] = (cs[102].code xor 0x13).toChar()
    cs[49] = (cs[121].code xor 5).toChar()
    cs[86] = (cs[1].code xor 0x1b).toChar()
    cs[18] = (cs[87].code xor 0xa).toChar()
    cs[58] = (cs[93].code xor 0xf).toChar()
    cs[24] = (cs[13].code xor 0).toChar()
    cs[23] = (cs[29].code xor 4).toChar()
    cs[117] = (cs[13].code xor 0x17).toChar()
    cs[128] = (cs[39].code xor 0x59).toChar()
    cs[103] = (cs[18].code xor 0x1d).toChar()
    cs[35] = (cs[117].code xor 0x5b).toChar()
    cs[30] = (cs[53].code xor 0x13).toChar()
    cs[113] = (cs[86].code xor 0).toChar()
    cs[0] = (cs[93].code xor 2).toChar()
    cs[17] = (cs[66].code xor 0xf).toChar()
    cs[19] = (cs[103].code xor 0x1f).toChar()
    cs[10] = (cs[109].code xor 0x16).toChar()
    cs[76] = (cs[55].code xor 0x5c).toChar()
    cs[106] = (cs[67].code xor 0x1c).toChar()
    cs[111] = (cs[22].code xor 0x1d).toChar()
    cs[43] = (cs[100].code xor 0x1a).toChar()
    cs[61] = (cs[51].code xor 8).toChar()
    cs[79] = (cs[61].code xor 1).toChar()
    cs[7] = (cs[23].code xor 0x15).toChar()
    cs[45] = (cs[67].code xor 0).toChar()
    cs[82] = (cs[110].code xor 0xe).toChar()
    cs[54] = (cs[87].code xor 1).toChar()
    cs[114] = (cs[109].code xor 0xa).toChar()
    cs[56] = (cs[73].code xor 0).toChar()
    cs[65] = (cs[8].code xor 0xc).toChar()
    cs[34] = (cs[112].code xor 0x36).toChar()
    cs[69] = (cs[54].code xor 0xa).toChar()
    cs[81] = (cs[89].code xor 0x1f).toChar()
    cs[38] = (cs[60].code xor 5).toChar()
    cs[94] = (cs[83].code xor 0x13).toChar()
    cs[9] = (cs[4].code xor 0xe).toChar()
    cs[27] = (cs[94].code xor 0x5c).toChar()
    cs[62] = (cs[95].code xor 9).toChar()
    cs[11] = (cs[76].code xor 0x5c).toChar()
    cs[25] = (cs[93].code xor 0xd).toChar()
    cs[68] = (cs[76].code xor 0x13).toChar()
    cs[116] = (cs[28].code xor 0x35).toChar()
    cs[26] = (cs[27].code xor 0x4b).toChar()
    cs[3] = (cs[82].code xor 0x41).toChar()
    cs[118] = (cs[80].code xor 8).toChar()
    cs[104] = (cs[119].code xor 0x1d).toChar()
    cs[59] = (cs[44].code xor 0x19).toChar()
    cs[77] = (cs[48].code xor 0x5e).toChar()
    cs[46] = (cs[57].code xor 1).toChar()
    cs[98] = (cs[13].code xor 0x2c).toChar()
    cs[20] = (cs[57].code xor 0x1f).toChar()
    cs[14] = (cs[95].code xor 0x1a).toChar()
    cs[21] = (cs[46].code xor 1).toChar()
    cs[91] = (cs[117].code xor 0x18).toChar()
    cs[36] = (cs[46].code xor 0xf).toChar()
    cs[122] = (cs[56].code xor 0x17).toChar()
    cs[5] = (cs[41].code xor 6).toChar()
    cs[70] = (cs[115].code xor 0x5e).toChar()
    cs[78] = (cs[3].code xor 0x41).toChar()
    cs[31] = (cs[25].code xor 0x18).toChar()
    cs[105] = (cs[53].code xor 0x1d).toChar()
    cs[120] = (cs[34].code xor 4).toChar()
    cs[47] = (cs[64].code xor 0).toChar()
    cs[32] = (cs[43].code xor 1).toChar()
    cs[88] = (cs[51].code xor 0xa).toChar()
    cs[96] = (cs[57].code xor 0x4f).toChar()
    cs[72] = (cs[21].code xor 0).toChar()
    cs[84] = (cs[69].code xor 0).toChar()
    cs[90] = (cs[99].code xor 0x1a).toChar()
    cs[101] = (cs[111].code xor 0x3e).toChar()
    cs[15] = (cs[4].code xor 0).toChar()
    cs[50] = (cs[43].code xor 0x1d).toChar()
    cs[6] = (cs[116].code xor 0x3d).toChar()
    // The last step reads cs[15], which is set just above from cs[4], showing how later slots
    // build on chains several steps deep.
    cs[12] = (cs[15].code xor 8).toChar()
    return cs
}

// Builds a 64-entry character table derived from the given seed.
private fun charTable64(seed: Int): CharArray {
    // Builds 64 slots in the same chained way as charTable64's larger counterpart, starting from
    // one seeded entry.
    val cs = CharArray(64)
    // The seed is XORed with a small positive constant, and toChar keeps only the low 16 bits.
    // Every other slot derives from this one through earlier slots.
    cs[42] = (0x46d4 xor seed).toChar()
    cs[5] = (cs[42].code xor 6).toChar()
    cs[9] = (cs[42].code xor 7).toChar()
    cs[28] = (cs[5].code xor 0x17).toChar()
    cs[57] = (cs[28].code xor 0).toChar()
    cs[18] = (cs[42].code xor 0x14).toChar()
    cs[3] = (cs[42].code xor 0x35).toChar()
    cs[41] = (cs[18].code xor 0x18).toChar()
    cs[13] = (cs[57].code xor 6).toChar()
    cs[52] = (cs[42].code xor 6).toChar()
    cs[53] = (cs[9].code xor 8).toChar()
    cs[55] = (cs[5].code xor 0x11).toChar()
    cs[23] = (cs[13].code xor 3).toChar()
    cs[19] = (cs[3].code xor 0x38).toChar()
    cs[24] = (cs[23].code xor 0x16).toChar()
    cs[14] = (cs[18].code xor 0x18).toChar()
    cs[34] = (cs[55].code xor 0x10).toChar()
    cs[59] = (cs[52].code xor 0x2a).toChar()
    cs[21] = (cs[18].code xor 5).toChar()
    cs[40] = (cs[57].code xor 0x3e).toChar()
    cs[22] = (cs[55].code xor 0x54).toChar()
    cs[8] = (cs[34].code xor 0xb).toChar()
    cs[51] = (cs[59].code xor 0x2b).toChar()
    cs[58] = (cs[8].code xor 0xa).toChar()
    cs[36] = (cs[40].code xor 0x3a).toChar()
    cs[50] = (cs[21].code xor 0x1d).toChar()
    cs[10] = (cs[53].code xor 9).toChar()
    cs[45] = (cs[24].code xor 0x37).toChar()
    cs[29] = (cs[58].code xor 0xa).toChar()
    cs[31] = (cs[59].code xor 0x26).toChar()
    cs[12] = (cs[13].code xor 0x27).toChar()
    cs[38] = (cs[19].code xor 0xf).toChar()
    cs[7] = (cs[41].code xor 0x22).toChar()
    cs[1] = (cs[3].code xor 0x39).toChar()
    cs[44] = (cs[51].code xor 8).toChar()
    cs[37] = (cs[41].code xor 6).toChar()
    cs[6] = (cs[10].code xor 0x12).toChar()
    cs[60] = (cs[57].code xor 5).toChar()
    cs[39] = (cs[58].code xor 0x45).toChar()
    cs[2] = (cs[60].code xor 0x57).toChar()
    cs[11] = (cs[36].code xor 0x1a).toChar()
    cs[62] = (cs[50].code xor 0xa).toChar()
    cs[15] = (cs[59].code xor 0x3d).toChar()
    cs[35] = (cs[62].code xor 0x45).toChar()
    cs[63] = (cs[2].code xor 0x52).toChar()
    cs[54] = (cs[41].code xor 0x3c).toChar()
    cs[56] = (cs[22].code xor 0x4f).toChar()
    cs[17] = (cs[35].code xor 0x6f).toChar()
    cs[16] = (cs[55].code xor 0x11).toChar()
    cs[20] = (cs[63].code xor 0x17).toChar()
    cs[32] = (cs[9].code xor 0).toChar()
    cs[33] = (cs[24].code xor 4).toChar()
    cs[30] = (cs[37].code xor 0x1f).toChar()
    cs[49] = (cs[60].code xor 0x3a).toChar()
    cs[46] = (cs[55].code xor 0x1d).toChar()
    cs[25] = (cs[16].code xor 0x16).toChar()
    cs[4] = (cs[21].code xor 0x1b).toChar()
    cs[0] = (cs[38].code xor 0x2f).toChar()
    cs[43] = (cs[41].code xor 0xe).toChar()
    cs[26] = (cs[21].code xor 0x52).toChar()
    cs[47] = (cs[43].code xor 4).toChar()
    cs[27] = (cs[41].code xor 0x1f).toChar()
    cs[48] = (cs[44].code xor 0x1b).toChar()
    // The final slot comes from cs[12], which is filled above, so this line must stay after its
    // source.
    cs[61] = (cs[12].code xor 0x3d).toChar()
    return cs
}
