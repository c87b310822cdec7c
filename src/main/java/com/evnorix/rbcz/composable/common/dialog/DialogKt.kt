/*
 * Builds the app's confirmation and alert dialogs on top of the design library's rich-text
 * dialogs. The first DecisionDialog turns title and text into RichText and packs two
 * DecisionDialogButtonContent values into a ButtonStackContainer. The yes/no overload,
 * LogoutDialog and QuestionDialog only map their own arguments onto that first overload.
 * RbAlertDialog instead calls richTextDialogWithButtons with a single button. DialogText and
 * DialogTitle render centred, full-width text in theme colours and styles, and each preview shows
 * one piece inside designSystemTheme.
 */
package com.evnorix.rbcz.composable.common.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.modals.richTextDialog
import com.garmeren.mobrix.design.modals.richTextDialogWithButtons
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

import cz.rb.app.smartphonebanking.R

/**
 * Dialog with two buttons; the right button is the primary one of the button stack.
 */
@Composable
fun DecisionDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    leftButton: DecisionDialogButtonContent,
    rightButton: DecisionDialogButtonContent,
    dismissAction: (() -> Unit)? = null,
    orientation: ButtonStackOrientation? = null,
    icon: Painter? = null,
    iconContentDescription: String? = null,
) {
  // A null title becomes an empty RichText, so richTextDialog always receives a title value; the
  // text below is handled the same way.
  val dialogTitle: RichText = RichText(title ?: "")

  val dialogText: RichText = RichText(text ?: "")

  // When no orientation is given, the two buttons are laid out horizontally.
  val orientationFinal: ButtonStackOrientation = orientation ?: ButtonStackOrientation.Horizontal

  // The right button fills content, the first slot of the stack, and the left button fills
  // secondContent. Every field of DecisionDialogButtonContent is copied one to one, with
  // startIconRes and endIconRes becoming the leading and trailing icons.
  richTextDialog(
    title = dialogTitle,
    text = dialogText,
    icon = icon,
    iconContentDescription = iconContentDescription,
    buttonStackContainer = ButtonStackContainer(
      content = ButtonStackUDSContent(
        label = rightButton.text,
        state = rightButton.state,
        style = rightButton.style,
        leadingIcon = rightButton.startIconRes,
        trailingIcon = rightButton.endIconRes,
        onClick = rightButton.onClick,
      ),
      secondContent = ButtonStackUDSContent(
        label = leftButton.text,
        state = leftButton.state,
        style = leftButton.style,
        leadingIcon = leftButton.startIconRes,
        trailingIcon = leftButton.endIconRes,
        onClick = leftButton.onClick,
      ),
      orientation = orientationFinal,
    ),
    modifier = modifier,
    dismissAction = dismissAction,
  )
}

/**
 * Yes/no dialog; missing button labels fall back to the yes and no strings.
 */
@Composable
fun DecisionDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    rightDefaultButton: String? = null,
    leftOutlinedButton: String? = null,
    onRightDefaultButton: () -> Unit,
    onLeftOutlinedButton: () -> Unit,
    dismissAction: (() -> Unit)? = null,
    orientation: ButtonStackOrientation? = null,
    icon: Painter? = null,
    iconContentDescription: String? = null,
) {
    // Each label falls back to the no or yes string only when it is null, so an empty label is
    // kept as it is. This value holds the outlined negative button, built from leftOutlinedButton
    // and onLeftOutlinedButton.
    val rightButtonContent = DecisionDialogButtonContent(
        text = leftOutlinedButton ?: stringResource(R.string.value_no),
        style = ButtonStyle.Outlined,
        onClick = onLeftOutlinedButton,
    )
    val leftButtonContent = DecisionDialogButtonContent(
        text = rightDefaultButton ?: stringResource(R.string.value_yes),
        style = ButtonStyle.Contained,
        onClick = onRightDefaultButton,
    )

    // The arguments are positional, so rightButtonContent lands in leftButton and
    // leftButtonContent in rightButton. The contained yes button therefore takes the first content
    // slot and the outlined no button the second. Reordering the first overload's parameters would
    // change this mapping without any compile error, because both have the same type.
    DecisionDialog(
        modifier,
        title,
        text,
        rightButtonContent,
        leftButtonContent,
        dismissAction,
        orientation,
        icon,
        iconContentDescription,
    )
}

