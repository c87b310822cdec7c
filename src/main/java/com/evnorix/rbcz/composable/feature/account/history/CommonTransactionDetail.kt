/*
 * Builds the rows of two transaction-detail sections from a Transaction and draws each section
 * with ListItemSection only when at least one row was added. Each function fills a local list of
 * SectionListItemData in a fixed order, so the order of the checks below is the order the rows
 * appear on screen. The main section also sets how rows behave from the arguments passed in: a
 * status pill for card transactions, copying the account number on click, a category picker and
 * note editing. Category and note editing are turned off for transactions on hold.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.ListItemType
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.feature.pfm.PfmScreenData
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.nullIfBlank

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal

/**
 * Adds one row for each non-null value, in this order: variable symbol, constant symbol, specific
 * symbol and bank reference. Only null is skipped, so an empty string still gives a row with no
 * text.
 */
@Composable
fun CommonTransactionDetailOtherSection(
    transaction: Transaction,
    showTitle: Boolean = true,
    useWidget: Boolean = true,
) {

    val items = mutableListOf<SectionListItemData>()

    transaction.variableSymbol?.let { variableSymbol ->
        items.add(SectionListItemData(titleRes = R.string.transaction_detail_variable_symbol, secondaryText = variableSymbol))
    }

    transaction.constantSymbol?.let { constantSymbol ->
        items.add(SectionListItemData(titleRes = R.string.transaction_detail_constant_symbol, secondaryText = constantSymbol))
    }

    transaction.specificSymbol?.let { specificSymbol ->
        items.add(SectionListItemData(titleRes = R.string.transaction_detail_specific_symbol, secondaryText = specificSymbol))
    }

    transaction.uniqueBankRefId?.let { uniqueBankRefId ->
        items.add(SectionListItemData(titleRes = R.string.transaction_detail_unique_bankrefid, secondaryText = uniqueBankRefId))
    }

    // With no rows the whole section is left out, so no header is drawn with nothing under it. The
    // header is null, and so hidden, when showTitle is false.
    if(items.isNotEmpty()) {
        ListItemSection(
            headerTitleText = stringResource(R.string.transaction_detail_label_other).takeIf { showTitle },
            items = items,
            useWidget = useWidget
        )
    }
}

