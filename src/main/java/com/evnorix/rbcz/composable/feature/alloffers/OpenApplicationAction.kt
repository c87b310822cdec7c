package com.evnorix.rbcz.composable.feature.alloffers

import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Application

/**
 * Action called when an application is clicked.
 *
 * If the application has a redirect URL, it fetches a token through
 * the view model. Otherwise it opens the internal wizard step for the
 * application.
 */
internal class OpenApplicationAction(
    private val columnScope: ColumnScope,
    private val viewModel: AllOffersViewModel,
    private val navController: NavHostController
) : (Application) -> Unit {
    private fun openApplication(application: Application) {
        // Any non-null redirect URL takes the token path, even when the wizard fields are also
        // set.
        if (application.redirectUrl != null) {
            viewModel.fetchToken(application)
        } else {
            // The step data is filled in before navigating, so it is in place when the step screen
            // opens. A missing subcategory id is passed as application id 0; the wizard id is the
            // product id the steps continue and the offer id their session token.
            ApplicationStepScreenData.populate(
                applicationId = application.subcategoryId?.toLong() ?: 0L,
                step = application.stepNumber,
                productId = application.wizardId,
                sessionToken = application.offerId,
                secondaryId = null
            )
            navController.navigateTo(screen = NavigationScreen.ApplicationStepMain)
        }
    }

    override fun invoke(p1: Application) {
        openApplication(p1)
    }
}
