/*
 * Forwards banner, event, deep-link and page-view tracking to a Trt instance, enriching each call
 * with the current id token and client read from the injected holders at call time. Page views go
 * through buildTrackingData, which builds a TrackingData from the session token, the token's
 * timestamps and nonce and the client party id, then sets a fixed action and an optional offer.
 * Other calls pass the token and client fields straight to the matching Trt method. Three private
 * methods build fixed strings char by char through XOR chains, and those strings are passed as the
 * second argument to Trt.
 */
package com.evnorix.rbcz.composable.feature.tracking

import android.net.Uri
import com.evnorix.rbcz.api.Trt
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TrackingData
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.di.holder.ClientContextsHolder
import com.evnorix.rbcz.di.holder.IdTokenHolder
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.IdToken

/**
 * Holds no mutable state of its own: every tracking call re-reads the id token and client from the
 * holders, so values reflect whatever the holders contain at the moment of the call.
 */
class TrtManager(
    private val sessionManager: ISessionManager,
    private val idTokenHolder: IdTokenHolder,
    private val clientContextsHolder: ClientContextsHolder,
    private val bannerTracker: Trt
) {
    /**
     * Returns null when the holder has no contexts or no actual client, so every clientPartyId or
     * isBussinesBanking derived from it can be null.
     */
    private fun currentClient(): Client? = clientContextsHolder.contexts?.actualClient

    private fun currentIdToken(): IdToken? = idTokenHolder.idToken

    /**
     * Reads the token and client anew on each call; the offer arguments only take effect when
     * dashboardBannerPlacementId is non-null.
     */
    private fun buildTrackingData(
        pageId: PageId,
        dashboardBannerPlacementId: String? = null,
        creativeTypeId: String? = null,
        prodTypeId: String? = null,
        creativeId: String? = null
    ): TrackingData {
        // With no id token both timestamps fall back to 0L and nonce stays null; the token is
        // fetched separately for each field rather than once.
        val expiresIn = currentIdToken()?.expiresAt ?: 0L
        val issuedAt = currentIdToken()?.issuedAt ?: 0L
        val nonce = currentIdToken()?.nonce
        val clientId = currentClient()?.clientPartyId

        // The sixth constructor argument is always null here and nonce goes last, so the
        // positional order must match TrackingData's constructor exactly.
        val data = TrackingData(
            sessionManager.getSessionToken(),
            expiresIn,
            issuedAt,
            clientId,
            pageId,
            null,
            nonce
        )
        // The key is computed from constants and passed to actionChars; only cs[8] uses the key
        // directly, and every other char is chained from it, so changing the key changes the whole
        // action string.
        data.setAction(String(actionChars((-55 - 20365497) xor 0xf953ceb8.toInt())).intern())

        // When no placement id is given, no offer is set even if creativeTypeId, prodTypeId or
        // creativeId are supplied; those three may be null and are passed as they are.
        if (dashboardBannerPlacementId != null) {
            data.setOffer(
                dashboardBannerPlacementId,
                creativeTypeId,
                prodTypeId,
                creativeId
            )
        }
        return data
    }

    /**
     * Passes both nullable values to Trt.log unchanged, with no token or client enrichment, unlike
     * the other public methods.
     */
    fun sendTracking(
        data: TrackingData?,
        pageId: PageId?
    ) {
        bannerTracker.log(data, pageId)
    }

    /**
     * The client is looked up twice, once for the party id and once for the business-banking flag,
     * so either may be null on its own.
     */
    fun trackBannerClick(
        bannerItem: BannerItem,
        pageId: PageId
    ) {
        bannerTracker.trackBannerClick(
            bannerItem,
            currentIdToken(),
            currentClient()?.clientPartyId,
            currentClient()?.isBussinesBanking,
            pageId
        )
    }

    fun trackDashboardBanner(
        banner: Banner?,
        bannerId: String,
        offerId: String?,
        creativeId: String?,
        pageId: PageId
    ) {
        bannerTracker.trackDashboardBanner(
            banner,
            bannerId,
            offerId,
            creativeId,
            currentIdToken(),
            currentClient()?.clientPartyId,
            currentClient()?.isBussinesBanking,
            pageId
        )
    }

    fun trackBannerWithPage(
        banner: Banner?,
        bannerPlacementId: String,
        offerId: String?,
        creativeId: String?,
        pageId: PageId
    ) {
        bannerTracker.trackBannerWithPage(
            banner,
            bannerPlacementId,
            offerId,
            creativeId,
            currentIdToken(),
            currentClient()?.clientPartyId,
            currentClient()?.isBussinesBanking,
            pageId
        )
    }

    /**
     * Shares Trt.trackEvent with trackClientEvent; the two differ only in the fixed string from
     * eventString versus clientEventString.
     */
    fun trackEvent(
        event: String,
        pageId: PageId
    ) {
        bannerTracker.trackEvent(
            event,
            eventString(),
            currentIdToken(),
            currentClient()?.clientPartyId,
            pageId
        )
    }

    fun trackClientEvent(
        event: String,
        pageId: PageId
    ) {
        bannerTracker.trackEvent(
            event,
            clientEventString(),
            currentIdToken(),
            currentClient()?.clientPartyId,
            pageId
        )
    }

    /**
     * Like trackBannerClick, but also passes the fixed string from bannerItemString as the second
     * argument.
     */
    fun trackBannerItem(
        banner: BannerItem,
        pageId: PageId
    ) {
        bannerTracker.trackBannerItem(
            banner,
            bannerItemString(),
            currentIdToken(),
            currentClient()?.clientPartyId,
            currentClient()?.isBussinesBanking,
            pageId
        )
    }

    /**
     * The sessionManager parameter shadows the constructor field, so the caller's instance is the
     * one forwarded. The session flag is true exactly when an id token is present at call time.
     */
    fun trackDeepLink(
        uri: Uri?,
        sessionManager: ISessionManager,
        pageId: PageId?
    ) {
        bannerTracker.trackDeepLink(
            uri,
            sessionManager,
            currentIdToken(),
            currentClient()?.clientPartyId,
            currentIdToken() != null,
            pageId
        )
    }

    /**
     * Sends tracking with idToken = null and clientId = null.
     */
    fun trackDeepLinkWithoutSession(
        uri: Uri?,
        sessionManager: ISessionManager,
        pageId: PageId?
    ) {
        // Ignores the holders entirely: token and client id are null and the session flag is false
        // whatever the current state.
        bannerTracker.trackDeepLink(
            uri,
            sessionManager,
            null,
            null,
            false,
            pageId
        )
    }

    /**
     * Builds tracking data for the page and sends it, except for the login page.
     */
    fun trackPage(
        pageId: PageId,
        dashboardBannerPlacementId: String? = null,
        creativeTypeId: String? = null,
        prodTypeId: String? = null,
        creativeId: String? = null
    ) {
        // Both branches build the same TrackingData; only the else branch passes it to Trt.log,
        // using the same pageId it was built with.
        when (pageId) {
            PageId.APP_LOGIN -> {
                // built but not sent for the login page
                val data = buildTrackingData(
                    pageId = pageId,
                    dashboardBannerPlacementId = dashboardBannerPlacementId,
                    creativeTypeId = creativeTypeId,
                    prodTypeId = prodTypeId,
                    creativeId = creativeId
                )

            }
            else -> {
                val data = buildTrackingData(
                    pageId = pageId,
                    dashboardBannerPlacementId = dashboardBannerPlacementId,
                    creativeTypeId = creativeTypeId,
                    prodTypeId = prodTypeId,
                    creativeId = creativeId
                )
                bannerTracker.log(data, pageId)
            }
        }
    }

    /**
     * Fills a 27-char array: cs[16] comes from XORing two constants, and every other index is the
     * XOR of an already-filled index with a small constant. Each of the 27 indices is set exactly
     * once, and the statement order matters because each line reads a slot set earlier.
     */
    private fun eventString(): String {
        val cs = CharArray(27)
        cs[16] = (0xffffa1a6.toInt() xor 0xffffa1e8.toInt()).toChar()
        cs[24] = (cs[16].code xor 0xa).toChar()
        cs[0] = (cs[24].code xor 5).toChar()
        cs[2] = (cs[0].code xor 0x15).toChar()
        cs[22] = (cs[2].code xor 0x1b).toChar()
        cs[14] = (cs[0].code xor 3).toChar()
        cs[4] = (cs[0].code xor 0xe).toChar()
        cs[20] = (cs[24].code xor 0x1b).toChar()
        // XOR with 0 copies cs[24] unchanged, so cs[26] and cs[10] equal cs[24].
        cs[26] = (cs[24].code xor 0).toChar()
        cs[3] = (cs[26].code xor 0xd).toChar()
        cs[15] = (cs[16].code xor 0xf).toChar()
        cs[6] = (cs[0].code xor 0x1e).toChar()
        cs[12] = (cs[2].code xor 0x1a).toChar()
        cs[1] = (cs[26].code xor 7).toChar()
        cs[19] = (cs[24].code xor 0x16).toChar()
        cs[9] = (cs[19].code xor 0x16).toChar()
        cs[17] = (cs[4].code xor 1).toChar()
        cs[5] = (cs[22].code xor 1).toChar()
        cs[10] = (cs[24].code xor 0).toChar()
        cs[21] = (cs[14].code xor 0xe).toChar()
        cs[13] = (cs[17].code xor 0x11).toChar()
        cs[7] = (cs[16].code xor 6).toChar()
        cs[18] = (cs[26].code xor 1).toChar()
        cs[8] = (cs[6].code xor 0x16).toChar()
        cs[23] = (cs[16].code xor 0xf).toChar()
        cs[25] = (cs[4].code xor 0xa).toChar()
        cs[11] = (cs[12].code xor 0xb).toChar()
        // intern returns the pooled instance, so repeated calls yield the same String object.
        return String(cs).intern()
    }

    /**
     * Builds an 18-char string in the same way, seeded at cs[0] from two constants; cs[13] is a
     * plain copy of cs[0], and all 18 slots are set once.
     */
    private fun bannerItemString(): String {
        val cs = CharArray(18)
        cs[0] = (0x3f49 xor 0x3f08).toChar()
        cs[13] = (cs[0].code xor 0).toChar()
        cs[14] = (cs[0].code xor 0xf).toChar()
        cs[5] = (cs[13].code xor 0xf).toChar()
        cs[8] = (cs[14].code xor 7).toChar()
        cs[7] = (cs[14].code xor 6).toChar()
        cs[6] = (cs[14].code xor 0x11).toChar()
        cs[3] = (cs[14].code xor 7).toChar()
        cs[9] = (cs[3].code xor 0xd).toChar()
        cs[1] = (cs[13].code xor 2).toChar()
        cs[11] = (cs[5].code xor 0x11).toChar()
        cs[16] = (cs[1].code xor 6).toChar()
        cs[17] = (cs[14].code xor 0x1c).toChar()
        cs[15] = (cs[16].code xor 0xb).toChar()
        cs[2] = (cs[8].code xor 0x1d).toChar()
        cs[12] = (cs[8].code xor 0xb).toChar()
        cs[10] = (cs[9].code xor 1).toChar()
        cs[4] = (cs[6].code xor 0x10).toChar()
        return String(cs).intern()
    }

    /**
     * Builds a 21-char string seeded at cs[4]; cs[19] copies cs[13] and cs[20] copies cs[7]
     * through XOR with 0, and all 21 slots are set once.
     */
    private fun clientEventString(): String {
        val cs = CharArray(21)
        cs[4] = (0x59b5 xor 0x59fa).toChar()
        cs[14] = (cs[4].code xor 0x10).toChar()
        cs[3] = (cs[4].code xor 6).toChar()
        cs[10] = (cs[14].code xor 0xb).toChar()
        cs[9] = (cs[10].code xor 7).toChar()
        cs[17] = (cs[3].code xor 7).toChar()
        cs[6] = (cs[17].code xor 0x11).toChar()
        cs[11] = (cs[14].code xor 0x10).toChar()
        cs[7] = (cs[3].code xor 0x1b).toChar()
        cs[13] = (cs[9].code xor 0x16).toChar()
        cs[8] = (cs[4].code xor 0xa).toChar()
        cs[19] = (cs[13].code xor 0).toChar()
        cs[15] = (cs[11].code xor 0xd).toChar()
        cs[12] = (cs[9].code xor 1).toChar()
        cs[2] = (cs[3].code xor 0x1d).toChar()
        cs[1] = (cs[3].code xor 0xa).toChar()
        cs[16] = (cs[14].code xor 0x1e).toChar()
        cs[5] = (cs[2].code xor 0x1a).toChar()
        cs[20] = (cs[7].code xor 0).toChar()
        cs[18] = (cs[20].code xor 0x1c).toChar()
        cs[0] = (cs[17].code xor 0xf).toChar()
        return String(cs).intern()
    }

    /**
     * Unlike the other builders, this one returns the raw array and takes its seed from the key
     * parameter, leaving String creation and interning to the caller.
     */
    private fun actionChars(key: Int): CharArray {
        val cs = CharArray(19)
        cs[8] = (0xfffff1e1.toInt() xor key).toChar()
        cs[1] = (cs[8].code xor 0xa).toChar()
        cs[4] = (cs[1].code xor 0xc).toChar()
        cs[15] = (cs[4].code xor 0x1f).toChar()
        cs[6] = (cs[8].code xor 0x16).toChar()
        cs[2] = (cs[15].code xor 4).toChar()
        cs[14] = (cs[15].code xor 0xf).toChar()
        cs[0] = (cs[2].code xor 0x15).toChar()
        cs[7] = (cs[2].code xor 0x10).toChar()
        cs[18] = (cs[1].code xor 6).toChar()
        cs[9] = (cs[0].code xor 0x12).toChar()
        cs[10] = (cs[2].code xor 4).toChar()
        cs[5] = (cs[18].code xor 0xb).toChar()
        cs[11] = (cs[4].code xor 3).toChar()
        cs[12] = (cs[10].code xor 0x11).toChar()
        cs[17] = (cs[5].code xor 9).toChar()
        // cs[16] is an unchanged copy of cs[0].
        cs[16] = (cs[0].code xor 0).toChar()
        cs[3] = (cs[14].code xor 0x16).toChar()
        cs[13] = (cs[12].code xor 0x18).toChar()
        return cs
    }
}
