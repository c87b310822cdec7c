/*
 * Renders an activation screen of one or two numbered steps, with an optional illustration or
 * bitmap above them and optional content below. The public entry point decides whether to wrap the
 * shared content in a widget card, then hands every argument to the private renderer. The renderer
 * chooses each step's state from whether a second step exists and whether it is activated. Each
 * step is drawn as a long-text step cell with rich-text header and description, and a page view is
 * logged when a page id is given.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.tables.stepLongTextCell
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbIllustration
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * isLastStep defaults to true only when step2 is absent, and it only affects the single-step case.
 * The modifier goes to the card when isInsideWidget is set, otherwise to the column itself.
 */
@Composable
fun showActivationStepsScreen(
    modifier: Modifier = Modifier,
    @DrawableRes pictureId: Int? = null,
    darkPictureId: Int? = null,
    pictureBitmap: Bitmap? = null,
    firstStep: Char,
    step2Activated: Boolean = false,
    step1: ActivationStepData,
    step2: ActivationStepData? = null,
    pageId: PageId? = null,
    isLastStep: Boolean = step2 == null,
    isDarkMode: Boolean = false,
    isInsideWidget: Boolean = false,
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    if (isInsideWidget) {
        // Inside a widget the caller's modifier sizes the card, so the inner content is rendered
        // with the default Modifier.
        WidgetUDSCard(
            modifier = modifier,
        ) {
            renderActivationStepsContent(
                pictureId = pictureId,
                darkPictureId = darkPictureId,
                pictureBitmap = pictureBitmap,
                firstStep = firstStep,
                step2Activated = step2Activated,
                step1 = step1,
                step2 = step2,
                pageId = pageId,
                isLastStep = isLastStep,
                isDarkMode = isDarkMode,
                bottomContent = bottomContent,
            )
        }
    } else {
        renderActivationStepsContent(
            modifier = modifier,
            pictureId = pictureId,
            darkPictureId = darkPictureId,
            pictureBitmap = pictureBitmap,
            firstStep = firstStep,
            step2Activated = step2Activated,
            step1 = step1,
            step2 = step2,
            pageId = pageId,
            isLastStep = isLastStep,
            isDarkMode = isDarkMode,
            bottomContent = bottomContent,
        )
    }
}

/**
 * Stacks picture, bitmap, steps and bottom content in one column, top to bottom, in that order.
 */
@Composable
private fun renderActivationStepsContent(
    modifier: Modifier = Modifier,
    @DrawableRes pictureId: Int? = null,
    @DrawableRes darkPictureId: Int? = null,
    pictureBitmap: Bitmap? = null,
    firstStep: Char,
    step2Activated: Boolean = false,
    step1: ActivationStepData,
    step2: ActivationStepData? = null,
    pageId: PageId? = null,
    isLastStep: Boolean = step2 == null,
    isDarkMode: Boolean = false,
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The dark variant is used only when dark mode is on and a dark id exists; without a
        // pictureId no illustration is drawn, even if darkPictureId is set.
        if (pictureId != null) {
            RbIllustration(
                modifier = Modifier.fillMaxWidth(),
                imageRes = if (isDarkMode && darkPictureId != null) {
                    darkPictureId
                } else {
                    pictureId
                },
            )
        }
        // Independent of pictureId, so an illustration and a bitmap can both appear, the bitmap
        // below it.
        if (pictureBitmap != null) {
            Image(
                bitmap = pictureBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing)
                    .size(200.dp),
            )
        }
        // With one step, it is the current step labelled firstStep. With two, step1 is shown as
        // done, and step2 is labelled firstStep + 1 (Char plus Int, so '1' becomes '2') and always
        // marked as the last step.
        if (step2 == null) {
            Step(step1, ListCellStepState.Current(firstStep, lastStep = isLastStep))
        } else {
            Step(step1, ListCellStepState.Success())
            Step(
                step2,
                if (step2Activated) {
                    // Step2 becomes current only when step2Activated is true; otherwise it shows
                    // as not yet reached.
                    ListCellStepState.Current(firstStep + 1, lastStep = true)
                } else {
                    ListCellStepState.Unfilled(firstStep + 1, lastStep = true)
                },
            )
        }
        // Receives the column scope, so callers can use column-specific modifiers in the bottom
        // content.
        bottomContent?.invoke(this)
        // Called while this column's content is composed, after the bottom content.
        pageId?.logPageView()
    }
}

/**
 * Two-step preview: step2Activated is false, so step 1 shows as done and step 2 as unfilled with
 * label '2'.
 */
@Composable
@Preview
private fun previewActivationStepsScreen() = designSystemTheme {
    showActivationStepsScreen(
        firstStep = '1',
        step1 = ActivationStepData(
            header = "Lorem <strong>ipsum</strong>",
            text = "Lorem <strong>ipsum</strong> dolor sit <strong>amet</strong>, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam.",
        ),
        step2 = ActivationStepData(
            header = "Lorem <strong>ipsum</strong>",
            text = "Lorem <strong>ipsum</strong> dolor sit <strong>amet</strong>, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam quis nostrud exercitation ullamco laboris.",
        )
    )
}

/**
 * Single-step preview: step2 is null, so isLastStep defaults to true and step 1 is current and
 * last.
 */
@Composable
@Preview
private fun previewActivationStepsScreen2() = designSystemTheme {
    showActivationStepsScreen(
        firstStep = '1',
        step1 = ActivationStepData(
            header = "Lorem <strong>ipsum</strong>",
            text = "Lorem <strong>ipsum</strong> dolor sit <strong>amet</strong>, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam.",
        ),
    )
}

/**
 * A null header becomes empty text, a null text gives no description, and the cell has no click
 * action.
 */
@Composable
private fun Step(step: ActivationStepData, state: ListCellStepState) = stepLongTextCell(
    text = RichText(step.header.orEmpty()),
    description = step.text?.let { RichText(it) },
    state = state,
    onClick = null,
)
