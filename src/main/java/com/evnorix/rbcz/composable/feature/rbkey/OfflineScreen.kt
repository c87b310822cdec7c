/*
 * Shows the RB Key offline warning screen by filling the shared DoneScreen with the warning type
 * and the offline certification texts, then records a page view for tracking. The main-button
 * callback and the loading flag pass straight through. The back sub-button text is only resolved
 * when onNavigateUp is supplied.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

@Composable
internal fun OfflineScreen(
    loading: Boolean = false,
    isDarkMode: Boolean,
    onMainButtonClicked: () -> Unit,
    onNavigateUp: (() -> Unit)? = null
) {
    // When onNavigateUp is null, both subButtonText and onSubButtonClicked are null. When a
    // callback is given, the text and the handler are both set.
    DoneScreen(
        type = DoneScreenType.Warning,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.MT_GIB_certification_header),
        header = stringResource(R.string.MT_GIB_certification_offline_title),
        text = stringResource(R.string.MT_GIB_certification_offline_text),
        mainButtonText = stringResource(R.string.MT_GIB_certification_offline_button),
        onMainButtonClicked = { onMainButtonClicked() },
        subButtonText = onNavigateUp?.let { stringResource(R.string.MT_GIB_certification_cancel_button_back) },
        onSubButtonClicked = onNavigateUp,
        isLoading = loading
    )
    // The call sits in the composable body after DoneScreen, so it is reached on each composition
    // of OfflineScreen.
    logPageView(PageId.APP_RB_KEY_OFFLINE_INTRO)
}

@Preview
@Composable
internal fun OfflineScreenPreview() {
    // No onNavigateUp is passed, so the preview covers the variant with a null sub-button text.
    OfflineScreen(
        loading = false,
        isDarkMode = false,
        onMainButtonClicked = {}
    )
}
