/*
 * Renders a stored success-label value as a composable SuccessLabel, taking visibility and
 * alignment from each call's parameter.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/** @suppress  */
internal class ValueSuccessLabelContentLambda(
    private val valueSuccessLabel: ListCellUDSTrailing.ValueSuccessLabel,
    private val testTag: ListCellUDSTestTags
) {
    @Composable
    fun renderContent(parameter: PlaceholderContentParameter) {
        // The test tag is fixed to cellTag30 of the given tag set.
        SuccessLabel(
            valueSuccessLabel.value,
            parameter.visible,
            parameter.textAlign,
            testTag.cellTag30
        )
    }
}
