/*
 * Renders an informational dialog through richTextDialog, taking its title, caption, icon
 * description and close-button label from the given localizer and showing an outlined info icon.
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
import com.garmeren.mobrix.virtualassistant.SessionExpireDialogLocalization

@Composable
internal fun SessionExpireDialog(
	localizer: SessionExpireDialogLocalization,
	onCloseClicked: () -> Unit
) {
	// The dialog's only button forwards onCloseClicked unchanged; this function keeps no
	// visibility state, so hiding the dialog after a click is up to the caller.
	richTextDialog(
		title = RichText(localizer.title.resolveComposable()),
		text = RichText(localizer.caption.resolveComposable()),
		icon = painterResource(UdsIcon.InfoOutlined.resourceId),
		iconContentDescription = localizer.iconContentDescription.resolveComposable(),
		buttonStackContainer = ButtonStackContainer(
			content = ButtonStackUDSContent(
				label = localizer.closeButtonTitle.resolveComposable(),
				style = ButtonStyle.Outlined,
				onClick = onCloseClicked,
			)
		)
	)
}
