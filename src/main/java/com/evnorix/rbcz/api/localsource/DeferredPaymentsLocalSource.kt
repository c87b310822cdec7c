/*
 * Declares a holder for one array of deferred payment content that can be set, read back or
 * cleared.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.response.DeferredPaymentContent

interface DeferredPaymentsLocalSource {
    fun setDeferredPayments(deferredPayments: Array<DeferredPaymentContent>?)
    fun getDeferredPayments(): Array<DeferredPaymentContent>?
    fun clear()
}
