/*
 * Sends a banner report through the view model's banners repository. It fills in the client id,
 * the session id and the dashboard page id, along with two fixed text codes. Those codes are
 * rebuilt from integer seeds each time the report is made.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BannerItem

internal object BannerHiddenReport {
    /**
     * Suspends while reportBannerClick runs and returns its result. If bannerItem is null, or any
     * link in its banner and info chain is null, then bannerId, offerId and contentId are passed
     * as null instead of failing. Each built string is interned, so the pooled instance is sent.
     */
    suspend fun report(
        viewModel: DashboardViewModel,
        bannerItem: BannerItem?,
    ) = viewModel.bannersRepository.reportBannerClick(
        clientId = viewModel.clientContext.clientId2,
        deviceId = viewModel.sessionManager.sessionId(),
        code = String(dclCodeChars(687904403 + 132162089 - 115)).intern(),
        type = String(roleCodeChars((-28 - 910458702) xor 0xe33ba547.toInt())).intern(),
        bannerId = bannerItem?.banner?.info?.alfrescoId,
        offerId = bannerItem?.offerId,
        contentId = bannerItem?.mProdCode,
        pageId = DashboardViewModel.dashboardPage,
    )

    /**
     * Builds a 20-character array. Slot 8 comes from a constant XORed with the seed, and every
     * other slot is XORed from a slot filled earlier. For that reason the order of the assignments
     * must be kept.
     */
    private fun roleCodeChars(seed: Int): CharArray {
        val cs = CharArray(20)
        cs[8] = (0x2595 xor seed).toChar()
        cs[7] = (cs[8].code xor 0x16).toChar()
        cs[13] = (cs[7].code xor 0xd).toChar()
        cs[17] = (cs[7].code xor 0x1c).toChar()
        cs[10] = (cs[7].code xor 6).toChar()
        cs[9] = (cs[8].code xor 0x1b).toChar()
        cs[14] = (cs[7].code xor 0x10).toChar()
        cs[1] = (cs[7].code xor 0x13).toChar()
        cs[18] = (cs[7].code xor 0x17).toChar()
        cs[16] = (cs[9].code xor 0x11).toChar()
        cs[12] = (cs[14].code xor 0x12).toChar()
        cs[3] = (cs[10].code xor 0x1c).toChar()
        cs[2] = (cs[8].code xor 0x17).toChar()
        cs[15] = (cs[18].code xor 4).toChar()
        cs[4] = (cs[3].code xor 0xa).toChar()
        cs[6] = (cs[12].code xor 0x11).toChar()
        cs[5] = (cs[4].code xor 0xd).toChar()
        cs[19] = (cs[13].code xor 0xd).toChar()
        cs[11] = (cs[2].code xor 0x1c).toChar()
        cs[0] = (cs[10].code xor 0x10).toChar()
        return cs
    }

    /**
     * Uses the same scheme for 4 characters. Slot 2 comes from the seed, and slots 3, 0 and 1
     * follow from it in that order.
     */
    private fun dclCodeChars(seed: Int): CharArray {
        val cs = CharArray(4)
        cs[2] = (0x3806 xor seed).toChar()
        cs[3] = (cs[2].code xor 0x18).toChar()
        cs[0] = (cs[2].code xor 0x1c).toChar()
        cs[1] = (cs[3].code xor 0x1f).toChar()
        return cs
    }
}
