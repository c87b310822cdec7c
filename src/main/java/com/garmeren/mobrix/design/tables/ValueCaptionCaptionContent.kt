/*
 * Draws the two text parts of a ValueCaptionCaption, topCaption through RichTextValue and
 * bottomCaption through ListCellUDSLabel, with both taking visibility, alignment and label from
 * the same PlaceholderContentParameter.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

internal class ValueCaptionCaptionContent (private val caption: ListCellUDSTrailing.ValueCaptionCaption) {
    @Composable
    fun renderCaption(parameter: PlaceholderContentParameter) {
        // Only topCaption is drawn here; bottomCaption is left to renderContent.
        RichTextValue(
            text = caption.topCaption,
            visible = parameter.visible,
            textAlign = parameter.textAlign,
            componentUsageArea = parameter.label
        )
    }

    /**
     * Shows the caption as a label, using the visibility, alignment and label of the placeholder.
     */
    @Composable
    fun renderContent(
        parameter: PlaceholderContentParameter
    ) {

        val visible = parameter.visible
        val textAlign = parameter.textAlign
        val label = parameter.label

        // Arguments are positional, so their order must match ListCellUDSLabel's parameter order.
        ListCellUDSLabel(
            caption.bottomCaption,
            visible,
            textAlign,
            label
        )
    }
}
