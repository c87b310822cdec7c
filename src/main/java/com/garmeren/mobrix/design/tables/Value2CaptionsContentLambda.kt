package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/** Content slot of [ListCellUDSTrailing.Value2Captions]: draws its caption label with the placeholder's settings. */
internal class Value2CaptionsContentLambda(
    private val captions: ListCellUDSTrailing.Value2Captions,
) {
    @Composable
    operator fun invoke(p: PlaceholderContentParameter) {
        // Only value1Caption is drawn here; visibility, alignment and label always come from the
        // placeholder parameter.
        RichTextValue(
            captions.value1Caption,
            p.visible,
            p.textAlign,
            p.label,
        )
    }
}
