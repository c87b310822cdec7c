/*
 * Shows a system error dialog built from localized strings: a title, a caption, an info icon and
 * one outlined close button, all passed to richTextDialog. The caption is the caller's message if
 * one is given.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.modals.richTextDialog
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.icons.base.UdsIcon
import com.garmeren.mobrix.virtualassistant.SystemErrorDialogLocalization

@Composable
fun SystemErrorDialog(
    localizer: SystemErrorDialogLocalization,
    message: Localizer? = null,
    onCloseClicked: () -> Unit
) {
    val titleText = localizer.title.resolveComposable()

    val title = RichText(titleText)

    // Falls back to the default caption when no message is given
    val captionText = message
        ?.resolveComposable()
        ?: localizer.caption.resolveComposable()

    val caption = RichText(captionText)

    val iconResourceId = UdsIcon.InfoOutlined.resourceId
    // painterResource is a composable call, so the icon is loaded during composition from the
    // InfoOutlined resource id.
    val iconPainter = painterResource(id = iconResourceId)

    // Accessibility label for the icon, taken from the same localizer as the texts.
    val contentDescription = localizer.iconContentDescription.resolveComposable()

    val actionLabel = localizer.closeButtonTitle.resolveComposable()
    // The stack holds one button, and its click goes straight to onCloseClicked.
    val button = ButtonStackContainer(
        ButtonStackUDSContent(
            label = actionLabel,
            style = ButtonStyle.Outlined,
            onClick = onCloseClicked
        )
    )

    richTextDialog(
        title = title,
        text = caption,
        icon = iconPainter,
        iconContentDescription = contentDescription,
        buttonStackContainer = button
    )
}
