/*
 * Renders the detail screen of a building-savings product as a vertical column of header widgets,
 * using the detail's isSaving flag to choose between a savings layout and a loan layout. Each
 * section reads the nullable fields of BuildingSavingDetail and adds a label/value row only when
 * the field is present. Money is formatted with its currency, and rates go through PercentRow. A
 * nickname tap first binds the product into ProductChangeNicknameScreenData and then calls the
 * caller's callback, so that shared holder is filled before the name change starts. A documents
 * section closes the column.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.components.NicknameListCell
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.composable.feature.changenickname.ProductChangeNicknameScreenData
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.data.mch.model.response.StateSupport
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * Documents section holding a single statements link. A tap hands the STATEMENTS_CONFIRMATIONS
 * category to the caller, which decides how the list is shown. The divider is off because the cell
 * is the section's only entry.
 */
@Composable
private fun DocumentsDetailPart(onDisplayDocumentList: (documentCategory: RstsDocumentsListViewModel.RstsDocumentListCategory) -> Unit) {
    HeaderWidget(
        stringResource(R.string.rsts_detail_label_documents),
        null,
        size = WidgetHeaderSize.Large,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.rsts_detail_link_statements)),
                    leading = EmptyLeading,
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = false,
                    onListCellClick = {
                        onDisplayDocumentList(RstsDocumentsListViewModel.RstsDocumentListCategory.STATEMENTS_CONFIRMATIONS)
                    }
                )
            }
        }
    )
}

/**
 * Loan section. The nickname cell always appears, and every later row is emitted only when its
 * field is non-null. Some rows also apply an extra value check.
 */
@Composable
private fun LoanDetailPart(rsts: BuildingSavingDetail, onNameChanged: () -> Unit) {
    HeaderWidget(
        stringResource(R.string.rsts_detail_loan_label),
        null,
        size = WidgetHeaderSize.Large,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NicknameListCell(
                    title = stringResource(R.string.rsts_detail_link_loan_set_nickname),
                    value = rsts.nickname,
                    onClick = onNameChanged
                )
                rsts.loanInterestRate?.let { rate ->
                    PercentRow(R.string.rsts_detail_label_interest_rate, rate)
                }
                rsts.instalmentAmount?.let { amount ->
                    rowValueListItem(
                        stringResource(R.string.rsts_detail_label_instalment_amount),
                        FormattingUtils.formatWithSuffix(amount.amount, amount.currencyId)
                    )
                }
                rsts.maturityDate?.let { date ->
                    rowValueListItem(
                        stringResource(R.string.rsts_detail_label_maturity_date),
                        FormattingUtils.getMediumDate().format(date)
                    )
                }
                // A non-null count is still hidden unless it is strictly positive. For example, 0
                // shows nothing and 2 shows "2".
                rsts.countOfDebtPayments?.let { count ->
                    if (count > 0) {
                        rowValueListItem(
                            stringResource(R.string.rsts_detail_label_debt_count),
                            count.toString()
                        )
                    }
                }

                // A null inner amount is treated as zero, so it shows no row. Only strictly
                // positive arrears appear: 0.00 is hidden and 150 is shown. Like the closing row
                // of each section, it passes false as the third argument of rowValueListItem.
                rsts.debtPastDueAmount?.let { amount ->
                    if ((amount.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                        rowValueListItem(
                            stringResource(R.string.rsts_detail_label_debt_amount),
                            FormattingUtils.formatWithSuffix(amount.amount, amount.currencyId),
                            false
                        )
                    }
                }
            }
        }
    )
}

/**
 * Savings section: nickname cell, target amount, savings rate, one benefit line, then accrued
 * interest, bonus and monthly deposit, each present only when its field is non-null.
 */
