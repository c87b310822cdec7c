/*
 * Paged response of payment recipients; getData returns the content array, or an empty array so
 * callers never get null.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.PaymentRecipient

class PaymentsRecipientsResponse : RestPagedResponse<PaymentRecipient>() {

    /*
     * Content
     */
    private var content: Array<PaymentRecipient>? = null

    override fun getData(): Array<PaymentRecipient> = content ?: emptyArray()
}
