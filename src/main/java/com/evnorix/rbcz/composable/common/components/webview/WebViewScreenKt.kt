/*
 * Hosts a web page in a WebView inside RbScaffold and connects the page to the app. Console
 * messages and download events are logged through DebugLog. Page permission requests go through a
 * runtime permission prompt, and file chooser requests go to the system document picker. Downloads
 * either open an in-app PDF preview or go to viewModel.downloadFile. Two remembered state holders
 * keep a pending WebView request between a WebChromeClient callback and the matching activity
 * result. The view model's ready flag moves the screen to the PDF route, and the flag is cleared
 * before that navigation.
 */
package com.evnorix.rbcz.composable.common.components.webview

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.garmeren.mobrix.design.bars.BarTitle
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.applications.ApplicationWebViewClient
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

/**
 * The spinner shows while either the caller's loading argument or the view model's loading
 * LiveData is true. onWebViewInitialized receives the WebView after its first loadUrl call.
 * onSpbNavigate is passed through to ApplicationWebViewClient, and onNavigateUp is passed through
 * to the scaffold.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun WebViewScreen(
    loading: Boolean = false,
    url: String,
    navController: NavHostController,
    viewModel: BaseWebViewViewModel,
    onSpbNavigate: ((Uri) -> Unit)? = null,
    onNavigateUp: (() -> Unit)? = null,
    onWebViewInitialized: ((WebView) -> Unit)? = null
) {
    // Both LiveData values start as false, so the spinner stays hidden and no navigation happens
    // until the view model emits.
    val isLoading by viewModel.loading.observeAsState(initial = false)
    val navigateToPdf by viewModel.ready.observeAsState(initial = false)

    // Holds the WebView permission request that waits for the user's answer to the runtime prompt.
    // It is set in onPermissionRequest and consumed by the result callback below.
    var permissionRequest by remember { mutableStateOf<PermissionRequest?>(null) }
    // The permission name comes from permissionNameChars with a key computed from the constants
    // here, so the key expression and that function must change together. The callback answers the
    // stored request and then clears it, so one prompt result answers at most one request.
    val permissionsState = rememberPermissionState(
        String(permissionNameChars((0x44845e0d xor 0x397e2681) + 105)).intern()
    ) { granted ->
        if (granted) {
            // The page receives exactly the resources it asked for, or nothing at all on denial.
            permissionRequest?.grant(permissionRequest?.resources)
        } else {
            permissionRequest?.deny()
        }
        // After clearing, a later prompt result finds null and the safe calls above do nothing.
        permissionRequest = null
    }

    // Captured during composition so the download lambdas below can pass a Context to the view
    // model.
    val context = LocalContext.current
    // Passed to ApplicationWebViewClient. The name is guessed from the URL alone, so a URL ending
    // in /docs/statement.pdf yields statement.pdf.
    val onDownloadPdf: (Uri) -> Unit = { pdfUri: Uri ->
        val fileName = URLUtil.guessFileName(pdfUri.toString(), null, null)
        viewModel.downloadFile(context, fileName, pdfUri.toString())
    }

    // Callback from the most recent onShowFileChooser. It must be invoked exactly once so the
    // page's file input is released.
    var filePathCallback by remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // OpenDocument takes an array of MIME types and returns a single Uri, or null when the user
    // backs out.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) } ?: arrayOf())
            // Cleared so a later launch cannot reuse an already answered callback.
            filePathCallback = null
        }

    // The flag is cleared before navigating. Otherwise the effect would run again with true when
    // this screen re-enters composition and would push the PDF route a second time.
    LaunchedEffect(navigateToPdf) {
        if (navigateToPdf) {
            viewModel.clearReady()
            navController.navigate(NavigationScreen.WebViewPdf.instance.route)
        }
    }

    // The bottom bar is shown only when the hosting activity is UdsActivity.
    RbScaffold(
        bottomBarVisible = LocalContext.current.getFragmentActivity() is UdsActivity,
        navController = navController,
        onNavigateUp = onNavigateUp,
        titleBar = BarTitle.IconBarTitle(
            R.drawable.ui_ic_logo_symbol_black,
            String(titleChars((-112 - 1773996994) xor 0xf6777f98.toInt())).intern()
        ),
        loading = loading || isLoading
    ) { _ ->
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    // Link handling and PDF links reached through navigation are delegated to this
                    // client, together with the two callbacks built above.
                    webViewClient = ApplicationWebViewClient(
                        context = ctx,
                        onSpbNavigate = onSpbNavigate,
                        onDownloadPdf = onDownloadPdf
                    )

                    // The anonymous client captures permissionsState, launcher and the two
                    // remembered state holders. Because of this, its callbacks act on the current
                    // composition's state.
                    webChromeClient = object : WebChromeClient() {
                        // Assembles the log line as prefix, message level, a middle text, the line
                        // number, a separator and the message. It logs this under a fixed tag and
                        // still returns the base class result.
                        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                            consoleMessage?.let {
                                val level = it.messageLevel()
                                val lineNumber = it.lineNumber()
                                val message = it.message()

                                // Every entry is derived by XOR, from a constant or from an entry
                                // assigned earlier. The statement order is therefore load-bearing:
                                // prefix[12] reads prefix[4], so it must come after it, and
                                // reading an unset entry would use code 0.
                                val prefix = CharArray(17)
                                prefix[4] = (0xe4b xor 0xe25).toChar()
                                prefix[12] = (prefix[4].code xor 0x1d).toChar()
                                prefix[8] = (prefix[12].code xor 0x16).toChar()
                                prefix[2] = (prefix[4].code xor 0x2d).toChar()
                                prefix[0] = (prefix[12].code xor 0x1c).toChar()
                                prefix[9] = (prefix[0].code xor 0x22).toChar()
                                prefix[11] = (prefix[9].code xor 0x3e).toChar()
                                prefix[6] = (prefix[12].code xor 0x1c).toChar()
                                prefix[10] = (prefix[4].code xor 0xb).toChar()
                                prefix[7] = (prefix[4].code xor 2).toChar()
                                prefix[3] = (prefix[12].code xor 0x1c).toChar()
                                prefix[13] = (prefix[10].code xor 4).toChar()
                                prefix[16] = (prefix[12].code xor 0x53).toChar()
                                prefix[1] = (prefix[7].code xor 2).toChar()
                                prefix[14] = (prefix[3].code xor 8).toChar()
                                prefix[15] = (prefix[2].code xor 0x26).toChar()
                                prefix[5] = (prefix[11].code xor 0).toChar()
                                // intern returns the pooled instance of the text, so repeated
                                // messages share one String object.
                                val prefixText = String(prefix).intern()
                                val levelText = level.toString()

                                val afterLevel = CharArray(8)
                                afterLevel[7] = (0xfffffdf2.toInt() xor 0xfffffdd2.toInt()).toChar()
                                afterLevel[6] = (afterLevel[7].code xor 0x1a).toChar()
                                afterLevel[4] = (afterLevel[7].code xor 0x4e).toChar()
                                afterLevel[1] = (afterLevel[6].code xor 0x1a).toChar()
                                afterLevel[3] = (afterLevel[4].code xor 7).toChar()
                                afterLevel[5] = (afterLevel[6].code xor 0x5f).toChar()
                                afterLevel[2] = (afterLevel[3].code xor 5).toChar()
                                afterLevel[0] = (afterLevel[3].code xor 0x49).toChar()
                                val afterLevelText = String(afterLevel).intern()

                                val afterLine = CharArray(2)
                                afterLine[0] = (0x4f52 xor 0x4f7e).toChar()
                                afterLine[1] = (afterLine[0].code xor 0xc).toChar()
                                // lineNumber is an Int and becomes part of the line through string
                                // concatenation.
                                val log = prefixText + levelText + afterLevelText + lineNumber +
                                        String(afterLine).intern() + message

                                // Same chained scheme as the prefix. Here logTag[1] copies
                                // logTag[10], because XOR with 0 leaves the code unchanged.
                                val logTag = CharArray(13)
                                logTag[4] = (0x1ff7 xor 0x1f9e).toChar()
                                logTag[10] = (logTag[4].code xor 0xc).toChar()
                                logTag[3] = (logTag[4].code xor 0x3f).toChar()
                                logTag[0] = (logTag[3].code xor 1).toChar()
                                logTag[2] = (logTag[3].code xor 0x34).toChar()
                                logTag[5] = (logTag[4].code xor 0xc).toChar()
                                logTag[6] = (logTag[10].code xor 0x12).toChar()
                                logTag[11] = (logTag[3].code xor 0x33).toChar()
                                logTag[9] = (logTag[6].code xor 5).toChar()
                                logTag[7] = (logTag[11].code xor 0x36).toChar()
                                logTag[12] = (logTag[0].code xor 0x39).toChar()
                                logTag[1] = (logTag[10].code xor 0).toChar()
                                logTag[8] = (logTag[4].code xor 0xa).toChar()
                                DebugLog.debug(String(logTag).intern(), log)
                            }
                            return super.onConsoleMessage(consoleMessage)
                        }

                        // Logs the requested resources under a fixed tag. If the runtime
                        // permission is already granted, the request is answered immediately.
                        // Otherwise the request is stored and the system prompt is launched, and
                        // the answer arrives in the rememberPermissionState callback.
                        override fun onPermissionRequest(request: PermissionRequest?) {
                            val resources = request?.resources

                            // Built the same way as the console prefix: each entry is derived from
                            // a constant or an earlier entry, so assignments must stay in this
                            // order.
                            val prefix = CharArray(20)
                            prefix[5] = (0xffff8a10.toInt() xor 0xffff8a7d.toInt()).toChar()
                            prefix[0] = (prefix[5].code xor 2).toChar()
                            prefix[16] = (prefix[0].code xor 0xa).toChar()
                            prefix[18] = (prefix[16].code xor 0x11).toChar()
                            prefix[11] = (prefix[16].code xor 0xb).toChar()
                            prefix[10] = (prefix[0].code xor 0).toChar()
                            prefix[13] = (prefix[0].code xor 0xa).toChar()
                            prefix[17] = (prefix[0].code xor 0x1c).toChar()
                            prefix[19] = (prefix[17].code xor 0x53).toChar()
                            prefix[15] = (prefix[5].code xor 0x18).toChar()
                            prefix[4] = (prefix[19].code xor 0x52).toChar()
                            prefix[9] = (prefix[11].code xor 7).toChar()
                            prefix[8] = (prefix[11].code xor 0x1d).toChar()
                            prefix[12] = (prefix[5].code xor 0x3f).toChar()
                            prefix[1] = (prefix[9].code xor 7).toChar()
                            prefix[2] = (prefix[15].code xor 0x25).toChar()
                            prefix[3] = (prefix[0].code xor 0xa).toChar()
                            prefix[6] = (prefix[18].code xor 0x1d).toChar()
                            prefix[14] = (prefix[17].code xor 2).toChar()
                            prefix[7] = (prefix[3].code xor 0x16).toChar()
                            val log = String(prefix).intern() + resources

                            val logTag = CharArray(13)
                            logTag[7] = (0x624b xor 0x6218).toChar()
                            logTag[2] = (logTag[7].code xor 0x31).toChar()
                            logTag[6] = (logTag[2].code xor 0x15).toChar()
                            logTag[1] = (logTag[7].code xor 0x36).toChar()
                            logTag[11] = (logTag[7].code xor 0x36).toChar()
                            logTag[8] = (logTag[2].code xor 1).toChar()
                            logTag[10] = (logTag[8].code xor 6).toChar()
                            logTag[9] = (logTag[1].code xor 0x17).toChar()
                            logTag[5] = (logTag[2].code xor 7).toChar()
                            logTag[3] = (logTag[7].code xor 5).toChar()
                            logTag[4] = (logTag[5].code xor 0xc).toChar()
                            logTag[12] = (logTag[11].code xor 0xb).toChar()
                            logTag[0] = (logTag[12].code xor 0x39).toChar()
                            DebugLog.debug(String(logTag).intern(), log)

                            // The status is read when the request arrives, so a permission granted
                            // earlier skips the prompt entirely.
                            if (permissionsState.status == PermissionStatus.Granted) {
                                request?.grant(request.resources)
                            } else {
                                // The request is stored before launching, so the result callback
                                // finds it when the prompt returns.
                                permissionRequest = request
                                permissionsState.launchPermissionRequest()
                            }
                        }

                        // Returns true, which tells the WebView that the callback will be answered
                        // later. The launcher result does that answering.
                        override fun onShowFileChooser(
                            webView: WebView?,
                            callback: ValueCallback<Array<Uri>>?,
                            fileChooserParams: WebChromeClient.FileChooserParams?
                        ): Boolean {
                            // A pending chooser is cancelled before the new callback takes its place
                            filePathCallback?.onReceiveValue(null)
                            // Remembered so the launcher result can deliver the chosen document to
                            // this specific request.
                            filePathCallback = callback
                            // Blank entries are dropped. For example, an input that sends [""]
                            // ends with an empty array, and the fallback type below is used
                            // instead.
                            val acceptTypes = fileChooserParams?.acceptTypes
                                ?.filterNot { it.isBlank() }
                                ?.toTypedArray()

                            // Without usable accept types, the picker gets a single
                            // three-character MIME type assembled below.
                            val mimeTypes = if (acceptTypes.isNullOrEmpty()) {
                                val fallback = CharArray(3)
                                fallback[1] = (0x5915 xor 0x593a).toChar()
                                fallback[0] = (fallback[1].code xor 5).toChar()
                                fallback[2] = (fallback[1].code xor 5).toChar()
                                arrayOf(String(fallback).intern())
                            } else {
                                acceptTypes
                            }

                            // The picker opens with the page's types, or with the single fallback
                            // type.
                            launcher.launch(mimeTypes)
                            return true
                        }
                    }
                    // JavaScript must be enabled for the interface registered below to be callable
                    // from page scripts. LOAD_NO_CACHE makes each load fetch from the network
                    // instead of using cached copies.
                    settings.javaScriptEnabled = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.setSupportMultipleWindows(true)
                    settings.databaseEnabled = true
                    settings.domStorageEnabled = true
                    settings.allowFileAccess = true
                    settings.mediaPlaybackRequiresUserGesture = false
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE

                    // One instance serves two roles: it is exposed to page scripts, and it
                    // decorates preview URLs in the download listener. Both therefore share the
                    // same viewModel.
                    val jsInterface = SpbAppInterface(ctx, viewModel)
                    // The exposed name comes from jsInterfaceNameChars. Page scripts must use
                    // exactly that name to reach the interface.
                    addJavascriptInterface(
                        jsInterface,
                        String(jsInterfaceNameChars(734703315 + 651529660 - 116)).intern()
                    )

                    // Logs the download details, then guesses a file name from the URL, the
                    // Content-Disposition and the MIME type. URLs containing the marker are loaded
                    // again in this WebView for preview. All other URLs are handed to
                    // viewModel.downloadFile.
                    setDownloadListener { pdfUri, userAgent, contentDisposition, mimeType, contentLength ->
                        val prefix = CharArray(29)
                        // Chained like the other texts: every entry except prefix[4] is computed
                        // from one assigned before it.
                        prefix[4] = (0x397 xor 0x3fb).toChar()
                        prefix[25] = (prefix[4].code xor 9).toChar()
                        prefix[7] = (prefix[25].code xor 1).toChar()
                        prefix[3] = (prefix[25].code xor 0xb).toChar()
                        prefix[21] = (prefix[4].code xor 2).toChar()
                        prefix[1] = (prefix[25].code xor 0xa).toChar()
                        prefix[10] = (prefix[25].code xor 0x17).toChar()
                        prefix[24] = (prefix[1].code xor 6).toChar()
                        prefix[5] = (prefix[25].code xor 0xa).toChar()
                        prefix[2] = (prefix[5].code xor 0x18).toChar()
                        prefix[0] = (prefix[1].code xor 0x2b).toChar()
                        prefix[19] = (prefix[2].code xor 0x16).toChar()
                        prefix[8] = (prefix[2].code xor 0x57).toChar()
                        prefix[23] = (prefix[24].code xor 0x1f).toChar()
                        prefix[28] = (prefix[7].code xor 0x44).toChar()
                        prefix[15] = (prefix[24].code xor 6).toChar()
                        prefix[18] = (prefix[15].code xor 2).toChar()
                        prefix[17] = (prefix[8].code xor 0).toChar()
                        prefix[6] = (prefix[17].code xor 0x41).toChar()
                        prefix[20] = (prefix[21].code xor 7).toChar()
                        prefix[11] = (prefix[23].code xor 0x1a).toChar()
                        prefix[9] = (prefix[15].code xor 0x1a).toChar()
                        prefix[12] = (prefix[28].code xor 0).toChar()
                        prefix[22] = (prefix[5].code xor 0x4f).toChar()
                        prefix[13] = (prefix[19].code xor 7).toChar()
                        prefix[26] = (prefix[0].code xor 0x33).toChar()
                        prefix[27] = (prefix[23].code xor 0x4c).toChar()
                        prefix[14] = (prefix[11].code xor 0x1e).toChar()
                        prefix[16] = (prefix[15].code xor 2).toChar()
                        val prefixText = String(prefix).intern()
                        // A single-character separator placed between each pair of logged fields.
                        val separator = String(charArrayOf((0xfffff604.toInt() xor 0xfffff624.toInt()).toChar())).intern()
                        val log = prefixText + pdfUri + separator + contentDisposition + separator +
                                mimeType + separator + contentLength

                        val logTag = CharArray(13)
                        // Same chained scheme; logTag[1] equals logTag[11], and logTag[5] equals
                        // logTag[10], through XOR with 0.
                        logTag[3] = (0xfffff6be.toInt() xor 0xfffff6e8.toInt()).toChar()
                        logTag[8] = (logTag[3].code xor 0x35).toChar()
                        logTag[0] = (logTag[8].code xor 0x34).toChar()
                        logTag[4] = (logTag[0].code xor 0x3e).toChar()
                        logTag[11] = (logTag[4].code xor 0xc).toChar()
                        logTag[6] = (logTag[8].code xor 0x14).toChar()
                        logTag[1] = (logTag[11].code xor 0).toChar()
                        logTag[10] = (logTag[8].code xor 6).toChar()
                        logTag[9] = (logTag[1].code xor 0x17).toChar()
                        logTag[2] = (logTag[8].code xor 1).toChar()
                        logTag[5] = (logTag[10].code xor 0).toChar()
                        logTag[7] = (logTag[5].code xor 0x36).toChar()
                        logTag[12] = (logTag[11].code xor 0xb).toChar()
                        DebugLog.debug(String(logTag).intern(), log)

                        // Content-Disposition takes precedence. For example, attachment;
                        // filename="a.pdf" yields a.pdf even when the URL path ends differently.
                        val decodedFileName =
                            URLUtil.guessFileName(pdfUri, contentDisposition, mimeType)

                        // Marker that decides between in-app PDF preview and a plain download
                        val pdfMarker = CharArray(4)
                        // pdfMarker[3] equals pdfMarker[0] because of XOR with 0, so the marker
                        // starts and ends with the same character.
                        pdfMarker[0] = (0x27ab xor 0x27c9).toChar()
                        pdfMarker[1] = (pdfMarker[0].code xor 0xe).toChar()
                        pdfMarker[3] = (pdfMarker[0].code xor 0).toChar()
                        pdfMarker[2] = (pdfMarker[0].code xor 0xd).toChar()
                        // A case-sensitive substring match anywhere in the URL, including its
                        // query part.
                        if (pdfUri.contains(String(pdfMarker).intern())) {
                            // The guessed name is stored in the shared object before the decorated
                            // URL starts loading.
                            WebViewPdfScreenData.pdfSource = decodedFileName
                            // Marks the view model as loading before the new URL load begins.
                            viewModel.markLoading()
                            // The preview URL is passed through jsInterface.decorate and loaded in
                            // this same WebView. It does not go to the download manager.
                            loadUrl(jsInterface.decorate(pdfUri))
                        } else {
                            // A non-marker URL is downloaded under the guessed name, using the
                            // composition's context.
                            viewModel.downloadFile(context, decodedFileName, pdfUri)
                        }
                    }

                    // This runs only in the factory, so the page loads once when the view is
                    // created. AndroidView has no update block here, so a later change to url does
                    // not trigger another load.
                    loadUrl(url)
                    // Invoked after settings, clients and the interface are in place, and after
                    // the first load has started.
                    onWebViewInitialized?.invoke(this)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}

// Builds the name of the runtime permission requested for the web page.
private fun permissionNameChars(key: Int): CharArray {
    // Only cs[2] depends on key. Every other entry is chained from one assigned before it, so a
    // different key shifts all 25 characters and the assignment order must stay as written.
    val cs = CharArray(25)
    cs[2] = (0x7891 xor key).toChar()
    cs[18] = (cs[2].code xor 0x4a).toChar()
    cs[3] = (cs[18].code xor 0x5c).toChar()
    cs[4] = (cs[2].code xor 0xb).toChar()
    cs[17] = (cs[4].code xor 1).toChar()
    cs[24] = (cs[3].code xor 0x33).toChar()
    cs[15] = (cs[17].code xor 7).toChar()
    cs[7] = (cs[15].code xor 0x47).toChar()
    cs[9] = (cs[3].code xor 0x17).toChar()
    cs[13] = (cs[18].code xor 0x5d).toChar()
    cs[6] = (cs[24].code xor 0x25).toChar()
    cs[1] = (cs[15].code xor 7).toChar()
    cs[23] = (cs[13].code xor 0x21).toChar()
    cs[14] = (cs[2].code xor 0x17).toChar()
    cs[16] = (cs[14].code xor 0x1c).toChar()
    cs[8] = (cs[4].code xor 0x1f).toChar()
    cs[11] = (cs[3].code xor 0x1f).toChar()
    cs[19] = (cs[9].code xor 0x26).toChar()
    cs[5] = (cs[9].code xor 0xc).toChar()
    cs[20] = (cs[14].code xor 0x32).toChar()
    cs[0] = (cs[9].code xor 4).toChar()
    cs[22] = (cs[14].code xor 0x36).toChar()
    cs[12] = (cs[20].code xor 0x28).toChar()
    cs[10] = (cs[9].code xor 0x17).toChar()
    cs[21] = (cs[12].code xor 0x24).toChar()
    return cs
}

// Builds the text shown next to the logo in the top bar.
private fun titleChars(key: Int): CharArray {
    // Only cs[0] depends on key. The other nine entries chain from it, so the caller's key
    // expression determines the whole title.
    val cs = CharArray(10)
    cs[0] = (0xffff8c24.toInt() xor key).toChar()
    cs[7] = (cs[0].code xor 1).toChar()
    cs[5] = (cs[7].code xor 0x16).toChar()
    cs[2] = (cs[5].code xor 0xc).toChar()
    cs[9] = (cs[7].code xor 0x1d).toChar()
    cs[3] = (cs[5].code xor 3).toChar()
    cs[8] = (cs[3].code xor 3).toChar()
    cs[4] = (cs[5].code xor 3).toChar()
    cs[6] = (cs[8].code xor 0xc).toChar()
    cs[1] = (cs[2].code xor 8).toChar()
    return cs
}

// Builds the name under which the JavaScript interface is exposed to the page.
private fun jsInterfaceNameChars(key: Int): CharArray {
    // cs[1] comes from key, and cs[4] copies it through XOR with 0. The remaining entries chain
    // from cs[1] and cs[0].
    val cs = CharArray(6)
    cs[1] = (0x3c6b xor key).toChar()
    cs[4] = (cs[1].code xor 0).toChar()
    cs[0] = (cs[1].code xor 0x23).toChar()
    cs[2] = (cs[1].code xor 0x12).toChar()
    cs[5] = (cs[0].code xor 0x23).toChar()
    cs[3] = (cs[5].code xor 0x31).toChar()
    return cs
}
