package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesUiState
import com.evnorix.rbcz.data.mch.model.response.ServicePackageResponse
import cz.rb.app.smartphonebanking.R

/**
 * The bottom bar holds at most one button.
 */
@Composable
private fun ActivationScreen(
    loading: Boolean,
    servicePackage: ServicePackageResponse?,
    navController: NavHostController,
    canShowActivateButton: Boolean,
    onActivateMultiCurrencyClicked: () -> Unit,
    onActivateClicked: () -> Unit,
    onDeactivateClicked: () -> Unit,
    showDeactivationDialog: Boolean,
    currentRatesUiState: CurrentRatesUiState,
    onAlertYes: () -> Unit,
    onAlertNo: () -> Unit,
) = RbScaffold(
    loading = loading,
    navController = navController,
    title = stringResource(R.string.exchange_bundle_header),
    bottomBar = {
        when {
            // The first matching branch wins, so activate takes precedence when a package could be
            // both enabled and disabled. A null package or a false canShowActivateButton skips
            // this branch.
            canShowActivateButton && servicePackage?.canEnablePackage() == true -> {
                ScaffoldMainButton(stringResource(R.string.exchange_bundle_button_activate), onClick = { onActivateClicked() })
            }

            // Deactivate does not depend on canShowActivateButton. With no else branch, the bottom
            // bar stays empty when neither check passes, including while the package is null.
            servicePackage?.canDisablePackage() == true -> {
                ScaffoldSubButton(stringResource(R.string.exchange_bundle_button_deactivate), onClick = { onDeactivateClicked() })
            }
        }
    },
) { _ ->
    RbExchangeContent(
        servicePackage = servicePackage,
        onActivateMultiCurrencyClicked = onActivateMultiCurrencyClicked,
        canShowActivateButton = canShowActivateButton,
        showDeactivationDialog = showDeactivationDialog,
        currentRatesUiState = currentRatesUiState,
        onAlertYes = onAlertYes,
        onAlertNo = onAlertNo,
    )
}
