/*
 * Paged card statements, each with currency, card, closing amount and end date.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.math.BigDecimal
import java.util.Date

class CardStatementsResponse : RestPagedResponse<CardStatementsResponse.CardStatement>() {
    private var content: Array<CardStatement>? = null

    /**
     * Returns an empty array instead of null when content is unset.
     */
    override fun getData(): Array<CardStatement> = content ?: arrayOf()

    inner class CardStatement {

        var currencyId: String? = null
        var cardId: String? = null
        // Reading id or dateTo before assignment throws UninitializedPropertyAccessException.
        lateinit var id: String
        var amountEnd: BigDecimal? = null
        lateinit var dateTo: Date
    }
}
