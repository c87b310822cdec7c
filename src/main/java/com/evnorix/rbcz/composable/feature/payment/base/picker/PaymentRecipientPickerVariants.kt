package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// The picker routes of the navigation graph: the same picker with the tabs each route offers.

@Composable
fun PaymentRecipientNoOwnPickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(navController, withOwnAccountsTab = false)

@Composable
fun PaymentRecipientNoRecipientsPickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(navController, withRecipientsTab = false)

@Composable
fun PaymentRecipientNoOwnNoRecipientsPickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(navController, withRecipientsTab = false, withOwnAccountsTab = false)

@Composable
fun PaymentRecipientNoTemplateNoRecipientsPickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(navController, withRecipientsTab = false, withTemplatesTab = false)

@Composable
fun PaymentFromTemplatePickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(navController, startingTab = PaymentRecipientPickerTab.TEMPLATES)

@Composable
fun PaymentFromTemplateNoRecipientsPickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(
        navController,
        startingTab = PaymentRecipientPickerTab.TEMPLATES,
        withRecipientsTab = false,
    )

@Composable
fun PaymentFromSepaTemplatePickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(
        navController,
        startingTab = PaymentRecipientPickerTab.TEMPLATES_SEPA,
        withRecipientsTab = false,
        withOwnAccountsTab = false,
        withTemplatesTab = false,
        withTemplatesSepaTab = true,
        sepaTemplates = true,
    )

@Composable
fun PaymentFromFpoSepaTemplatePickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(
        navController,
        startingTab = PaymentRecipientPickerTab.TEMPLATES_SEPA,
        withRecipientsTab = false,
        withOwnAccountsTab = false,
        withTemplatesTab = false,
        withTemplatesSepaTab = true,
        withTemplatesFpoTab = true,
        sepaTemplates = true,
    )

@Composable
fun PaymentToOwnPickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(navController, startingTab = PaymentRecipientPickerTab.OWN)

@Composable
fun PaymentToOwnNoRecipientsPickerScreen(navController: NavHostController) =
    PaymentRecipientPickerScreen(
        navController,
        startingTab = PaymentRecipientPickerTab.OWN,
        withRecipientsTab = false,
    )
