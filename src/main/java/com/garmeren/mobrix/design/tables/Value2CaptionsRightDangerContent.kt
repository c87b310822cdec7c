/*
 * Draws the top caption of a Value2CaptionsRightDanger cell as danger-styled caption text, taking
 * alignment, visibility and labels from the placeholder parameter.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

internal class Value2CaptionsRightDangerContent(val danger: ListCellUDSTrailing.Value2CaptionsRightDanger) {

    @Composable
    fun renderContent(parameter: PlaceholderContentParameter) {
        val textAlign = parameter.textAlign
        val visibility = parameter.visible
        val labels = parameter.label
        // Only topCaption is shown here, and the Danger style is fixed whatever the parameter
        // holds.
        CaptionText(
            text = danger.topCaption,
            visibility = visibility,
            dangerSuccess = DangerSuccess.Danger,
            textAlign = textAlign,
            labels = labels
        )
    }
}
