/*
 * Collects the PIN for branch activation by passing the view model's pin and setPin into the
 * shared PIN entry content. Validating does not check the digits here; it only navigates to the
 * confirmation screen, where confirmPins compares the repeated PIN.
 */
package com.evnorix.rbcz.composable.feature.activation.branch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.activation.common.ActivationPinScreenContent
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

/**
 * Obrazovka pre zadanie PIN kódu pri aktivácii cez pobočku.
 *
 * Po zadaní PIN kódu naviguje na [NavigationScreen.ActivationBranchPinCheck].
 */
@Composable
fun ActivationBranchPinScreen(
    navController: NavHostController,
    viewModel: ActivationViewModel = hiltViewModel()
) {
    val pin by viewModel.pin.observeAsState(initial = "")
    ActivationPinScreenContent(
        navController = navController,
        pin = pin!!,
        topBarProgress = null,
        onPinChanged = viewModel::setPin,
        onValidatePin = { navController.navigateTo(NavigationScreen.ActivationBranchPinCheck) })
}
