package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Renders the content of a [ListCellUDSLabel.LabelValueSuccess] cell.
 *
 * @property success the cell data
 * @property truncated whether the value text is truncated
 * @property testTags the test tags that can be set for the items of [ListCellUDSLabel.LabelValueSuccess]
 */
private class LabelValueSuccessContent(
    private val success: ListCellUDSLabel.LabelValueSuccess,
    private val truncated: Boolean,
    private val testTags: ListCellUDSTestTags
) {

    @Composable
    fun renderPlaceholder(parameter: PlaceholderContentParameter) {
        // Shows the description in the success style, taking visibility and alignment from the
        // placeholder parameter and truncation from this content.
        valueText(success.description, parameter.visible, DangerSuccess.Success, parameter.textAlign, truncated, testTags.cellTag12)
    }
}
