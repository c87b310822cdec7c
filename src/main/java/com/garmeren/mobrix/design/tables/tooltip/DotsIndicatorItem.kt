/*
 * Draws one dot of a page indicator on each call and highlights the dot whose position matches the
 * selected index given at construction. Callers build one instance from the selected index and the
 * dot count, then invoke it for each position i inside a lazy list item scope.
 */
package com.garmeren.mobrix.design.tables.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class DotsIndicatorItem(private val selectedIndex: Int, private val totalDots: Int) {
    // One dot of the indicator, followed by a gap unless it is the last dot.
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // Only an exact match is highlighted. An index outside 0 until totalDots leaves every dot
        // unselected.
        if (i == selectedIndex) {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(
                        UnifiedDesignSystemTheme.colors.selectedIndicator
                    )
            )
        } else {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(
                        UnifiedDesignSystemTheme.colors.unselectedIndicator
                    )
            )
        }
        // For totalDots 3, dots 0 and 1 get a gap and dot 2 does not. The Spacer's 4.dp on each
        // side forms the gap.
        if (i != totalDots - 1) {
            Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        }
    }
}
