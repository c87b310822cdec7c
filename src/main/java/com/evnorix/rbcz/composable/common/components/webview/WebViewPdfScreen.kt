package com.evnorix.rbcz.composable.common.components.webview

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen

/**
 * Shows the PDF a web page handed over for download (WebViewPdfScreenData), titled with its file
 * name.
 */
@Composable
fun WebViewPdfScreen(
    navController: NavHostController,
    viewModel: WebViewPdfViewModel = hiltViewModel(),
) {
    PdfReaderScreen(
        navController = navController,
        title = WebViewPdfScreenData.pdfSource.orEmpty(),
        viewModel = viewModel,
    )
}
