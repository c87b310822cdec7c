package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

// Content of a ValueDangerLabel: renders the owner's value as a danger-styled label.
internal fun valueDangerLabelContent(
    owner: ListCellUDSTrailing.ValueDangerLabel,
): @Composable (PlaceholderContentParameter) -> Unit = { parameter ->
    valueText(
        value = owner.value,
        isPlaceholder = parameter.isPlaceholder,
        color = DangerSuccess.Danger,
        textAlign = parameter.textAlign,
        placeholderOptions = parameter.label,
    )
}
