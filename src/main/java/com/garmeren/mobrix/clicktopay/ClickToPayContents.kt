package com.garmeren.mobrix.clicktopay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase
import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.clicktopay.documentsscreen.DocumentsScreen
import com.garmeren.mobrix.clicktopay.formscreen.FormScreen
import com.garmeren.mobrix.clicktopay.introscreen.IntroScreen

/**
 * The intro destination: the card and contact data are fetched, and going on opens the form.
 * [logPage] is the app's page logging.
 */
@Composable
fun IntroContent(
    navController: NavController,
    localizer: ClickToPayLocalizer,
    logPage: @Composable () -> Unit,
    getCardDataUseCase: GetCardDataUseCase,
    getContactDataUseCase: GetContactDataUseCase,
    certifyDataUseCase: CertifyDataUseCase,
) {
    IntroScreen(
        localizer.introScreenLocalizer,
        PopBackStackAction(navController),
        NavigateToFormRouteAction(navController),
        sharedCommonViewModel(navController, getCardDataUseCase, getContactDataUseCase, certifyDataUseCase),
        logPage,
    )
}

/**
 * The form destination: the card, e-mail and phone to enroll; going on opens the consents. Going
 * back and changing the address both hand over to the app's [backAction].
 */
@Composable
fun FormContent(
    navController: NavController,
    localizer: ClickToPayLocalizer,
    backAction: () -> Unit,
    logPage: @Composable () -> Unit,
    getCardDataUseCase: GetCardDataUseCase,
    getContactDataUseCase: GetContactDataUseCase,
    certifyDataUseCase: CertifyDataUseCase,
) {
    FormScreen(
        localizer.formScreenLocalizer,
        backAction,
        { navController.navigate(getConsentRoute()) },
        backAction,
        sharedCommonViewModel(navController, getCardDataUseCase, getContactDataUseCase, certifyDataUseCase),
        logPage,
    )
}

/**
 * The consents destination: the documents to accept; accepting them runs the app's
 * [certificateFlow].
 */
@Composable
fun ConsentContent(
    navController: NavController,
    localizer: ClickToPayLocalizer,
    certificateFlow: () -> Unit,
    logPage: @Composable () -> Unit,
    getCardDataUseCase: GetCardDataUseCase,
    getContactDataUseCase: GetContactDataUseCase,
    certifyDataUseCase: CertifyDataUseCase,
) {
    DocumentsScreen(
        localizer.documentsScreenLocalizer,
        PopBackStackAction(navController),
        certificateFlow,
        sharedCommonViewModel(navController, getCardDataUseCase, getContactDataUseCase, certifyDataUseCase),
        logPage,
    )
}

/**
 * One CommonViewModel for the whole nested graph: it is kept by the graph's back stack entry, so
 * the intro, form and consents share the data fetched once.
 */
@Composable
private fun sharedCommonViewModel(
    navController: NavController,
    getCardDataUseCase: GetCardDataUseCase,
    getContactDataUseCase: GetContactDataUseCase,
    certifyDataUseCase: CertifyDataUseCase,
): CommonViewModel {
    val entry = navController.currentBackStackEntry
    val parentRoute = entry?.destination?.parent?.route
    val owner: ViewModelStoreOwner = if (parentRoute != null) {
        remember(entry) { navController.getBackStackEntry(parentRoute) }
    } else {
        checkNotNull(LocalViewModelStoreOwner.current)
    }
    return viewModel(
        owner,
        factory = CommonViewModelFactory(getCardDataUseCase, getContactDataUseCase, certifyDataUseCase),
    )
}
