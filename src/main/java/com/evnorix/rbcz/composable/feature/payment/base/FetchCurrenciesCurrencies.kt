/*
 * Suspending PaymentViewModel extension that requests currencies from paymentsRepository for the
 * current page id.
 */
package com.evnorix.rbcz.composable.feature.payment.base

suspend fun PaymentViewModel.fetchCurrenciesCurrencies() = paymentsRepository.getCurrencies(getPageId())
