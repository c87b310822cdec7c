package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

internal class Label2CaptionsRightDangerContent(
    private val danger: ListCellUDSTrailing.Label2CaptionsRightDanger
) {

    // Draws the danger-styled label of the cell; the fifth argument of CaptionText keeps its default.
    @Composable
    fun renderLabel(
        parameter: PlaceholderContentParameter
    ) {
        // The danger style is fixed here; only visibility, alignment and label come from the
        // caller's parameter.
        CaptionText(
            danger.caption,
            parameter.visible,
            DangerSuccess.Danger,
            parameter.textAlign,
            label = parameter.label,
        )
    }
}
