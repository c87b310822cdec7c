/*
 * A Hilt view model that reuses the domestic payment summary logic, passing every injected
 * dependency straight to the parent, and replaces only the submit-enabled check with a private
 * flag.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred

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
 * Hilt supplies the application context, so the parent never holds an activity context.
 */
@HiltViewModel
class DeferredPaymentSummaryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    transactionsRepository: TransactionsRepository
) : DomesticPaymentSummaryViewModel(
    context,
    mchClientContext,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    transactionsRepository
) {
    /**
     * Starts false, so submit stays disabled while this flag is false.
     */
    private var deferred = false

    /**
     * The getter reads the flag on every access, so it always reflects the flag's current value.
     */
    override val isSubmitEnabled: Boolean
        get() {
        return deferred
    }
}
