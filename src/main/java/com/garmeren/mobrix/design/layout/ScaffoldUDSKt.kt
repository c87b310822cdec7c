/*
 * Builds the design-system screen scaffolds and the helpers they rely on. Each ScaffoldUDS
 * overload first works out whether the status and navigation bar icons should be dark, from the
 * luminance of the top bar, background, footer or sheet colors. It then lays out a Material3
 * Scaffold, or BottomSheetScaffoldUDS when a sheet is configured. The bottom-sheet factories wrap
 * Material3 sheet and scaffold state in the UDS state types and must run inside composition. The
 * scroll extensions turn list or scroll positions into booleans through derivedStateOf.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.garmeren.mobrix.design.layout

import android.annotation.SuppressLint
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.bars.StatusBarPaddingTopBar
import com.garmeren.mobrix.design.bars.TopAppbar
import com.garmeren.mobrix.design.sheets.BottomSheetScaffoldUDS
import com.garmeren.mobrix.design.sheets.bottomSheetColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.resolveThemeContentColor
import com.garmeren.mobrix.design.util.rememberSystemUiController

/**
 * White at 1% alpha, used as the navigation bar color under a light theme, so the bar is almost
 * fully see-through but not Transparent.
 */
private val transparentWhite = White.copy(alpha = .01f)
private val transparentBlack = Black.copy(alpha = .01f)

/**
 * Sets the bar icons first, then lays out the body through a single shared lambda so the plain and
 * bottom-sheet paths render identical content. scrollState is only remembered when scrollable is
 * true and is otherwise null; both are passed on to boxContent.
 */
@Composable
fun ScaffoldUDS(
    /** if children are scrollable, should be set to true so the content can be scrolled properly. */
    scrollable: Boolean,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    backgroundColor: Color = UnifiedDesignSystemTheme.colors.background,
    contentColor: Color = resolveThemeContentColor(backgroundColor),
    topBar: TopAppbar = StatusBarPaddingTopBar,
    footer: ScaffoldFooter = ScaffoldFooter.DefaultScaffoldFooterUDS(backgroundColor),
    bottomSheet: BottomSheetConfig? = null,
    scrollState: ScrollState? = if (scrollable) rememberScrollState() else null,
    content: @Composable BoxScope.(ScrollState) -> Unit,
) {
    // When topBar.pinned is non-null it decides the status bar icons on its own. Otherwise the top
    // bar color, or the background if that is null, is tested; for example a White top bar has
    // luminance 1 > 0.5, so the icons are dark.
    val isTopTransparent = topBar.pinned ?: (topBar.containerColor ?: backgroundColor).isLight()
    // The sheet color only decides when a sheet exists and its state reports an expanded state.
    // Otherwise a visible footer alone gives dark navigation bar icons.
    val isBottomSheetTransparent =
        if (bottomSheet != null && bottomSheet.scaffoldState.sheetState.hasExpandedState) {
            bottomSheet.containerColor.isLight()
        } else {
            footer.isVisible
        }

    applyBarIconColor(
        statusBarDarkIcons = isTopTransparent,
        navigationBarDarkIcons = isBottomSheetTransparent,
    )

    // Defined once so both branches below wrap the caller's content in BaseContentLayoutNew with
    // the same footer, alignment and scroll state.
    val scaffoldBody: @Composable (PaddingValues) -> Unit = { values ->
        BaseContentLayoutNew(
            footer = footer,
            alignment = contentAlignment,
        ) {
            boxContent(values, scrollable, contentAlignment, scrollState, content)
        }
    }

    // If the bottom sheet is null, the scaffold should be without the bottom sheet
    if (bottomSheet == null) {
        // The content insets drop the navigation bar inset, so the padding handed to scaffoldBody
        // only covers the remaining default scaffold insets.
        Scaffold(
            modifier = modifier,
            topBar = topBar.content,
            containerColor = backgroundColor,
            contentColor = contentColor,
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.navigationBars),
            content = scaffoldBody,
        )
    } else {
        // applyDefaultBarColors is false because applyBarIconColor has already set the bar colors
        // above. The top bar is passed as the whole TopAppbar, unlike the plain Scaffold branch,
        // which only gets its content.
        BottomSheetScaffoldUDS(
            sheetContent = bottomSheet.content,
            scaffoldState = bottomSheet.scaffoldState,
            container = bottomSheet.containerColor,
            sheetContentColor = bottomSheet.contentColor,
            footer = bottomSheet.footer,
            header = bottomSheet.header,
            sheetPeekHeight = bottomSheet.peekHeight,
            onDismissRequest = bottomSheet.onDismissRequest,
            dragHandleVisible = bottomSheet.dragHandleVisible,
            swipeEnabled = bottomSheet.swipeEnabled,
            containerColor = backgroundColor,
            contentColor = contentColor,
            applyDefaultBarColors = false,
            skipPartiallyExpanded = bottomSheet.skipPartiallyExpanded,
            topBar = topBar,
            modifier = modifier,
            content = { scaffoldBody(it) },
        )
    }
}

