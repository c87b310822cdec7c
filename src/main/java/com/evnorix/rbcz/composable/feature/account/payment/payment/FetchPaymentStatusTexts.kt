/*
 * Fetches the catalog text for a payment status on the payment detail page, choosing the cached
 * lookup when isFpo is true and the plain lookup otherwise.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId

internal suspend fun PaymentDetailViewModel.fetchPaymentStatusTexts(
    isFpo: Boolean,
    status: String,
): RepositoryResponse<CatalogStringTypeTexts> {
    // Both branches pass the same key and page id, so only the repository method differs.
    return if (isFpo) {
        catalogsRepository.fetchTextByKeyCached(
            key = status,
            pageId = PageId.APP_ACCOUNTS_PAYMENTS_DETAIL,
        )
    } else {
        catalogsRepository.fetchTextByKey(
            key = status,
            pageId = PageId.APP_ACCOUNTS_PAYMENTS_DETAIL,
        )
    }
}
