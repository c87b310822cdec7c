/*
 * Adds a solid background to the caller's Modifier, in the color that
 * `PageBackgroundColor.color()` returns.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object RbFooterBackground1 {

    @Composable
    fun composeBackground(
        modifier: Modifier,
        backgroundColor: PageBackgroundColor,
    ): Modifier {
        // Appended after the caller's modifiers, so an earlier modifier such as padding limits the
        // area painted.
        return modifier.background(backgroundColor.color())
    }
}
