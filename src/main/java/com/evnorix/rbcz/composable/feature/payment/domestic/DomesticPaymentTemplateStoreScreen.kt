/*
 * Chooses a new or edit title for a domestic payment template store screen from the view model's
 * remote-source flag, then hands that title and success and error destinations to the shared store
 * screen, which reuse the same title resource.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.feature.payment.base.TemplateErrorScreen
import com.evnorix.rbcz.composable.feature.payment.base.TemplateSuccessScreen
import com.evnorix.rbcz.composable.feature.payment.base.PaymentTemplateStoreScreen

import cz.rb.app.smartphonebanking.R

@Composable
fun DomesticPaymentTemplateStoreScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: DomesticPaymentTemplateStoreViewModel = hiltViewModel(),
) {
    // Keyed on the view model, so the flag is read again only when a different instance is
    // supplied; the resource id is kept and resolved on each composition.
    val screenTitle = remember(viewModel) {
        val isEditFlow = viewModel.usesRemoteSource
        if (isEditFlow) R.string.payment_templates_edit_title
        else R.string.payment_templates_new_title
    }

    PaymentTemplateStoreScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(screenTitle),
        onNavigateToSuccess = { TemplateSuccessScreen(navController, isDarkMode, screenTitle) },
        onNavigateToError = { TemplateErrorScreen(navController, isDarkMode, screenTitle) },
    )
}
