package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.bars.StickySurface

/**
 * What a scaffold shows under its content. [isVisible] tells whether the footer draws a surface of
 * its own (the navigation-bar icons follow it); [color] is that surface's colour.
 */
sealed class ScaffoldFooter {
    abstract val isVisible: Boolean

    abstract val color: Color
        @Composable get

    abstract val content: @Composable () -> Unit

    /** No footer. */
    data object None : ScaffoldFooter() {
        override val isVisible: Boolean = false
        override val color: Color
            @Composable get() = Color.Transparent
        override val content: @Composable () -> Unit = {}
    }

    /** Only the navigation-bar inset, in the page's [background]. */
    class DefaultScaffoldFooterUDS(private val background: Color) : ScaffoldFooter() {
        override val isVisible: Boolean = false
        override val color: Color
            @Composable get() = background
        override val content: @Composable () -> Unit = {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .background(background)
                    .windowInsetsBottomHeight(WindowInsets.navigationBars),
            )
        }
    }

    /** The caller's [footer] as it is, over the navigation-bar inset. */
    class BaseFooterUDS(private val footer: @Composable () -> Unit) : ScaffoldFooter() {
        override val isVisible: Boolean = false
        override val color: Color
            @Composable get() = Color.Transparent
        override val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxWidth().navigationBarsPadding()) { footer() }
        }
    }

    /** The caller's [footer] drawn as it is; it handles the insets itself. */
    class Custom(private val footer: @Composable () -> Unit) : ScaffoldFooter() {
        override val isVisible: Boolean = true
        override val color: Color
            @Composable get() = Color.Transparent
        override val content: @Composable () -> Unit = footer
    }

    /**
     * [content] on a sticky [surface] down to the screen's bottom edge; [visible] says whether
     * content has scrolled under it, which gives the surface its scrolled colour.
     */
    class StickyFooterUDS(
        val visible: Boolean,
        val surface: StickySurface = StickySurface.defaultSurface(),
        content: @Composable () -> Unit,
    ) : ScaffoldFooter() {
        private val body = content
        override val isVisible: Boolean = true
        override val color: Color
            @Composable get() = surface.backgroundColor(visible)
        override val content: @Composable () -> Unit
            get() = {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(color)
                        .navigationBarsPadding(),
                ) { body() }
            }
    }
}
