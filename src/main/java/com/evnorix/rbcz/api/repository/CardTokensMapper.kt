/*
 * Maps card token responses to display models, one per input and in input order, looking up each
 * token's wallet provider text in the catalog given at construction. Token types are reduced to
 * one of two labels, and a sentinel merchant value becomes an empty string. The private helpers
 * rebuild those comparison and label strings from integer keys on every call.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensModel
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.response.CardTokensResponse

internal class CardTokensMapper(
    private val cardTokensWalletProviders: RepositoryResponse<Map<String, CatalogStringTypeTexts>>,
) {
    /**
     * The catalog must be a successful response, or the cast below throws. A null tokenId or
     * activation date, or an unknown walletProviderId, gives an empty string, and an empty input
     * gives an empty list.
     */
    operator fun invoke(cardTokens: List<CardTokensResponse>): List<CardMerchantTokensModel> {
        val mapped = arrayListOf<CardMerchantTokensModel>()
        // The key is constant, so the sentinel is rebuilt for each token with the same value.
        cardTokens.forEach { tokenResponse ->
            val merchantSentinel = String(merchantSentinelChars(519191383 - 297932353 - 3))
            // A tokenType equal to either comparison string gets the first label, and any other
            // value, null included, gets the second. A merchant URL or name equal to the sentinel
            // becomes empty.
            val model =
                CardMerchantTokensModel(
                    tokenId = tokenResponse.tokenId ?: "",
                    transactionId = tokenResponse.transactionId,
                    tspTokenReference = tokenResponse.tspTokenReference,
                    tokenType = if (tokenResponse.tokenType == String(firstTokenTypeChars(586648622 + 1064391155 - 64)) ||
                        tokenResponse.tokenType == String(secondTokenTypeChars((0x10e86578 xor 0x12f16ce4) - 92))
                    ) {
                        String(matchedTypeChars(360866917 + 519728280 + 126))
                    } else {
                        String(otherTypeChars((0x3eb0d96b xor 0x6f87b877) - 23))
                    },
                    tokenAlias = tokenResponse.tokenAlias,
                    walletProvider = (cardTokensWalletProviders as RepositoryResponse.Success).response[tokenResponse.walletProviderId]?.texts?.localizedText
                        ?: "",
                    tokenStatus = tokenResponse.tokenStatus,
                    tokenStatusActivationDate = tokenResponse.tokenStatusActivationDate ?: "",
                    deviceName = tokenResponse.deviceName,
                    merchantImgUrl = if (tokenResponse.merchantImgUrl == merchantSentinel) "" else tokenResponse.merchantImgUrl,
                    merchantName = tokenResponse.merchantName.takeIf { it != merchantSentinel } ?: "",
                )
            mapped += model
        }
        return mapped
    }

    // The helpers below build the encoded comparison and label strings at runtime.
    private fun firstTokenTypeChars(key: Int): CharArray {
        // Only cs[3] comes from the key. Every later slot XORs a slot set on an earlier line, so
        // reordering these lines would read a zero char and change the string.
        val cs = CharArray(14)
        cs[3] = (0xffffddb4.toInt() xor key).toChar()
        cs[7] = (cs[3].code xor 0x10).toChar()
        cs[4] = (cs[3].code xor 7).toChar()
        cs[5] = (cs[7].code xor 0).toChar()
        cs[10] = (cs[5].code xor 8).toChar()
        cs[6] = (cs[10].code xor 0x12).toChar()
        cs[0] = (cs[5].code xor 0x16).toChar()
        cs[11] = (cs[6].code xor 0x1a).toChar()
        cs[8] = (cs[0].code xor 0x1f).toChar()
        cs[12] = (cs[11].code xor 0xb).toChar()
        cs[1] = (cs[11].code xor 0).toChar()
        cs[2] = (cs[0].code xor 0x10).toChar()
        cs[13] = (cs[12].code xor 0x1a).toChar()
        cs[9] = (cs[10].code xor 8).toChar()
        return cs
    }

    /**
     * Sets cs[0] from the key, then derives the other two chars from it.
     */
    private fun secondTokenTypeChars(key: Int): CharArray {
        val cs = CharArray(3)
        cs[0] = (0x908 xor key).toChar()
        cs[1] = (cs[0].code xor 0xb).toChar()
        cs[2] = (cs[0].code xor 0xd).toChar()
        return cs
    }

    /**
     * Builds the label for matching token types, deriving every other slot from cs[3].
     */
    private fun matchedTypeChars(key: Int): CharArray {
        val cs = CharArray(6)
        cs[3] = (0xffffd137.toInt() xor key).toChar()
        cs[1] = (cs[3].code xor 0xd).toChar()
        cs[4] = (cs[1].code xor 4).toChar()
        cs[0] = (cs[3].code xor 0x1b).toChar()
        cs[5] = (cs[0].code xor 3).toChar()
        cs[2] = (cs[3].code xor 0).toChar()
        return cs
    }

    /**
     * Builds the label for every other token type. cs[2] must be set before the slots derived from
     * it, and cs[5] before cs[3].
     */
    private fun otherTypeChars(key: Int): CharArray {
        val cs = CharArray(8)
        cs[0] = (0x6148 xor key).toChar()
        cs[2] = (cs[0].code xor 0x1f).toChar()
        cs[1] = (cs[2].code xor 0x17).toChar()
        cs[6] = (cs[1].code xor 0xb).toChar()
        cs[4] = (cs[2].code xor 0x1a).toChar()
        cs[5] = (cs[2].code xor 0x13).toChar()
        cs[7] = (cs[2].code xor 6).toChar()
        cs[3] = (cs[5].code xor 2).toChar()
        return cs
    }

    /**
     * Builds the sentinel starting from cs[3], with each slot XORed from a slot set on an earlier
     * line.
     */
    private fun merchantSentinelChars(key: Int): CharArray {
        val cs = CharArray(13)
        cs[3] = (0x2533 xor key).toChar()
        cs[2] = (cs[3].code xor 0x74).toChar()
        cs[1] = (cs[2].code xor 0x1b).toChar()
        cs[8] = (cs[3].code xor 0x69).toChar()
        cs[6] = (cs[8].code xor 0xc).toChar()
        cs[10] = (cs[8].code xor 0).toChar()
        cs[12] = (cs[6].code xor 1).toChar()
        cs[4] = (cs[1].code xor 0x1c).toChar()
        cs[5] = (cs[10].code xor 0x19).toChar()
        cs[9] = (cs[8].code xor 0xf).toChar()
        cs[7] = (cs[9].code xor 5).toChar()
        cs[0] = (cs[6].code xor 0xb).toChar()
        cs[11] = (cs[1].code xor 0xa).toChar()
        return cs
    }
}
