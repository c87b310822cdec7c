/*
 * Renders the certification step that confirms an edit of a custom PFM category. It hands the edit
 * title, the success and error titles and the success page id to the shared
 * ConfirmationCertificationScreen, along with a Hilt-provided view model that prepares the
 * transaction.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

@Composable
fun CustomCategoryEditCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CustomCategoryEditCertificationViewModel = hiltViewModel(),
) {
    ConfirmationCertificationScreen(
        navController = navController,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.pfm_transaction_category_edit_title),
        successTitle = stringResource(id = R.string.pfm_transaction_category_edit_certification_ok),
        successPageId = PageId.PFM_CATEGORY_EDIT_SUCCESS,
        errorTitle = stringResource(id = R.string.pfm_transaction_category_edit_certification_nok),
    ) {
        // Pops back to the CustomCategoryNew route with inclusive set, so that destination is
        // removed along with every screen pushed above it.
        navController.popBackStack(NavigationScreen.CustomCategoryNew.instance.route, inclusive = true)
    }
}
