package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.DebitCard
import java.io.Serializable

/**
 * One page of a business client's debit cards.
 */
class BusinessDebitCardsResponse(val data: List<DebitCard>) : Serializable