@Composable
@Preview
private fun DecisionDialogPreview() {
  // Only the texts and the two required buttons are set, so orientation falls back to horizontal
  // and icon and dismissAction stay null.
  designSystemTheme {
    Box {
      DecisionDialog(
        title = "Title maybe somewha long",
        text = "Dialog text should go somewhere here and be short.",
        leftButton = DecisionDialogButtonContent(text = "Left button", style = ButtonStyle.Outlined, onClick = {}),
        rightButton = DecisionDialogButtonContent(text = "Right button", style = ButtonStyle.Contained, onClick = {}),
      )
    }
  }
}

@Composable
private fun DialogText(
    titleText: String,
    modifier: Modifier = Modifier,
) {
  // The text is stretched to full width so that TextAlign.Center centres it across the dialog
  // rather than within the text's own bounds.
  Text(
      text = titleText,
      color = UnifiedDesignSystemTheme.colors.textColor,
      modifier = modifier.then(Modifier.fillMaxWidth()),
      textAlign = TextAlign.Center,
      style = UnifiedDesignSystemTheme.typography.bodyTextStyle,
  )
}

@Composable
@Preview
private fun DialogTextPreview() {
  designSystemTheme {
    Box {
      DialogText("Dialog text should go somewhere here and be short.")
    }
  }
}

@Composable
private fun DialogTitle(
    titleText: String,
    modifier: Modifier = Modifier,
) {
  // Same layout as DialogText, but with the theme's title colour and title text style.
  Text(
      text = titleText,
      color = UnifiedDesignSystemTheme.colors.titleColor,
      modifier = modifier.then(Modifier.fillMaxWidth()),
      textAlign = TextAlign.Center,
      style = UnifiedDesignSystemTheme.typography.titleTextStyle,
  )
}

@Composable
@Preview
private fun DialogTitlePreview() {
  designSystemTheme {
    Box {
      DialogTitle("Title maybe somewha long")
    }
  }
}

/**
 * Logout confirm dialog
 */
@Composable
fun LogoutDialog(modifier: Modifier = Modifier, onYes: () -> Unit, onNo: () -> Unit) {
  val title = stringResource(id = R.string.logout_alert)
  val logoutText = stringResource(id = R.string.logout_alert_button_logout)
  val cancelText = stringResource(id = R.string.logout_alert_button_cancel)

  // Logout becomes the contained right button and cancel the outlined left button. No
  // dismissAction is passed, so it stays null, and the dialog has no title text other than the
  // alert string.
  DecisionDialog(
    modifier,
    rightDefaultButton = logoutText,
    onRightDefaultButton = onYes,
    leftOutlinedButton = cancelText,
    onLeftOutlinedButton = onNo,
    title = title,
  )
}

@Composable
fun RbAlertDialog(
    title: String? = null,
    text: String? = null,
    button: String? = null,
    buttonStyle: ButtonStyle? = null,
    onClick: () -> Unit,
) {
  // A null title or text becomes an empty RichText, as in DecisionDialog.
  val dialogTitle: RichText = RichText(title ?: "")

  val dialogText: RichText = RichText(text ?: "")

  // There is exactly one button. Its label falls back to the framework ok string and its style to
  // Contained when they are null. dismissAction is fixed to null, and callers have no parameter to
  // change it.
  richTextDialogWithButtons(
    title = dialogTitle,
    content = dialogText,
    buttons =
      ButtonStackContainer(
        ButtonStackUDSContent(
          button ?: stringResource(id = eu.inmite.android.fw.R.string.ok),
          style = buttonStyle ?: ButtonStyle.Contained,
          onClick = onClick,
        ),
        orientation = ButtonStackOrientation.Horizontal,
      ),
    dismissAction = null,
  )
}

/**
 * A question with a positive (right, primary) and a negative (left) answer.
 */
@Composable
fun QuestionDialog(
    title: String? = null,
    text: String? = null,
    positiveButton: DecisionDialogButtonContent,
    negativeButton: DecisionDialogButtonContent,
    dismissAction: (() -> Unit)? = null,
) = DecisionDialog(
    title = title,
    text = text,
    leftButton = negativeButton,
    rightButton = positiveButton,
    dismissAction = dismissAction,
)
