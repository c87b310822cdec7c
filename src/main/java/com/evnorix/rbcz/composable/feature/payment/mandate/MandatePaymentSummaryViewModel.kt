/*
 * A Hilt-injected view model that reuses the domestic payment summary logic, passing every
 * injected dependency straight to its parent. Its only change is to tie whether submitting is
 * allowed to a private flag.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentSummaryViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Open so it can be subclassed. The constructor takes exactly the parent's six dependencies and
 * forwards them by name.
 */
@HiltViewModel
open class MandatePaymentSummaryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    clientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    transactionsRepository: TransactionsRepository
) :
    DomesticPaymentSummaryViewModel(
        context = context,
        clientContext = clientContext,
        accountsRepository = accountsRepository,
        paymentsRepository = paymentsRepository,
        catalogsRepository = catalogsRepository,
        transactionsRepository = transactionsRepository,
    ) {
    /**
     * Computed on each read rather than stored, so the parent always sees the current flag. If the
     * parent reads this during its own construction, mandateMode is still at the JVM default of
     * false, which matches its initializer.
     */
    override val isSubmitEnabled: Boolean
        get() = mandateMode

    // Never assigned here, so submitting stays disabled
    private var mandateMode = false
}
