/*
 * Feeds the generic PDF reader a document that is already on the device. The item type is a plain
 * string read from WebViewPdfScreenData.pdfSource, and it serves as both the file name and the
 * displayed title.
 */
package com.evnorix.rbcz.composable.common.components.webview

import android.content.Context

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem

import cz.rb.app.smartphonebanking.R

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

@HiltViewModel
class WebViewPdfViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : PdfReaderViewModel<String>(context, 0L) {
    init {
        // Runs at construction, so pdfSource must already be set before Hilt creates this view
        // model.
        loadData()
    }

    override fun fileNameOf(item: String) = item

    /**
     * Uses the document icon, shows the source string unchanged and passes an empty third value.
     */
    override suspend fun toViewItem(item: String): PdfViewItem =
        PdfViewItem(
            R.drawable.ui_ic_document,
            item,
            "",
        )

    // The file is already present locally, so it is handed back as is.
    override suspend fun requestPdf(destinationFile: File): RepositoryResponse<out File> =
        RepositoryResponse.Success(destinationFile)

    /**
     * Yields null when no source has been stored.
     */
    override suspend fun fetchItem(): String? = WebViewPdfScreenData.pdfSource
}
