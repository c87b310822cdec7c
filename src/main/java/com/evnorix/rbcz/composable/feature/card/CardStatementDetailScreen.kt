/*
 * Shows one card statement as a PDF through PdfReaderScreen, backed by
 * CardStatementDetailViewModel. While the view model's emptyStatus is true, it renders
 * CardStatementsScreen with an empty list as the empty state instead. The footer's download button
 * asks the view model to export its cached file, passing the Android context.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun CardStatementDetailScreen(
    navController: NavHostController,
    viewModel: CardStatementDetailViewModel = hiltViewModel()
) {
    // The context is read here in composition because a CompositionLocal cannot be read inside the
    // onClick lambda.
    val context = LocalContext.current

    // emptyStatus starts false, so the PDF reader shows first; it turns true only when the view
    // model finds no statements.
    val loading by viewModel.emptyStatus.observeAsState(false)
    if (loading) {
        // Inside this branch the flag is always true, so the list screen gets loading and isEmpty
        // both set.
        CardStatementsScreen(
            navController = navController,
            cardStatements = listOf(),
            loading = loading,
            isEmpty = true
        )
    } else {
        PdfReaderScreen(
            navController = navController,
            title = stringResource(R.string.account_statements_detail_title),
            footer = {
                ScaffoldSubButton(
                    text = stringResource(R.string.account_statements_detail_button_download),
                    onClick = { viewModel.exportCachedFile(context) }
                )
            },
            viewModel = viewModel
        )
    }
}
