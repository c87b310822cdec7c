package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The phones activated for the client: this device (with its RB Key switch) first, then the
 * others. The list is fetched each time the screen is entered.
 */
@Composable
fun DeviceManagementScreen(
    navController: NavHostController,
    viewModel: DeviceManagementViewModel = hiltViewModel(),
) {
    val uiState by viewModel.deviceManagementUiState.collectAsStateWithLifecycle()
    var showRbKeyWarning by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(viewModel) {
        viewModel.fetchMobileTokens()
    }

    deviceManagementContent(
        navController,
        uiState,
        showRbKeyWarning,
        DeviceManagementContentRbKeyWarningOn { showRbKeyWarning = it },
        { showRbKeyWarning = it },
    )
}

/**
 * [onRbKeyDisable] runs when the switch of a device that holds the RB Key is turned off;
 * [onShowRbKeyWarningChange] shows or hides the RB Key warning.
 */
@Composable
internal fun deviceManagementContent(
    navController: NavHostController,
    uiState: DeviceManagementUiState,
    showRbKeyWarning: Boolean,
    onRbKeyDisable: () -> Unit,
    onShowRbKeyWarningChange: (Boolean) -> Unit,
) {
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.activations_settings_title),
        pageId = PageId.APP_SETTINGS,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.activations_settings_button_new_device),
                onClick = {
                    // A new activation starts without the code of an earlier one.
                    DeviceActivationScreenData.activationCode = null
                    DeviceActivationScreenData.activationCompleted = false
                    navigateTo(navController, NavigationScreen.DeviceActivationIntroDownload)
                },
            )
        },
    ) {
        when (uiState) {
            DeviceManagementUiState.Loading -> loadingSpinnerItem()
            DeviceManagementUiState.Empty -> Column(Modifier.verticalScroll(rememberScrollState())) {
                RbKeyAdvantagesTable()
                DeviceManagementText(stringResource(R.string.activations_settings_label_no_devices))
            }
            is DeviceManagementUiState.Data -> Column(Modifier.verticalScroll(rememberScrollState())) {
                val current = uiState.currentMobileToken
                if (current != null) {
                    DeviceManagementHeader(stringResource(R.string.activations_settings_label_this_device))
                    DeviceRow(current, ThisDeviceActivate(current, navController))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.activations_settings_title_rbkey),
                            style = UnifiedDesignSystemTheme.typography.body,
                            modifier = Modifier.weight(1f),
                        )
                        val toggle = remember(current, onRbKeyDisable, navController) {
                            ThisDeviceRbKeyToggle(current, onRbKeyDisable, navController)
                        }
                        Switch(checked = uiState.rbKeyEnabled, onCheckedChange = { toggle() })
                    }
                    if (showRbKeyWarning) {
                        DeviceManagementText(stringResource(R.string.activations_settings_rbkey_warning))
                        ScaffoldTextButton(
                            text = stringResource(R.string.certification_button_close),
                            onClick = DeviceManagementContentRbKeyWarningOff(onShowRbKeyWarningChange),
                        )
                    }
                }
                if (uiState.rbKeyWarningShown) {
                    DeviceManagementText(stringResource(R.string.activations_settings_limit_reached))
                }
                val others = uiState.otherMobileTokens.orEmpty()
                if (others.isNotEmpty()) {
                    DeviceManagementHeader(stringResource(R.string.activations_settings_label_other_devices))
                    others.forEach { token ->
                        DeviceRow(
                            token,
                            if (current != null) {
                                OtherDevicesNavigateFirst(token, current, navController)
                            } else {
                                { navigateToDeviceActivationDetail(token, null, navController) }
                            },
                        )
                    }
                }
                RbKeyAdvantagesTable()
            }
        }
    }
}

@Composable
private fun DeviceManagementHeader(text: String) {
    Text(
        text = text,
        style = UnifiedDesignSystemTheme.typography.title,
        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
    )
}

@Composable
private fun DeviceManagementText(text: String) {
    Text(
        text = text,
        style = UnifiedDesignSystemTheme.typography.body,
        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
    )
}

@Composable
private fun DeviceRow(token: MobileTokenModel, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = tokenDisplayName(token),
            style = UnifiedDesignSystemTheme.typography.body,
            modifier = Modifier.weight(1f),
        )
        Text(text = tokenStatusLabel(token), style = UnifiedDesignSystemTheme.typography.body)
    }
}
