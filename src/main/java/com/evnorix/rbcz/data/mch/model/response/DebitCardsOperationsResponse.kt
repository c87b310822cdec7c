package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model of one page of a debit card's operations; the fields are the ones the app reads.
 * isLast is false while further pages follow.
 */
class DebitCardsOperationsResponse(
    val data: List<DebitCardOperation>? = null,
    val isLast: Boolean? = null
) : Serializable
