/*
 * Suspending PaymentViewModel extension that fetches account balances from accountsRepository for
 * the current customer id and page id.
 */
package com.evnorix.rbcz.composable.feature.payment.base

suspend fun PaymentViewModel.getSourceSuggestAccounts() = accountsRepository.fetchAccountBalances(getCustomerId(), getPageId())
