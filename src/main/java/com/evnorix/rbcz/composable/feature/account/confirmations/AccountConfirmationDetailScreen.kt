/*
 * Shows an account confirmation as a PDF, or an error screen if the view model reports failure.
 * The view model's failed LiveData picks the branch. Both branches take their title from the
 * active document type held in AccountScreenData, so that shared state needs to be set before this
 * screen opens. Both close actions pop the back stack to the account detail route.
 */
package com.evnorix.rbcz.composable.feature.account.confirmations

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo
import cz.rb.app.smartphonebanking.R

@Composable
fun AccountConfirmationDetailScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: AccountConfirmationDetailViewModel = hiltViewModel(),
) {
    // The context is read here during composition because a CompositionLocal cannot be read inside
    // the onClick lambda later.
    val context = LocalContext.current
    // Until the LiveData emits, the initial false keeps the PDF branch shown; a later true
    // recomposes into the error screen.
    if (viewModel.failed.observeAsState(false).value) {
        ShowErrorScreen(isDarkMode) { navController.popBackStackTo(NavigationScreen.AccountDetail.route) }
    } else {
        // The active document may be null, in which case a null type is passed on for the title.
        val activeDocumentWithOptions = AccountScreenData.getActiveDocumentWithOptions()
        val title = getAccountConfirmationTitle(activeDocumentWithOptions?.type)
        PdfReaderScreen(
            navController = navController,
            title = title,
            footer = {
                Column {
                    ScaffoldSubButton(
                        text = stringResource(id = R.string.button_close),
                        onClick = { navController.popBackStackTo(NavigationScreen.AccountDetail.route) },
                    )
                    ScaffoldMainButton(
                        text = stringResource(id = R.string.accounts_confirmations_button_download),
                        onClick = { viewModel.exportCachedFile(context) },
                    )
                }
            },
            viewModel = viewModel
        )
    }
}

@Composable
private fun ShowErrorScreen(
    isDarkMode: Boolean,
    onButtonClick: () -> Unit,
) {
    // Repeats the title lookup so the error heading matches the title the PDF screen would have
    // shown.
    val activeDocumentWithOptions = AccountScreenData.getActiveDocumentWithOptions()
    val title = getAccountConfirmationTitle(activeDocumentWithOptions?.type)
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = title,
        message = stringResource(id = R.string.accounts_confirmations_download_failed),
        primaryButtonText = stringResource(id = R.string.button_close),
        onPrimaryButtonClick = onButtonClick,
    )
}
