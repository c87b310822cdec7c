/*
 * Turns banner views and clicks, named events and deep links into TrackingData records and sends
 * each one through the repository on a background coroutine. The public track methods check their
 * inputs, then fill a TrackingData in one of three ways: through buildTrackingData for banners,
 * through createTrackingData for plain events, or directly for deep links. All of them then end in
 * log, which launches repository.sendTracking on Dispatchers.IO with the analytics endpoint. Token
 * fields come from the optional IdToken and become zero when it is absent. Several fixed strings
 * are assembled at run time from char arrays filled by XOR chains that start from a key.
 */
package com.evnorix.rbcz.api

import android.net.Uri
import android.text.TextUtils

import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.banners.utils.BannerUtil
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.DeepLink
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TrackingData
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.di.TrtCoroutineScope
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.IdToken
import com.evnorix.rbcz.utils.repositoryRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Trt(
    private val repository: PublicRepository,
    private val scope: TrtCoroutineScope,
    private val sessionManager: ISessionManager
) {
    /**
     * Each log call that gets a non-null trackingData overwrites this with that call's page, even
     * when the page is null. A call with null data leaves it unchanged.
     */
    private var pageId: PageId? = null

    /**
     * Returns null in two cases: when BannerUtil yields no placeholder for this banner and page
     * state, or when action is null. Otherwise the result carries the placeholder, or
     * actionOverride when one is given, as its action, together with the banner id and a target
     * screen code chosen from action.
     */
    private fun buildTrackingData(
        banner: Banner,
        action: String?,
        url: String?,
        destination: String?,
        actionOverride: String?,
        idToken: IdToken?,
        nav: String?,
        newPageState: Boolean?,
        page: PageId?
    ): TrackingData? {
        // The placeholder becomes the event type. A null placeholder ends the method before
        // anything is built.
        val eventType: String = BannerUtil.getPlaceholder(banner, newPageState) ?: return null

        // This is built before the null-action check below, so for a null action the object is
        // created and then dropped.
        val firebaseTrackingData: TrackingData = createTrackingData(
            eventType, banner.info, idToken, nav, page
        )

        val alfrescoId: String = banner.info.alfrescoId
        // Starts as url. It is kept only when action equals the first fixed string compared below.
        var targetScreenCode: String? = url

        if (action == null) {
            return null
        }

        // Compares by content against a string assembled at run time. For any other action the
        // code is either the PageId prefix followed by destination, when action equals the second
        // fixed string, or null.
        if (action != String(urlActionChars((-109 - 903197814) xor 0xcfe5ddd1.toInt())).intern()) {
            targetScreenCode =
                if (action == String(destinationActionChars((26 - 1195994150) xor 0xdc25bf37.toInt())).intern()) {
                    PageId.getPrefix() + destination
                } else {
                    null
                }
        }

        // When no override is given, the action stays as the placeholder passed into
        // createTrackingData.
        if (actionOverride != null) {
            firebaseTrackingData.setAction(actionOverride)
        }

        firebaseTrackingData.setBannerId(alfrescoId)
        firebaseTrackingData.setTargetScreenCode(targetScreenCode)
        return firebaseTrackingData
    }

    /**
     * Reads the session token from the constructor's session manager each time it is called.
     * Without an idToken, exp and iat are both 0 and nonce is null, so anonymous events still
     * produce a complete record. The action string goes into the fifth constructor argument.
     */
    private fun createTrackingData(
        action: String,
        banner: Banner.Information?,
        idToken: IdToken?,
        nav: String?,
        page: PageId?
    ): TrackingData {
        val exp: Long = if (idToken != null) {
            idToken.expiresAt
        } else {
            0
        }
        val iat: Long = if (idToken != null) {
            idToken.issuedAt
        } else {
            0
        }
        val nonce = idToken?.nonce

        return TrackingData(
            sessionManager.getSessionToken(),
            exp,
            iat,
            nav,
            action,
            page,
            banner,
            nonce
        )
    }

    /**
     * Recomputed on every read and never cached. Because log reads it inside the launched
     * coroutine, the endpoint is resolved on the IO thread at send time, so a change to the system
     * params between log and send is picked up.
     */
    private val analyticsUrl: String
        get() {
            val params = sessionManager.getSystemParams()
            val customEndpoint: String? = params?.analyticsUrl
            // Any non-null custom endpoint wins, even an empty one. The built fallback is used
            // only when the params or their analyticsUrl are null.
            if (customEndpoint != null) {
                return customEndpoint
            }
            // Fallback of 47 characters. Slot 40 comes from a literal pair, and every other slot
            // is set once as an earlier-filled slot XOR a constant. The statements must stay in
            // this order, because each one reads a slot that has already been assigned.
            val cs = CharArray(47)
            cs[40] = (0x2e3b xor 0x2e52).toChar()
            cs[42] = (cs[40].code xor 0xe).toChar()
            cs[19] = (cs[40].code xor 0x13).toChar()
            cs[5] = (cs[40].code xor 0x53).toChar()
            cs[37] = (cs[5].code xor 0x5b).toChar()
            cs[32] = (cs[37].code xor 0).toChar()
            cs[46] = (cs[5].code xor 0x5b).toChar()
            cs[12] = (cs[32].code xor 0xf).toChar()
            cs[27] = (cs[40].code xor 0).toChar()
            cs[8] = (cs[19].code xor 0x15).toChar()
            cs[10] = (cs[19].code xor 0x16).toChar()
            cs[9] = (cs[10].code xor 2).toChar()
            cs[36] = (cs[40].code xor 0x1b).toChar()
            cs[35] = (cs[10].code xor 0x38).toChar()
            cs[16] = (cs[46].code xor 3).toChar()
            cs[29] = (cs[36].code xor 0x15).toChar()
            cs[14] = (cs[29].code xor 0x49).toChar()
            cs[2] = (cs[5].code xor 0x4e).toChar()
            cs[24] = (cs[42].code xor 6).toChar()
            cs[31] = (cs[40].code xor 0x1a).toChar()
            cs[41] = (cs[10].code xor 2).toChar()
            cs[20] = (cs[14].code xor 1).toChar()
            cs[7] = (cs[20].code xor 0).toChar()
            cs[38] = (cs[10].code xor 0xf).toChar()
            cs[0] = (cs[16].code xor 0xa).toChar()
            cs[25] = (cs[36].code xor 0x11).toChar()
            cs[26] = (cs[20].code xor 0x44).toChar()
            cs[30] = (cs[35].code xor 0x7b).toChar()
            cs[15] = (cs[38].code xor 0x11).toChar()
            cs[33] = (cs[10].code xor 0x1a).toChar()
            cs[39] = (cs[9].code xor 5).toChar()
            cs[34] = (cs[38].code xor 6).toChar()
            cs[45] = (cs[29].code xor 0x13).toChar()
            cs[6] = (cs[30].code xor 0).toChar()
            cs[4] = (cs[27].code xor 0x1a).toChar()
            cs[17] = (cs[7].code xor 1).toChar()
            cs[21] = (cs[5].code xor 0x65).toChar()
            cs[22] = (cs[27].code xor 0x1d).toChar()
            cs[13] = (cs[31].code xor 0x16).toChar()
            cs[28] = (cs[24].code xor 0xf).toChar()
            cs[43] = (cs[28].code xor 0x2a).toChar()
            cs[3] = (cs[5].code xor 0x4a).toChar()
            cs[1] = (cs[7].code xor 0x5b).toChar()
            cs[18] = (cs[46].code xor 2).toChar()
            cs[11] = (cs[18].code xor 0xa).toChar()
            cs[44] = (cs[27].code xor 8).toChar()
            cs[23] = (cs[1].code xor 6).toChar()
            // Interning hands back the canonical instance, so repeated reads share one String
            // object for the fallback.
            return String(cs).intern()
        }

    /**
     * Single exit point for every track method. It returns at once, before the network call runs,
     * and nothing waits for or reports the send's result.
     */
    fun log(trackingData: TrackingData?, baseTracking: PageId?) {
        if (trackingData == null) {
            return
        }

        // Set before the launch, so it reflects the latest call even while earlier sends are still
        // pending.
        pageId = baseTracking

        scope.launch(Dispatchers.IO) {
            // The endpoint is read inside this lambda, not when log is called.
            repositoryRequest { repository.sendTracking(trackingData, baseTracking, analyticsUrl) }
        }
    }

    /**
     * Reports a banner item using its own action, url and destination. customAction, when
     * non-null, replaces the placeholder as the recorded action.
     */
    fun trackBannerItem(
        b: BannerItem?,
        customAction: String?,
        idToken: IdToken?,
        nav: String?,
        onNewPage: Boolean?,
        pageId: PageId?
    ) {
        // The debug line is written before the null checks, so it appears even for calls that end
        // up sending nothing.
        DebugLog.debug(String(trackBannerItemLogChars(1784750239 - 1448010806 + 57)).intern())
        if (b == null) {
            return
        }
        // An item without a banner is dropped silently, just like a null item.
        val banner = b.banner ?: return

        val trackingData = buildTrackingData(
            banner, b.action, b.url, b.destination,
            customAction, idToken, nav, onNewPage, pageId
        )
        // If buildTrackingData returned null, log drops the event.
        log(trackingData, pageId)
    }

    /**
     * Sends a named event that has no banner data. eventName becomes the action and event, when
     * non-null, overrides it. createTrackingData never returns null, so every call reaches log.
     */
    fun trackEvent(eventName: String, event: String?, idToken: IdToken?, nav: String?, pageId: PageId?) {
        // A 24-character debug message is rebuilt here on every call, starting from a literal pair
        // at index 14 and chaining through earlier-filled slots.
        val cs = CharArray(24)
        cs[14] = (0x3578 xor 0x350a).toChar()
        cs[15] = (cs[14].code xor 0x33).toChar()
        cs[7] = (cs[14].code xor 0x1d).toChar()
        cs[8] = (cs[7].code xor 8).toChar()
        cs[22] = (cs[15].code xor 0x62).toChar()
        cs[21] = (cs[14].code xor 0x52).toChar()
        cs[19] = (cs[8].code xor 8).toChar()
        cs[6] = (cs[8].code xor 0xb).toChar()
        cs[20] = (cs[21].code xor 0x4e).toChar()
        cs[18] = (cs[14].code xor 0x1b).toChar()
        cs[23] = (cs[14].code xor 0x43).toChar()
        cs[1] = (cs[15].code xor 0x15).toChar()
        cs[9] = (cs[19].code xor 0x2d).toChar()
        cs[3] = (cs[20].code xor 0x3a).toChar()
        cs[12] = (cs[21].code xor 0x4e).toChar()
        cs[11] = (cs[7].code xor 1).toChar()
        cs[17] = (cs[14].code xor 6).toChar()
        cs[13] = (cs[9].code xor 0x27).toChar()
        cs[4] = (cs[18].code xor 0x34).toChar()
        cs[2] = (cs[14].code xor 0x20).toChar()
        cs[16] = (cs[6].code xor 0xf).toChar()
        cs[10] = (cs[12].code xor 0xf).toChar()
        cs[5] = (cs[17].code xor 0x54).toChar()
        cs[0] = (cs[17].code xor 0x2f).toChar()
        DebugLog.debug(String(cs).intern())

        // Passing null banner info leaves the banner part of the record empty.
        val trackingData = createTrackingData(
            eventName, null, idToken, nav, pageId
        )
        if (event != null) {
            trackingData.setAction(event)
        }
        log(trackingData, pageId)
    }

    /**
     * Unpacks the item and forwards its fields to trackDashboardBanner, so a click is recorded
     * with that method's fixed action and dashboard page. A null banner inside the item is handled
     * there.
     */
    fun trackBannerClick(
        bannerItem: BannerItem?,
        idToken: IdToken?,
        nav: String?,
        onNewPage: Boolean?,
        pageId: PageId?
    ) {
        if (bannerItem == null) {
            return
        }
        trackDashboardBanner(
            bannerItem.banner, bannerItem.action, bannerItem.url, bannerItem.destination,
            idToken, nav, onNewPage, pageId
        )
    }

    /**
     * Records a banner as a dashboard event. The override action is a fixed string, so the
     * recorded action never depends on the placeholder or on the action argument. The action
     * argument still chooses the target screen code inside buildTrackingData.
     */
    fun trackDashboardBanner(
        banner: Banner?,
        action: String?,
        url: String?,
        destination: String?,
        idToken: IdToken?,
        nav: String?,
        onNewPage: Boolean?,
        pageId: PageId?
    ) {
        // The key passed in is fixed arithmetic, so the helper returns the same characters on
        // every call.
        DebugLog.debug(String(trackDashboardBannerLogChars((-36 - 1348758034) xor 0xd4c62e81.toInt())).intern())

        if (banner == null) {
            return
        }

        val trackingData = buildTrackingData(
            banner, action, url, destination,
            String(dashboardActionChars((0x24571f3 xor 0x79a259de) + 28)).intern(),
            idToken, nav, onNewPage, pageId
        )

        // Fills the page part with a fixed value only when it is empty. Page parts that are
        // already set are kept.
        if (trackingData != null && trackingData.hasEmptyPagePart()) {
            trackingData.setPagePart(
                null,
                String(dashboardPagePartChars(472425176 - 410999595 + 10)).intern()
            )
        }

        // The send goes under PageId.APP_DASHBOARD whatever pageId was passed, although the
        // caller's pageId is still stored inside the TrackingData.
        log(trackingData, PageId.APP_DASHBOARD)
    }

    /**
     * Passes action as both the action and the override. A non-null action therefore replaces the
     * placeholder as the recorded action, while a null action makes buildTrackingData return null
     * and nothing is sent.
     */
    fun trackBannerWithPage(
        banner: Banner?,
        action: String?,
        url: String?,
        destination: String?,
        idToken: IdToken?,
        nav: String?,
        onNewPage: Boolean?,
        pageId: PageId?
    ) {
        DebugLog.debug(String(trackBannerWithPageLogChars(1147897157 - 1032806447 - 80)).intern())

        if (banner == null) {
            return
        }

        val trackingData = buildTrackingData(
            banner, action, url, destination, action, idToken, nav, onNewPage, pageId
        )

        if (trackingData != null && trackingData.hasEmptyPagePart()) {
            // Uses a different fixed page part from the dashboard path.
            trackingData.setPagePart(null, String(bannerWithPagePartChars(1178581579 - -96240612 - 7)).intern())
        }

        // Unlike trackDashboardBanner, this sends under the caller's pageId.
        log(trackingData, pageId)
    }

    /**
     * The sessionManager parameter shadows the constructor field, so the session token recorded
     * here comes from the argument and not from the instance's own manager.
     */
    fun trackDeepLink(
        deepLinkUri: Uri?,
        sessionManager: ISessionManager,
        idToken: IdToken?,
        nav: String?,
        fromPush: Boolean,
        pageId: PageId?
    ) {
        DebugLog.debug(String(trackDeepLinkLogChars((-80 - 1496766495) xor 0xe5284a8f.toInt())).intern())
        val deepLink = DeepLink(deepLinkUri)
        // TextUtils.isEmpty treats null and "" alike, so a link without an offer id is never
        // tracked.
        if (TextUtils.isEmpty(deepLink.offerId)) {
            return
        }
        val exp: Long = if (idToken != null) {
            idToken.expiresAt
        } else {
            0
        }
        val iat: Long = if (idToken != null) {
            idToken.issuedAt
        } else {
            0
        }
        val nonce = idToken?.nonce

        // Built directly rather than through createTrackingData. Its action and banner info are
        // null, and the ids set below define the event instead.
        val trackingData = TrackingData(
            sessionManager.getSessionToken(),
            exp,
            iat,
            nav,
            null,
            pageId,
            null,
            nonce
        )
        trackingData.setTrackTypeId(2)
        // Event type 15 marks a link opened from a push and 14 any other open. The track type is 2
        // in both cases.
        trackingData.setEventTypeId(if (fromPush) 15 else 14)
        val url = deepLink.destination
        // The common URL is a fixed prefix joined to the raw destination.
        trackingData.setCommonUrl(
            String(deepLinkUrlPrefixChars((0x4cde3ed xor 0x1a8af0df) - 75)).intern() + url)
        trackingData.setCommonTrackingSpace(
            String(deepLinkTrackingSpaceChars((-38 - 251010269) xor 0xa11ed249.toInt())).intern())
        // The destination is stored as is, without the PageId prefix that buildTrackingData adds
        // for its destination action.
        trackingData.setTargetScreenCode(deepLink.destination)

        // Copies the four offer fields from the parsed link in this order: id, opportunity name,
        // product code, category.
        trackingData.setOffer(
            deepLink.offerId,
            deepLink.opportunityName,
            deepLink.mProdCode,
            deepLink.offerCategory
        )

        log(trackingData, pageId)
    }

    // Character arrays of the encoded strings used above.
    private fun trackBannerItemLogChars(key: Int): CharArray {
        // Each helper follows the same scheme. One slot is a literal XOR the key, and every other
        // slot is XOR-derived from a slot already filled, so the output depends entirely on the
        // key the caller passes. This helper fills 24 slots, starting from index 3.
        val cs = CharArray(24)
        cs[3] = (0x3cf6 xor key).toChar()
        cs[0] = (cs[3].code xor 0xf).toChar()
        cs[9] = (cs[3].code xor 0x16).toChar()
        cs[20] = (cs[9].code xor 0x2c).toChar()
        cs[6] = (cs[0].code xor 0x37).toChar()
        cs[16] = (cs[3].code xor 0x37).toChar()
        cs[17] = (cs[20].code xor 0x1a).toChar()
        cs[15] = (cs[16].code xor 0x22).toChar()
        cs[14] = (cs[16].code xor 0x11).toChar()
        cs[5] = (cs[17].code xor 0x54).toChar()
        cs[21] = (cs[5].code xor 0).toChar()
        cs[2] = (cs[15].code xor 0x13).toChar()
        cs[10] = (cs[0].code xor 0x3a).toChar()
        cs[13] = (cs[21].code xor 0x45).toChar()
        cs[11] = (cs[20].code xor 0).toChar()
        cs[7] = (cs[21].code xor 0x4f).toChar()
        cs[1] = (cs[10].code xor 0x35).toChar()
        cs[8] = (cs[13].code xor 2).toChar()
        cs[18] = (cs[10].code xor 8).toChar()
        cs[19] = (cs[21].code xor 0x4f).toChar()
        cs[22] = (cs[11].code xor 0x4d).toChar()
        cs[4] = (cs[6].code xor 0x31).toChar()
        cs[12] = (cs[2].code xor 0x3c).toChar()
        cs[23] = (cs[2].code xor 0x60).toChar()
        return cs
    }

    private fun trackDashboardBannerLogChars(key: Int): CharArray {
        // Returns 22 characters for the dashboard debug line. The seed constant is sign-extended,
        // and toChar keeps only its low 16 bits after the XOR.
        val cs = CharArray(22)
        cs[1] = (0xffffbb1f.toInt() xor key).toChar()
        cs[21] = (cs[1].code xor 0x2d).toChar()
        cs[17] = (cs[21].code xor 0xa).toChar()
        cs[2] = (cs[21].code xor 0x2b).toChar()
        cs[12] = (cs[1].code xor 0x3a).toChar()
        cs[7] = (cs[12].code xor 1).toChar()
        cs[9] = (cs[21].code xor 0x3b).toChar()
        cs[18] = (cs[7].code xor 0x1f).toChar()
        cs[14] = (cs[17].code xor 1).toChar()
        cs[0] = (cs[17].code xor 0x28).toChar()
        cs[13] = (cs[21].code xor 0x1c).toChar()
        cs[8] = (cs[13].code xor 2).toChar()
        cs[3] = (cs[1].code xor 0).toChar()
        cs[16] = (cs[17].code xor 0x1a).toChar()
        cs[10] = (cs[12].code xor 0xf).toChar()
        cs[15] = (cs[14].code xor 0x36).toChar()
        cs[11] = (cs[16].code xor 7).toChar()
        cs[4] = (cs[10].code xor 0x3c).toChar()
        cs[19] = (cs[7].code xor 3).toChar()
        cs[20] = (cs[21].code xor 0x18).toChar()
        cs[5] = (cs[11].code xor 0x4e).toChar()
        cs[6] = (cs[1].code xor 0x38).toChar()
        return cs
    }

    private fun trackDeepLinkLogChars(key: Int): CharArray {
        // Returns 21 characters for the deep-link debug line, starting from slot 20.
        val cs = CharArray(21)
        cs[20] = (0x6d70 xor key).toChar()
        cs[16] = (cs[20].code xor 0xf).toChar()
        cs[17] = (cs[20].code xor 0x1a).toChar()
        cs[1] = (cs[16].code xor 0x35).toChar()
        cs[8] = (cs[17].code xor 0x13).toChar()
        cs[0] = (cs[8].code xor 0x3c).toChar()
        cs[11] = (cs[16].code xor 0x15).toChar()
        cs[15] = (cs[1].code xor 0x37).toChar()
        cs[2] = (cs[20].code xor 0x3c).toChar()
        cs[14] = (cs[17].code xor 0x1d).toChar()
        cs[13] = (cs[20].code xor 8).toChar()
        cs[6] = (cs[14].code xor 5).toChar()
        cs[19] = (cs[11].code xor 0x1b).toChar()
        cs[7] = (cs[8].code xor 8).toChar()
        cs[5] = (cs[14].code xor 0x49).toChar()
        cs[10] = (cs[8].code xor 8).toChar()
        cs[3] = (cs[6].code xor 0x38).toChar()
        cs[18] = (cs[17].code xor 0x1d).toChar()
        cs[4] = (cs[17].code xor 0x29).toChar()
        cs[9] = (cs[2].code xor 0x1c).toChar()
        cs[12] = (cs[11].code xor 0x1d).toChar()
        return cs
    }

    private fun trackBannerWithPageLogChars(key: Int): CharArray {
        // Returns 20 characters for the debug line of trackBannerWithPage, starting from slot 10.
        val cs = CharArray(20)
        cs[10] = (0x24a7 xor key).toChar()
        cs[5] = (cs[10].code xor 0x41).toChar()
        cs[11] = (cs[10].code xor 0xf).toChar()
        cs[4] = (cs[11].code xor 0x33).toChar()
        cs[8] = (cs[11].code xor 9).toChar()
        cs[17] = (cs[8].code xor 2).toChar()
        cs[19] = (cs[5].code xor 0x54).toChar()
        cs[15] = (cs[8].code xor 0x22).toChar()
        cs[9] = (cs[17].code xor 0x27).toChar()
        cs[14] = (cs[4].code xor 0x2f).toChar()
        cs[3] = (cs[8].code xor 0x33).toChar()
        cs[7] = (cs[15].code xor 0x2a).toChar()
        cs[2] = (cs[17].code xor 0x37).toChar()
        cs[12] = (cs[15].code xor 0x2b).toChar()
        cs[13] = (cs[19].code xor 0x11).toChar()
        cs[0] = (cs[4].code xor 6).toChar()
        cs[6] = (cs[17].code xor 9).toChar()
        cs[16] = (cs[14].code xor 4).toChar()
        cs[1] = (cs[2].code xor 6).toChar()
        cs[18] = (cs[7].code xor 1).toChar()
        return cs
    }

    private fun deepLinkTrackingSpaceChars(key: Int): CharArray {
        // Returns 6 characters, which trackDeepLink stores as the common tracking space.
        val cs = CharArray(6)
        cs[2] = (0x3099 xor key).toChar()
        cs[0] = (cs[2].code xor 0x7d).toChar()
        cs[5] = (cs[0].code xor 0x12).toChar()
        cs[3] = (cs[5].code xor 0x11).toChar()
        cs[1] = (cs[0].code xor 0x1e).toChar()
        cs[4] = (cs[0].code xor 0).toChar()
        return cs
    }

    private fun bannerWithPagePartChars(key: Int): CharArray {
        // Returns 13 characters, which are used as the page part in trackBannerWithPage when it is
        // empty.
        val cs = CharArray(13)
        cs[5] = (0x3e64 xor key).toChar()
        cs[9] = (cs[5].code xor 2).toChar()
        cs[10] = (cs[9].code xor 0).toChar()
        cs[0] = (cs[5].code xor 8).toChar()
        cs[7] = (cs[0].code xor 6).toChar()
        cs[3] = (cs[0].code xor 5).toChar()
        cs[8] = (cs[0].code xor 5).toChar()
        cs[12] = (cs[7].code xor 0x10).toChar()
        cs[2] = (cs[0].code xor 0x10).toChar()
        cs[6] = (cs[9].code xor 0x11).toChar()
        cs[11] = (cs[9].code xor 0xb).toChar()
        cs[1] = (cs[11].code xor 0).toChar()
        cs[4] = (cs[10].code xor 7).toChar()
        return cs
    }

    private fun dashboardPagePartChars(key: Int): CharArray {
        // Returns 13 characters, which are used as the page part in trackDashboardBanner when it
        // is empty.
        val cs = CharArray(13)
        cs[3] = (0x47f6 xor key).toChar()
        cs[10] = (cs[3].code xor 0xf).toChar()
        cs[1] = (cs[3].code xor 4).toChar()
        cs[0] = (cs[1].code xor 1).toChar()
        cs[6] = (cs[10].code xor 0x11).toChar()
        cs[12] = (cs[10].code xor 0x1c).toChar()
        cs[9] = (cs[6].code xor 0x11).toChar()
        cs[2] = (cs[1].code xor 0x11).toChar()
        cs[8] = (cs[3].code xor 0).toChar()
        cs[7] = (cs[2].code xor 0x16).toChar()
        cs[11] = (cs[6].code xor 0x1a).toChar()
        cs[5] = (cs[0].code xor 8).toChar()
        cs[4] = (cs[12].code xor 0x1b).toChar()
        return cs
    }

    private fun dashboardActionChars(key: Int): CharArray {
        // Returns 21 characters, which trackDashboardBanner passes as the override action.
        val cs = CharArray(21)
        cs[1] = (0x280a xor key).toChar()
        cs[8] = (cs[1].code xor 0xa).toChar()
        cs[9] = (cs[8].code xor 0x1a).toChar()
        cs[2] = (cs[8].code xor 0x1d).toChar()
        cs[18] = (cs[9].code xor 0x1d).toChar()
        cs[3] = (cs[9].code xor 0x1a).toChar()
        cs[0] = (cs[8].code xor 8).toChar()
        cs[6] = (cs[0].code xor 0x1e).toChar()
        cs[16] = (cs[3].code xor 8).toChar()
        cs[11] = (cs[9].code xor 0x1f).toChar()
        cs[14] = (cs[6].code xor 0).toChar()
        cs[15] = (cs[6].code xor 0x1d).toChar()
        cs[17] = (cs[1].code xor 0xd).toChar()
        cs[19] = (cs[9].code xor 0x16).toChar()
        cs[5] = (cs[11].code xor 2).toChar()
        cs[10] = (cs[0].code xor 0x11).toChar()
        cs[7] = (cs[0].code xor 5).toChar()
        cs[13] = (cs[3].code xor 0x10).toChar()
        cs[12] = (cs[7].code xor 5).toChar()
        cs[4] = (cs[13].code xor 0x16).toChar()
        cs[20] = (cs[15].code xor 0x10).toChar()
        return cs
    }

    private fun urlActionChars(key: Int): CharArray {
        // Returns 8 characters. An action equal to this string keeps url as the target screen
        // code.
        val cs = CharArray(8)
        cs[1] = (0xffff96a9.toInt() xor key).toChar()
        cs[7] = (cs[1].code xor 0x11).toChar()
        cs[6] = (cs[7].code xor 0x17).toChar()
        cs[3] = (cs[1].code xor 0xc).toChar()
        cs[0] = (cs[1].code xor 0x17).toChar()
        cs[5] = (cs[6].code xor 6).toChar()
        cs[2] = (cs[1].code xor 1).toChar()
        cs[4] = (cs[1].code xor 0x17).toChar()
        return cs
    }

    private fun destinationActionChars(key: Int): CharArray {
        // Returns 6 characters. An action equal to this string makes the target screen code the
        // PageId prefix followed by destination.
        val cs = CharArray(6)
        cs[2] = (0x2cb7 xor key).toChar()
        cs[1] = (cs[2].code xor 0x17).toChar()
        cs[5] = (cs[2].code xor 0x1a).toChar()
        cs[3] = (cs[5].code xor 7).toChar()
        cs[0] = (cs[3].code xor 8).toChar()
        cs[4] = (cs[3].code xor 6).toChar()
        return cs
    }

    private fun deepLinkUrlPrefixChars(key: Int): CharArray {
        // Returns 7 characters, which are placed before the deep-link destination in the common
        // URL.
        val cs = CharArray(7)
        cs[1] = (0x1297 xor key).toChar()
        cs[4] = (cs[1].code xor 0).toChar()
        cs[3] = (cs[4].code xor 0x5e).toChar()
        cs[5] = (cs[3].code xor 0x40).toChar()
        cs[0] = (cs[4].code xor 3).toChar()
        cs[2] = (cs[1].code xor 0x11).toChar()
        cs[6] = (cs[1].code xor 0x5e).toChar()
        return cs
    }

    companion object
}
