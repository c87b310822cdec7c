/*
 * Shows a danger-styled done screen for a Bluetooth error during activation, passing the caller's
 * texts and button action through to DoneScreen.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Every optional parameter defaults to null and is forwarded unchanged; only the header comes from
 * a fixed string resource.
 */
@Composable
fun BluetoothErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    title: String? = null,
    infoText: String? = null,
    mainButtonText: String? = null,
    onMainButtonClicked: (() -> Unit)? = null
) {
    // isDarkMode and title are passed by position, so they must stay in DoneScreen's second and
    // third parameter slots; pageId is always the Bluetooth error page id.
    DoneScreen(
        type = DoneScreenType.Danger,
        isDarkMode,
        title,
        header = stringResource(R.string.activations_BT_error_heading),
        infoText = infoText,
        navController = navController,
        mainButtonText = mainButtonText,
        onMainButtonClicked = onMainButtonClicked,
        pageId = PageId.APP_ACTIVATION_BLUETOOTH_ERROR
    )
}
