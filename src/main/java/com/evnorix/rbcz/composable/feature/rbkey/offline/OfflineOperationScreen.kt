/*
 * Shows an offline QR operation on an info-style done screen, using its title as both header and
 * info text and its message as body, wires the confirm and cancel buttons to the caller's
 * callbacks, and logs a page view picked by the operation's version number.
 */
package com.evnorix.rbcz.composable.feature.rbkey.offline

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.braladex.android.mtokensdk.api.operation.model.QROperation
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun OfflineOperationScreen(
    navHostController: NavHostController,
    isDarkMode: Boolean,
    operation: QROperation,
    onRejectButtonClicked: () -> Unit,
    onMainButtonClicked: () -> Unit
) {
    // The confirm label goes on the main button and the cancel label on the sub button, which
    // calls the reject callback.
    DoneScreen(
        type = DoneScreenType.Info,
        isDarkMode = isDarkMode,
        header = operation.title(),
        infoText = operation.title(),
        text = operation.message(),
        mainButtonText = stringResource(R.string.MT_GIB_certification_button_confirm),
        subButtonText = stringResource(R.string.MT_GIB_certification_button_cancel),
        navController = navHostController,
        onMainButtonClicked = { onMainButtonClicked() },
        onSubButtonClicked = { onRejectButtonClicked() }
    )
    // Type 2 marks a login operation
    logPageView(
        pageId = if (operation.version().number() == 2) {
            PageId.APP_RB_KEY_OFFLINE_OPERATION_LOGIN
        } else {
            // Any version number other than 2, such as 1 or 3, logs the generic page id.
            PageId.APP_RB_KEY_OFFLINE_OPERATION_GENERIC
        }
    )
}
