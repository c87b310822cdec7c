/*
 * Exposes the domestic payment summary under its own Hilt-injectable type. Hilt supplies six
 * dependencies, and they pass unchanged and in the same order to DomesticPaymentSummaryViewModel,
 * which holds all the summary behaviour.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder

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
 * No members are overridden, so every call reaches the parent. The class is open so that
 * subclasses can change that behaviour.
 */
@HiltViewModel
open class StandingOrderSummaryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    clientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    transactionsRepository: TransactionsRepository
) : DomesticPaymentSummaryViewModel(
    context,
    clientContext,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    transactionsRepository
)
