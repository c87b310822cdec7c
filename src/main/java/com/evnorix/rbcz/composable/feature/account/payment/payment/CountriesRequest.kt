/*
 * Fetches the country catalog for the payment detail page.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.data.mch.model.PageId

suspend fun PaymentDetailViewModel.fetchCountriesResponse() =
    catalogsRepository.fetchCountries(PageId.APP_ACCOUNTS_PAYMENTS_DETAIL)
