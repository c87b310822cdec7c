/*
 * Wraps one headline with optional caption, overline and extra texts as a ListCellUDSLabel,
 * passing every stored value to headlineTextAndCaption each time the label's content is drawn.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLabelContentParameter

/**
 * All fields are fixed when the object is built and are read only inside content. Null optional
 * texts are passed on as they are, and modifier defaults to the empty Modifier.
 */
class HeadlineTextAndCaptionStyled(
    private val headline: String,
    private val caption: String?,
    private val overline: String?,
    private val modifier: Modifier = Modifier,
    private val textStyle: TextStyle?,
    private val supportingText: String? = null,
    private val trailingText: String? = null
) : ListCellUDSLabel {

    /**
     * Each read builds a new lambda. The enabled state and test tags come from the cell's parameter on
     * every call, not from this object.
     */
    override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit
        get() = {
            headlineTextAndCaption(
                headline = headline,
                headlineText = overline,
                headlineTextStyle = textStyle,
                caption = caption,
                enabled = it.emphasized,
                modifier = modifier,
                headlinePart2 = trailingText,
                caption2 = supportingText,
                testTags = it.tags
            )
        }
}
