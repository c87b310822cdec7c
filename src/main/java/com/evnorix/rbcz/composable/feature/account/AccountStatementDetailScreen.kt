/*
 * Shows an account statement in the shared PDF reader page, with a localized title and a footer
 * button that asks the view model to export its cached file.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen

import cz.rb.app.smartphonebanking.R

/**
 * Account statements detail page
 */
@Composable
fun AccountStatementDetailScreen(
    controller: NavHostController,
    model: AccountStatementDetailViewModel = hiltViewModel()
) {
    // Read here during composition because LocalContext.current is only readable in composable
    // code, not inside the button's click lambda.
    val context = LocalContext.current
    // The same model instance serves both the reader and the footer button's export.
    PdfReaderScreen(
        navController = controller,
        title = stringResource(R.string.account_statements_detail_title),
        footer = { ScaffoldSubButton(stringResource(R.string.account_statements_detail_button_download)) { model.exportCachedFile(context) } },
        viewModel = model
    )
}
