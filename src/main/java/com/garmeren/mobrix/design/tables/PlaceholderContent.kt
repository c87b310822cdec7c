package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.theme.designSystemTheme

    /**
     * This preview wraps empty content in designSystemTheme. Composables placed inside it get
     * previewed under the theme.
     */
    @Preview
    @Composable
    private fun PlaceholderContentPreview() {
        designSystemTheme {
        }
    }

/**
 * What a text slot of a list cell shows. The slot passes its [PlaceholderContentParameter]: the
 * text style and colour, whether the cell is enabled ([PlaceholderContentParameter.visible]), the
 * alignment and an accessibility label.
 */
sealed interface PlaceholderContent {

    @Composable
    fun Content(parameter: PlaceholderContentParameter)

    /** A plain text of at most [maxLines] lines. */
    class Text(val text: String, val maxLines: Int = Int.MAX_VALUE) : PlaceholderContent {
        @Composable
        override fun Content(parameter: PlaceholderContentParameter) =
            SlotText(AnnotatedString(text), parameter, maxLines)
    }

    /** [text] followed by [secondaryText] in [secondaryColor]. */
    class MultipleText(
        val text: String,
        val secondaryText: String,
        val secondaryColor: Color,
    ) : PlaceholderContent {
        @Composable
        override fun Content(parameter: PlaceholderContentParameter) {
            val secondary = secondaryColor.applyDisabledColor(parameter.visible)
            SlotText(
                buildAnnotatedString {
                    append(text)
                    append(' ')
                    withStyle(SpanStyle(color = secondary)) { append(secondaryText) }
                },
                parameter,
                Int.MAX_VALUE,
            )
        }
    }

    /** Content drawn by the caller from the slot's parameter. */
    class Generic(val content: @Composable (PlaceholderContentParameter) -> Unit) : PlaceholderContent {
        @Composable
        override fun Content(parameter: PlaceholderContentParameter) = content(parameter)
    }
}

@Composable
private fun SlotText(text: AnnotatedString, parameter: PlaceholderContentParameter, maxLines: Int) {
    androidx.compose.material3.Text(
        text = text,
        modifier = parameter.label?.let { label -> Modifier.semantics { contentDescription = label } } ?: Modifier,
        color = parameter.color.applyDisabledColor(parameter.visible),
        style = parameter.textStyle,
        textAlign = parameter.textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
