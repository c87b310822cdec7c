/*
 * Shows a modal dialog saying there is no internet connection, with an icon, a title, a caption
 * and two buttons. All visible text comes from the localizer, and the caller supplies both click
 * callbacks. The dialog keeps no state, so the caller decides what retrying and closing do,
 * including hiding it.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.modals.richTextDialog
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.icons.base.UdsIcon
import com.garmeren.mobrix.virtualassistant.NoInternetConnectionErrorDialogLocalization

/**
 * painterResource can only run during composition, so this must be called from another composable.
 */
@Composable
internal fun NoInternetConnectionErrorDialog(
    localizer: NoInternetConnectionErrorDialogLocalization,
    onTryAgainCLicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Try again goes in the first slot with the Contained style, and Close goes in secondContent
    // with the Outlined style.
    richTextDialog(
        title = RichText(localizer.dialogTitle.resolveComposable()),
        text = RichText(localizer.caption.resolveComposable()),
        icon = painterResource(UdsIcon.NoInternet.iconRes()),
        iconContentDescription = localizer.iconContentDescription.resolveComposable(),
        buttonStackContainer =
            ButtonStackContainer(
                content =
                    ButtonStackUDSContent(
                        label = localizer.tryAgainButtonTitle.resolveComposable(),
                        style = ButtonStyle.Contained,
                        onClick = onTryAgainCLicked,
                    ),
                secondContent =
                    ButtonStackUDSContent(
                        label = localizer.closeButtonTitle.resolveComposable(),
                        style = ButtonStyle.Outlined,
                        onClick = onCloseClicked,
                    ),
            ),
    )
}
