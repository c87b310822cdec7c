package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Only the wrapped item's text is read.
 */
class LabelCaptionCaptionSuccessContent(
    private val success: ListCellUDSTrailing.LabelCaptionCaptionSuccess,
) {
    // Draws the success-styled label cell; the fifth label parameter keeps its default.
    @Composable
    fun renderLabelContent(parameter: PlaceholderContentParameter) {
        // Foreground is always Success; visibility, alignment and label pass through from the
        // caller's parameter.
        CaptionText(
            text = success.text,
            visible = parameter.visible,
            foreground = DangerSuccess.Success,
            textAlign = parameter.textAlign,
            label = parameter.label,
        )
    }
}
