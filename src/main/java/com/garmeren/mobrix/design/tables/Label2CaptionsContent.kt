package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

internal class Label2CaptionsContent(
    private val captions: ListCellUDSTrailing.Label2Captions
) {
    // Draws the captions' label cell using the placeholder's visibility, alignment and label.
    @Composable
    fun renderPlaceholder(parameter: PlaceholderContentParameter) {
        // Text always comes from the wrapped captions; the parameter's label is only passed
        // through as the tag.
        CaptionRichText(
            value = captions.richCaptionText,
            visible = parameter.visible,
            textAlign = parameter.textAlign,
            tag = parameter.label,
        )
    }
}
