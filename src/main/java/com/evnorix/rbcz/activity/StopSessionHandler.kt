package com.evnorix.rbcz.activity

import com.evnorix.rbcz.di.AccountsRepositoryCoroutineScope
import com.evnorix.rbcz.di.BadgeIndicationCoroutineScope
import com.evnorix.rbcz.di.CreditCardsRepositoryCoroutineScope
import com.evnorix.rbcz.di.DebitCardsRepositoryCoroutineScope
import com.evnorix.rbcz.di.DeferredPaymentsRepositoryCoroutineScope
import com.evnorix.rbcz.di.LoansRepositoryCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

/**
 * Cancels the work a session started in the repositories' scopes when the session stops; the
 * scopes themselves stay usable for the next session.
 */
class StopSessionHandler(
    private val accountsScope: AccountsRepositoryCoroutineScope,
    private val creditCardsScope: CreditCardsRepositoryCoroutineScope,
    private val debitCardsScope: DebitCardsRepositoryCoroutineScope,
    private val deferredPaymentsScope: DeferredPaymentsRepositoryCoroutineScope,
    private val loansScope: LoansRepositoryCoroutineScope,
    private val badgeIndicationScope: BadgeIndicationCoroutineScope,
) {
    fun stop() {
        listOf<CoroutineScope>(
            accountsScope, creditCardsScope, debitCardsScope,
            deferredPaymentsScope, loansScope, badgeIndicationScope
        ).forEach { it.coroutineContext.cancelChildren() }
    }
}
