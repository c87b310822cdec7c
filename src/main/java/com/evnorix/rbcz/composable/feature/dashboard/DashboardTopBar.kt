package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.bars.StickySurface
import com.garmeren.mobrix.design.bars.TopAppbar

/**
 * Equality covers every property, callbacks included.
 */
internal data class DashboardTopBar(
    val modifier: Modifier = Modifier,
    val title: String,
    val subtitle: String,
    val showNavigation: Boolean = false,
    val showActions: Boolean = false,
    val onActionClick: () -> Unit,
    val onNavigationClick: () -> Unit,
    val collapsed: Boolean,
    val onMenuClick: () -> Unit,
    val pinned: Boolean,
    val largeTitle: Boolean,
    val onScrollChange: (Boolean) -> Unit,
    private val surface: StickySurface = StickySurface.default(),
    private val translucent: Boolean = false,
) : TopAppbar {
    /**
     * The color is resolved inside the composable lambda, because getContainerColor() may only be
     * called from composition. A new lambda is built on each access.
     */
    override val content: @Composable (() -> Unit)
        get() =
            {
                DashboardTopBar(
                    modifier = modifier,
                    title = title,
                    subtitle = subtitle,
                    showNavigation = showNavigation,
                    showActions = showActions,
                    onActionClick = onActionClick,
                    onNavigationClick = onNavigationClick,
                    collapsed = collapsed,
                    onMenuClick = onMenuClick,
                    pinned = pinned,
                    largeTitle = largeTitle,
                    onScrollChange = onScrollChange,
                    containerColorValue = getContainerColor(),
                )
            }

    /**
     * The color comes from the configured surface, so changing surface or translucent changes the
     * container color without touching the content lambda.
     */
    @Composable
    override fun getContainerColor(): Color = surface.color(translucent = translucent)
}
