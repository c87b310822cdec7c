package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/** Colour of a value text in a list cell. */
internal enum class DangerSuccess {
    None,
    Danger,
    Success;

    @Composable
    fun color(default: Color): Color = when (this) {
        None -> default
        Danger -> UnifiedDesignSystemTheme.colors.textDanger
        Success -> UnifiedDesignSystemTheme.colors.textPositive
    }
}

/**
 * One text line of a list cell: dimmed when not [enabled], cut to the [truncationType] limit
 * (middle truncation is drawn as an end cut) when [truncate] is set.
 */
@Composable
internal fun ListCellText(
    text: String,
    style: TextStyle,
    color: Color,
    enabled: Boolean,
    testTag: String,
    truncate: Boolean = false,
    truncationType: TruncationType = TruncationType.End(),
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = Modifier.testTag(testTag),
        color = color.applyDisabledColor(enabled),
        style = style,
        textAlign = textAlign,
        maxLines = if (truncate) truncationType.limit else Int.MAX_VALUE,
        overflow = if (truncate) TextOverflow.Ellipsis else TextOverflow.Clip,
    )
}
