package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * The caption is fixed per renderer; visibility, alignment and label vary per call.
 */
class ValueCaptionRenderer(private val caption: ListCellUDSTrailing.ValueCaption) {

    // Shows the caption's value using the placeholder's visibility, alignment and label.
    @Composable
    fun renderCaption(parameter: PlaceholderContentParameter) {
        RichTextValue(caption.value, parameter.visible, parameter.textAlign, parameter.label)
    }
}
