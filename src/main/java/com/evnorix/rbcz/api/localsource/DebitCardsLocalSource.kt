/*
 * Exposes debit cards as observable LiveData and lets callers replace the whole list.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.data.mch.model.DebitCard

interface DebitCardsLocalSource {
    val debitCards: LiveData<List<DebitCard>?>
    fun setDebitCards(debitCards: List<DebitCard>?)
}
