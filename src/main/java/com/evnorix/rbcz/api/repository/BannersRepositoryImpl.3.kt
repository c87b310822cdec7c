package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.BannersLocalSource
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.network.ApiResponse
import com.evnorix.rbcz.network.MchApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BannersRepositoryImpl(
    private val mchApi: MchApi,
    private val offersRepository: OffersRepository,
    private val bannersLocalSource: BannersLocalSource,
    private val powerAuth: PowerAuth?,
) : BannersRepository {

    @Throws(RequestException::class)
    override suspend fun getPopUpBanner(client: Client, id: PageId): RepositoryResponse<Array<Banner>> {
        val placeholder = String(decodePopUpPlaceholder(1866453590 - 1773982025 + 51)).intern()
        // A disabled banner flag yields a Failure response rather than an exception, so callers
        // must check the result.
        if (!offersRepository.areBannersEnabled(client.clientId, id)) {
            return RepositoryResponse.Failure(IllegalStateException(String(decodePopUpMessage(1264813196 - 7158540 - 26)).intern()))
        }
        val type = if (client.isBussinesBanking) {
            String(decodeBusinessPrefix(2113703865 - 1906563082 + 114)).intern()
        } else {
            String(decodeRetailPrefix((2 - 1797037905) xor 0x8a19481f.toInt())).intern()
        }

        val clientId = client.clientId
        // The segment prefix comes first, so business and retail clients ask for different keys
        // for the same pop-up.
        val key = type + placeholder
        val now = String(decodePopUpParameter(813422233 + 1043517096 - 101)).intern()
        // Category and locale are null for pop-ups, and at most one banner is requested.
        return when (val resp = mchApi.getBanners(clientId, key, null, null, 1, now, powerAuth?.activationId, id)) {
            is ApiResponse.Success -> {
                // Tag each banner with the pop-up placeholder
                val banners = resp.response.banners?.map { banner -> banner.also { it.placeholder = placeholder } }?.toTypedArray() ?: emptyArray()
                RepositoryResponse.Success(banners)
            }
            is ApiResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is ApiResponse.Failure -> RepositoryResponse.Failure(resp.exception)
        }
    }

    override suspend fun getProductBanner(
        bannerKey: String,
        category: String,
        locale: String,
        label: String,
        client: Client,
        id: PageId,
    ): RepositoryResponse<BannerItem?> {
        if (!offersRepository.areBannersEnabled(client.clientId, id)) {
            return RepositoryResponse.Failure(IllegalStateException(String(decodeMessage(1201086729 - -354053765 + 87)).intern()))
        }
        val type = if (client.isBussinesBanking) {
            String(decodeSegment1((0x58762f5a xor 0x71666fac) - 63)).intern()
        } else {
            String(emptyChars2(1180597888 - -810541466 + 13)).intern()
        }

        // This one string is both the cache key, together with locale, and the key sent to the
        // API, so cached and fetched entries always line up.
        val placeholder = type + bannerKey
        // The local copy wins; the network is queried only when nothing is stored for this
        // placeholder and locale.
        val resp = bannersLocalSource.getBanners(placeholder, locale)?.let { RepositoryResponse.Success(it) }
            ?: run {
                val clientId = client.clientId
                val name = String(decodeSegment10(2060641343 - 736151234 - 120)).intern()
                mchApi.getBanners(clientId, placeholder, category, locale, 1, name, powerAuth?.activationId, id)
                    .toRepositoryResponse().also {
                        // Only a Success is cached, so EmptySuccess and Failure are retried on the
                        // next call.
                        if (it is RepositoryResponse.Success) {
                            bannersLocalSource.storeBanners(placeholder, locale, it.response)
                        }
                    }
            }

        return when (resp) {
            is RepositoryResponse.Success -> {
                // Only the first banner is used; the rest of the list is ignored.
                val xmlBanner: XmlBanner? = resp.response.banners
                    ?.first()
                    .toXmlBanner(placeholder, label)
                // A banner without a localized item is reported as a Failure, not as an empty
                // result.
                xmlBanner?.localizedBannerItem?.let { RepositoryResponse.Success(it) }
                    ?: RepositoryResponse.Failure(IllegalStateException(String(decodeCharsNine(-2 - 1250928302 xor 0x93e0292b.toInt())).intern()))
            }
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> resp
        }
    }

    override suspend fun submitBannerForm(
        formId: Long,
        json: JSONObject?,
        id: PageId,
    ): RepositoryResponse<Unit> {
        // A null json submits the form with a null body.
        val body = json?.toString()?.let { content ->
            // Media type of the form body
            val cs = CharArray(31)
            // Each character is derived from one set earlier, so these assignments must keep their
            // order.
            cs[26] = (0x4522 xor 0x4557).toChar()
            cs[27] = (cs[26].code xor 1).toChar()
            cs[14] = (cs[26].code xor 0x1a).toChar()
            cs[13] = (cs[27].code xor 7).toChar()
            cs[12] = (cs[26].code xor 0x1f).toChar()
            cs[18] = (cs[13].code xor 0x10).toChar()
            cs[23] = (cs[13].code xor 0x16).toChar()
            cs[8] = (cs[27].code xor 0x1d).toChar()
            cs[16] = (cs[14].code xor 0x54).toChar()
            cs[22] = (cs[13].code xor 0).toChar()
            cs[15] = (cs[16].code xor 0x55).toChar()
            cs[17] = (cs[27].code xor 0x54).toChar()
            cs[28] = (cs[16].code xor 0x5d).toChar()
            cs[10] = (cs[15].code xor 0).toChar()
            cs[20] = (cs[12].code xor 0xb).toChar()
            cs[21] = (cs[14].code xor 0x1d).toChar()
            cs[3] = (cs[17].code xor 0x4c).toChar()
            cs[30] = (cs[18].code xor 0x5b).toChar()
            cs[24] = (cs[17].code xor 0x54).toChar()
            cs[2] = (cs[16].code xor 0x4b).toChar()
            cs[6] = (cs[26].code xor 0x14).toChar()
            cs[5] = (cs[18].code xor 0).toChar()
            cs[25] = (cs[20].code xor 0x5c).toChar()
            cs[11] = (cs[27].code xor 0x5b).toChar()
            cs[9] = (cs[14].code xor 0).toChar()
            cs[4] = (cs[5].code xor 0xa).toChar()
            cs[19] = (cs[9].code xor 7).toChar()
            cs[1] = (cs[11].code xor 0x5f).toChar()
            cs[0] = (cs[11].code xor 0x4e).toChar()
            cs[7] = (cs[8].code xor 0x1d).toChar()
            cs[29] = (cs[13].code xor 0x5e).toChar()
            content.toRequestBody(String(cs).intern().toMediaType())
        }
        return mchApi.submitBannerForms(formId, body, id).toRepositoryResponse()
    }

    override fun clearBannerCache() {
        // After this, the next product banner request always goes to the network.
        bannersLocalSource.clear()
    }
}
