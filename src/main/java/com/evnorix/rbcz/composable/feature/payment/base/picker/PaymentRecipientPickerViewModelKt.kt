/*
 * Builds the picker's list rows from bank accounts, saved recipients and payment templates. Each
 * row keeps its source object as rawData and is clickable. The recipient builder gets a
 * bank-code-to-name map from the caller, and the template builder gets the active tab, which picks
 * the identifier shown.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateTab
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import java.math.BigDecimal

internal val accountsTemplatesPage: PageId = PageId.APP_ACCOUNTS_TEMPLATES

/**
 * A null account id becomes row id 0, so accounts without an id share that row id.
 */
internal fun bankAccountItem(
    account: BankAccount,
): PaymentListItem<BankAccount> = PaymentListItem(
    rowId = account.id ?: 0L,
    title = account.friendlyName,
    subtitle = account.formattedAccountNumberWithBankCode,
    bottomLeft = null,
    amount = null,
    currencyId = null,
    date = null,
    infoBadgeText = null,
    rawData = account,
    clickable = true,
)

internal fun recipientItem(
    recipient: PaymentRecipient,
    bankNames: Map<String, String>,
): PaymentListItem<PaymentRecipient> {
    val title = recipient.nameOrDefault
    val formattedAccount = recipient.account.formattedAccount
    val bankCode = recipient.account.bankCode
    // Null when the bank code is not in the map, which leaves the bank-name slot empty.
    val bankName = bankNames[bankCode]
    // If the name equals the account number, the subtitle shows the bank name, the bottom line is
    // empty and the row is flagged. Otherwise the subtitle shows the account and the bottom line
    // shows the bank name.
    return PaymentListItem(
        rowId = recipient.recipientId,
        title = title,
        subtitle = if (recipient.hasNameSameAsAccNumber()) bankName else formattedAccount,
        bottomLeft = if (!recipient.hasNameSameAsAccNumber()) bankName else null,
        amount = null,
        currencyId = null,
        date = null,
        infoBadgeText = null,
        rawData = recipient,
        clickable = true,
        archived = true,
        flagged = recipient.hasNameSameAsAccNumber(),
        extraInfo = recipient.merchant?.logoUrl,
        extraNote = recipient.initial,
    )
}

internal fun templateItem(
    template: PaymentOrderTemplate,
    tab: PaymentTemplateTab,
): PaymentListItem<PaymentOrderTemplate> {
    // A missing or zero amount is not shown.
    val amount = template.amount
    // stripTrailingZeros makes 0.00 equal to ZERO despite its scale, so it is hidden, while 0.50
    // is kept.
    val fee =
            if (amount == null || BigDecimal.ZERO == amount.stripTrailingZeros()) {
                null
            } else {
                amount
            }
    // Only the FPO tab shows the IBAN; every other tab shows the account number.
    val subtitle =
            if (tab == PaymentTemplateTab.FPO) template.formattedIban
            else template.formattedAccountNumber
    return PaymentListItem(
        rowId = template.templateId,
        title = template.name,
        subtitle = subtitle,
        bottomLeft = null,
        amount = fee,
        currencyId = template.currencyId,
        date = null,
        infoBadgeText = null,
        rawData = template,
        clickable = true,
    )
}
