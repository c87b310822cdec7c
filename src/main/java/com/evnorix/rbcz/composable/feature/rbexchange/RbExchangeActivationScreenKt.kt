package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Entry point of the RB exchange activation screen: wires the view model, its flows and the
 * navigation into the activation screen.
 */
@Composable
fun RbExchangeActivationScreen(
    navHostController: NavHostController,
    viewModel: RbExchangeActivationViewModel = hiltViewModel(),
) {
    // Starts as true so the screen shows loading until the flow first emits.
    val isLoading by viewModel.loading.collectAsStateWithLifecycle(initialValue = true)
    val servicePackageResponse by viewModel.servicePackage.collectAsStateWithLifecycle()
    // Read directly rather than collected, so it is only re-evaluated when this composable
    // recomposes.
    val hasMultipleCurrencyFolders = viewModel.hasMultipleCurrencyFolders()
    // Saveable, so an open deactivation dialog survives configuration changes.
    var showDeactivationDialog by rememberSaveable { mutableStateOf(false) }
    val currentRates by viewModel.currentRates.collectAsStateWithLifecycle()

    // Keyed on the view model, so it runs once per view model instance, not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        // The page id is set before loading starts; a missing id falls back to PageId.EMPTY.
        viewModel.updatePageId(
            pageId = RbExchangeActivationScreenData.pageId ?: PageId.EMPTY
        )
        viewModel.loadData()
    }

    // Opening folders throws IllegalArgumentException when no bank account or account id is set.
    // Activation and confirmed deactivation both start the flow before navigating, so the
    // certification screen opens with the chosen flow already set.
    ActivationScreen(
        isLoading = isLoading,
        servicePackageResponse = servicePackageResponse,
        navHostController = navHostController,
        hasMultipleCurrencyFolders = hasMultipleCurrencyFolders,
        onOpenFolders = {
            val folderRoute = NavigationScreen.CurrencyFolders.routeWithId(RbExchangeScreenData.bankAccount?.accountId?.toLong()
                ?: throw IllegalArgumentException(run {
                    // Builds the exception message one character at a time. Each entry is derived
                    // from one set earlier, so the order of these assignments matters.
                    val chars = CharArray(24)
                    chars[22] = (0x3c87 xor 0x3ceb).toChar()
                    chars[11] = (chars[22].code xor 0).toChar()
                    chars[16] = (chars[11].code xor 0xd).toChar()
                    chars[19] = (chars[11].code xor 2).toChar()
                    chars[12] = (chars[22].code xor 0x19).toChar()
                    chars[2] = (chars[19].code xor 0x1f).toChar()
                    chars[1] = (chars[22].code xor 9).toChar()
                    chars[14] = (chars[12].code xor 0x55).toChar()
                    chars[3] = (chars[2].code xor 4).toChar()
                    chars[10] = (chars[16].code xor 0).toChar()
                    chars[8] = (chars[2].code xor 0x51).toChar()
                    chars[6] = (chars[22].code xor 9).toChar()
                    chars[5] = (chars[10].code xor 0x13).toChar()
                    chars[20] = (chars[16].code xor 0x14).toChar()
                    chars[7] = (chars[11].code xor 8).toChar()
                    chars[18] = (chars[20].code xor 0x55).toChar()
                    chars[13] = (chars[6].code xor 0).toChar()
                    chars[9] = (chars[18].code xor 0x56).toChar()
                    chars[17] = (chars[13].code xor 0x16).toChar()
                    chars[23] = (chars[11].code xor 0x42).toChar()
                    chars[21] = (chars[11].code xor 0).toChar()
                    chars[0] = (chars[20].code xor 0x27).toChar()
                    chars[15] = (chars[17].code xor 4).toChar()
                    chars[4] = (chars[12].code xor 0x1c).toChar()
                    String(chars).intern()
                }))
            navHostController.navigate(folderRoute)
        },
        onActivate = {
            viewModel.startActivation(RbExchangeActivationCertificationFlow.Activation)
            navHostController.navigate(
                route = NavigationScreen.RbExchangeActivationCertification.buildPageKey(viewModel.pageId)
            )
        },
        onDeactivate = {
            showDeactivationDialog = true
        },
        onDeactivateConfirm = {
            showDeactivationDialog = false
            viewModel.startActivation(RbExchangeActivationCertificationFlow.Deactivation)
            navHostController.navigate(
                route = NavigationScreen.RbExchangeActivationCertification.buildPageKey(viewModel.pageId)
            )
        },
        showDeactivationDialog = showDeactivationDialog,
        onDeactivateDismiss = {
            showDeactivationDialog = false
        },
        currentRates = currentRates,
    )
}
