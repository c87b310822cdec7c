/*
 * Shows a login operation as an informational done screen built from the operation's form data and
 * the login type, then logs a page view.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

@Composable
fun LoginOperationScreen(
    operation: UserOperation,
    isDarkMode: Boolean,
    loading: Boolean,
    loginOperationType: LoginOperationType,
    onSystemBackButton: (() -> Unit)? = null
) {
    // The form title fills both the title and the info text; cancel calls onSystemBackButton when
    // one is given, otherwise the type's secondaryAction.
    DoneScreen(
        type = DoneScreenType.Info,
        isDarkMode = isDarkMode,
        title = operation.formData().title(),
        infoText = operation.formData().title(),
        text = operation.formData().message(),
        mainButtonText = loginOperationType.label(),
        onMainButtonClicked = loginOperationType.primaryAction,
        subButtonText = stringResource(cz.rb.app.smartphonebanking.R.string.MT_GIB_certification_button_cancel),
        onSubButtonClicked = onSystemBackButton ?: loginOperationType.secondaryAction,
        isLoading = loading
    )
    // Sits in the composable body, so it runs each time this function composes.
    logPageView(
        pageId = PageId.APP_RB_KEY_OPERATION_LOGIN
    )
}
