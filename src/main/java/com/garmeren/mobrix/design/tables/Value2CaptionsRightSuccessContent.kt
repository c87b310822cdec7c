package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Content of a [ListCellUDSTrailing.Value2CaptionsRightSuccess] cell: the second caption
 * drawn as a label in the success style.
 */
internal class Value2CaptionsRightSuccessContent(val success: ListCellUDSTrailing.Value2CaptionsRightSuccess) {

    @Composable
    fun renderContent(parameter: PlaceholderContentParameter) {
        // Visibility, alignment and label come from the caller's parameter; only the success style
        // is fixed by this cell type.
        CaptionText(
            captions = success.secondCaption,
            visible = parameter.visible,
            dangerSuccess = DangerSuccess.Success,
            align = parameter.textAlign,
            label = parameter.label
        )
    }

}
