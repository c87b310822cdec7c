/*
 * Renders the detail view of one loan as Compose cards. The first card holds an optional mortgage
 * availability block, a title chosen by category, an editable nickname cell and a list of value
 * rows picked by category. An optional second card links to balance-statement and repayment-table
 * screens. The loan category string is compared against constants that the private char-array
 * builders at the bottom rebuild at run time, and the match picks both the title and the detail
 * part. Each row composable reads one Loan field, skips itself when that field is null (the drawn
 * amount excepted), and takes a showDivider flag so a section's last row can drop its divider.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.NicknameListCell
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import com.evnorix.rbcz.util.isPositive
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * Nothing is remembered: every Loan getter and every category builder runs again on each
 * recomposition of this function.
 */
@Composable
fun LoanDetailDetailScreen(loan: Loan, navController: NavHostController) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        WidgetUDSCard {
            Column {
                // s holds the mortgage category value. It is built once per composition and reused
                // for the availability check, the subheader title and the first when branch, so
                // all three agree.
                val s = mortgageCategoryChars((0x3156c5ec xor 0x226bc8b) - 50).concatToString().intern()
                // The availability block needs a positive limit. A null limit becomes 0 through
                // the elvis and fails the > 0 test, as do zero and negative limits.
                if (loan.getLoanCategory() == s && (loan.getAvailableLimit()?.compareTo(BigDecimal.ZERO) ?: 0) > 0) {
                    MortgageAvailabilityStatusPart(loan)
                }
                // The title only separates mortgage from everything else; overdraft, consumer and
                // installment loans share the generic details label.
                ListSubHeaderUDS(
                    title = stringResource(
                        if (loan.getLoanCategory() == s) R.string.loans_mortgage_label_details else R.string.loans_label_details
                    ),
                    size = ListSubHeaderSize.Large
                )
                // The nickname cell appears for every category; tapping it runs
                // ChangeNicknameAction with this loan and the controller.
                NicknameListCell(
                    title = stringResource(R.string.loans_detail_label_nickname),
                    value = loan.getNickname(),
                    onClick = ChangeNicknameAction(loan, navController),
                )
                // Branches compare by string equality in order. A category matching none of the
                // three constants, null included, falls through to InstallmentDetailPart.
                when (loan.getLoanCategory()) {
                    s -> MortgageDetailPart(loan)
                    overdraftCategoryChars(1436292178 - 1255472834 - 71).concatToString().intern() -> OverdraftDetailPart(loan)
                    consumerCategoryChars(446392553 + 1386506309 + 91).concatToString().intern() -> ConsumerDetailPart(loan)
                    else -> InstallmentDetailPart(loan)
                }
            }
        }
        // The functions card needs all five conditions. For a null actual balance the safe call
        // yields null, and null != 0 is true, so only a balance comparing equal to zero (0.00 too,
        // as compareTo ignores scale) fails here. The last clause ensures at least one link row
        // below, so the card never shows a header alone.
        if (loan.getLoanCategory() == loanManagementCategoryChars(1249731941 - 997521726 + 124).concatToString().intern() &&
            loan.getAllowloanmanagement() &&
            loan.getActualBalance()?.compareTo(BigDecimal.ZERO) != 0 &&
            !loan.getOverdue() &&
            (loan.getBalanceStatement() || loan.getRepaymentTable())
        ) {
            WidgetUDSCard {
                Column {
                    ListSubHeaderUDS(
                        title = stringResource(R.string.loans_label_functions),
                        size = ListSubHeaderSize.Large
                    )
                    // Each link row is gated by the same flag that the outer condition already
                    // tested.
                    if (loan.getBalanceStatement()) {
                        // The balance statement row opens through LoanBalanceConfirmationAction;
                        // its icon description comes from a builder that ignores its seed.
                        ListCellUDS(
                            label = ListCellUDSLabel.Label(stringResource(R.string.loans_link_balance_statement)),
                            leading = ListCellUDSLeading.Icon(
                                painterResource(R.drawable.ui_ic_document),
                                balanceStatementIconDescriptionChars((0x79b84abc xor 0x65d3afa4) + 110).concatToString().intern()
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = true,
                            onClick = LoanBalanceConfirmationAction(loan, navController),
                        )
                    }
                    if (loan.getRepaymentTable()) {
                        // The repayment table row opens through LoanRepaymentPlanAction and gets
                        // its icon description the same way as the row above.
                        ListCellUDS(
                            label = ListCellUDSLabel.Label(stringResource(R.string.loans_link_repayment_table)),
                            leading = ListCellUDSLeading.Icon(
                                painterResource(R.drawable.ui_ic_document),
                                repaymentTableIconDescriptionChars(278671078 + 991325223 + 92).concatToString().intern()
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = true,
                            onClick = LoanRepaymentPlanAction(loan, navController),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Overdraft rows run in this order; AvailableAmountRow is last, so it is called with showDivider
 * false.
 */
@Composable
private fun OverdraftDetailPart(loan: Loan) {
    InterestRateRow(loan)
    rowValueListItem(
        labelText = stringResource(R.string.widget_loans_label_loan_type),
        valueText = stringResource(R.string.widget_loans_label_type_overdraft_facility)
    )
    ContractSignatureDateRow(loan)
    MaturityDateRow(loan)
    AvailableAmountRow(loan, false)
}

/**
 * Mortgage drawn and available amounts are not repeated here; they appear in the availability
 * block above the details subheader.
 */
@Composable
private fun MortgageDetailPart(loan: Loan) {
    InterestRateRow(loan)
    // The interest rate validity row is shown only when that maturity date is present.
    if (loan.getActualInterestRateMaturity() != null) {
        rowValueListItem(
            labelText = stringResource(R.string.loans_label_interest_rate_validity),
            valueText = FormattingUtils.normalizeDate(loan.getActualInterestRateMaturity())
        )
    }
    ContractSignatureDateRow(loan)
    // The maturity date is the last mortgage row, so its divider is turned off.
    MaturityDateRow(loan, false)
}

/**
 * Consumer loans show at most three rows, each hidden when its field is null, and the maturity row
 * closes the list without a divider.
 */
@Composable
private fun ConsumerDetailPart(loan: Loan) {
    InterestRateRow(loan)
    ContractSignatureDateRow(loan)
    MaturityDateRow(loan, false)
}

/**
 * The installment part is also the fallback for unknown categories. The optional state row comes
 * last and never draws a divider.
 */
@Composable
private fun InstallmentDetailPart(loan: Loan) {
    InterestRateRow(loan)
    rowValueListItem(
        labelText = stringResource(R.string.widget_loans_label_loan_type),
        valueText = stringResource(R.string.widget_loans_label_type_nonpurpose)
    )
    ContractSignatureDateRow(loan)
    MaturityDateRow(loan)
    // Installment loans use the generic drawn amount caption, while the mortgage block passes its
    // own resource id.
    DrawnAmountRow(loan, cz.rb.app.smartphonebanking.R.string.widget_loans_label_drawn_amount)
    AvailableAmountRow(loan)
    EndOfAvailabilityPeriodRow(loan)
    if (loan.getStateText() != null) {
        rowValueListItem(
            labelText = stringResource(R.string.loans_label_state),
            valueText = loan.getStateText(),
            showDivider = false
        )
    }
}

/**
 * Called only for mortgages with a positive available limit. SeparatorUDS at the end divides this
 * block from the details subheader that follows.
 */
@Composable
private fun MortgageAvailabilityStatusPart(loan: Loan) {
    ListSubHeaderUDS(
        title = stringResource(R.string.loans_mortgage_label_availability_status),
        size = ListSubHeaderSize.Large
    )
    DrawnAmountRow(loan, cz.rb.app.smartphonebanking.R.string.loans_mortgage_label_drawn_amount)
    if (loan.getAvailableLimit() != null) {
        // The currency argument is Utils.firstNonNull of the available-limit currency id and the
        // loan currency id, in that order.
        rowValueListItem(
            labelText = stringResource(R.string.loans_mortgage_label_available_limit),
            valueText = FormattingUtils.formatWithSuffix(
                loan.getAvailableLimit(),
                Utils.firstNonNull(loan.getAvailableLimitCurrencyId(), loan.getCurrencyId())
            )
        )
    }
    EndOfAvailabilityPeriodRow(loan, false)
    SeparatorUDS()
}

/**
 * Shown only for a non-null amount that isPositive accepts, so zero or null hides the row. It uses
 * the available-limit label and currency field, though it reads getAvailableAmount.
 */
@Composable
private fun AvailableAmountRow(loan: Loan, showDivider: Boolean = true) {
    val availableAmount = loan.getAvailableAmount()
    if (availableAmount != null && availableAmount.isPositive()) {
        rowValueListItem(
            labelText = stringResource(R.string.loans_mortgage_label_available_limit),
            valueText = FormattingUtils.formatWithSuffix(
                loan.getAvailableAmount(),
                Utils.firstNonNull(loan.getAvailableLimitCurrencyId(), loan.getCurrencyId())
            ),
            showDivider = showDivider
        )
    }
}

@Composable
private fun ContractSignatureDateRow(loan: Loan, showDivider: Boolean = true) {
    val contractSignatureDate = loan.getContractSignatureDate()
    if (contractSignatureDate != null) {
        rowValueListItem(
            labelText = stringResource(R.string.widget_loans_label_contract_signature_date),
            valueText = FormattingUtils.normalizeDate(contractSignatureDate),
            showDivider = showDivider
        )
    }
}

/**
 * Unlike the other rows this one always renders: a null drawn amount is formatted as
 * BigDecimal.ZERO with the drawn-amount currency id or the loan currency. label is a string
 * resource id.
 */
@Composable
private fun DrawnAmountRow(loan: Loan, label: Int, showDivider: Boolean = true) {
    val text = stringResource(label)
    val drawnAmount = loan.getDrawnAmount()
    rowValueListItem(
        labelText = text,
        valueText = FormattingUtils.formatWithSuffix(
            drawnAmount ?: BigDecimal.ZERO,
            Utils.firstNonNull(loan.getDrawnAmountCurrencyId(), loan.getCurrencyId())
        ),
        showDivider = showDivider
    )
}

/**
 * Mortgage passes false because this row ends its availability block; the installment part keeps
 * the default divider.
 */
@Composable
private fun EndOfAvailabilityPeriodRow(loan: Loan, showDivider: Boolean = true) {
    if (loan.getEndOfAvailabilityPeriod() != null) {
        rowValueListItem(
            labelText = stringResource(R.string.loans_mortgage_label_eof_availability),
            valueText = FormattingUtils.normalizeDate(loan.getEndOfAvailabilityPeriod()),
            showDivider = showDivider
        )
    }
}

/**
 * The value joins three pieces with no extra spacing: the formatRate output, the single separator
 * character, then the per-annum text. The two label strings are looked up only when a rate exists.
 */
@Composable
private fun InterestRateRow(loan: Loan, showDivider: Boolean = true) {
    val interestRate = loan.getInterestRate()
    if (interestRate != null) {
        val interestRateText = stringResource(R.string.loans_label_interest_rate)
        val formattedRate = FormattingUtils.formatRate(interestRate, false)
        val perAnnumText = stringResource(R.string.loans_label_interest_rate_percentage_pa)
        rowValueListItem(
            labelText = interestRateText,
            valueText = formattedRate + interestRateSeparatorChars((0x6bd6ada7 xor 0xea75a47) + 107).concatToString().intern() + perAnnumText,
            showDivider = showDivider
        )
    }
}

/**
 * The date is formatted through FormattingUtils.normalizeDate. The overdraft and installment parts
 * keep the divider because rows follow.
 */
@Composable
private fun MaturityDateRow(loan: Loan, showDivider: Boolean = true) {
    val maturityDate = loan.getMaturityDate()
    if (maturityDate != null) {
        rowValueListItem(
            labelText = stringResource(R.string.loans_label_maturity_date),
            valueText = FormattingUtils.normalizeDate(maturityDate),
            showDivider = showDivider
        )
    }
}

// The functions below rebuild obfuscated string constants from their seeds.

private fun interestRateSeparatorChars(i: Int) = charArrayOf((0xfffff86b.toInt() xor i).toChar())

/**
 * Index 2 comes from the seed xor a constant. Every other slot is the xor of an already filled
 * slot with a small constant, so each source slot is assigned before it is read. Reordering these
 * lines or changing the seed changes all eight characters.
 */
private fun loanManagementCategoryChars(i: Int) = CharArray(8).apply {
    this[2] = (0x6ccd xor i).toChar()
    this[4] = (this[2].code xor 0x1b).toChar()
    this[1] = (this[4].code xor 0x1a).toChar()
    this[5] = (this[1].code xor 2).toChar()
    this[0] = (this[1].code xor 0xc).toChar()
    this[3] = (this[5].code xor 0x1e).toChar()
    this[6] = (this[4].code xor 0x10).toChar()
    this[7] = (this[5].code xor 0x1f).toChar()
}

/**
 * Same scheme with slot 5 as the root. Slots 3 and 2 derive from 5, then 4 from 2 and slots 0 and
 * 7 from 3, so the assignment order matters.
 */
private fun mortgageCategoryChars(i: Int) = CharArray(8).apply {
    this[5] = (0x7954 xor i).toChar()
    this[3] = (this[5].code xor 0x15).toChar()
    this[2] = (this[5].code xor 0x13).toChar()
    this[4] = (this[2].code xor 0x15).toChar()
    this[0] = (this[3].code xor 0x19).toChar()
    this[7] = (this[3].code xor 0x11).toChar()
    this[1] = (this[5].code xor 0xe).toChar()
    this[6] = (this[5].code xor 6).toChar()
}

/**
 * Slot 1 is the root, taken from the low 16 bits of the constant xor the seed. Slots 5 and 0 must
 * be set before 7, 0 and 3 read them.
 */
private fun consumerCategoryChars(i: Int) = CharArray(8).apply {
    this[1] = (0xffffd1e6.toInt() xor i).toChar()
    this[5] = (this[1].code xor 2).toChar()
    this[7] = (this[5].code xor 0x1f).toChar()
    this[4] = (this[1].code xor 0x1a).toChar()
    this[6] = (this[1].code xor 0xa).toChar()
    this[0] = (this[5].code xor 0xe).toChar()
    this[3] = (this[0].code xor 0x10).toChar()
    this[2] = (this[3].code xor 0x1d).toChar()
}

/**
 * This builds an 18-character array rooted at slot 13. Each of the 17 later assignments reads one
 * slot that is already filled, for example slot 4 depends on 8, 8 on 7, 7 on 17 and 17 on 13.
 */
private fun overdraftCategoryChars(i: Int) = CharArray(18).apply {
    this[13] = (0x1520 xor i).toChar()
    this[17] = (this[13].code xor 0x10).toChar()
    this[7] = (this[17].code xor 0x1f).toChar()
    this[1] = (this[13].code xor 0x1f).toChar()
    this[16] = (this[17].code xor 0xd).toChar()
    this[0] = (this[17].code xor 0x16).toChar()
    this[6] = (this[16].code xor 0x15).toChar()
    this[14] = (this[17].code xor 0x15).toChar()
    this[11] = (this[17].code xor 0x18).toChar()
    this[2] = (this[14].code xor 9).toChar()
    this[12] = (this[6].code xor 2).toChar()
    this[10] = (this[2].code xor 3).toChar()
    this[15] = (this[16].code xor 0x1d).toChar()
    this[8] = (this[7].code xor 0x12).toChar()
    this[9] = (this[7].code xor 0x39).toChar()
    this[4] = (this[8].code xor 0x10).toChar()
    this[3] = (this[7].code xor 0x14).toChar()
    this[5] = (this[8].code xor 6).toChar()
}

/**
 * The seed is ignored; the function always returns a new zero-length array.
 */
private fun balanceStatementIconDescriptionChars(i: Int) = CharArray(0)

/**
 * Like the builder above, this ignores its argument and returns a zero-length array.
 */
private fun repaymentTableIconDescriptionChars(i: Int) = CharArray(0)
