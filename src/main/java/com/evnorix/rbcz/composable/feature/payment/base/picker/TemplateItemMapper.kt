package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateTab
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate

/**
 * Maps a domain [PaymentOrderTemplate] into the picker list's [PaymentListItem]. The displayed
 * identifier depends on the active [tabValue] (IBAN for FPO, account number otherwise).
 */
internal class TemplateItemMapper(private val tabValue: PaymentTemplateTab) :
    (PaymentOrderTemplate) -> PaymentListItem<PaymentOrderTemplate> {

    /**
     * tabValue is fixed at construction. Only PaymentTemplateTab.FPO shows the IBAN, and every
     * other tab shows the account number.
     */
    override fun invoke(it: PaymentOrderTemplate): PaymentListItem<PaymentOrderTemplate> =
            templateItem(it, tabValue)
}
