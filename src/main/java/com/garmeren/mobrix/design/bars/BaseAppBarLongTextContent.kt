/*
 * Wraps a fixed string so that calling an instance like a function inside a composable draws it as
 * one line of large-label text on a red background.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

class BaseAppBarLongTextContent(
    private val longText:String,
) {
    @Composable
    operator fun invoke() {
        // Text wider than its space stays on one line and ends in an ellipsis instead of wrapping.
        Text(
            text = longText,
            modifier = Modifier.background(
                color = Color.Red,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UnifiedDesignSystemTheme.instance.typography.labelLarge,
        )
    }
}
