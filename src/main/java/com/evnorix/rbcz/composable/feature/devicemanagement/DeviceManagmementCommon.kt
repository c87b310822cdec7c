/*
 * Shared building blocks for the device management screens: a padded info banner with three
 * advantage texts, localized name and status text for a MobileTokenModel, a status pill style, and
 * navigation to the activation detail. The detail screen gets its tokens through the shared
 * DeviceActivationScreenData fields, which must be set before navigate is called.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.infobanner.InfoBanner
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenStatus
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun RbKeyAdvantagesTable() {
    // Theme content padding surrounds the whole banner.
    val paddingModifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding)
    return InfoBanner(
        stringResource(R.string.activations_settings_title_rbkey),
        advantageTexts(), paddingModifier
    )
}

@Composable
fun tokenDisplayName(model: MobileTokenModel): String {
    // A null name falls back to the localized "without name" label.
    return model.name
        ?: stringResource(R.string.activations_settings_label_without_name)
}

fun navigateToDeviceActivationDetail(
    activatedToken: MobileTokenModel?, pendingToken: MobileTokenModel?, navController: NavHostController
) {
    // Tokens go through shared fields rather than route arguments, so both are set first; passing
    // null overwrites any earlier token.
    DeviceActivationScreenData.activatedToken = activatedToken
    DeviceActivationScreenData.pendingToken = pendingToken
    navController.navigate(
        NavigationScreen.DeviceActivationDetail.route
    )
}

@Composable
private fun advantageTexts() = listOf(
    stringResource(R.string.activations_settings_text1),
    stringResource(R.string.activations_settings_text2),
    stringResource(R.string.activations_settings_text3)
)

@Composable
fun tokenStatusLabel(model: MobileTokenModel): String {
    val status = model.status

    // Any status other than ACTIVE or BLOCKED reads as in progress.
    return when (status) {
        MobileTokenStatus.ACTIVE -> stringResource(R.string.activations_settings_status_active)
        MobileTokenStatus.BLOCKED -> stringResource(R.string.activations_settings_status_blocked)
        else -> stringResource(R.string.activations_settings_status_in_progress)
    }
}

@Composable
fun statusPillStyle(status: MobileTokenStatus?): PillStyle = when (status) {
    MobileTokenStatus.ACTIVE -> PillUDSDefaults.successPillStyle()
    MobileTokenStatus.BLOCKED -> PillUDSDefaults.errorPillStyle()
    else -> PillUDSDefaults.neutralPillStyle()
}
