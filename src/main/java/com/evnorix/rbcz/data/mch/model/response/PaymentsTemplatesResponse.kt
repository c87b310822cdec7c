/*
 * Paged response of payment order templates; getData returns the content array, or an empty array
 * instead of null when content is missing.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate

class PaymentsTemplatesResponse : RestPagedResponse<PaymentOrderTemplate>() {

    /*
     * Content
     */
    private var content: Array<PaymentOrderTemplate>? = null

    override fun getData(): Array<PaymentOrderTemplate> = content ?: emptyArray()
}
