package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Runs on every draw pass, so the recorded width follows size changes.
 */
internal class AccountUnderlineFieldDecorationLambda(private val horizontalLabelOffset: MutableState<Float>) :
    (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        // Remember the measured width so the label can be offset horizontally
        horizontalLabelOffset.updateHorizontalLabelOffset(drawWithContent.size.width)
        // Without this call the field itself would not be drawn.
        drawWithContent.drawContent()
    }
}
