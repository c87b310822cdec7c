/*
 * Builds the WebView that shows a popup HTML banner and connects what the page does back to
 * PopupBannerViewModel and the navigation stack. invoke creates a WebView, attaches a
 * BannerWebClient whose callbacks each wrap a URL into an HtmlBannerItem for the view model, turns
 * on JavaScript with no caching, and sets dark rendering by API level. It then loads the current
 * html value. The strings it loads with are built at runtime by the private decode helpers.
 */
package com.evnorix.rbcz.composable.feature.banners

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.evnorix.rbcz.banners.BannerWebClient
import com.evnorix.rbcz.data.mch.model.HtmlBannerItem

/**
 * Implements (Context) -> WebView, so an instance can be passed wherever a WebView factory
 * function is expected. The constructor values are captured once, and the html State is only read
 * when invoke runs.
 */
class PopupBannerWebViewFactory(
    private val hostContext: Context,
    private val isDarkMode: Boolean,
    private val viewModel: PopupBannerViewModel,
    private val navController: NavHostController,
    private val html: State<String?>
) : (Context) -> WebView {
    private fun decodeBaseUrl(anInt: Int): CharArray {
        val cs = CharArray(20)
        cs[4] = (anInt xor 2204).toChar()
        cs[3] = (cs[4].code xor 3).toChar()
        cs[7] = (cs[3].code xor 95).toChar()
        cs[16] = (cs[4].code xor 17).toChar()
        cs[9] = (cs[7].code xor 65).toChar()
        cs[6] = (cs[3].code xor 95).toChar()
        cs[15] = (cs[7].code xor 93).toChar()
        cs[8] = (cs[16].code xor 13).toChar()
        cs[14] = (cs[6].code xor 1).toChar()
        cs[5] = (cs[7].code xor 21).toChar()
        cs[10] = (cs[14].code xor 66).toChar()
        cs[17] = (cs[3].code xor 94).toChar()
        cs[0] = (cs[9].code xor 6).toChar()
        cs[18] = (cs[17].code xor 77).toChar()
        cs[1] = (cs[5].code xor 78).toChar()
        cs[12] = (cs[14].code xor 64).toChar()
        cs[13] = (cs[7].code xor 74).toChar()
        cs[19] = (cs[13].code xor 31).toChar()
        cs[11] = (cs[7].code xor 70).toChar()
        cs[2] = (cs[14].code xor 90).toChar()
        return cs
    }

    /**
     * Builds a 9-character array with the same seed-and-xor scheme as decodeBaseUrl; its result is
     * passed as the MIME type argument of loadDataWithBaseURL.
     */
    private fun decodeMimeType(anInt: Int): CharArray {
        val cs = CharArray(9)
        cs[5] = (anInt xor 47690).toChar()
        cs[8] = (cs[5].code xor 4).toChar()
        cs[4] = (cs[5].code xor 71).toChar()
        cs[2] = (cs[5].code xor 16).toChar()
        cs[3] = (cs[4].code xor 91).toChar()
        cs[7] = (cs[5].code xor 5).toChar()
        cs[1] = (cs[5].code xor 13).toChar()
        cs[6] = (cs[4].code xor 91).toChar()
        cs[0] = (cs[8].code xor 24).toChar()
        return cs
    }

    /**
     * Builds a 5-character array with the same scheme; its result is passed as the encoding
     * argument of loadDataWithBaseURL.
     */
    private fun decodeEncoding(anInt: Int): CharArray {
        val cs = CharArray(5)
        cs[1] = (anInt xor 54416).toChar()
        cs[0] = (cs[1].code xor 1).toChar()
        cs[3] = (cs[0].code xor 120).toChar()
        cs[2] = (cs[3].code xor 107).toChar()
        cs[4] = (cs[1].code xor 108).toChar()
        return cs
    }

    /**
     * Builds a 20-character array with the same scheme; its result is passed as the history URL
     * argument of loadDataWithBaseURL.
     */
    private fun decodeHistoryUrl(anInt: Int): CharArray {
        val cs = CharArray(20)
        cs[18] = (anInt xor 43761).toChar()
        cs[11] = (cs[18].code xor 10).toChar()
        cs[5] = (cs[11].code xor 83).toChar()
        cs[3] = (cs[18].code xor 19).toChar()
        cs[2]  = (cs[11].code xor 29).toChar()
        cs[14] = (cs[18].code xor 77).toChar()
        cs[16] = (cs[18].code xor 1).toChar()
        cs[4]  = (cs[11].code xor 26).toChar()
        cs[0]  = (cs[16].code xor 10).toChar()
        cs[10] = (cs[5].code xor 86).toChar()
        cs[1] = (cs[5].code xor 78).toChar()
        cs[7] = (cs[1].code xor 91).toChar()
        cs[15] = (cs[2].code xor 6).toChar()
        cs[19] = (cs[2].code xor 14).toChar()
        cs[9] = (cs[16].code xor 12).toChar()
        cs[12]  = (cs[4].code xor 29).toChar()
        cs[8] = (cs[16].code xor 13).toChar()
        cs[6] = (cs[15].code xor 93).toChar()
        cs[17] = (cs[9].code xor 64).toChar()
        cs[13] = (cs[3].code xor 21).toChar()
        return cs
    }

    /**
     * Builds a 21-character array with the same scheme; invoke uses its result as the
     * WebViewFeature name checked on API 33 and above.
     */
    private fun decodeDarkFeature(aInt: Int): CharArray {
        val cs = CharArray(21)
        cs[13] = (aInt xor 60507).toChar()
        cs[7]  = (cs[13].code xor 9).toChar()
        cs[17] = (cs[7].code xor 6).toChar()
        cs[2]  = (cs[13].code xor 6).toChar()
        cs[16] = (cs[2].code xor 2).toChar()
        cs[12] = (cs[2].code xor 3).toChar()
        cs[8]  = (cs[13].code xor 12).toChar()
        cs[14] = (cs[8].code xor 31).toChar()
        cs[20] = (cs[8].code xor 10).toChar()
        cs[5] = (cs[17].code xor 7).toChar()
        cs[3] = (cs[17].code xor 1).toChar()
        cs[19] = (cs[12].code xor 10).toChar()
        cs[11] = (cs[5].code xor 22).toChar()
        cs[15] = (cs[7].code xor 3).toChar()
        cs[10] = (cs[20].code xor 4).toChar()
        cs[1] = (cs[15].code xor 7).toChar()
        cs[9] = (cs[11].code xor 22).toChar()
        cs[6] = (cs[13].code xor 21).toChar()
        cs[4] = (cs[12].code xor 22).toChar()
        cs[0] = (cs[6].code xor 21).toChar()
        cs[18] = (cs[7].code xor 1).toChar()
        return cs
    }

    private fun decodeEmptyHtml(anInt: Int): CharArray {
        return CharArray(0)
    }

    /**
     * Builds a 10-character array with the same scheme; invoke uses its result as the
     * WebViewFeature name checked below API 33.
     */
    private fun decodeLegacyDarkFeature(anInt: Int): CharArray {
        val cs = CharArray(10)
        cs[8] = (anInt xor 30246).toChar()
        cs[2] = (cs[8].code xor 0).toChar()
        cs[4] = (cs[8].code xor 23).toChar()
        cs[7] = (cs[2].code xor 19).toChar()
        cs[9] = (cs[8].code xor 25).toChar()
        cs[3] = (cs[2].code xor 17).toChar()
        cs[0] = (cs[8].code xor 20).toChar()
        cs[1] = (cs[4].code xor 10).toChar()
        cs[6] = (cs[7].code xor 5).toChar()
        cs[5] = (cs[8].code xor 13).toChar()
        return cs
    }


    /**
     * A new WebView is created on each call. The client and settings are applied before
     * loadDataWithBaseURL, so the first load already runs with them.
     */
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            // Each callback reads viewModel.banner when the page fires it, not when the client is
            // built, and pairs it with the reported URL. dismiss first notifies the view model and
            // then pops the back stack, so closing the banner also leaves its destination.
            webViewClient = BannerWebClient(
                hostContext = hostContext,
                dismiss = { param, url ->
                    viewModel.onClose(param, HtmlBannerItem(viewModel.banner, url))
                    navController.popBackStack()
                },
                saveConsent = { url -> viewModel.saveConsent(HtmlBannerItem(viewModel.banner, url)) },
                submitForm = { param, url, text, url2 ->
                    viewModel.submitForm(param, url, text, HtmlBannerItem(viewModel.banner, url2))
                },
                onBannerAction = { url -> viewModel.onBannerAction(HtmlBannerItem(viewModel.banner, url)) },
                hideBanner = { url -> viewModel.hideBanner(HtmlBannerItem(viewModel.banner, url)) },
                onDoNotShow = { url -> viewModel.onDoNotShow(HtmlBannerItem(viewModel.banner, url)) }
            )
            settings.javaScriptEnabled = true
            // LOAD_NO_CACHE makes the WebView fetch resources from the network on every load
            // instead of using cached copies.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // On API 33 and above, darkening is only allowed, so the WebView follows the app theme
            // and isDarkMode is not read. Below API 33, isDarkMode picks the force-dark mode
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setForceDarkAllowed(true)
                // WebSettingsCompat throws if the named feature is unsupported, so support is
                // checked before setAlgorithmicDarkeningAllowed is called.
                val featureDark = String(decodeDarkFeature(1300930969 - 545568096 - 31)).intern()
                if (WebViewFeature.isFeatureSupported(featureDark)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
                }
            } else {
                // The same guard applies here: setForceDark runs only when this feature is
                // supported, and otherwise the WebView keeps its default dark behaviour.
                val featureLegacy = String(decodeLegacyDarkFeature(701077258 - -1089068901 + 5)).intern()
                if (WebViewFeature.isFeatureSupported(featureLegacy)) {
                    WebSettingsCompat.setForceDark(
                        settings,
                        if (isDarkMode) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
                    )
                }
            }
            // The html state is read once, when this WebView is created, so later changes to it do
            // not reach this instance. If html.value is null, the decodeEmptyHtml result is
            // loaded instead.
            loadDataWithBaseURL(
                String(decodeBaseUrl(522681490 - -1439402996 + 105)).intern(),
                html.value ?: String(decodeEmptyHtml((0x49ddb85c xor 0xbb31480) + 46)).intern(),
                String(decodeMimeType(1920566304 - 592103949 + 15)).intern(),
                String(decodeEncoding(1038538649 - -641465684 - 41)).intern(),
                String(decodeHistoryUrl(1314745208 - 664125616 - 54)).intern()
            )
        }
    }
}
