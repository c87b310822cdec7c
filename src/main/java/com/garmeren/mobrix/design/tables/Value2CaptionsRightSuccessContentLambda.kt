package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Placeholder content of [ListCellUDSTrailing.Value2CaptionsRightSuccess]: shows the caption as a label
 * without danger/success highlighting.
 */
internal class Value2CaptionsRightSuccessContentLambda(
    private val success: ListCellUDSTrailing.Value2CaptionsRightSuccess
) : ContentLambda {

    @Composable
    override fun invoke(parameter: PlaceholderContentParameter) {
        // Only firstCaption is rendered here; visibility, alignment and label are taken from the
        // placeholder parameter, not from the cell.
        valueText(
            caption = success.firstCaption,
            visible = parameter.visible,
            urgency = DangerSuccess.None,
            textAlign = parameter.textAlign,
            label = parameter.label
        )
    }
}
