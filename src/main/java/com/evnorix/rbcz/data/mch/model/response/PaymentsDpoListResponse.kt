/*
 * Paged response of payment orders; getData returns the content array, or an empty array so
 * callers never get null.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.PaymentOrder

class PaymentsDpoListResponse : RestPagedResponse<PaymentOrder>() {

    /*
     * Content
     */
    private var content: Array<PaymentOrder>? = null

    override fun getData(): Array<PaymentOrder> = content ?: emptyArray()
}
