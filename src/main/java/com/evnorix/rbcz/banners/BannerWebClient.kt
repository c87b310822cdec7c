package com.evnorix.rbcz.banners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evnorix.rbcz.util.banners.SpbParams

/**
 * Web client of an HTML (pop-up) banner. The page reports what the user did by opening a link of
 * the app with a vp-action parameter; each action goes to its callback with the link:
 * close to [dismiss] (with the vp-form-data of a submitted form), consent to [saveConsent], submit
 * to [submitForm] (action, vp-url, vp-form-data), hide to [hideBanner] and do-not-show to
 * [onDoNotShow]; any other app link to [onBannerAction]. A web page (http/https) leaves the
 * banner and opens in the browser from [hostContext].
 */
class BannerWebClient(
    private val hostContext: Context,
    private val dismiss: (String?, Uri) -> Unit,
    private val saveConsent: (Uri) -> Unit,
    private val submitForm: (String?, String?, String?, Uri) -> Unit,
    private val onBannerAction: (Uri) -> Unit,
    private val hideBanner: (Uri) -> Unit,
    private val onDoNotShow: (Uri) -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            openExternally(uri)
            return true
        }
        val action = uri.getQueryParameter(SpbParams.vpAction.parameter)
        val formData = uri.getQueryParameter(SpbParams.vpFormData.parameter)
        when (action) {
            ACTION_CLOSE -> dismiss(formData, uri)
            ACTION_CONSENT -> saveConsent(uri)
            ACTION_SUBMIT -> submitForm(action, uri.getQueryParameter(SpbParams.vpUrl.parameter), formData, uri)
            ACTION_HIDE -> hideBanner(uri)
            ACTION_DO_NOT_SHOW -> onDoNotShow(uri)
            else -> onBannerAction(uri)
        }
        return true
    }

    private fun openExternally(uri: Uri) {
        try {
            hostContext.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app opens the page; the banner stays as it is.
        }
    }

    private companion object {
        const val ACTION_CLOSE = "close"
        const val ACTION_CONSENT = "consent"
        const val ACTION_SUBMIT = "submit"
        const val ACTION_HIDE = "hide"
        const val ACTION_DO_NOT_SHOW = "doNotShow"
    }
}
