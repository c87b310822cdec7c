package com.evnorix.rbcz.composable.feature.deeplink

import android.content.Context
import android.net.Uri
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.card.epp.EppScreenData
import com.evnorix.rbcz.composable.feature.card.lop.LopScreenData
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.DeepLink
import com.evnorix.rbcz.data.mch.model.IDeepLink
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider

/**
 * Opens the screen a link names. The link's destination (the host of an app link, or a banner's
 * destination) is the path of a NavigationScreen route; the screen reads the link's values from
 * DeeplinkScreenData.deepLink. A link that names no screen but carries a web address opens that
 * address and reports onFinishSuccess; any other link opens DeeplinkError with the texts
 * DeeplinkScreenData.applyDeepLink picks for it. An app link to an offer's first screen (EPP, LOP)
 * names the offer (vp-offerId): the bank's offer info gives its card (and the EPP's transaction),
 * handed to the offer's screens before they open; an offer the bank does not give opens DeeplinkError.
 */
class DeepLinkHandler(
    private val context: Context,
    sessionManager: ISessionManager,
    private val deeplinkDataManager: DeeplinkDataManager,
    languagePreferencesProvider: LanguagePreferencesProvider,
    private val pageId: PageId,
    private val onNavigate: (NavigationScreen) -> Unit,
    private val onFinishSuccess: () -> Unit = {},
) {

    suspend fun navigateFromExternalDeepLink(uri: Uri) {
        val link = DeepLink(uri)
        val offerReady = when (link.destination) {
            NavigationScreen.EppIntro.route -> handOnEppOffer(link)
            NavigationScreen.LopIntro.route -> handOnLopOffer(link)
            else -> true
        }
        if (offerReady) {
            navigateTo(link)
        } else {
            DeeplinkScreenData.deepLink = link
            DeeplinkScreenData.applyDeepLink(link)
            onNavigate(NavigationScreen.DeeplinkError)
        }
    }

    /** The EPP offer's card and the card transaction it splits, if the bank still offers it. */
    private suspend fun handOnEppOffer(link: DeepLink): Boolean {
        val offer = deeplinkDataManager.getOfferInfo(link.offerId, link.refresh, pageId) ?: return false
        if (deeplinkDataManager.checkEpp(link.offerId, pageId)?.valid != true) return false
        val card = offer.cardId?.let { deeplinkDataManager.getCreditCardDetail(it, pageId) } ?: return false
        val transaction = deeplinkDataManager.getCreditCardTransaction(card.cardId, offer.primaryId, pageId) ?: return false
        CardScreenData.card = card
        EppScreenData.setTransactionData(transaction, transaction.description, System.currentTimeMillis())
        return true
    }

    /** The LOP offer's card and the link's offer (product, offer id) with the offer's link id. */
    private suspend fun handOnLopOffer(link: DeepLink): Boolean {
        val offer = deeplinkDataManager.getOfferInfo(link.offerId, link.refresh, pageId) ?: return false
        CardScreenData.card = offer.cardId?.let { deeplinkDataManager.getCreditCardDetail(it, pageId) } ?: return false
        LopScreenData.applyDeepLink(link, offer.accountId)
        return true
    }

    fun navigateFromBanner(item: BannerItem) = navigateTo(item)

    private fun navigateTo(link: IDeepLink) {
        DeeplinkScreenData.deepLink = link
        val screen = link.destination?.let { destination -> screens.firstOrNull { it.route.substringBefore('?') == destination } }
        val url = link.url
        if (screen == null && !url.isNullOrEmpty()) {
            IntentHelper.openUrl(context, url)
            onFinishSuccess()
            return
        }
        if (screen == null) {
            DeeplinkScreenData.applyDeepLink(link)
        }
        onNavigate(screen ?: NavigationScreen.DeeplinkError)
    }

    private companion object {
        /** Every route of the table: the nested objects of NavigationScreen. */
        val screens: List<NavigationScreen> by lazy {
            NavigationScreen::class.java.declaredClasses.mapNotNull {
                runCatching { it.getField("INSTANCE").get(null) as? NavigationScreen }.getOrNull()
            }
        }
    }
}
