package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Content of [ListCellUDSTrailing.LabelValueDanger]: shows its value as a label in the danger state.
 */
internal class DangerLabelContent(private val danger: ListCellUDSTrailing.LabelValueDanger) {

    @Composable
    internal fun drawDangerLabel(parameter: PlaceholderContentParameter) {
        // State is always Danger; only the value comes from danger, the rest from parameter.
        ListCellUDSLabel(
            danger.value,
            parameter.visible,
            DangerSuccess.Danger,
            parameter.textAlign,
            label = parameter.label
        )
    }
}
