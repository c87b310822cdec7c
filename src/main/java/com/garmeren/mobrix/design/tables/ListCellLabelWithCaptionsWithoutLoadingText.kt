/*
 * Draws the same label-and-captions cell from plain strings by wrapping each non-null string in
 * PlaceholderContent.Text with a shared line limit, then handing all slots to
 * listCellLabelWithCaptions along with the loading flag given per call.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ListCellLabelWithCaptionsWithoutLoadingText(
    private val label: String?,
    private val captionTop: String?,
    private val captionBottom: String?,
    private val captionBottomTopLeft: String?,
    private val captionBottomBottom: String?,
    private val testTags: LabelCellTestTags,
    private val horizontalAlignment: Alignment.Horizontal,
    private val textTruncated: Boolean,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke(isLoading: Boolean) {

        // The line limit comes from textTruncated through maxLinesFor, and the same value applies
        // to the label and every caption, so they all truncate alike.
        val maxLines = maxLinesFor(textTruncated)
        // A null string stays null instead of becoming empty text, so listCellLabelWithCaptions
        // receives that slot as absent.
        listCellLabelWithCaptions(
            label = label?.let { PlaceholderContent.Text(label, maxLines = maxLines) },
            captionTop = captionTop?.let { PlaceholderContent.Text(captionTop, maxLines = maxLines) },
            captionBottom = captionBottom?.let { PlaceholderContent.Text(captionBottom, maxLines = maxLines) },
            captionBottomTopLeft = captionBottomTopLeft?.let {
                PlaceholderContent.Text(
                    captionBottomTopLeft,
                    maxLines = maxLines
                )
            },
            captionBottomBottom = captionBottomBottom?.let {
                PlaceholderContent.Text(
                    captionBottomBottom,
                    maxLines = maxLines
                )
            },
            isLoading = isLoading,
            horizontalAlignment = horizontalAlignment,
            testTags = testTags,
            modifier = modifier
        )
    }
}
