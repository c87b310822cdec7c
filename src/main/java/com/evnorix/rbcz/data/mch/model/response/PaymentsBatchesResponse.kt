/*
 * Paged response of batch payments; getData returns the content array, or an empty array when
 * content is null.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.BatchPayment

class PaymentsBatchesResponse : RestPagedResponse<BatchPayment>() {

    /*
     * Content
     */
    private var content: Array<BatchPayment>? = null

    override fun getData(): Array<BatchPayment> = content ?: emptyArray()
}
