/*
 * Holds one trailing label-value and renders its value through RichTextValue, using a placeholder
 * parameter's display settings.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

internal class LabelValueContentLambda(
    private val labelValue: ListCellUDSTrailing.LabelValue,
) {
    @Composable
    fun renderLabel(parameter: PlaceholderContentParameter) {
        // The label argument comes from parameter, not from labelValue.
        RichTextValue(labelValue.value, parameter.visible, parameter.textAlign, parameter.label)
    }
}
