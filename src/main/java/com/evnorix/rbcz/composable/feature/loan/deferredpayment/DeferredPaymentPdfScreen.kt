/*
 * Shows the deferred-payment loan PDF through the shared PdfReaderScreen with a resource title,
 * and adds a download button that asks the Hilt-provided view model to export its cached file.
 */
package com.evnorix.rbcz.composable.feature.loan.deferredpayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun DeferredPaymentPdfScreen(navController: NavHostController, viewModel: DeferredPaymentPdfViewModel = hiltViewModel()) {
    // Read here because a CompositionLocal can only be read during composition, not inside the
    // non-composable onClick lambda.
    val context = LocalContext.current
    // The trailing lambda places the download button in the reader's scaffold.
    PdfReaderScreen(navController, stringResource(R.string.dp_loan_title), {
        ScaffoldSubButton(
            stringResource(R.string.documents_detail_button_download),
            onClick = {
                viewModel.exportCachedFile(context)
            })
    }, viewModel)
}
