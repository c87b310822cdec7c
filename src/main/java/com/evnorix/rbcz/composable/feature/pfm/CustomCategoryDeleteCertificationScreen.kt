/*
 * Confirms deletion of a custom PFM category through the shared ConfirmationCertificationScreen,
 * passing in the delete-specific title, success and error texts and success page id. The
 * certification logic lives in the Hilt-provided view model.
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

/**
 * isDarkMode is only passed through. The viewModel default can be replaced by a caller-supplied
 * instance.
 */
@Composable
fun CustomCategoryDeleteCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CustomCategoryDeleteCertificationViewModel = hiltViewModel()
) {
    // The main button pops the back stack up to and including this screen's route, so Back does
    // not return to the finished certification.
    ConfirmationCertificationScreen(
        navController = navController,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.pfm_transaction_category_delete_title),
        successTitle = stringResource(R.string.pfm_transaction_category_delete_certification_ok),
        errorTitle = stringResource(R.string.pfm_transaction_category_delete_certification_nok),
        successPageId = PageId.PFM_CATEGORY_DELETE_SUCCESS,
        onMainButtonClicked = {
            navController.popBackStack(NavigationScreen.CustomCategoryDeleteCertification.instance.route,
                inclusive = true)
        }
    )
}
