package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * Caption content of [ListCellUDSTrailing.Value2Captions]: shows the captions' label with the
 * placeholder's state, alignment and text.
 */
internal class Value2CaptionsCaptionContent(
    private val captions: ListCellUDSTrailing.Value2Captions,
) {
    /**
     * Only the label comes from captions; visibility, alignment and text come from the parameter.
     */
    @Composable
    internal fun renderCaption(parameter: PlaceholderContentParameter) {
        val visible = parameter.visible
        val textAlign = parameter.textAlign
        val text = parameter.text
        // A null textAlign becomes TextAlign.Unspecified, so the label never receives a null
        // alignment.
        ListCellUDSLabel(
            captions.label,
            visible,
            textAlign ?: TextAlign.Unspecified,
            text,
        )
    }
}
