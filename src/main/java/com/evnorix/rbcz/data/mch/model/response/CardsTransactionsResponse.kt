/*
 * Generic paged response of card transactions, exposing its content array as data.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.CardTransaction

import kotlin.jvm.JvmField

open class CardsTransactionsResponse<T : CardTransaction> : RestPagedResponse<T>() {
    @JvmField
    protected var content: Array<T>? = null

    /**
     * Returns null when content is unset, so callers must handle a missing array.
     */
    override fun getData(): Array<T>? = content
}
