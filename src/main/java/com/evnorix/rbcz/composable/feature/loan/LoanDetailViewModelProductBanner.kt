/*
 * Fetches the mortgage-loan product banner for a loan detail screen by building a 16-character
 * string and passing it to the banners repository, along with the placeholder, the loan id and the
 * view model's client and page id.
 */
package com.evnorix.rbcz.composable.feature.loan

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.util.Constants

internal suspend fun LoanDetailViewModel.requestProductBanner(
    placeholderId: String,
    loanId: String
): RepositoryResponse<BannerItem> {
    // The fourth request argument is assembled at runtime from an xor-encoded char table
    val chars = CharArray(16)
    // Every later slot is xored from a slot filled earlier, so this seed must be set first and the
    // assignment order kept.
    chars[12] = (0x6fc3 xor 0x6fad).toChar()
    chars[1] = (chars[12].code xor 0x1e).toChar()
    chars[9] = (chars[1].code xor 0x32).toChar()
    chars[0] = (chars[12].code xor 0x1d).toChar()
    chars[15] = (chars[12].code xor 0x5c).toChar()
    chars[14] = (chars[9].code xor 0x30).toChar()
    chars[13] = (chars[9].code xor 0x27).toChar()
    chars[10] = (chars[14].code xor 0x13).toChar()
    chars[6] = (chars[1].code xor 0x14).toChar()
    chars[7] = (chars[15].code xor 0x57).toChar()
    chars[11] = (chars[0].code xor 0x1d).toChar()
    chars[4] = (chars[7].code xor 0).toChar()
    chars[5] = (chars[6].code xor 5).toChar()
    chars[2] = (chars[13].code xor 7).toChar()
    chars[3] = (chars[5].code xor 0x29).toChar()
    chars[8] = (chars[3].code xor 0x3a).toChar()
    val encodedArgument = String(chars).intern()

    // The repository response is returned unchanged.
    return bannersRepository.parseBannerItem(
        placeholderId,
        Constants.ProductType.MORTGAGE_LOAN.toString(),
        loanId,
        encodedArgument,
        clientContext.client,
        pageId
    )
}
