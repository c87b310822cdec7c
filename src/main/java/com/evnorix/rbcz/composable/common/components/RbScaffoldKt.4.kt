package com.evnorix.rbcz.composable.common.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavController

import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.StatusBarPaddingTopBar
import com.garmeren.mobrix.design.bars.TopAppbar
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.layout.scaffold
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.spotlight.DimensionedSpotlightDataItem
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightSettings
import com.evnorix.rbcz.composable.common.components.spotlight.TutorialSpotlight
import com.evnorix.rbcz.composable.feature.tracking.LogPageView
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Page scaffold with its top bar, footer, spotlight tutorial, error alert and loading content.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RbScaffold(
    scrollable: Boolean = false,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    footerAlignment: Alignment = Alignment.BottomStart,
    topBarVisible: Boolean = true,
    bottomBarVisible: Boolean = true,
    navController: NavController? = null,
    navigateUp: Boolean = true,
    onNavigateUp: (() -> Unit)? = null,
    onSystemBackButton: (() -> Unit)? = null,
    title: String? = null,
    titleBar: BarTitle? = null,
    useCloseStyleAsBackAction: Boolean = false,
    rightAction: BarAction? = null,
    topBar: TopAppbar? = null,
    topBarProgress: Float? = null,
    progressBarColor: ProgressBarColor? = null,
    footer: (@Composable BoxScope.() -> Unit)? = null,
    loading: Boolean = false,
    loadingText: String? = null,
    backgroundColor: PageBackgroundColor = PageBackgroundColor.SurfaceBackground,
    footerBackground: PageBackgroundColor = PageBackgroundColor.SurfaceBackground,
    footerBottomPadding: Boolean = true,
    bottomBarModifier: Modifier = Modifier,
    bottomSheetConfig: BottomSheetConfig? = null,
    pageId: PageId = PageId.EMPTY,
    spotlightItems: List<DimensionedSpotlightDataItem>? = null,
    spotlightSettings: SpotlightSettings? = null,
    content: @Composable (BoxScope.(ScrollState) -> Unit)
): Unit {
    // System back goes through the same navigateBack routine as the top bar, with
    // onSystemBackButton also passed in.
    BackHandler(
        onBack = {
            navigateBack(navController, navigateUp, onNavigateUp, onSystemBackButton)
        }
    )

    // String resource of the error shown in the alert, null when no error is shown.
    var error by remember { mutableStateOf<Int?>(null) }

    // Remembered so the same callback instance survives recomposition. The footer reports an error
    // string resource through it, which shows the alert below.
    val showError: (Int) -> Unit = remember {
        { errorRes: Int ->
            error = errorRes
        }
    }

    // Exposes test tags as resource ids for UI automation. The alert reuses this modifier too.
    val innerModifier = modifier.semantics {
        testTagsAsResourceId = true
    }

    val alignment = resolveAlignment(contentAlignment, loading)

    // While loading, the caller's content is not composed at all, and the scroll state is ignored
    // in favour of the loading content.
    val localContent: @Composable (BoxScope.(ScrollState) -> Unit) = if (loading) {
        { _: ScrollState -> loadingContent(loadingText) }
    } else {
        content
    }

    val background = backgroundColor.color()

    // When rbTopAppBar yields null, for example because the bar is hidden, StatusBarPaddingTopBar
    // takes its place, so the scaffold always gets a top bar.
    val totalTopBar = rbTopAppBar(
        visible = topBarVisible,
        navController = navController,
        navigateUp = navigateUp,
        onNavigateUp = onNavigateUp,
        title = title,
        titleBar = titleBar,
        useCloseStyleAsBackAction = useCloseStyleAsBackAction,
        rightAction = rightAction,
        topBarProgress = topBarProgress,
        progressBarColor = progressBarColor,
        topBar = topBar
    ) ?: StatusBarPaddingTopBar

    scaffold(
        scrollable = scrollable,
        modifier = innerModifier,
        contentAlignment = alignment,
        backgroundColor = background,
        topBar = totalTopBar,
        footer = scaffoldFooter(
            modifier = bottomBarModifier,
            visible = bottomBarVisible,
            navController = navController,
            alignment = footerAlignment,
            footer = footer,
            color = footerBackground,
            footerBottomPadding = footerBottomPadding,
            loading = loading,
            onIndexChanged = showError
        ),
        bottomSheetConfig = bottomSheetConfig,
        content = localContent
    )

    // The spotlight is skipped only for null. An empty list still composes TutorialSpotlight.
    if (spotlightItems != null) {
        TutorialSpotlight(
            items = spotlightItems,
            onStepChanged = spotlightSettings?.onPageChanged,
            onEnd = { spotlightSettings?.onDataChanged?.invoke(spotlightItems); if (spotlightSettings?.autoHide == true) SpotlightManager.markAsShown(spotlightItems) },
            onNavigationChanged = spotlightSettings?.onIndexChanged,
            autoAdvanceInterval = spotlightSettings?.autoAdvance
        )
    }

    Box {
        // The alert is always composed but only visible while error is set. The fallback title is
        // used only when error is null, so it is never shown.
        AlertBoxUDS(
            title = error?.let { stringResource(it) } ?: String(fallbackTextChars(1309816849 - -319266570 + 82)).intern(),
            style = AlertUDSDefaults.warningTransparentStyle(),
            modifier = innerModifier.padding(
                horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                vertical = UnifiedDesignSystemTheme.spaces.verticalPadding
            ),
            type = AlertTrailingType.Icon,
            isVisible = error != null,
            onDismiss = remember {
                {
                    // Dismissing clears the error and hides the alert. A later call to showError,
                    // even with the same resource, shows it again.
                    error = null
                }
            }
        )
    }

    // This is called on every composition of the scaffold, with PageId.EMPTY when no page id is
    // given.
    LogPageView(pageId)
}
