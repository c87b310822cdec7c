/*
 * Describes one tab: its label, its click handler and an optional badge configuration.
 */
package com.garmeren.mobrix.design.bars

data class TabUDS (
    val onClick: () -> Unit,
    val label: String,
    val badgeConfig: SegmentedBadgeConfig? = null,
)
