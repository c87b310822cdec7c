/*
 * Passes a credit card list straight to the repository's localSource through setCreditCards,
 * written as a CoroutineScope extension.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CreditCard
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.storeCreditCards(
    repository: CreditCardsRepositoryImpl,
    creditCards: List<CreditCard>
) {
    repository.localSource.setCreditCards(creditCards)
}
