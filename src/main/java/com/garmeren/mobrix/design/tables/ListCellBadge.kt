package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.badge.Badge
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** Deprecation message of the list cell variants that are only meant for tests. */
internal const val BADGE_TEST_COMMENT = "Only meant for test purposes"

/** A badge drawn after the label of a list cell. */
sealed interface ListCellBadge {

    @Composable
    fun content(testTag: String)

    /** A round badge with a count. */
    class Digit(val digit: Int) : ListCellBadge {
        @Composable
        override fun content(testTag: String) {
            Badge(
                digit = digit,
                modifier = Modifier.padding(start = UnifiedDesignSystemTheme.spaces.small).testTag(testTag),
            )
        }
    }
}
