/*
 * Exposes credit cards as observable LiveData and lets callers replace the whole list.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.data.mch.model.CreditCard

interface CreditCardsLocalSource {
    val creditCards: LiveData<List<CreditCard>?>
    fun setCreditCards(creditCards: List<CreditCard>?)
}
