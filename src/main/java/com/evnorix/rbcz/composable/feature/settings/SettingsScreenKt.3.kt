package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.IconButtonWithTextUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearScreen
import cz.rb.app.smartphonebanking.R

/**
 * Shortcut row with one to three buttons. The device-management button always shows; the
 * fingerprint and alerts buttons show only when their flags are true.
 */
@Composable
private fun ButtonsContent(
    navController: NavHostController,
    showFingerPrint: Boolean,
    showInformMe: Boolean
) {
    Row(
        modifier = Modifier
            .padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (showFingerPrint) {
            // Every shown button uses weight(1f), so they split the row width equally. With all
            // three shown, each gets a third. With only device management shown, it fills the row.
            IconButtonWithTextUDS(
                iconRes = R.drawable.ui_ic_fingerprint_2,
                text = stringResource(id = R.string.settings_shortcut_fingerprint),
                modifier = Modifier.weight(1f),
                onClick = { navigateAndClearScreen(navController, NavigationScreen.BiometrySettings) }
            )
        }
        // This button has no flag, so the row is never empty.
        IconButtonWithTextUDS(
            iconRes = R.drawable.ui_ic_mobile_my_devices,
            text = stringResource(id = R.string.settings_shortcut_activate),
            modifier = Modifier.weight(1f),
            onClick = { navigateAndClearScreen(navController, NavigationScreen.DeviceManagement) }
        )
        if (showInformMe) {
            IconButtonWithTextUDS(
                iconRes = R.drawable.ui_ic_notification_outlined,
                text = stringResource(id = R.string.settings_shortcut_alerts),
                modifier = Modifier.weight(1f),
                onClick = { navigateAndClearScreen(navController, NavigationScreen.SettingsInformMe) }
            )
        }
    }
}
