/*
 * Shows the instalment-day change screen as one vertical column: loan summary rows, a header, an
 * info cell with the change date, a read-only day readout and a slider. All input arrives through
 * the constructor. The screen keeps no state of its own: the slider reports a new day through
 * setDays, and the caller must pass the updated days back in for the readout and slider to move.
 * Two private helpers build short strings by XOR-ing key numbers, and only the composable uses
 * them.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.input.amount.AmountInput
import com.garmeren.mobrix.design.input.amount.AmountInputAlignment
import com.garmeren.mobrix.design.input.amount.AmountInputUDSDefaults
import com.garmeren.mobrix.design.input.amount.AmountUnits
import com.garmeren.mobrix.design.input.amount.InfoLineAmountInput
import com.garmeren.mobrix.design.slider.SliderWithoutHelpers
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Locale

/**
 * Content of the instalment day change screen: loan summary, the new day input and a slider to pick it.
 */
internal class LoanManagementInstalmentContentLambda(
    private val loan: Loan,
    private val currentDay: Int,
    private val getDateForChange: () -> String,
    private val days: Int,
    private val maxDay: Int,
    private val setDays: (Int) -> Unit,
) {
    /**
     * The operator lets an instance be called like a composable function. Every value it shows is
     * read from constructor fields on each recomposition.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The contract number is shown as stored on the loan, with no formatting.
            rowValueListItem(
                labelText = stringResource(R.string.loan_management_instalment_label_contract),
                valueText = loan.contractNumber
            )
            // Both currency ids go to Utils.firstNonNull, the actual-balance currency first and
            // the loan currency second.
            rowValueListItem(
                labelText = stringResource(R.string.loan_management_instalment_label_balance),
                valueText = FormattingUtils.formatWithSuffix(
                    loan.actualBalance,
                    Utils.firstNonNull(loan.actualBalanceCurrencyId, loan.currencyId),
                )
            )
            // The current-day text joins three pieces: the day label filled with currentDay, the
            // decoded separator and the month label. The day label's placeholder is filled here,
            // not left empty as in the input below.
            rowValueListItem(
                labelText = stringResource(R.string.loan_management_instalment_label_current_installment_day),
                valueText = stringResource(R.string.loan_management_instalment_label_day_android, currentDay) +
                        String(separatorChars(386213440 - 211291200 - 120)).intern() +
                        stringResource(R.string.loan_management_instalment_label_month),
                false
            )
            SeparatorUDS(size = SeparatorSize.LARGE)
            ListSubHeaderUDS(
                title = stringResource(R.string.loan_management_instalment_label_new_installment_day),
                size = ListSubHeaderSize.Large
            )
            // getDateForChange is called again on every recomposition, and its result goes through
            // FormattingUtils.normalizeDate before it fills the text.
            ContainedCellUDS(
                primaryText = stringResource(
                    R.string.loan_management_instalment_text_android,
                    FormattingUtils.normalizeDate(getDateForChange())
                ),
                style = ContainedCellUDSDefaults.infoStyle(),
            )
            // The input only displays the value. Its onAmountChange does nothing, so editing
            // cannot change days, and the shown number changes only when the caller supplies a new
            // days value. The units reuse the day label with an empty argument, so only the unit
            // wording appears next to the number.
            AmountInput(
                amount = BigDecimal(days),
                onAmountChange = {},
                units = AmountUnits.Units(
                    stringResource(
                        R.string.loan_management_instalment_label_day_android,
                        ""
                    )
                ),
                visualisation = AmountInputUDSDefaults.createVisualisation(
                    units = AmountUnits.Units(
                        stringResource(
                            R.string.loan_management_instalment_label_day_android,
                            ""
                        )
                    ),
                    locale = Locale.forLanguageTag(
                        String(localeTagChars((0x4378f032 xor 0x41499e8c) + 25)).intern()
                    ),
                    0
                ),
                alignment = AmountInputAlignment.CENTERED,
                infoLine = InfoLineAmountInput.Text(
                    stringResource(R.string.loan_management_instalment_label_month)
                )
            )
            // The range starts at 1, so the lowest day is 1 and maxDay is the highest. The float
            // is cut to an Int with toInt, which truncates: 14.7 becomes 14.
            SliderWithoutHelpers(
                value = days.toFloat(),
                1.0f,
                valueRange = 1.0f..maxDay.toFloat(),
                showStepper = false,
                onValueChange = { setDays(it.toInt()) }
            )
        }
    }

    // Decodes the text placed between the day and the month label.
    private fun separatorChars(key: Int): CharArray = charArrayOf((0x19a8 xor key).toChar())

    // Decodes the language tag of the locale used to format the day input.
    private fun localeTagChars(key: Int): CharArray {
        // Order matters here. chars[4] comes only from the key and must be set first, because
        // chars[3], chars[2] and chars[0] are derived from it. chars[1] reads chars[3], so
        // chars[3] must be set before chars[1]. Changing the key changes all five characters.
        val chars = CharArray(5)
        chars[4] = (0x6e8d xor key).toChar()
        chars[3] = (chars[4].code xor 0x19).toChar()
        chars[1] = (chars[3].code xor 0x30).toChar()
        chars[2] = (chars[4].code xor 0x77).toChar()
        chars[0] = (chars[4].code xor 0x39).toChar()
        return chars
    }
}
