/*
 * Builds the composable that shows a label-value cell's secondary text, picking plain or rich
 * rendering by truncation type; visibility and alignment come from the placeholder parameter the
 * returned lambda gets.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Returns a lambda instead of drawing directly, so the caller supplies the placeholder parameter
 * when composing.
 */
internal fun LabelValueContent(
    labelValue: ListCellUDSLabel.LabelValue,
    truncated: Boolean,
    testTags: ListCellUDSTestTags,
): @Composable (PlaceholderContentParameter) -> Unit = { p ->
    with(p) {
        // Middle truncation works on the plain text; other types keep the rich text.
        if (labelValue.truncationType is TruncationType.Middle) {
            ValueText(
                labelValue.secondaryText.text,
                visible,
                DangerSuccess.None,
                textAlign = textAlign,
                testTag = testTags.cellTag11,
                truncated = truncated,
            )
        } else {
            // Here the truncated flag is folded into the truncation type rather than passed
            // separately.
            RichTextValue(
                labelValue.secondaryText,
                visible,
                textAlign = textAlign,
                testTag = testTags.cellTag11,
                truncationType = labelValue.truncationType.normalizeTruncation(truncated),
            )
        }
    }
}
