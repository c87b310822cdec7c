/*
 * Draws the receiver's secondary caption with CaptionRichText, taking visibility, alignment and
 * label from the placeholder parameter.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing.LabelCaptionCaption

@Composable
internal fun LabelCaptionCaption.drawCaption(
    parameter: PlaceholderContentParameter,
) {
    // Visible and textAlign are passed by position, so they must stay second and third, after
    // caption.
    CaptionRichText(
        caption = secondaryCaption,
        parameter.visible,
        parameter.textAlign,
        label = parameter.label,
    )
}
