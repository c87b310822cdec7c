/*
 * Describes one merchant or wallet token of a card and derives display values from its raw fields.
 * The type and status checks compare the stored strings with the values of MerchantTokenType and
 * MerchantTokenStatus. displayAlias uses isWallet to pick its fallback name.
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.util.Formatter

data class CardMerchantTokensModel(
    val tokenId: String,
    val transactionId: String?,
    val tspTokenReference: String?,
    var tokenType: String,
    var tokenAlias: String?,
    val walletProvider: String,
    val tokenStatus: String?,
    val tokenStatusActivationDate: String,
    val deviceName: String?,
    val merchantImgUrl: String?,
    val merchantName: String
) {
    /**
     * Creates a model with only the token type set; the other strings are empty and the nullable
     * fields are null.
     */
    constructor(tokenType: String) :
            this("", null, null, tokenType, null, "", null, "", null, null, "")

    val formattedActivationDate
        get() = Formatter.formatDateMedium(Formatter.parseDate(tokenStatusActivationDate))

    // Falls back to the wallet provider or merchant name when no alias is set
    val displayAlias: String get() {
        var nameToDisplay = tokenAlias ?: ""
        // An empty alias is handled like null: with tokenAlias "" on a wallet token, the result is
        // walletProvider.
        if (nameToDisplay.isEmpty()) {
            nameToDisplay = if (isWallet())
                walletProvider
            else
                merchantName
        }

        return nameToDisplay
    }

    fun isActive() = tokenStatus == MerchantTokenStatus.Active.status
    fun isSuspended() = tokenStatus == MerchantTokenStatus.Suspended.status
    fun isToResume() = tokenStatus == MerchantTokenStatus.ToResume.status
    fun isToSuspend() = tokenStatus == MerchantTokenStatus.ToSuspend.status
    fun isClickToPay() = tokenType == MerchantTokenType.ClickToPay.type
    fun isWallet() = tokenType == MerchantTokenType.Wallet.type
}
