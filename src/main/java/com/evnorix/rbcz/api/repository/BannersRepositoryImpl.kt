package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.BannerFactory
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.BannersLocalSource
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.data.mch.model.request.BannerActionRequest
import com.evnorix.rbcz.data.mch.model.response.BannerFormCertificationResponse
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.data.mch.model.response.banners.BannersResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.DebugLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Serves banners for a page. An enabled offer check gates every fetch, and a local cache keyed by
 * the spot identifier is consulted before the network.
 */
class BannersRepositoryImpl(
    private val mchApi: MchApi,
    private val offersRepository: OffersRepository,
    private val bannersLocalSource: BannersLocalSource,
    private val powerAuth: PowerAuth?
) : BannersRepository {

    // ══════════════════════════════════════════════════════════════════════
    // Banner fetching + XML parsing
    // ══════════════════════════════════════════════════════════════════════

    @Throws(RequestException::class)
    override suspend fun getServiceBanner(
        client: Client,
        pageId: PageId
    ): RepositoryResponse<XmlBanner?> {
        val clientId = client.clientId
        // A disabled offer ends the call as a Failure without touching the cache or the network.
        val hasOffer = offersRepository.isOffersEnabled(clientId, pageId)
        if (!hasOffer) {
            return RepositoryResponse.Failure(
                IllegalStateException(String(failureMessageChars((-56 - 1091564316) xor 0xa87fb69c.toInt())).intern())
            )
        }
        val prefix = if (client.isBussinesBanking) {
            String(businessSpotPrefixChars((0x2473b3b xor 0xfd8193f) - 66)).intern()
        } else {
            String(retailSpotPrefixChars(47084025 - 21067649 + 8)).intern()
        }
        // The same identifier is the cache key, the spot sent to the API and the placeholder set
        // on each converted banner. Business and retail clients therefore never share cached
        // banners.
        val identifier = prefix + String(spotSuffixChars(1398905986 + 69800019 + 117)).intern()
        val cachedBanners = bannersLocalSource.getBannersByKey(identifier)
        val response: RepositoryResponse<BannersResponse>
        if (cachedBanners != null) {
            // Cached banners are returned without being stored again
            response = RepositoryResponse.Success(cachedBanners)
        } else {
            response = toRepositoryResponse(
                mchApi.getBanners(
                    clientId,
                    identifier,
                    null,
                    null,
                    3,
                    String(bannersQueryParamChars(414631274 - 185466774 - 90)).intern(),
                    powerAuth?.getActivationId(),
                    pageId
                )
            )
            // Only a Success is cached. EmptySuccess and Failure are not stored, so the next call
            // asks the network again.
            if (response is RepositoryResponse.Success) {
                bannersLocalSource.putBanners(identifier, response.response)
            }
        }
        return when (response) {
            is RepositoryResponse.Success -> {
                // Null banners and banners that fail conversion are dropped before taking the
                // first. A later valid banner can therefore be returned. An empty or all-failing
                // list gives Success(null), not EmptySuccess.
                val firstBanner = toXmlBanners(
                    response.response.banners,
                    identifier,
                    String(bannerLabelChars((0x5c58a73c xor 0xee76b4d) + 54)).intern()
                ).firstOrNull()
                RepositoryResponse.Success(firstBanner)
            }
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> response
        }
    }
    // ══════════════════════════════════════════════════════════════════════
    // Banner actions
    // ══════════════════════════════════════════════════════════════════════

    @Throws(RequestException::class)
    override suspend fun bannerAction(
        clientId: Long,
        bannerId: String?,
        actionType: String,
        bannerType: String,
        url: String?,
        title: String?,
        text: String?,
        pageId: PageId
    ): RepositoryResponse<Unit> {
        // Nothing is cached or checked here; the server result is passed straight through.
        val requestBody = BannerActionRequest(clientId, bannerId, actionType, bannerType, url, title, text)
        return toRepositoryResponse(mchApi.sendBannerAction(requestBody, pageId))
    }

    override suspend fun submitBannerFormCertRequests(
        clientId: Long,
        additionalData: JSONObject?,
        pageId: PageId
    ): RepositoryResponse<BannerFormCertificationResponse> {
        // With null additionalData the body stays null and the certification request is sent
        // without a payload.
        var jsonPayload: RequestBody? = null
        val json = additionalData?.toString()
        if (json != null) {
            // The media type is assembled at runtime from XOR-ed character codes
            val cs = CharArray(31)
            cs[2] = (0x73c3 xor 0x73b3).toChar()
            cs[16] = (cs[2].code xor 0x4b).toChar()
            cs[0] = (cs[16].code xor 0x5a).toChar()
            cs[17] = (cs[2].code xor 0x50).toChar()
            cs[10] = (cs[0].code xor 0xf).toChar()
            cs[14] = (cs[2].code xor 0x1f).toChar()
            cs[23] = (cs[17].code xor 0x45).toChar()
            cs[4] = (cs[16].code xor 0x52).toChar()
            cs[28] = (cs[2].code xor 0x16).toChar()
            cs[11] = (cs[2].code xor 0x5f).toChar()
            cs[18] = (cs[16].code xor 0x58).toChar()
            cs[29] = (cs[28].code xor 0x4b).toChar()
            cs[22] = (cs[23].code xor 0x16).toChar()
            cs[1] = (cs[10].code xor 0x1e).toChar()
            cs[13] = (cs[23].code xor 0x16).toChar()
            cs[3] = (cs[29].code xor 0x41).toChar()
            cs[26] = (cs[11].code xor 0x5a).toChar()
            cs[5] = (cs[29].code xor 0x4e).toChar()
            cs[8] = (cs[28].code xor 0xf).toChar()
            cs[21] = (cs[5].code xor 0x11).toChar()
            cs[9] = (cs[17].code xor 0x4f).toChar()
            cs[24] = (cs[17].code xor 0x54).toChar()
            cs[27] = (cs[1].code xor 4).toChar()
            cs[7] = (cs[24].code xor 0).toChar()
            cs[25] = (cs[18].code xor 0x5e).toChar()
            cs[19] = (cs[29].code xor 0x45).toChar()
            cs[30] = (cs[23].code xor 0x5d).toChar()
            cs[15] = (cs[3].code xor 2).toChar()
            cs[20] = (cs[3].code xor 0xd).toChar()
            cs[12] = (cs[18].code xor 9).toChar()
            cs[6] = (cs[26].code xor 0x14).toChar()
            jsonPayload = json.toRequestBody(String(cs).intern().toMediaType())
        }
        return toRepositoryResponse(mchApi.requestBannerFormCertification(clientId, jsonPayload, pageId))
    }
    // ══════════════════════════════════════════════════════════════════════
    // Helpers
    // ══════════════════════════════════════════════════════════════════════

    private fun toXmlBanner(
        banner: Banner?,
        spot: String,
        label: String
    ): XmlBanner? {
        if (banner == null) return null
        // This changes the passed banner object itself before conversion, so callers holding the
        // same instance see the new placeholder.
        banner.placeholder = spot
        // runCatching catches any Throwable thrown while building the banner. A bad banner is
        // logged and skipped, and the rest of the batch is still converted.
        val xmlBanner = runCatching { BannerFactory.createXmlBanner(banner, label) }
        val exception = xmlBanner.exceptionOrNull()
        if (exception != null) {
            // The log tag is assembled at runtime from XOR-ed character codes
            val cs = CharArray(18)
            cs[0] = (0x1cd5 xor 0x1c97).toChar()
            cs[13] = (cs[0].code xor 0x27).toChar()
            cs[17] = (cs[13].code xor 0x17).toChar()
            cs[7] = (cs[13].code xor 0x15).toChar()
            cs[12] = (cs[17].code xor 0x52).toChar()
            cs[8] = (cs[7].code xor 0x11).toChar()
            cs[16] = (cs[17].code xor 0x1d).toChar()
            cs[2] = (cs[16].code xor 1).toChar()
            cs[14] = (cs[17].code xor 0).toChar()
            cs[3] = (cs[12].code xor 0x4e).toChar()
            cs[9] = (cs[3].code xor 0x1c).toChar()
            cs[10] = (cs[3].code xor 0x1d).toChar()
            cs[1] = (cs[17].code xor 0x13).toChar()
            cs[15] = (cs[0].code xor 0x30).toChar()
            cs[5] = (cs[14].code xor 0).toChar()
            cs[11] = (cs[7].code xor 0x15).toChar()
            cs[4] = (cs[15].code xor 0x17).toChar()
            cs[6] = (cs[11].code xor 0x45).toChar()
            DebugLog.error(String(cs).intern(), exception)
        }
        // A failed conversion always yields null here. A successful one yields whatever the
        // factory returned.
        return if (xmlBanner.isSuccess) xmlBanner.getOrNull() else null
    }

    private fun toXmlBanners(
        banners: Array<out Banner?>?,
        spot: String,
        label: String
    ): List<XmlBanner> {
        // A response without a banner array is treated like an empty one.
        if (banners == null) return emptyList()
        return banners.mapNotNull { toXmlBanner(it, spot, label) }
    }
}
