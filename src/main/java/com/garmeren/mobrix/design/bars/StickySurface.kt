package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The surface of a bar or footer that stays put while content scrolls under it; once content has
 * scrolled under it, it takes its scrolled colour.
 */
enum class StickySurface {
    StickyOnBackground,
    StickyOnBaseline,
    Transparent,
    TransparentDark;

    @Composable
    fun backgroundColor(scrolled: Boolean): Color = when (this) {
        StickyOnBackground -> if (scrolled) {
            UnifiedDesignSystemTheme.colors.surfaceStickyOnBackgroundScrolled
        } else {
            UnifiedDesignSystemTheme.colors.surfaceStickyOnBackground
        }
        StickyOnBaseline -> if (scrolled) {
            UnifiedDesignSystemTheme.colors.surfaceStickyOnBaselineScrolled
        } else {
            UnifiedDesignSystemTheme.colors.surfaceStickyOnBaseline
        }
        Transparent -> if (scrolled) {
            StickySurfaceTransparentOverlayColor.getTransparentOverlayColor()
        } else {
            StickySurfaceTransparentColor.getTransparentColor()
        }
        TransparentDark -> if (scrolled) {
            StickySurfaceTransparentDarkOverlayColor.getTransparentDarkOverlayColor()
        } else {
            StickySurfaceTransparentDarkColor.getTransparentDarkColor()
        }
    }

    companion object {
        fun defaultSurface(): StickySurface = StickyOnBackground
        fun default(): StickySurface = defaultSurface()
    }
}
