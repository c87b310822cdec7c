package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popToStart

@Composable
fun PaymentRecipientPickerScreen(
    navController: NavHostController,
    startingTab: PaymentRecipientPickerTab? = null,
    withRecipientsTab: Boolean = true,
    withOwnAccountsTab: Boolean = true,
    withTemplatesTab: Boolean = true,
    withTemplatesSepaTab: Boolean = false,
    withTemplatesFpoTab: Boolean = false,
    sepaTemplates: Boolean = false,
    viewModel: PaymentRecipientPickerViewModel = hiltViewModel()
) {
    val finalRecipients = viewModel.recipients
    val templatesFlow = viewModel.templates
    val sepaTemplatesFlow = viewModel.sepaTemplates
    val fpoTemplatesFlow = viewModel.fpoTemplates
    val ownAccounts by viewModel.ownAccounts.observeAsState(emptyList())
    val recipientsTabHidden = viewModel.isRecipientsTabHidden
    // Delegated to view model state, so the reset below is written back there.
    var goToPayment by viewModel.goToPayment

    LaunchedEffect(sepaTemplates) {
        // This only switches SEPA mode on; false leaves the view model's current mode unchanged.
        if (sepaTemplates) viewModel.setSepaMode(true)
    }

    LaunchedEffect(goToPayment) {
        if (goToPayment) {
            // The flag is cleared before navigating, so each request navigates once and returning
            // to this screen does not repeat it.
            goToPayment = false
            // With no previous entry the route is null, which leads to popToStart.
            val route = navController.previousBackStackEntry?.destination?.route
            // Coming from the payments intro continues to a domestic payment, otherwise the picker is left.
            if (route == NavigationScreen.PaymentsIntro.route) {
                navController.navigate(NavigationScreen.DomesticPayment.route)
            } else {
                navController.popToStart()
            }
        }
    }

    val ownAccountsValue = ownAccounts
    // The tab shows only when the caller asks for it and the view model does not hide it.
    val finalWithRecipientsTab = !recipientsTabHidden && withRecipientsTab

    PaymentRecipientPickerContent(
        navController,
        startingTab,
        finalRecipients,
        templatesFlow,
        sepaTemplatesFlow,
        fpoTemplatesFlow,
        ownAccountsValue,
        finalWithRecipientsTab,
        withOwnAccountsTab,
        withTemplatesTab,
        withTemplatesSepaTab,
        withTemplatesFpoTab,
        viewModel::onRecipientSelected,
        viewModel::onTemplateSelected,
        viewModel::onBankAccountSelected,
        viewModel::onSearchChanged
    )
}
