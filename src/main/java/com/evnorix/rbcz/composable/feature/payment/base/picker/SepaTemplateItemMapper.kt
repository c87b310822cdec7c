package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateTab
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate

/**
 * Maps a domain SEPA [PaymentOrderTemplate] into the picker list's [PaymentListItem]. Same rendering
 * as [FpoTemplateItemMapper]; bound to [PaymentTemplateTab.FPO] so the IBAN identifier is shown.
 */
internal object SepaTemplateItemMapper : (PaymentOrderTemplate) -> PaymentListItem<PaymentOrderTemplate> {

    /**
     * The FPO tab is the only tab for which templateItem shows the IBAN. Any other tab would show
     * the account number instead.
     */
    override fun invoke(it: PaymentOrderTemplate): PaymentListItem<PaymentOrderTemplate> =
            templateItem(it, PaymentTemplateTab.FPO)
}