@Composable
private fun SavingsDetailPart(rsts: BuildingSavingDetail, onNameChanged: () -> Unit) {
    HeaderWidget(
        stringResource(R.string.rsts_detail_savings_label),
        null,
        size = WidgetHeaderSize.Large,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NicknameListCell(
                    title = stringResource(R.string.rsts_detail_link_savings_set_nickname),
                    value = rsts.nickname,
                    onClick = onNameChanged
                )
                rsts.targetAmount?.let { amount ->
                    rowValueListItem(
                        stringResource(R.string.rsts_detail_label_target_amount),
                        FormattingUtils.formatWithSuffix(amount.amount, amount.currencyId)
                    )
                }

                rsts.savingsInterestRate?.let { rate ->
                    PercentRow(R.string.rsts_detail_label_interest_rate, rate)
                }

                // Only an explicit true selects the violation text. Both null and false fall
                // through to the benefit-rate comparison.
                if (rsts.violationOfBonusConditions == true) {
                    rowValueListItem(
                        stringResource(R.string.rsts_detail_label_interest_rate_benefits),
                        stringResource(R.string.rsts_detail_label_interest_rate_benefits_violation)
                    )
                } else {
                    // Nulls become zero here only for the comparison. The rows below still read
                    // the original nullable fields, so a missing rate never renders as 0.
                    val benefitsBonus = rsts.interestRateBenefitsBonus ?: BigDecimal.ZERO
                    val benefitsSavings = rsts.interestRateBenefitsSavings ?: BigDecimal.ZERO
                    // The bonus rate wins only when it is strictly greater, and a tie goes to the
                    // savings label. For example, bonus 0.5 with savings null gives 0.5 > 0, so
                    // the bonus row appears. If both are null, 0 > 0 is false, so the savings
                    // branch runs and its let skips, leaving no benefit row at all.
                    if (benefitsBonus > benefitsSavings) {
                        rsts.interestRateBenefitsBonus?.let { rate ->
                            PercentRow(R.string.rsts_detail_label_interest_rate_benefits_bonus, rate)
                        }
                    } else {
                        rsts.interestRateBenefitsSavings?.let { rate ->
                            PercentRow(R.string.rsts_detail_label_interest_rate_benefits, rate)
                        }
                    }
                }
                rsts.accruedInterestAmount?.let { amount ->
                    rowValueListItem(
                        stringResource(R.string.rsts_detail_label_accrued_interest),
                        FormattingUtils.formatWithSuffix(amount.amount, amount.currencyId)
                    )
                }
                rsts.bonusAmount?.let { amount ->
                    rowValueListItem(
                        stringResource(R.string.rsts_detail_label_bonus_interest_rate),
                        FormattingUtils.formatWithSuffix(amount.amount, amount.currencyId)
                    )
                }

                rsts.monthlyDeposit?.let { amount ->
                    rowValueListItem(
                        stringResource(R.string.rsts_detail_label_monthly_deposit),
                        FormattingUtils.formatWithSuffix(amount.amount, amount.currencyId),
                        false
                    )
                }
            }
        }
    )
}

/**
 * State-support section. The eligibility row is always shown with a yes or no text, and the amount
 * rows depend on their data.
 */
@Composable
private fun StateSupportPart(stateSupport: StateSupport) {
    HeaderWidget(
        stringResource(R.string.rsts_detail_label_state_support),
        null,
        size = WidgetHeaderSize.Large,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                rowValueListItem(
                    stringResource(R.string.rsts_detail_label_state_support_eligible),
                    stringResource(
                        if (stateSupport.eligible) R.string.rsts_detail_label_state_support_eligible_yes
                        else R.string.rsts_detail_label_state_support_eligible_no
                    )
                )
                // This checks the inner amount rather than only the wrapper, so a creditedAmount
                // whose amount is null produces no row. The depositToMax row below checks only the
                // wrapper.
                if (stateSupport.creditedAmount?.amount != null) {
                    rowValueListItem(
                        stringResource(R.string.rsts_detail_label_state_support_amount),
                        FormattingUtils.formatWithSuffix(
                            stateSupport.creditedAmount?.amount,
                            stateSupport.creditedAmount?.currencyId
                        )
                    )
                }
                stateSupport.depositToMax?.let { amount ->
                    rowValueListItem(
                        stringResource(R.string.rsts_detail_label_state_support_max_amount),
                        FormattingUtils.formatWithSuffix(amount.amount, amount.currencyId),
                        false
                    )
                }
            }
        }
    )
}

/**
 * Shows a rate row whose value is the result of formatRate, called with false. A one-character
 * string built from a char array is appended, followed by the localized per-annum suffix. It is
 * public, unlike the section composables, so it can be reused outside this file.
 */
@Composable
fun PercentRow(
    @StringRes label: Int,
    value: BigDecimal
) {
    // intern() returns the pooled instance of the separator string. Concatenation still allocates
    // a new value string on every recomposition.
    rowValueListItem(
        stringResource(label),
        FormattingUtils.formatRate(value, false) +
                String(charArrayOf((0xffff86c2.toInt() xor 0xffff86e2.toInt()).toChar())).intern() +
                stringResource(R.string.loans_label_interest_rate_percentage_pa)
    )
}

/**
 * Entry point of the screen. The caller supplies the already loaded detail, a navigation callback
 * for the nickname change and a handler for document categories. The screen holds no state of its
 * own.
 */
@Composable
fun RstsDetailDetailScreen(
    rsts: BuildingSavingDetail,
    onStartNameChange: () -> Unit,
    onDisplayDocumentList: (RstsDocumentsListViewModel.RstsDocumentListCategory) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (rsts.isSaving) {
            // The trailing lambda becomes onNameChanged. Binding runs before onStartNameChange so
            // the nickname flow finds this product already stored when it opens.
            SavingsDetailPart(rsts) {
                ProductChangeNicknameScreenData.bindRstsSavings(rsts)
                onStartNameChange()
            }
            // State support belongs only to the savings layout and is skipped when the field is
            // null.
            rsts.stateSupport?.let { StateSupportPart(it) }
        } else {
            // The loan branch binds through bindRstsLoan rather than the savings variant, and it
            // has no state-support section.
            LoanDetailPart(rsts) {
                ProductChangeNicknameScreenData.bindRstsLoan(rsts)
                onStartNameChange()
            }
        }

        // Documents are hidden only when the accessibility info explicitly denies full access
        val hasDocuments = rsts.accessibility?.hasFullAccess() != false
        // With a null accessibility object the safe call yields null, and null != false is true,
        // so documents show. Only a definite false from hasFullAccess hides them.
        if (hasDocuments) DocumentsDetailPart(onDisplayDocumentList)
    }
}
