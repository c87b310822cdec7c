/*
 * Renders the contract-details block of a building-savings detail screen as a large titled header
 * whose body is a list of label/value rows. ContractDetailsSection puts ContractScreenContent
 * inside the header. That function builds an ordered list of ContractItem pairs from a
 * BuildingSavingDetail and passes it to ContractItemList, which draws the rows. Which rows appear
 * depends on whether the contract is a saving or a bridge loan and on which optional fields are
 * set.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

// Maps the loan phase code to its label resource, or null for an unknown phase.
private fun loanPhaseLabelRes(loanPhase: String?): Int? {
    // The first phase code is built at runtime in a two-character array, and index 1 is filled
    // first because index 0 is derived from it.
    val firstPhaseChars = CharArray(2)
    firstPhaseChars[1] = (0x4bdf xor 0x4b8a).toChar()
    firstPhaseChars[0] = (firstPhaseChars[1].code xor 5).toChar()
    return if (loanPhase == String(firstPhaseChars).intern()) {
        R.string.rsts_detail_label_loan_phase_pu
    } else {
        // This branch runs only when the first code did not match, and a null or unrecognised
        // phase ends up as null, which hides the phase row.
        val secondPhaseChars = CharArray(2)
        secondPhaseChars[1] = (0x8603 xor 0x8656).toChar()
        secondPhaseChars[0] = (secondPhaseChars[1].code xor 6).toChar()
        if (loanPhase == String(secondPhaseChars).intern()) R.string.rsts_detail_label_loan_phase_su else null
    }
}

@Composable
fun ContractDetailsSection(
    detail: BuildingSavingDetail,
    role: String?
) {
    // The header owns the section title, and all rows are drawn inside its content slot.
    HeaderWidget(
        title = stringResource(R.string.rsts_detail_label_contract_details),
        size = WidgetHeaderSize.Large,
        content = {
            ContractScreenContent(
                detail = detail,
                role = role
            )
        }
    )
}

@Composable
private fun ContractScreenContent(
    detail: BuildingSavingDetail,
    role: String?
) {
    // The order of the add calls below is the order of rows on screen. stringResource can be
    // called here because the buildList lambda is inline and runs inside the composable.
    val items = buildList {
        // The role row appears only for non-saving contracts, and only when the caller supplies a
        // role.
        if (!detail.isSaving && role != null) {
            add(ContractItem(
                primary = stringResource(R.string.rsts_detail_label_role), secondary = role
            ))
        }
        // The tariff, deputy, binding-end and allocation-date rows are limited to saving
        // contracts, and each one is also skipped when its field is null.
        if (detail.isSaving) {
            detail.tariffName?.let {
                add(ContractItem(
                    primary = stringResource(R.string.rsts_detail_label_tariff), secondary = it
                ))
            }
        }
        // Bridge-loan-only rows use the same pattern: the flag must be set and the field must be
        // non-null.
        if (detail.isBridgeLoan) {
            detail.bridgeLoanVariant?.let {
                add(ContractItem(
                    primary = stringResource(R.string.rsts_detail_label_bridge_loan_variant),
                    secondary = it
                ))
            }
        }
        detail.contractStateText?.let {
            add(ContractItem(
                primary = stringResource(R.string.rsts_detail_label_contract_state), secondary = it
            ))
        }
        // The contract number, account number and participant rows are added with no condition, so
        // every contract shows at least these three rows.
        add(ContractItem(
            primary = stringResource(R.string.rsts_detail_label_contract_number),
            secondary = detail.contractNumber
        ))
        add(ContractItem(
            primary = stringResource(R.string.rsts_detail_label_account_number),
            secondary = detail.accountNumber.formattedAccount
        ))
        add(ContractItem(
            primary = stringResource(R.string.rsts_detail_label_participant),
            secondary = detail.participant.name
        ))
        if (detail.isSaving) {
            detail.deputy?.let {
                add(ContractItem(
                    primary = stringResource(R.string.rsts_detail_label_deputy), secondary = it.name
                ))
            }
        }
        // All dates use the same medium date format from FormattingUtils.
        detail.signatureDate?.let {
            add(ContractItem(
                primary = stringResource(R.string.rsts_detail_label_signature_date),
                secondary = FormattingUtils.getMediumDate().format(it)
            ))
        }
        if (detail.isSaving) {
            detail.endOfBindingTime?.let {
                add(ContractItem(
                    primary = stringResource(R.string.rsts_detail_label_end_of_binding_date),
                    secondary = FormattingUtils.getMediumDate().format(it)
                ))
            }
        }
        if (detail.isSaving) {
            detail.targetAmountAllocationDate?.let {
                add(ContractItem(
                    primary = stringResource(R.string.rsts_detail_label_loan_allocation_date),
                    secondary = FormattingUtils.getMediumDate().format(it)
                ))
            }
        }
        // The value is the rate formatted by formatRate with false as its second argument, then
        // one fixed separator character, then the per-annum label.
        detail.loanInterestRate?.let {
            val rateLabel = stringResource(R.string.rsts_detail_label_loan_interest_rate)
            val formattedRate = FormattingUtils.formatRate(it, false)
            val labelPaPercentage = stringResource(R.string.loans_label_interest_rate_percentage_pa)
            add(ContractItem(
                primary = rateLabel,
                secondary = formattedRate + String(charArrayOf((0x32a1 xor 0x3281).toChar())).intern() + labelPaPercentage
            ))
        }
        // The phase row appears only when loanPhaseLabelRes recognises the code, so a bridge loan
        // with an unknown phase gets no such row.
        if (detail.isBridgeLoan) {
            loanPhaseLabelRes(detail.loanPhase)?.let {
                add(ContractItem(
                    primary = stringResource(R.string.rsts_detail_label_loan_phase),
                    secondary = stringResource(it)
                ))
            }
        }
    }
    // The list is rebuilt on every recomposition of this function.
    ContractItemList(items = items)
}

@Composable
fun ContractItemList(
    items: List<ContractItem>
) {
    Column {
        // showDivider is false only for the last index, so a single item gets no divider and an
        // empty list leaves the Column empty. Null labels or values are shown as empty text.
        items.forEachIndexed { index, item ->
            rowValueListItem(
                labelText = item.primary.orEmpty(),
                valueText = item.secondary.orEmpty(),
                showDivider = index != items.lastIndex
            )
        }
    }
}
