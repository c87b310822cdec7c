package com.evnorix.rbcz.composable.feature.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.theme.DesignSystemTheme
import com.evnorix.rbcz.composable.common.dialog.DecisionDialogButtonContent
import com.evnorix.rbcz.composable.common.dialog.decisionDialog
import cz.rb.app.smartphonebanking.R

/**
 * Confirms removal of the profile picture. Only the Danger-styled primary button calls onDelete.
 * The contained secondary button calls onCancel, so dismissing by that button never deletes.
 */
@Composable
private fun DeleteProfilePictureDialog(
    onDelete: () -> Unit,
    onCancel: () -> Unit
) = decisionDialog(
    title = stringResource(id = R.string.profile_avatar_delete_title),
    text = stringResource(id = R.string.profile_avatar_delete_text),
    primaryButton = DecisionDialogButtonContent(
        text = stringResource(id = R.string.profile_avatar_delete_button_yes),
        style = ButtonStyle.Danger,
        onClick = onDelete
    ),
    secondaryButton = DecisionDialogButtonContent(
        text = stringResource(id = R.string.profile_avatar_delete_button_no),
        style = ButtonStyle.Contained,
        onClick = onCancel
    )
)


@Preview
@Composable
private fun ProfileMenuPreview() {
    DesignSystemTheme {
        ProfileMenuScreenContent()
    }
}

@Preview
@Composable
private fun ProfileMenuSafeModePreview() {
    DesignSystemTheme {
        // Same content as the default preview, but with isSafeMode set, so both variants render
        // side by side.
        ProfileMenuScreenContent(isSafeMode = true)
    }
}
