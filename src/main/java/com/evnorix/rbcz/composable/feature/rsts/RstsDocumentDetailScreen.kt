package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen
import cz.rb.app.smartphonebanking.R

/**
 * A building savings document or statement chosen in the list, shown as PDF pages with a
 * download button.
 */
@Composable
fun RstsDocumentDetailScreen(
    navController: NavHostController,
    viewModel: RstsDocumentDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    PdfReaderScreen(
        navController = navController,
        title = stringResource(R.string.rsts_detail_label_documents),
        footer = {
            ScaffoldSubButton(
                text = stringResource(R.string.documents_detail_button_download),
                onClick = { viewModel.exportCachedFile(context) },
            )
        },
        viewModel = viewModel,
    )
}
