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
 * Accounts without an id all map to id 0, so such items share one id.
 */
internal fun bankAccountItem(
    account: BankAccount,
): PaymentListItem<BankAccount> = PaymentListItem(
    id = account.id ?: 0L,
    title = account.friendlyName,
    subtitle = account.formattedAccountNumberWithBankCode,
    additionalInfo = null,
    tagLabel = null,
    tagIcon = null,
    leadingContent = null,
    trailingContent = null,
    data = account,
    isEnabled = true,
)

internal fun recipientItem(
    recipient: PaymentRecipient,
    bankNames: Map<String, String>,
): PaymentListItem<PaymentRecipient> {
    val title = recipient.nameOrDefault
    val formattedAccount = recipient.account.formattedAccount
    val bankCode = recipient.account.bankCode
    val bankName = bankNames[bankCode]
    // The bank name lands in exactly one slot. If the name equals the account number, it replaces
    // the account as subtitle and an avatar is shown. Otherwise the formatted account is the
    // subtitle and the bank name moves to additionalInfo.
    return PaymentListItem(
        id = recipient.recipientId,
        title = title,
        subtitle = if (recipient.hasNameSameAsAccNumber()) bankName else formattedAccount,
        additionalInfo = if (!recipient.hasNameSameAsAccNumber()) bankName else null,
        tagLabel = null,
        tagIcon = null,
        leadingContent = null,
        trailingContent = null,
        data = recipient,
        isEnabled = true,
        isAvatarImageItem = true,
        showAvatar = recipient.hasNameSameAsAccNumber(),
        imageUrl = recipient.merchant?.logoUrl,
        placeholderText = recipient.initial,
    )
}

internal fun templateItem(
    template: PaymentOrderTemplate,
    tab: PaymentTemplateTab,
): PaymentListItem<PaymentOrderTemplate> {
    // A missing or zero amount is not shown.
    val amount = template.amount
    // BigDecimal equality also compares scale, so 0.00 differs from ZERO until stripped. After
    // stripping, 0.00 becomes 0 and is hidden, while 12.50 is shown unchanged.
    val fee =
            if (amount == null || BigDecimal.ZERO == amount.stripTrailingZeros()) {
                null
            } else {
                amount
            }
    // Only the FPO tab shows the IBAN, and all other tabs show the account number.
    val subtitle =
            if (tab == PaymentTemplateTab.FPO) template.formattedIban
            else template.formattedAccountNumber
    return PaymentListItem(
        id = template.templateId,
        title = template.name,
        subtitle = subtitle,
        additionalInfo = null,
        tagLabel = fee,
        tagIcon = template.currencyId,
        leadingContent = null,
        trailingContent = null,
        data = template,
        isEnabled = true,
    )
}
