/*
 * Fetches notification texts from the catalogs repository for the view model's pageId.
 */
package com.evnorix.rbcz.composable.feature.loan

internal suspend fun LoanDetailViewModel.loadLoanDetailCatalogs() = catalogsRepository.fetchNotificationTexts(
    pageId = pageId
    )
