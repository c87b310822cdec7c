/*
 * Fills the shared DoneScreen with certification title, header, body and button strings, then logs
 * a page view for this screen's page id. The caller supplies dark-mode and loading flags plus the
 * callbacks behind both buttons. A preview renders the screen inside the design-system theme.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.theme.DesignSystemTheme
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

/**
 * The main button calls onSubButtonClicked, while the sub button's label and handler both come
 * from onNavigateUp, so a null onNavigateUp hands DoneScreen null for subButtonText and for
 * onSubButtonClicked.
 */
@Composable
fun NoOperationsScreen(
    loading: Boolean = false,
    isDarkMode: Boolean,
    onSubButtonClicked: () -> Unit,
    onNavigateUp: (() -> Unit)? = null,
) {
    // onNavigateUp is passed through unchanged, so the back button shows only when a caller
    // supplies one.
    DoneScreen(
        isLoading = loading,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.MT_GIB_certification_header),
        header = stringResource(R.string.MT_GIB_certification_label_done_title),
        text = stringResource(R.string.MT_GIB_certification_label_done_decription),
        subButtonText = onNavigateUp?.let { stringResource(R.string.MT_GIB_certification_cancel_button_back) },
        onSubButtonClicked = onNavigateUp,
        mainButtonText = stringResource(R.string.MT_GIB_certification_offline_button_camera),
        onMainButtonClicked = { onSubButtonClicked() },
    )
    // The logging call sits in the composable body after DoneScreen, so it is reached each time
    // this function composes.
    logPageView(PageId.APP_RB_KEY_BASE_STATE)
}

@Preview
@Composable
private fun NoOperationsPreview() {
    DesignSystemTheme {
        // Only the required arguments are passed, so loading falls back to false and onNavigateUp
        // to null, and the preview shows no sub button.
        NoOperationsScreen(
            isDarkMode = false,
            onSubButtonClicked = {},
        )
    }
}