@Composable
fun CommonTransactionDetailSection(
    transaction: Transaction,
    category: String?,
    movementType: String?,
    isCardTransaction: Boolean,
    canAssignCategory: Boolean,
    onBankAccountCopied: (() -> Unit)? = null,
    onNavigateToEditNote: (() -> Unit)? = null,
    onItemClicked: (() -> Unit) = {},
    labels: CommonTransactionDetailLabelParams = CommonTransactionDetailLabelParams(),
    showDividerAfterLastItem: Boolean = false,
    useWidget: Boolean = true
) {
    // Read here during composition because the click lambda further down cannot read a composition
    // local itself.
    val clipboardManager = LocalClipboardManager.current
    val items = mutableListOf<SectionListItemData>()

    if(movementType != null) {
        items.add(SectionListItemData(titleRes = R.string.transaction_detail_transfer_type, secondaryText = movementType))
    }

    if(isCardTransaction) {
        // Starts as the transaction style. A hold replaces both the pill style and the status
        // text, so the two always match.
        var pillStyle = PillUDSDefaults.transactionPillStyle()
        val status = when {
            transaction.isTransactionHold -> {
                pillStyle = PillUDSDefaults.holdPillStyle()
                R.string.transaction_detail_status_hold
            }
            else -> R.string.transaction_detail_status_transaction
        }

        items.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_status,
                secondaryText = stringResource(status),
                type = ListItemType.LabelPill,
                pillStyle = pillStyle,
            )
        )
    }

    // The showToAccountField flag hides the partner name row and the account number row together.
    if(labels.showToAccountField) {
        transaction.partnerAccountName?.let { partnerAccountName ->
            items.add(SectionListItemData(titleRes = R.string.transaction_detail_account_name, secondaryText = partnerAccountName))
        }

        // A blank number is treated as missing. The row label falls back to the default string
        // only when labels.toAccount is null.
        transaction.formattedAccountNumber.nullIfBlank()?.let { formattedAccountNumber ->
            items.add(
                SectionListItemData(
                    primaryText = labels.toAccount ?: stringResource(R.string.transaction_detail_account_number),
                    secondaryText = formattedAccountNumber,
                    onClick = {
                        onBankAccountCopied?.let {
                            // This runs only when onBankAccountCopied was given. Without it,
                            // clicking the row does nothing and nothing is copied. With it, the
                            // callback is invoked first and the number is put on the clipboard
                            // after.
                            it.invoke()
                            clipboardManager.setText(AnnotatedString(formattedAccountNumber))
                        }
                    }
                )
            )
        }
    }

    transaction.partnerPhoneNumber?.let { partnerPhoneNumber ->
        items.add(SectionListItemData(titleRes = R.string.transaction_detail_account_phone, secondaryText = partnerPhoneNumber))
    }

    transaction.valueDate?.let { valueDate ->
        items.add(SectionListItemData(titleRes = R.string.transaction_detail_transaction_date, secondaryText = FormattingUtils.getMediumDate().format(valueDate)))

        // The time row is nested under valueDate, so it needs that date as well. It is added only
        // for non-card transactions with a negative amount. For example, -150 adds the time, while
        // 0 or 150 do not.
        if(!isCardTransaction && transaction.amount < BigDecimal.ZERO) {
            transaction.valueDateTime?.let { valueDateTime ->
                val dateFormat = FormattingUtils.getRangeDateFormat()
                items.add(SectionListItemData(titleRes = R.string.transaction_detail_transaction_time, secondaryText = dateFormat.format(valueDateTime)))
            }
        }
    }

    // The due date is added only for card transactions that have a posting date and are not on
    // hold. The !! below is covered by the postingDate check in takeIf.
    transaction.takeIf { isCardTransaction && it.postingDate != null && !it.isTransactionHold }?.let { ptrx ->
        items.add(SectionListItemData(titleRes = R.string.transaction_detail_transaction_duedate, secondaryText = FormattingUtils.getMediumDate().format(ptrx.postingDate!!)))
    }

    // The category row needs assignment to be allowed, a transaction not on hold, and a non-null
    // category. Its click clears PfmScreenData.enabled before calling onItemClicked.
    if(!transaction.isTransactionHold && canAssignCategory) {
        category?.let {
            items.add(
                SectionListItemData(
                    titleRes = R.string.transaction_detail_category,
                    secondaryText = category,
                    type = ListItemType.LabelValueWithPicker,
                    onClick = {
                            PfmScreenData.enabled = false
                            onItemClicked.invoke()
                    },
                ),
            )
        }
    }

    // An existing note becomes an editable icon row only if the transaction is not on hold and an
    // edit callback exists. Otherwise the note is shown read-only.
    transaction.note?.let { note ->
        transaction.takeIf { !it.isTransactionHold && onNavigateToEditNote != null }?.let {
            items.add(
                SectionListItemData(
                    iconRes = R.drawable.ui_ic_edit,
                    titleRes = R.string.transaction_detail_note,
                    secondaryText =  note,
                    type = ListItemType.LabelValueWithIcon,
                    onClick = onNavigateToEditNote
                )
            )
        } ?: run {
            items.add(SectionListItemData(titleRes = R.string.transaction_detail_note, secondaryText = note))
        }
    }

    // This is the case the block above leaves out. When there is no note yet, the transaction is
    // not on hold and editing is possible, a "create note" row is added. A held transaction with
    // no note gets no note row at all.
    transaction.takeIf { transaction.note == null && !transaction.isTransactionHold && onNavigateToEditNote != null }?.let {
        items.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_note,
                secondaryText = stringResource(R.string.transaction_detail_note_create),
                type = ListItemType.ClickableValue,
                onClick = onNavigateToEditNote
            )
        )
    }

    // Null and blank descriptions are both skipped.
    transaction.description?.let {
        it.nullIfBlank()?.let { description ->
            items.add(SectionListItemData(titleRes = R.string.transaction_detail_description, secondaryText = description))
        }
    }

    // The header is dropped when showDetailLabel is false, but the rows are still drawn.
    if(items.isNotEmpty()) {
        ListItemSection(
            headerTitleText = if (labels.showDetailLabel) stringResource(R.string.transaction_detail_label_detail) else null,
            items = items,
            useWidget = useWidget,
            showDividerAfterLastItem = showDividerAfterLastItem,
        )
    }
}
