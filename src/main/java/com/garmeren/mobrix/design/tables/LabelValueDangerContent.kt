/*
 * Wraps a danger label so its highlighted text can be drawn as a value in the danger style.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

private class LabelValueDangerContent(
    private val danger: ListCellUDSLabel.LabelValueDanger,
    private val truncated: Boolean,
    private val testTags: ListCellUDSTestTags
) {

    @Composable
    fun renderLabel(parameter: PlaceholderContentParameter) {
        // Visibility and alignment come from each call's parameter, while truncation and the test
        // tag stay fixed for the instance.
        valueText(
            value = danger.highlighted,
            visible = parameter.visible,
            style = DangerSuccess.Danger,
            textAlign = parameter.textAlign,
            truncated = truncated,
            testTag = testTags.valueTag
        )
    }
}
