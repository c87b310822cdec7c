package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

internal class ValueCaptionCaptionContent (private val caption: ListCellUDSTrailing.ValueCaptionCaption) {
    @Composable
    fun renderCaption(parameter: PlaceholderContentParameter) {
        // Only topCaption is drawn here; visibility, alignment and label come from the caller's
        // parameter.
        RichTextValue(
            text = caption.topCaption,
            visible = parameter.visible,
            textAlign = parameter.textAlign,
            componentUsageArea = parameter.label
        )
    }
}
