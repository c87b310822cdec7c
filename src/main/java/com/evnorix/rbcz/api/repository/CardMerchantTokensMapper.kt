/*
 * Turns one card token response into the card merchant tokens model, replacing the wallet provider
 * id with that provider's localized name from a catalog given at construction.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensModel
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.response.CardTokensResponse

/**
 * Holds one catalog response, so every call to map on an instance resolves provider names against
 * the same texts.
 */
internal class CardMerchantTokensMapper(
    private val cardTokensWalletProviders: RepositoryResponse<Map<String, CatalogStringTypeTexts>>,
) {

    /**
     * Null tokenId, tokenType, activation date and merchant name become empty strings, while the
     * other fields pass through unchanged; a provider id missing from the catalog, or one without
     * localized text, gives an empty provider name.
     */
    fun map(cardTokensResponse : CardTokensResponse): CardMerchantTokensModel {
        return cardTokensResponse.run {
            CardMerchantTokensModel(
                tokenId = tokenId.orEmpty(),
                transactionId = transactionId,
                tspTokenReference = tspTokenReference,
                tokenType = tokenType.orEmpty(),
                tokenAlias = tokenAlias,
                // The wallet providers catalog is expected to have loaded successfully here
                walletProvider = (cardTokensWalletProviders as RepositoryResponse.Success).response[walletProviderId]?.texts?.localizedText.orEmpty(),
                tokenStatus = tokenStatus,
                tokenStatusActivationDate = tokenStatusActivationDate.orEmpty(),
                deviceName = deviceName,
                merchantImgUrl = merchantImgUrl,
                merchantName = merchantName.orEmpty(),
            )
        }
    }
}
