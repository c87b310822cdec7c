package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.modals.richTextDialogWithButtons
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.documents.DocumentsListTabType
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import cz.rb.app.smartphonebanking.R

@LightThemePreview
@Composable
private fun DocumentForUploadDetailWithDialogPreview() {
    designSystemTheme(false) {
        DocumentRewriteAlertDialog(
            onDialogYes = {},
            onDialogNo = {}
        )
    }
}

@DarkThemePreview
@Composable
private fun DocumentForUploadErrorScreen() {
    // The theme flag and isDarkMode are both true here, and both false in the light preview. Keep
    // them matching, or the screen content renders against the wrong theme.
    designSystemTheme(true) {
        UploadErrorScreen(
            navController = rememberNavController(),
            isDarkMode = true
        )
    }
}

@LightThemePreview
@Composable
private fun DocumentForUploadSuccessScreen() {
    designSystemTheme(false) {
        UploadSuccessScreen(
            navController = rememberNavController(),
            isDarkMode = false
        )
    }
}

@Composable
private fun DocumentRewriteAlertDialog(
    onDialogYes: () -> Unit,
    onDialogNo: () -> Unit,
) {
    // The safe "no" choice comes first and uses the Contained style. The "yes" that confirms the
    // rewrite comes second and uses the Danger style. Swapping the callbacks would attach the
    // danger styling to the wrong action.
    richTextDialogWithButtons(
        heading = RichText(stringResource(R.string.documents_requested_rewrite_alert_heading)),
        body = RichText(stringResource(R.string.documents_requested_rewrite_alert_text)),
        buttons = ButtonStackContainer(
            ButtonStackUDSContent(
                label = stringResource(R.string.documents_requested_rewrite_alert_button_no),
                style = ButtonStyle.Contained,
                onClick = onDialogNo,
            ),
            ButtonStackUDSContent(
                label = stringResource(R.string.documents_requested_rewrite_alert_button_yes),
                style = ButtonStyle.Danger,
                onClick = onDialogYes,
            ),
            orientation = ButtonStackOrientation.Horizontal
        ),
    )
}

@Composable
private fun UploadErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    // Closing the failed upload does not go back; it always opens the documents list on the
    // FromBank tab, whatever screen came before.
    ErrorScreenWithFooterButtons(
        header = stringResource(R.string.documents_upload_header),
        detail = stringResource(R.string.documents_upload_result_NOK),
        buttonTitle = stringResource(R.string.documents_upload_button_close),
        isDarkMode = isDarkMode,
        onButtonClick = { openDocumentsListTab(navController, DocumentsListTabType.FromBank) }
    )
}
