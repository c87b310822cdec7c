/*
 * Renders the large navigation title as text inside theme padding, tagged for tests. The BarTitle
 * subtype picks the Text overload and the source of its color.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Composable
private fun NavigationBarUDSLargeTitle(
    titleBar: BarTitle,
    modifier: Modifier,
    uds: NavigationBarUDS,
    testTags: NavigationBarUDSTestTags,
    colorMode: ColorMode,
) {
    // The test tag comes after the padding, so the tagged node covers the padded area.
    val unModifier = modifier
        .padding(
            start = UnifiedDesignSystemTheme.spaces.horizontalSpacing,
            top = UnifiedDesignSystemTheme.spaces.topSpacing,
            end = UnifiedDesignSystemTheme.spaces.horizontalSpacing,
            bottom = UnifiedDesignSystemTheme.spaces.bottomSpacing,
        )
        .testTag(testTags.sixthTag)
    // Plain titles resolve their color against the style's default color. Annotated ones resolve
    // it from colorMode. Any other subtype renders nothing.
    when (titleBar) {
        is BarTitle.TextBarTitle -> Text(
            titleBar.text,
            modifier = unModifier,
            color = titleBar.resolveColor(uds.style.defaultColor),
        )

        is BarTitle.TextBarTitleAnnotated -> Text(
            titleBar.annotatedText,
            modifier = unModifier,
            color = titleBar.resolveColor(colorMode),
        )

        else -> {}
    }
}