/**
 * Experimental API.
 * */
@Composable
@ExperimentalUdsFeature
fun ScaffoldUDS(
    modifier: Modifier = Modifier,
    topBar: TopAppbar = StatusBarPaddingTopBar,
    containerColor: Color = UnifiedDesignSystemTheme.colors.background,
    footer: ScaffoldFooter = ScaffoldFooter.None,
    contentColor: Color = resolveThemeContentColor(containerColor),
    contentWindowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    applyDefaultBarColors: Boolean = true,
    applyNavigationBarColors: Boolean = true,
    content: @Composable (PaddingValues) -> Unit,
) {
    // With the flag off, the system bars are left untouched, and only the Scaffold below is
    // composed.
    if (applyDefaultBarColors) {
        val topContainerColor = topBar.containerColor ?: containerColor
        val topBarContentUsesDarkIcons = topContainerColor.isLight()

        // With no footer, the container luminance decides. With any other footer, its visibility
        // decides, whatever its color.
        val bottomBarContentUsesDarkIcons =
            if (footer is ScaffoldFooter.None) containerColor.isLight() else footer.isVisible
        // Transparent when navigation bar coloring is turned off. It matches the background for
        // None and DefaultScaffoldFooterUDS, and takes footer.color for every other footer type.
        val bottomContainerColor = if (!applyNavigationBarColors) {
            Transparent
        } else {
            if (footer is ScaffoldFooter.None || footer is ScaffoldFooter.DefaultScaffoldFooterUDS) {
                // use the same color as the background
                containerColor
            } else {
                footer.color
            }
        }

        SetBarIconColor(
            statusBarDarkIcons = topBarContentUsesDarkIcons,
            navigationBarDarkIcons = bottomBarContentUsesDarkIcons,
            navigationBarColor = bottomContainerColor,
        )
    }

    // contentWindowInsets defaults to zero, so unless the caller passes insets, the content
    // padding holds only the top and bottom bar sizes.
    Scaffold(
        modifier = modifier,
        topBar = {
            topBar.content()
        },
        bottomBar = {
            footer.content()
        },
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}

/**
 * Applies colors and icon darkness to both system bars through the system UI controller on every
 * recomposition of the caller.
 */
@Composable
private fun SetBarIconColor(
    statusBarDarkIcons: Boolean,
    statusBarColor: Color = Transparent,
    navigationBarDarkIcons: Boolean,
    navigationBarColor: Color = Transparent,
) {
    val systemUiController = rememberSystemUiController()

    systemUiController.setStatusBarColor(
        color = statusBarColor,
        darkIcons = statusBarDarkIcons,
    )

    // Contrast enforcement is turned off so the platform does not draw its own scrim over the
    // chosen navigation bar color.
    systemUiController.setNavigationBarColor(
        color = navigationBarColor,
        darkIcons = navigationBarDarkIcons,
        navigationBarContrastEnforced = false,
    )
}

/**
 * Lower-case name for a composable, hence the lint suppression. It always uses a Transparent
 * status bar and a 1%-alpha navigation bar tint chosen by the theme.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun applyBarIconColor(
    statusBarDarkIcons: Boolean,
    navigationBarDarkIcons: Boolean,
) {
    val systemUiController = rememberSystemUiController()

    systemUiController.setStatusBarColor(
        color = Transparent,
        darkIcons = statusBarDarkIcons,
    )

    // if background is dark, we want a visible dark color in the background for transparent colors
    val transparentBarColor = if (UnifiedDesignSystemTheme.colors.isDark) transparentBlack else transparentWhite
    systemUiController.setNavigationBarColor(
        color = transparentBarColor,
        darkIcons = navigationBarDarkIcons,
    )
}

/**
 * Only bundles its arguments into a BottomSheetConfig. Its default scaffoldState is remembered in
 * composition, so it must be called from a composable. Defaults give no peek height, swiping off
 * and the drag handle shown.
 */
@Composable
fun bottomSheetConfig(
    content: @Composable ColumnScope.() -> Unit,
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    scaffoldState: BottomSheetScaffoldStateUDS = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(),
    ),
    peekHeight: Dp = 0.dp,
    skipPartiallyExpanded: Boolean = false,
    dragHandleVisible: Boolean = true,
    swipeEnabled: Boolean = false,
    onDismissRequest: (() -> Unit)? = null,
    containerColor: Color = UnifiedDesignSystemTheme.colors.sheetContainer,
    contentColor: Color = bottomSheetColor,
): BottomSheetConfig {
    return BottomSheetConfig(
        content = content,
        header = header,
        footer = footer,
        scaffoldState = scaffoldState,
        peekHeight = peekHeight,
        skipPartiallyExpanded = skipPartiallyExpanded,
        onDismissRequest = onDismissRequest,
        dragHandleVisible = dragHandleVisible,
        swipeEnabled = swipeEnabled,
        containerColor = containerColor,
        contentColor = contentColor,
    )
}

