/*
 * Reports a banner-item click to the banners repository with client, session and page ids and the
 * item's fields; only the placeholder gets a fallback for nulls.
 */
package com.evnorix.rbcz.composable.feature.banners

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.BannerItem

internal suspend fun PopupBannerViewModel.reportItemClick(
    bannerItem: BannerItem
): RepositoryResponse<Unit> {
    return bannersRepository.reportBannerClick(
        mchClientContext.clientId2,
        sessionManager.sessionId(),
        String(decodeXorShortChars(926707850 - -272018653 - 61)).intern(),
        bannerItem.banner?.placeholder ?: String(emptyChars(1622402096 - 494138825 + 104)).intern(),
        bannerItem.banner?.info?.alfrescoId,
        bannerItem.offerId,
        bannerItem.mProdCode,
        PopupBannerViewModel.pageId()
    )
}

private fun emptyChars(i: Int): CharArray {
    return CharArray(0)
}

// Decodes an obfuscated four-character sequence.
private fun decodeXorShortChars(i: Int): CharArray {
    val cArr = CharArray(4)
    // Index 3 must be set first, since the other three characters are XORs of it.
    cArr[3] = (0x1d6f xor i).toChar()
    cArr[0] = (cArr[3].code xor 0xd).toChar()
    cArr[1] = (cArr[3].code xor 0xc).toChar()
    cArr[2] = (cArr[3].code xor 1).toChar()
    return cArr
}
