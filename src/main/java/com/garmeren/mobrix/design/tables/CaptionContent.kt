/*
 * Renders the stored caption's value as text through valueText, passing DangerSuccess.Success with
 * visibility, alignment and label taken from the given parameter.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

internal class CaptionContent(private val caption: ListCellUDSTrailing.ValueSuccessCaption) {

    @Composable
    fun renderCaption(parameter: PlaceholderContentParameter) {
        // Only the text comes from the caption; visibility, alignment and label all come from the
        // parameter.
        val visible: Boolean = parameter.visible
        val textAlign: TextAlign = parameter.textAlign
        val label: String = parameter.label
        // The fifth parameter is left at its default value
        valueText(caption.value, visible, DangerSuccess.Success, textAlign, label = label)
    }
}
