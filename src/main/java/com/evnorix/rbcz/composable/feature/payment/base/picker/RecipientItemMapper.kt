package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.data.mch.model.PaymentRecipient

/**
 * Maps a domain [PaymentRecipient] into the picker list's [PaymentListItem], looking up the bank name
 * by bank code in [PaymentRecipientPickerViewModel.bankNames].
 */
internal class RecipientItemMapper(private val model: PaymentRecipientPickerViewModel) :
    (PaymentRecipient) -> PaymentListItem<PaymentRecipient> {

    /**
     * bankNames is read on every call, so the item uses the map as it is at mapping time. An
     * unknown bank code leaves the bank name null.
     */
    override fun invoke(it: PaymentRecipient): PaymentListItem<PaymentRecipient> =
            recipientItem(it, model.bankNames)
}
