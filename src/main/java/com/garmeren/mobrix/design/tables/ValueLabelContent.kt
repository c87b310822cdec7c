package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

internal class ValueLabelContent(
    private val valueLabel: ListCellUDSTrailing.ValueLabel,
    private val testTag: ListCellUDSTestTags
) {
    @Composable
    fun renderContent(parameter: PlaceholderContentParameter) {
        // Whether the label text renders, and its alignment, both come from the placeholder
        // parameter.
        RichTextValue(
            richText = valueLabel.label,
            shouldRenderText = parameter.visible,
            textAlign = parameter.textAlign,
            testTag = testTag.cellTag33
        )
    }
}
