/*
 * Holds credit cards in a MutableLiveData that is exposed read-only, so observers see each list
 * passed to setCreditCards.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.data.mch.model.CreditCard

class CreditCardsLocalSourceImpl : CreditCardsLocalSource {
    private val _creditCards = MutableLiveData<List<CreditCard>?>()
    override val creditCards: LiveData<List<CreditCard>?>
        get() = _creditCards

    override fun setCreditCards(creditCards: List<CreditCard>?) {
        // LiveData requires assigning value on the main thread, and a null list is also delivered
        // to observers.
        _creditCards.value = creditCards
    }
}
