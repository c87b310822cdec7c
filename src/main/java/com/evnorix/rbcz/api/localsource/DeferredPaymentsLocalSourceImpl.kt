/*
 * Keeps the last array passed to setDeferredPayments in a plain field. getDeferredPayments returns
 * that same reference, and clear sets it back to null.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.response.DeferredPaymentContent

class DeferredPaymentsLocalSourceImpl : DeferredPaymentsLocalSource {
    private var _deferredPayments: Array<DeferredPaymentContent>? = null
    override fun setDeferredPayments(deferredPayments: Array<DeferredPaymentContent>?) {
        // The array is stored as passed, not copied.
        _deferredPayments = deferredPayments
    }

    override fun getDeferredPayments(): Array<DeferredPaymentContent>? {
        return _deferredPayments
    }

    override fun clear() {
        _deferredPayments = null
    }
}
