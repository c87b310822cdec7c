/*
 * Holds a list cell's optional label and caption content with its test tags, alignment and
 * modifier, and draws them by passing everything to listCellLabelWithCaptions together with a
 * loading flag given on each call.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ListCellLabelWithCaptionsWithoutLoadingContent(
    private val captionTop: PlaceholderContent?,
    private val label: PlaceholderContent?,
    private val captionBottom: PlaceholderContent?,
    private val captionBottomRight: PlaceholderContent?,
    private val captionBottomBottom: PlaceholderContent?,
    private val testTags: LabelCellTestTags,
    private val horizontalAlignment: Alignment.Horizontal,
    private val modifier: Modifier
) {

    /**
     * All fields are fixed at construction and only isLoading is supplied per call, so one
     * instance can be invoked for both the loading and loaded states; null slots are passed on
     * unchanged.
     */
    @Composable
    operator fun invoke(isLoading: Boolean) {
        listCellLabelWithCaptions(
            label = label,
            captionTop = captionTop,
            captionBottom = captionBottom,
            captionBottomTopLeft = captionBottomRight,
            captionBottomBottom = captionBottomBottom,
            isLoading = isLoading,
            horizontalAlignment = horizontalAlignment,
            testTags = testTags,
            modifier = modifier
        )
    }
}