/**
 * Keyed on the list state, so the derived state is rebuilt only for a new state instance. Readers
 * recompose only when the boolean flips. Index 0 with offset 0 is true; index 0 with offset 12 is
 * false.
 */
@Composable
private fun LazyListState.isAtTop(): Boolean = remember(this) {
    derivedStateOf {
        // checks if scrolled all the way to the top
        this.firstVisibleItemScrollOffset == 0 && this.firstVisibleItemIndex == 0
    }
}.value

/**
 * Compares relative luminance against one half: White (1.0) is light, Black (0.0) is not.
 */
fun Color.isLight(): Boolean = luminance() > .5f

/**
 * True whenever value differs from maxValue. When content fits, both are 0, so it returns false.
 */
@Composable
fun ScrollState.isScrollingBelowBottom(): Boolean = remember(this) {
    derivedStateOf {
        // true while not yet scrolled to the maximum scroll offset
        this.maxValue != this.value
    }
}.value

/**
 * Keyed on the list state like isAtTop, so the same derived state is reused across recompositions.
 */
@Composable
fun LazyListState.isScrollingBelowBottom(): Boolean = remember(this) {
    derivedStateOf {
        // Visible items include partly shown ones, so the list counts as at the end as soon as any
        // part of the last item is laid out.
        val lastVisibleItemInfo = layoutInfo.visibleItemsInfo.lastOrNull()
        // An empty list has no visible item, so this is false and the function returns true.
        val isScrolledToEnd = lastVisibleItemInfo != null &&
            lastVisibleItemInfo.index == layoutInfo.totalItemsCount - 1

        // Check if not scrolled all the way to the bottom
        !isScrolledToEnd
    }
}.value

/**
 * check if the lazy column is scrolled below the top.
 * */
@Composable
fun LazyListState.isNotAtTop(): Boolean {
    return !isAtTop()
}

/**
 * Builds the Material3 scaffold state around the UDS sheet's inner SheetState, then remembers one
 * wrapper pairing both.
 */
@Composable
fun rememberBottomSheetScaffoldState(
    drawerState: DrawerState = rememberDrawerState(initialValue = DrawerValue.Closed),
    bottomSheetState: BottomSheetStateUDS = rememberBottomSheetStateUDS(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
): BottomSheetScaffoldStateUDS {
    // Resolves to the Material3 overload, since it receives a SheetState rather than a
    // BottomSheetStateUDS.
    val scaffold = rememberBottomSheetScaffoldState(
        bottomSheetState = bottomSheetState.sheetState,
        snackbarHostState = snackbarHostState,
    )
    // Rebuilt only when one of the three keyed states changes. The Material3 scaffold state is not
    // a key.
    return remember<BottomSheetScaffoldStateUDS>(drawerState, bottomSheetState, snackbarHostState) {

        BottomSheetScaffoldStateUDS(
            bottomSheetState = bottomSheetState,
            scaffoldState = scaffold,
        )
    }
}

/**
 * Like [rememberStandardBottomSheetState], and takes [skipPartiallyExpanded] as well.
 */
@Composable
fun rememberBottomSheetStateUDS(
    initialValue: SheetValue = SheetValue.Hidden,
    skipPartiallyExpanded: Boolean = false,
    skipHiddenState: Boolean = false,
    animationSpec: AnimationSpec<Float> = SpringSpec(),
    confirmStateChange: (SheetValue) -> Boolean = { true },
    density: Density = LocalDensity.current,
): BottomSheetStateUDS {
    // Creates the SheetState through a Material3 scaffold state and reads it back from its
    // bottomSheetState property.
    val bottomSheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            // Remembered without keys, so later changes to skipPartiallyExpanded, initialValue or
            // confirmStateChange do not reach this state. The thresholds scale with density: at
            // density 2, 56dp is 112px and 125dp is 250px.
            SheetState(
                skipPartiallyExpanded = skipPartiallyExpanded,
                positionalThreshold = { with(density) { 56.dp.toPx() } },
                velocityThreshold = { with(density) { 125.dp.toPx() } },
                initialValue = initialValue,
                confirmValueChange = confirmStateChange,
                skipHiddenState = skipHiddenState,
            )
        },
    )

    // The saver receives the same flags and density, so a restored wrapper matches a freshly built
    // one. animationSpec serves only as the key.
    return rememberSaveable(
        animationSpec,
        saver = BottomSheetStateUDS.saver(
            confirmValueChange = confirmStateChange,
            skipPartiallyExpanded = skipPartiallyExpanded,
            skipHiddenState = skipHiddenState,
            density = density,
        ),
    ) {
        // Runs only when nothing is restored from saved state. It wraps the SheetState remembered
        // above.
        BottomSheetStateUDS(
            confirmValueChange = confirmStateChange,
            sheetState = bottomSheetState.bottomSheetState,
            skipHiddenState = skipHiddenState,
        )
    }
}
