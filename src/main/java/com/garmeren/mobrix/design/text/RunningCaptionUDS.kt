package com.garmeren.mobrix.design.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.thenComposableIf

/**
 * A block of running text (a caption under or between the parts of a screen), drawn in the
 * running-caption style; its links are clickable.
 *
 * @param fillMaxWidth the caption takes the whole width
 * @param scrollable the caption scrolls vertically when it is taller than its space
 * @param bottomSpacing the caption keeps the bottom spacing below it
 */
@Composable
fun RunningCaption(
    text: RichText,
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = false,
    scrollable: Boolean = false,
    bottomSpacing: Boolean = false,
    testTags: RunningCaptionUDSTestTags? = null,
) {
    RichTextBlock(
        text = text,
        componentStyle = RichTextComponentStyle.RunningCaptionCaption,
        modifier = modifier
            .thenComposableIf(fillMaxWidth) { Modifier.fillMaxWidth() }
            .thenComposableIf(scrollable) { Modifier.verticalScroll(rememberScrollState()) }
            .thenComposableIf(bottomSpacing) { Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomSpacing) }
            .testTag((testTags ?: RunningCaptionUDSTestTags()).tag),
    )
}
