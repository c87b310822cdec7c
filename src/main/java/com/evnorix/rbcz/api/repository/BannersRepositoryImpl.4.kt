package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.BannersLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.network.MchApi

class BannersRepositoryImpl(
    private val mchApi: MchApi,
    private val offersRepository: OffersRepository,
    private val bannersLocalSource: BannersLocalSource,
    private val powerAuth: PowerAuth?
) : BannersRepository {

    override suspend fun getBannersByCategory(
        category: String,
        categoryId: Int?,
        clientId: Long,
        pageId: PageId,
    ): RepositoryResponse<List<XmlBanner>> {
        // Permission is checked before any cache or network access, so a refused client never
        // reaches either; refusal is returned as Failure, not thrown.
        if (!offersRepository.canShowBanners(clientId, pageId)) {
            return RepositoryResponse.Failure(IllegalStateException(String(decodeSegment122(173879636 + 1211169817 + 9)).intern()))
        }
        // Success and EmptySuccess are rebuilt because the result type changes from the API
        // payload to a banner list; Failure is returned as is.
        return when (val response = mchApi.getBanners(clientId, category, null, null, categoryId, String(decodeSegment102(1034677074 + 386395475 + 46)).intern(), powerAuth?.activationId, pageId).toRepositoryResponse()) {
            is RepositoryResponse.Success -> RepositoryResponse.Success(
                toXmlBanners(response.data.banners, category, String(decodeSegment5(637739950 - 367413808 + 104)).intern())
            )
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> response
        }
    }

    /**
     * The refusal path and the cache path report problems as Failure values rather than throwing.
     */
    @Throws(RequestException::class)
    override suspend fun getTopBanner(client: Client, pageId: PageId): RepositoryResponse<TopBannerData> {
        if (offersRepository.canShowBanners(client.clientId, pageId).not()) {
            return RepositoryResponse.Failure(IllegalStateException(String(decodeSegment132((71 - 817945768) xor 0xc44719c6.toInt())).intern()))
        }
        // The prefix depends on whether the client is business banking, plus a shared suffix. The
        // same key drives cache lookup, the request and the cache write, so the two client kinds
        // never share cached banners.
        val key = (if (client.isBussinesBanking) String(decodeSegment12((-106 - 562547350) xor 0xf1d497dc.toInt())).intern() else String(decodeSegment2(2048584771 - 1198141645 - 44)).intern()) +
            String(decodeCharsFour(1153524433 - 123915321 + 9)).intern()
        // Served from the local cache when present, otherwise fetched and cached on success.
        val list = bannersLocalSource.getBannersByKey(key)?.let { RepositoryResponse.Success(it) }
            ?: mchApi.getBanners(client.clientId, key, null, null, 3, String(decodeSegment17(102962144 - -1572984854 + 66)).intern(), powerAuth?.activationId, pageId).toRepositoryResponse().also { response ->
                if (response is RepositoryResponse.Success) {
                    // Only Success is cached, so EmptySuccess or Failure leads to a fresh request
                    // on the next call.
                    bannersLocalSource.putBanners(key, response.data)
                }
            }
        // TopBannerData gets the mapped banners plus a flag that is true only when the response
        // status equals the fixed string.
        return when (list) {
            is RepositoryResponse.Success -> RepositoryResponse.Success(
                TopBannerData(
                    toXmlBanners(list.data.banners, key, String(decodeCharsEleven((69 - 2136628657) xor 0xfb6ce663.toInt())).intern()),
                    list.data.status == String(decodeSegment52(376263471 + 227948888 + 80)).intern()
                )
            )
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> list
        }
    }

    override fun dismissBanner(bannerKey: String) {
        // If bannerKey matches a key used by getTopBanner or getBannerByFlag, the next call for it
        // goes back to the network.
        bannersLocalSource.remove(bannerKey)
    }

    override suspend fun getBannerByFlag(
        show: Boolean,
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<XmlBanner> {
        if (!offersRepository.canShowBanners(clientId, pageId)) {
            return RepositoryResponse.Failure(IllegalStateException(String(xorDecodeK((0x3aa92611 xor 0x6364ff68) + 69)).intern()))
        }
        // Each value of show has its own key, so the two are cached separately.
        val key = if (show) String(xorDecodeO((0x639a0d3a xor 0x17d7818e) - 123)).intern() else String(decodeSegment3((0x3e40e940 xor 0x234ea064) - 123)).intern()

        val localBanner = bannersLocalSource.getBannersByKey(key)
        // A cached entry is wrapped as Success without any request; otherwise the fetched Success
        // is stored under key.
        val response = localBanner?.let { RepositoryResponse.Success(it) } ?: mchApi.getBanners(clientId, key, null, null, 1, String(decodeSegment32(1206417132 - 445348572 - 95)).intern(), powerAuth?.activationId, pageId).toRepositoryResponse().also {
            if (it is RepositoryResponse.Success) {
                bannersLocalSource.putBanners(key, it.data)
            }
        }

        return when (response) {
            is RepositoryResponse.Success -> toXmlBanner(response.data.banners?.firstOrNull(), key, String(decodeCharsSeven(1389765665 - 493559311 + 72)).intern())?.let {
                // A Success with a null or empty banner list, or one that toXmlBanner maps to
                // null, ends as Failure, not EmptySuccess.
                RepositoryResponse.Success(it)
            } ?: RepositoryResponse.Failure(IllegalStateException(String(decodeCharsTwelve((-53 - 780648662) xor 0xeff2cca1.toInt())).intern()))
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> response
        }
    }

    private fun textPartOne(
        xorKey: Int,
    ): CharArray {
        val target = CharArray(14)
        target[9] = (0x3261 xor xorKey).toChar()
        target[11] = (target[9].code xor 6).toChar()
        target[1] = (target[9].code xor 4).toChar()
        target[8] = (target[11].code xor 0xf).toChar()
        target[13] = (target[11].code xor 4).toChar()
        target[2] = (target[13].code xor 6).toChar()
        target[3] = (target[9].code xor 8).toChar()
        target[4] = (target[11].code xor 0x14).toChar()
        target[12] = (target[2].code xor 0x17).toChar()
        target[0] = (target[8].code xor 0x2f).toChar()
        target[7] = (target[12].code xor 0x1d).toChar()
        target[10] = (target[8].code xor 0x2a).toChar()
        target[5] = (target[1].code xor 0xd).toChar()
        target[6] = (target[8].code xor 0x1a).toChar()
        return target
    }

    private fun textPartTwo(
        xorKey: Int,
    ): CharArray {
        // This is seeded from slot 11, and the same ordering rule applies across all 47 slots.
        val target = CharArray(47)
        target[11] = (0xffff8b1a.toInt() xor xorKey).toChar()
        target[8] = (target[11].code xor 0x54).toChar()
        target[0] = (target[11].code xor 0x10).toChar()
        target[35] = (target[8].code xor 0x53).toChar()
        target[39] = (target[35].code xor 0x1b).toChar()
        target[14] = (target[8].code xor 0x42).toChar()
        target[12] = (target[0].code xor 0x16).toChar()
        target[33] = (target[14].code xor 0x12).toChar()
        target[21] = (target[12].code xor 7).toChar()
        target[27] = (target[8].code xor 0x51).toChar()
        target[46] = (target[35].code xor 0x11).toChar()
        target[1] = (target[27].code xor 0x17).toChar()
        target[23] = (target[39].code xor 0x4f).toChar()
        target[45] = (target[12].code xor 0x1b).toChar()
        target[25] = (target[8].code xor 0x4e).toChar()
        target[38] = (target[8].code xor 0x44).toChar()
        target[34] = (target[0].code xor 0xa).toChar()
        target[15] = (target[46].code xor 0x42).toChar()
        target[20] = (target[0].code xor 0xc).toChar()
        target[5] = (target[33].code xor 3).toChar()
        target[32] = (target[27].code xor 0x56).toChar()
        target[44] = (target[45].code xor 7).toChar()
        target[28] = (target[27].code xor 0x19).toChar()
        target[42] = (target[34].code xor 0x1c).toChar()
        target[16] = (target[38].code xor 0x43).toChar()
        target[7] = (target[8].code xor 7).toChar()
        target[19] = (target[28].code xor 9).toChar()
        target[9] = (target[0].code xor 0x11).toChar()
        target[41] = (target[45].code xor 1).toChar()
        target[22] = (target[1].code xor 4).toChar()
        target[29] = (target[7].code xor 0x4b).toChar()
        target[3] = (target[32].code xor 0x4c).toChar()
        target[24] = (target[34].code xor 0x4e).toChar()
        target[26] = (target[28].code xor 1).toChar()
        // xor 0 makes target[4] a plain copy of target[23].
        target[4] = (target[23].code xor 0).toChar()
        target[43] = (target[1].code xor 0x15).toChar()
        target[10] = (target[20].code xor 0xa).toChar()
        target[37] = (target[8].code xor 7).toChar()
        target[18] = (target[27].code xor 0x13).toChar()
        target[2] = (target[11].code xor 0x1f).toChar()
        target[36] = (target[34].code xor 1).toChar()
        target[31] = (target[38].code xor 0x44).toChar()
        target[6] = (target[15].code xor 0x48).toChar()
        target[13] = (target[24].code xor 0x4a).toChar()
        target[17] = (target[36].code xor 0xa).toChar()
        target[30] = (target[38].code xor 6).toChar()
        target[40] = (target[5].code xor 6).toChar()
        return target
    }
}
