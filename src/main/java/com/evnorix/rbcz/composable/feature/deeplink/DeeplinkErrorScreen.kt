/*
 * Shows a deeplink failure through DoneScreen, taking header, text and optional info from
 * DeeplinkScreenData with generic failure strings as fallbacks; Close pops the back stack.
 */
package com.evnorix.rbcz.composable.feature.deeplink

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.common.screen.DoneScreen

@Composable
fun DeeplinkErrorScreen(navController: NavHostController, isDarkMode: Boolean) {
    // A null header resource falls back to the generic failure header string.
    val iconRes = DeeplinkScreenData.headerResId ?: R.string.push_offer_info_fail_header
    val header = stringResource(iconRes)
    val titleRes = DeeplinkScreenData.getTitleResId() ?: R.string.push_offer_info_fail_text
    val tip = stringResource(titleRes)
    // A null message resource yields null infoText for DoneScreen.
    val desc = DeeplinkScreenData.getMessageResId()?.let { stringResource(it) }
    DoneScreen(
        isDarkMode = isDarkMode,
        title = header,
        text = tip,
        infoText = desc,
        mainButtonText = stringResource(R.string.button_close),
        onMainButtonClicked = { navController.popBackStack() },
    )
}
