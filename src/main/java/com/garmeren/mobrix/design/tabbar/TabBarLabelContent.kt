/*
 * Renders a tab item's label as a composable lambda: one line of text in the theme's tab label
 * style, cut off with an ellipsis when too long, and tagged for UI tests.
 */
package com.garmeren.mobrix.design.tabbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class TabBarLabelContent(
    private val item: TabBarItem,
    private val testTags: TabBarUDSTestTags
): @Composable () -> Unit {

    @Composable
    override fun invoke(){
        val textStyle = UnifiedDesignSystemTheme.typography.tabLabel()

        Text(
            text = item.label.orEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
            modifier = Modifier.testTag(testTags.indexTag)
        )
    }
}
