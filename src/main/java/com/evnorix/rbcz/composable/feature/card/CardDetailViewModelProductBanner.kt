/*
 * Loads the card detail header banner, choosing the debit or credit banner type and target product
 * from isDebitCard().
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.util.Constants

suspend fun CardDetailViewModel.loadProductBanner(): RepositoryResponse<BannerItem> {
	// A debit card yields DEBIT_CARD_HEADER_BANNER with the DEBIT_CARD product; any other card
	// yields the credit pair.
	return bannersRepository.parseBannerItem(
		bannerType = if (isDebitCard()) "DEBIT_CARD_HEADER_BANNER" else "CREDIT_CARD_HEADER_BANNER",
		targetProduct = (if (isDebitCard()) Constants.ProductType.DEBIT_CARD else Constants.ProductType.CREDIT_CARD).toString(),
		locale = locale,
		skin = "spbHeaderBanner2",
		clientId = sessionManager.getClientAuthorization(),
		testCode = pageId
	)
}
