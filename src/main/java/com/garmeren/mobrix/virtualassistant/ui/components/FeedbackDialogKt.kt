/*
 * Shows a rating prompt inside a modal dialog built from design-system components, with a preview
 * that renders it using fixed English texts. FeedbackDialog places a themed Surface in
 * contentDialog and puts a FeedbackCompositionAnimatedWithButton inside it. Each selected rating
 * goes to onRatingClicked. The dialog's dismiss path and the "not now" button both call the same
 * onNotNowClicked.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.feedback.FeedbackCompositionAnimatedWithButton
import com.garmeren.mobrix.design.feedback.FeedbackData
import com.garmeren.mobrix.design.feedback.FeedbackUDSLocalizer
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.feedback.rememberRatingState
import com.garmeren.mobrix.design.modals.contentDialog
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.virtualassistant.FeedbackDialogLocalizer

/**
 * Displays a dialog with a feedback message and a rating.
 *
 * @param localizer Localized texts of the dialog
 * @param name Value inserted into the caption text
 * @param onRatingClicked Called with the selected rating
 * @param onNotNowClicked Called when the dialog is dismissed or the "not now" button is clicked
 */
@Composable
fun FeedbackDialog(
    localizer: FeedbackDialogLocalizer,
    name: String,
    onRatingClicked: (Int) -> Unit,
    onNotNowClicked: () -> Unit = {},
) {
    // onDismiss and the button's onClick both receive onNotNowClicked, so the caller cannot tell a
    // dismissal from a "not now" tap. The default empty lambda means neither has any effect unless
    // the caller supplies one.
    contentDialog(
        onDismiss = onNotNowClicked,
        content = {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.surfacePadding()),
                shape = UnifiedDesignSystemTheme.shapes.surfaceShape(),
                shadowElevation = UnifiedDesignSystemTheme.elevation.surfaceElevation(),
                color = UnifiedDesignSystemTheme.colors.surfaceColor(),
            ) {
                // The caption is formatted with name as its only argument. With the preview's
                // caption "…conversation with {0}?" and name "Name", this is meant to read
                // "…conversation with Name?". Each value reported by the remembered rating state
                // is passed straight to onRatingClicked.
                FeedbackCompositionAnimatedWithButton(
                    localizer.caption.formatComposable(arrayOf(name)),
                    description = localizer.title.resolveComposable(),
                    feedbackData = FeedbackData(
                        rating = rememberRatingState(onValueChanged = { rating ->
                            onRatingClicked(rating)
                        }),
                        localizer = localizer.udsLocalizer
                    ),
                    buttonText = localizer.notNowButtonLabel.resolveComposable(),
                    onClick = onNotNowClicked
                )
            }
        },
    )
}

/**
 * Renders the dialog with literal texts and a default FeedbackUDSLocalizer, so it needs no string
 * resources.
 */
@Preview
@Composable
fun FeedbackDialogPreview() {
    designSystemTheme {
        // Both callbacks are no-ops, so choosing a rating or tapping "Not now" in the preview does
        // nothing.
        FeedbackDialog(
            FeedbackDialogLocalizer(
                title = Localizer.Text("How do you feel about your conversation?"),
                caption = Localizer.Text("How do you feel about your conversation with {0}?"),
                notNowButtonLabel = Localizer.Text("Not now"),
                udsLocalizer = FeedbackUDSLocalizer()
            ),
            "Name",
            { rating -> },
            {}
        )
    }
}
