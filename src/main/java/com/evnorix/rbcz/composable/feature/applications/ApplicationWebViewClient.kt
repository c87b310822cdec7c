package com.evnorix.rbcz.composable.feature.applications

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web pages stay in the web view; a link to a PDF goes to [onDownloadPdf]. A link that is not a
 * web page (the app's own links, tel:, mailto: ...) goes to [onSpbNavigate] when given, else to the
 * app that opens it.
 */
class ApplicationWebViewClient(
    private val context: Context,
    private val onSpbNavigate: ((Uri) -> Unit)?,
    private val onDownloadPdf: (Uri) -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            if (uri.lastPathSegment?.endsWith(".pdf", ignoreCase = true) == true) {
                onDownloadPdf(uri)
                return true
            }
            return false
        }
        if (onSpbNavigate != null) {
            onSpbNavigate.invoke(uri)
        } else {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                return false
            }
        }
        return true
    }
}
