package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.TopAppbar
import com.garmeren.mobrix.design.layout.ScaffoldFooter
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearTo
import com.evnorix.rbcz.util.modifyIf
import com.evnorix.rbcz.util.modifyIfNotNull

/**
 * Public entry point for the private back-handling rules below.
 */
fun navigateBack(
    controller: NavController,
    forceBack: Boolean,
    onBack: (() -> Unit)?,
    onFallback: (() -> Unit)?,
) = handleBackAction(controller, forceBack, onBack, onFallback)

@Composable
fun createTopAppBar(
    showBackButton: Boolean,
    navController: NavController? = null,
    showNavigation: Boolean = true,
    onBack: (() -> Unit)? = null,
    title: BarTitle,
    subtitle: String?,
    showProgress: Boolean,
    action: BarAction? = null,
    appbar: TopAppbar? = null,
    progress: Float? = null,
    progressColor: ProgressBarColor? = null,
): TopAppbar = rbTopAppBar(
    showBackButton = showBackButton,
    navController = navController,
    showNavigation = showNavigation,
    onBack = onBack,
    title = title,
    subtitle = subtitle,
    showProgress = showProgress,
    action = action,
    appbar = appbar,
    progress = progress,
    progressColor = progressColor,
)

fun navigateToDashboard(navController: NavController) {
    navController.navigateAndClearTo(NavigationScreen.Dashboard.route)
}

/**
 * Returns null for a null controller and otherwise the popBackStack result, so callers can tell
 * "no controller" apart from "nothing to pop".
 */
fun NavController?.popBackStackIfPossible(): Boolean? {
    return if (this != null) {
        popBackStack()
    } else null
}

private fun handleBackAction(
    controller: NavController,
    forceBack: Boolean,
    onBack: (() -> Unit)?,
    onFallback: (() -> Unit)?
) {
    // Nothing happens unless forceBack is set or a fallback is given. The fallback takes
    // precedence over onBack, so onBack is used only when forced without a fallback.
    if (forceBack || onFallback != null) {
        goBackOrInvoke(controller, onFallback ?: onBack)
    }
}

private fun goBackOrInvoke(controller: NavController, action: (() -> Unit)?) {
    // With no callback, the back stack is popped directly and its Boolean result is discarded, so
    // an empty stack fails silently.
    if (action == null) {
        controller.popBackStackIfPossible()
    } else {
        action()
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun rbFooter(
    modifier: Modifier = Modifier,
    sticky: Boolean = true,
    navController: NavController? = null,
    footerAlignment: Alignment = Alignment.BottomStart,
    footer: (@Composable BoxScope.() -> Unit)? = null,
    footerBackground: PageBackgroundColor? = null,
    footerBottomPadding: Boolean = true,
    showFooter: Boolean,
    onShowError: ((Int) -> Unit)?
): ScaffoldFooter {
    // The footer content is dropped while the flag is set.
    val footerIfShown = if (!showFooter) footer else null
    // The sticky footer always renders a column with the navigation host under the optional
    // content. The base footer renders nothing when the content is dropped.
    return if (sticky) {
        ScaffoldFooter.StickyFooterUDS(
            false,
            footer = {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .modifyIfNotNull(footerBackground) { background(it.color) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (footerIfShown != null) {
                        // The gap separates the footer content from the navigation host rendered
                        // below it in the same column.
                        val pd = UnifiedDesignSystemTheme.spaces.footerGap
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = pd),
                            contentAlignment = Alignment.TopStart,
                            propagateMinConstraints = false
                        ) {
                            footerIfShown.invoke(this)
                        }
                    }
                    // Reading this inside composition recomposes the footer whenever the keyboard
                    // opens or closes.
                    val imeVisible = WindowInsets.isImeVisible

                    // The navigation host is hidden while the keyboard is open.
                    if (!imeVisible) {
                        ScaffoldNavigationHost(
                            navController = navController,
                            onShowError = onShowError,
                        )
                    }
                }
            },
        )
    } else {
        ScaffoldFooter.BaseFooterUDS(
            footer = {
                if (footerIfShown != null) {
                    // The background and navigation-bar padding sit on this box, so when the
                    // content is dropped neither is applied.
                    Box(
                        modifier = modifier
                            .fillMaxWidth()
                            .modifyIfNotNull(footerBackground) { background(it.color) }
                            .modifyIf(footerBottomPadding) { navigationBarsPadding() },
                        contentAlignment = footerAlignment,
                        propagateMinConstraints = false
                    ) {
                        footerIfShown.invoke(this)
                    }
                }
            }
        )
    }
}
