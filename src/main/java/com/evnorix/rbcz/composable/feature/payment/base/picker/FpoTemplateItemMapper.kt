package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateTab
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate

/**
 * Maps a domain [PaymentOrderTemplate] into the picker list's [PaymentListItem] for the fixed FPO
 * tab, which shows the IBAN identifier. Mirrors [TemplateItemMapper] but bound to [PaymentTemplateTab.FPO].
 */
internal object FpoTemplateItemMapper : (PaymentOrderTemplate) -> PaymentListItem<PaymentOrderTemplate> {

    /**
     * Passing the FPO tab makes templateItem use formattedIban as the subtitle. Amount and
     * currency handling match the other template mappers.
     */
    override fun invoke(it: PaymentOrderTemplate): PaymentListItem<PaymentOrderTemplate> =
            templateItem(it, PaymentTemplateTab.FPO)
}
