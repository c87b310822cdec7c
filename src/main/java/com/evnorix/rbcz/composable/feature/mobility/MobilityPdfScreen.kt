/*
 * Shows the mobility PDF in the shared PDF reader, with a footer button that opens the mobility
 * certification screen.
 */
package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * The view model defaults to one supplied by Hilt, so callers can pass only the controller.
 */
@Composable
internal fun MobilityPdfScreen(
    navController: NavHostController,
    viewModel: MobilityPdfViewModel = hiltViewModel()
) {
    // Tapping the footer button pushes the certification route onto this controller's back stack,
    // so the PDF screen stays beneath it.
    PdfReaderScreen(
        navController = navController,
        title = stringResource(id = R.string.mobility_header),
        viewModel = viewModel,
        footer = {
            ScaffoldSwiperButton(
                text = stringResource(id = R.string.mobility_button_contract),
                onClick = { navController.navigate(NavigationScreen.MobilityCertification.route) }
            )
        }
    )
}
