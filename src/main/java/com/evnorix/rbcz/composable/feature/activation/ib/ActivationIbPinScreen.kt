/*
 * Shows the first PIN entry step of internet-banking activation with ActivationPinScreenContent.
 * It displays the view model's pin, stores each change through setPin and moves on to
 * ActivationIbPinCheck.
 */
package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.activation.common.ActivationPinScreenContent
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

/**
 * @Note Screen pro nastavení PINu do IB aplikace.
 */
@Composable
fun ActivationIbPinScreen(
    navController: NavHostController,
    viewModel: ActivationViewModel = hiltViewModel()
) {
    // The initial empty string and orEmpty keep the content from ever getting a null PIN.
    val pin = viewModel.pin.observeAsState("")
    ActivationPinScreenContent(
        navController,
        stringResource(R.string.activation_header_activation),
        pin.value.orEmpty(),
        null,
        { viewModel.setPin(it) },
        { navigateTo(navController, NavigationScreen.ActivationIbPinCheck) }
    )
}
