/*
 * Paints the caller's Modifier with the color resolved from `PageBackgroundColor.color()`, the
 * same as the other footer background.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object RbFooterBackground2 {

    @Composable
    fun composeBackground(
        modifier: Modifier,
        backgroundColor: PageBackgroundColor,
    ): Modifier {
        // Chained last, so the background applies within whatever the earlier modifiers set up.
        return modifier.background(backgroundColor.color())
    }
}
