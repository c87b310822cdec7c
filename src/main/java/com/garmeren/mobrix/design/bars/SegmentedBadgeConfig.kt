package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.badge.Badge as BadgeUDS

/**
 * The badge drawn after a segmented tab's label.
 */
sealed interface SegmentedBadgeConfig {

    @Composable
    fun Badge()

    /** A badge with a count. */
    data class Number(val count: Int) : SegmentedBadgeConfig {
        @Composable
        override fun Badge() = BadgeUDS(digit = count)
    }
}
