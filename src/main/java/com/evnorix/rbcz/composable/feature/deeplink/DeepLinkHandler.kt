package com.evnorix.rbcz.composable.feature.deeplink

import android.content.Context
import android.net.Uri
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
 * DeeplinkScreenData.applyDeepLink picks for it.
 */
class DeepLinkHandler(
    private val context: Context,
    sessionManager: ISessionManager,
    deeplinkDataManager: DeeplinkDataManager,
    languagePreferencesProvider: LanguagePreferencesProvider,
    pageId: PageId,
    private val onNavigate: (NavigationScreen) -> Unit,
    private val onFinishSuccess: () -> Unit = {},
) {

    fun navigateFromExternalDeepLink(uri: Uri) = navigateTo(DeepLink(uri))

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
