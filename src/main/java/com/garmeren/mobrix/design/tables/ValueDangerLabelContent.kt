package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Content of a [ListCellUDSLabel.ValueDangerLabel]: shows the label's value styled as danger.
 */
internal class ValueDangerLabelContent(
    private val label: ListCellUDSLabel.ValueDangerLabel,
    private val truncated: Boolean,
    private val testTags: ListCellUDSTestTags,
) {
    @Composable
    fun renderContent(parameter: PlaceholderContentParameter) {
        // Danger styling is fixed here; visibility and alignment come from the placeholder
        // parameter, while truncation is set at construction.
        valueText(
            label.label,
            parameter.visible,
            DangerSuccess.Danger,
            parameter.textAlign,
            truncated,
            testTags.valueTestTag,
        )
    }
}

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
