package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

// Renders the caption's value as danger-styled text inside the cell placeholder.
@Composable
internal fun ListCellUDSTrailing.ValueDangerCaption.content(): @Composable (PlaceholderContentParameter) -> Unit =
    { parameter ->
        valueText(
            label,
            parameter.visible,
            DangerSuccess.Danger,
            parameter.textAlign,
            label = parameter.label
        )
    }
