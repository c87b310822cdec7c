/*
 * Draws a list cell's link label as text using the theme's link typography and link colour, with
 * the colour passed through applyDisabledColor along with the enabled flag. The text node is
 * tagged with the given test tag so tests can find it.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/** @see ListCellLongTextBottom.Link */
internal class ListCellLongTextBottomLinkContent(
    private val link: ListCellLongTextBottom.Link,
    private val enabled: Boolean,
    private val testTag: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val label = link.label
        val style = UnifiedDesignSystemTheme.typography.linkText
        // The enabled flag is fixed when this object is built, so a change in enabled state needs
        // a new instance to change the colour.
        val color = applyDisabledColor(
            color = UnifiedDesignSystemTheme.colors.linkText,
            enabled = enabled
        )
        // The label is hidden from accessibility services; custom accessibility actions cover it
        Text(
            modifier = Modifier
                .testTag(tag = testTag)
                .semantics(mergeDescendants = false) {
                    // With mergeDescendants false, the text keeps its own semantics node, and only
                    // that node is marked invisible.
                    invisibleToUser()
                },
            text = label,
            style = style,
            color = color,
        )
    }
}
