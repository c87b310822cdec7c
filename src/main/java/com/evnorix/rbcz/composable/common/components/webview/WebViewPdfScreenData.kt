/*
 * Holds the PDF source and file as shared mutable state that other code sets and reads.
 */
package com.evnorix.rbcz.composable.common.components.webview

import java.io.File

object WebViewPdfScreenData {
    var pdfSource: String? = null
    var pdfFile: File? = null
}
