/*
 * Holds debit cards in a MutableLiveData that is exposed read-only, so observers see each new
 * list.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.data.mch.model.DebitCard

class DebitCardsLocalSourceImpl : DebitCardsLocalSource {
    private val _debitCards = MutableLiveData<List<DebitCard>?>()
    override val debitCards: LiveData<List<DebitCard>?>
        get() = _debitCards

    override fun setDebitCards(debitCards: List<DebitCard>?) {
        // Assigning value must run on the main thread, and null is delivered to observers like any
        // list.
        _debitCards.value = debitCards
    }
}
