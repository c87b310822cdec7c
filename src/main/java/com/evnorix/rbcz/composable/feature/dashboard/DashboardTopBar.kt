/*
 * Defines the dashboard's top bar as a TopAppbar value: the data class carries the texts, flags
 * and callbacks, and its content lambda passes them to the composable function of the same name,
 * along with the color taken from the sticky surface. The composable places four slots in a
 * ConstraintLayout: a left button row, the title column, a right button row and the avatar. Each
 * slot is tied to the others through the constraint objects it is given.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.bars.AppBarActionContent
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.NavigationBarUDSTestTags
import com.garmeren.mobrix.design.bars.StickySurface
import com.garmeren.mobrix.design.bars.TopAppbar
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon
import com.evnorix.rbcz.composable.feature.profile.util.ProfileAvatarUtil
import cz.rb.app.smartphonebanking.R

/**
 * Because this is a data class, equals compares every property, including the private surface and
 * translucent. The callbacks are lambdas, which compare by reference, so two bars built with fresh
 * lambda instances are never equal.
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
    override val pinned: Boolean,
    val largeTitle: Boolean,
    val onScrollChange: (Boolean) -> Unit,
    private val surface: StickySurface = StickySurface.default(),
    private val translucent: Boolean = false,
) : TopAppbar {
    /**
     * The color is resolved inside the composable lambda, because containerColor may only be read
     * in composition. A new lambda is built on each access.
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
                    containerColorValue = containerColor,
                )
            }

    /**
     * The getter is composable because it calls surface.backgroundColor, so it can only be read
     * during composition. The translucent flag is passed through to choose which background
     * variant is used.
     */
    override val containerColor: Color
        @Composable
        get() = surface.backgroundColor(translucent)
}

/**
 * The dashboard's bar: at the start the button that opens the choice of client ([showNavigation]),
 * between it and the logout button ([showActions]) the [title] over the [subtitle], and at the end
 * the client's avatar, which opens the profile menu ([onMenuClick]). The title is large while
 * [largeTitle] and the bar not [collapsed]; a collapsed bar drops the subtitle. [pinned] is the
 * scaffold's (TopAppbar.pinned) and [onScrollChange] goes unused: the bar has no scroll of its own.
 */
@Composable
internal fun DashboardTopBar(
    modifier: Modifier,
    title: String,
    subtitle: String,
    showNavigation: Boolean,
    showActions: Boolean,
    onActionClick: () -> Unit,
    onNavigationClick: () -> Unit,
    collapsed: Boolean,
    onMenuClick: () -> Unit,
    pinned: Boolean,
    largeTitle: Boolean,
    onScrollChange: (Boolean) -> Unit,
    containerColorValue: Color,
) {
    // Only secondTag and thirdTag are used here, for the navigation button and the logout button.
    val tags = NavigationBarUDSTestTags()
    // The avatar URI is looked up from the current context on every recomposition. A null result
    // leaves the avatar without a painter.
    val avatar = ProfileAvatarUtil.getAvatarUri(LocalContext.current)
    // Modifier order matters here. The background is applied before statusBarsPadding, so the
    // color also fills the area behind the status bar. heightIn then applies only below that
    // inset, so a 24dp inset gives a bar at least 80dp tall.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColorValue)
            .statusBarsPadding()
            .heightIn(min = 56.dp)
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding),
    ) {
        val (leftButtons, titles, rightButtons, avatarButton) = createRefs()
        // The row is always composed, even when it is empty, so the title column always has a
        // leftButtons reference to constrain against.
        Row(Modifier.constrainAs(leftButtons, ConstrainToParentEdges)) {
            if (showNavigation) {
                // The icon's label is the bar's title text, not a fixed string.
                AppBarActionContent(BarAction.IconBarAction(UdsIcon.SelectOpenDown.asset, title, onClick = onNavigationClick), testTag = tags.secondTag)
            }
        }
        Column(Modifier.constrainAs(titles, ConstrainBetweenButtons(leftButtons, rightButtons))) {
            // Only largeTitle=true together with collapsed=false picks titleLarge. Each of the
            // other three combinations uses titleMedium.
            Text(
                text = title,
                style = if (largeTitle && !collapsed) UnifiedDesignSystemTheme.typography.titleLarge else UnifiedDesignSystemTheme.typography.titleMedium,
                color = UnifiedDesignSystemTheme.colors.contentDefault,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // An empty subtitle adds no second line. Unlike the title, the subtitle sets no
            // maxLines, so a long one can wrap.
            if (!collapsed && subtitle.isNotEmpty()) {
                Text(text = subtitle, style = UnifiedDesignSystemTheme.typography.bodySmall, color = UnifiedDesignSystemTheme.colors.contentSecondary)
            }
        }
        // The right row is constrained against avatarButton before the avatar is composed. This is
        // allowed because createRefs made all four references up front.
        Row(Modifier.constrainAs(rightButtons, ConstrainAvatarButton(avatarButton))) {
            if (showActions) {
                // Unlike the navigation icon, the logout icon comes from the app's own drawables,
                // and its label is the localized logout string.
                AppBarActionContent(BarAction.IconBarAction(R.drawable.ui_ic_exit, stringResource(R.string.menu_logout), onClick = onActionClick), testTag = tags.thirdTag)
            }
        }
        // rememberAsyncImagePainter keeps the painter across recompositions and loads the URI in
        // the background.
        AvatarUDS(
            modifier = Modifier.constrainAs(avatarButton, ConstrainEndToParent),
            contentDescription = stringResource(R.string.profile_title),
            painter = avatar?.let { rememberAsyncImagePainter(it) },
            onClick = onMenuClick,
        )
    }
}
