/*
 * Maps one token response to the same display model the list mapper builds, taking the wallet
 * provider text from the catalog held by this instance.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensModel
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.response.CardTokensResponse

internal class SetCreditCardTokenStatusMapper(
    private val cardTokensWalletProviders: RepositoryResponse<Map<String, CatalogStringTypeTexts>>
) {
    /**
     * The catalog must be a successful response, or the cast throws. Unlike the list mapper,
     * tokenType passes through unchanged apart from null becoming empty, and the merchant fields
     * are not checked against a sentinel, so only a null merchantName is replaced.
     */
    operator fun invoke(cardTokenResponse: CardTokensResponse): CardMerchantTokensModel {
        return CardMerchantTokensModel(
            tokenId = cardTokenResponse.tokenId.orEmpty(),
            transactionId = cardTokenResponse.transactionId,
            tspTokenReference = cardTokenResponse.tspTokenReference,
            tokenType = cardTokenResponse.tokenType.orEmpty(),
            tokenAlias = cardTokenResponse.tokenAlias,
            walletProvider = (cardTokensWalletProviders as RepositoryResponse.Success).response[cardTokenResponse.walletProviderId]?.texts?.localizedText
                ?: "",
            tokenStatus = cardTokenResponse.tokenStatus,
            tokenStatusActivationDate = cardTokenResponse.tokenStatusActivationDate ?: "",
            deviceName = cardTokenResponse.deviceName,
            merchantImgUrl = cardTokenResponse.merchantImgUrl,
            merchantName = cardTokenResponse.merchantName.orEmpty()
        )
    }
}
