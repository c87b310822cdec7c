/*
 * Turns a business debit cards response into a list built from its data entries.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.response.BusinessDebitCardsResponse

fun BusinessDebitCardsResponse.toDebitCards(): List<DebitCard> = this.data.toList()
