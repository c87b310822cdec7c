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

@Composable
fun CommonTransactionDetailOtherSection(
    transaction: Transaction,
    showTitle: Boolean = true,
    useWidget: Boolean = true,
) {

    val items = mutableListOf<SectionListItemData>()

    transaction.variableSymbol?.let { variableSymbol ->
        items.add(SectionListItemData(title = R.string.transaction_detail_variable_symbol, value = variableSymbol))
    }

    transaction.constantSymbol?.let { constantSymbol ->
        items.add(SectionListItemData(title = R.string.transaction_detail_constant_symbol, value = constantSymbol))
    }

    transaction.specificSymbol?.let { specificSymbol ->
        items.add(SectionListItemData(title = R.string.transaction_detail_specific_symbol, value = specificSymbol))
    }

    transaction.uniqueBankRefId?.let { uniqueBankRefId ->
        items.add(SectionListItemData(title = R.string.transaction_detail_unique_bankrefid, value = uniqueBankRefId))
    }

    // With no symbols or reference, nothing is rendered, not even the header.
    if(items.isNotEmpty()) {
        ListItemSection(
            header = stringResource(R.string.transaction_detail_label_other).takeIf { showTitle },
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
    val clipboardManager = LocalClipboardManager.current
    val items = mutableListOf<SectionListItemData>()

    if(movementType != null) {
        items.add(SectionListItemData(title = R.string.transaction_detail_transfer_type, value = movementType))
    }

    if(isCardTransaction) {
        // Cards start with the transaction pill style, and holds swap it for the hold style.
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
                title = R.string.transaction_detail_status,
                value = stringResource(status),
                type = ListItemType.LabelPill,
                pillStyle = pillStyle,
            )
        )
    }

    if(labels.showToAccountField) {
        transaction.partnerAccountName?.let { partnerAccountName ->
            items.add(SectionListItemData(title = R.string.transaction_detail_account_name, value = partnerAccountName))
        }

        // A blank account number is skipped, the same as a null one.
        transaction.formattedAccountNumber.nullIfBlank()?.let { formattedAccountNumber ->
            items.add(
                SectionListItemData(
                    label = labels.toAccount ?: stringResource(R.string.transaction_detail_account_number),
                    value = formattedAccountNumber,
                    onClick = {
                        onBankAccountCopied?.let {
                            it.invoke()
                            // The copy only happens when onBankAccountCopied is supplied, so
                            // without that callback the account number row does nothing when
                            // clicked. The callback runs before the text is copied.
                            clipboardManager.setText(AnnotatedString(formattedAccountNumber))
                        }
                    }
                )
            )
        }
    }

    transaction.partnerPhoneNumber?.let { partnerPhoneNumber ->
        items.add(SectionListItemData(title = R.string.transaction_detail_account_phone, value = partnerPhoneNumber))
    }

    transaction.valueDate?.let { valueDate ->
        items.add(SectionListItemData(title = R.string.transaction_detail_transaction_date, value = FormattingUtils.getMediumDate().format(valueDate)))

        // The time row is for non-card debits only. A zero or positive amount gets no time row,
        // and it also needs valueDateTime.
        if(!isCardTransaction && transaction.amount < BigDecimal.ZERO) {
            transaction.valueDateTime?.let { valueDateTime ->
                val dateFormat = FormattingUtils.getRangeDateFormat()
                items.add(SectionListItemData(title = R.string.transaction_detail_transaction_time, value = dateFormat.format(valueDateTime)))
            }
        }
    }

    // The due date is shown only for posted card transactions, never holds. postingDate is checked
    // for null in takeIf before the !! below.
    transaction.takeIf { isCardTransaction && it.postingDate != null && !it.isTransactionHold }?.let { ptrx ->
        items.add(SectionListItemData(title = R.string.transaction_detail_transaction_duedate, value = FormattingUtils.getMediumDate().format(ptrx.postingDate!!)))
    }

    // Holds never show a category. Clicking the category clears PfmScreenData.isEnabled before
    // onItemClicked runs.
    if(!transaction.isTransactionHold && canAssignCategory) {
        category?.let {
            items.add(
                SectionListItemData(
                    title = R.string.transaction_detail_category,
                    value = category,
                    type = ListItemType.LabelValueWithPicker,
                    onClick = {
                            PfmScreenData.isEnabled = false
                            onItemClicked.invoke()
                    },
                ),
            )
        }
    }

    // An existing note is editable only when the transaction is not on hold and an edit callback
    // exists. Otherwise it shows as a plain read-only row.
    transaction.note?.let { note ->
        transaction.takeIf { !it.isTransactionHold && onNavigateToEditNote != null }?.let {
            items.add(
                SectionListItemData(
                    icon = R.drawable.ui_ic_edit,
                    title = R.string.transaction_detail_note,
                    value =  note,
                    type = ListItemType.LabelValueWithIcon,
                    onClick = onNavigateToEditNote
                )
            )
        } ?: run {
            items.add(SectionListItemData(title = R.string.transaction_detail_note, value = note))
        }
    }

    // This is the "create note" row for a transaction with no note. It shows only when the
    // transaction is not on hold and an edit callback exists, so at most one note row is ever
    // added.
    transaction.takeIf { transaction.note == null && !transaction.isTransactionHold && onNavigateToEditNote != null }?.let {
        items.add(
            SectionListItemData(
                title = R.string.transaction_detail_note,
                value = stringResource(R.string.transaction_detail_note_create),
                type = ListItemType.ClickableValue,
                onClick = onNavigateToEditNote
            )
        )
    }

    // A blank description adds no row.
    transaction.description?.let {
        it.nullIfBlank()?.let { description ->
            items.add(SectionListItemData(title = R.string.transaction_detail_description, value = description))
        }
    }

    // An empty list renders no section at all.
    if(items.isNotEmpty()) {
        ListItemSection(
            header = if (labels.showDetailLabel) stringResource(R.string.transaction_detail_label_detail) else null,
            items = items,
            useWidget = useWidget,
            showDividerAfterLastItem = showDividerAfterLastItem,
        )
    }
}
