package com.garmeren.mobrix.design.fullscreenillustration

import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.NavigationBarUDS
import com.garmeren.mobrix.design.bars.NavigationBarUDSTestTags
import com.garmeren.mobrix.design.bars.StickySurface

/**
 * Navigation bar configuration for a full screen illustration.
 */
data class FullScreenIllustrationNavigationBarUDS(
    private val title: BarTitle? = null,
    private val action: BarAction? = null,
    private val secondaryAction: BarAction? = null,
    private val tags: NavigationBarUDSTestTags = NavigationBarUDSTestTags(),
) {

    /**
     * Builds a [NavigationBarUDS] with a transparent surface, using the dark variant when [isDark] is set.
     */
    internal fun toNavigationBarUDS(isDark: Boolean): NavigationBarUDS = NavigationBarUDS(
        title = title,
        action = action,
        secondaryAction = secondaryAction,
        surface = if (isDark) {
            // Surface is not a constructor parameter, so callers can't choose one; isDark only
            // picks between the two transparent variants, and this one applies when it is true.
            StickySurface.TransparentDark
        } else {
            // False (the default case) gets the plain transparent variant; title, actions and tags
            // pass through unchanged.
            StickySurface.Transparent
        },
        tags = tags,
    )
}
