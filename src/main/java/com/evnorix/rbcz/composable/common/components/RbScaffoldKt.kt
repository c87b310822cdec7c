/*
 * Builds the common page frame for the app's Compose screens. RbScaffold feeds ScaffoldUDS a
 * system back handler, a top bar from rbTopAppBar, a footer from rbFooter, an optional spotlight
 * tutorial, a dismissible error alert and a page-view log. Back presses from the system and from
 * the top bar both go through navigateBack, handleBackAction and goBackOrInvoke, which either run
 * a caller callback or pop the NavController back stack. In sticky mode the footer column also
 * hosts a tab bar, which appears only under a controller whose graph contains every main page
 * route; a tab can report an error string resource into RbScaffold's error state, which shows the
 * alert. Loading swaps the page content for a centered spinner and drops the caller's footer, and
 * most of the remaining private functions fill character arrays from an integer seed by chained
 * XOR.
 */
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
import cz.rb.app.smartphonebanking.R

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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.garmeren.mobrix.design.bars.NavigationBarUDS
import com.garmeren.mobrix.design.bars.backIconAction
import com.garmeren.mobrix.design.bars.closeIconAction
import com.garmeren.mobrix.design.progress.progressBarWithoutLabels
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.loader.SpinnerSize
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.tabbar.TabBarItem
import com.garmeren.mobrix.design.tabbar.tabBarUDS
import com.evnorix.rbcz.api.BottomBarBadgeIndication
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.utils.isEnabled
import com.evnorix.rbcz.composable.utils.navigateTo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.garmeren.mobrix.design.bars.StatusBarPaddingTopBar
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.layout.ScaffoldUDS
import com.evnorix.rbcz.composable.common.components.spotlight.DimensionedSpotlightDataItem
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightSettings
import com.evnorix.rbcz.composable.common.components.spotlight.TutorialSpotlight
import com.evnorix.rbcz.composable.feature.tracking.LogPageView
import com.evnorix.rbcz.data.mch.model.PageId
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Single entry for both back paths in this file; it forwards unchanged to handleBackAction. The
 * top bar calls it with forceBack true and no fallback, so that path always reaches
 * goBackOrInvoke. RbScaffold's BackHandler passes navigateUp and onSystemBackButton instead, so a
 * system back press can end without any action.
 */
fun navigateBack(
    controller: NavController?,
    forceBack: Boolean,
    onBack: (() -> Unit)?,
    onFallback: (() -> Unit)?,
) = handleBackAction(controller, forceBack, onBack, onFallback)

/**
 * Builds a top bar for callers outside RbScaffold through the same rbTopAppBar path, always with
 * the back icon style and no plain-text title. progress is passed on only when showProgress is
 * true: showProgress false with progress 0.5f gives a bar without a progress line. A non-null
 * appbar is returned as given. When showNavigation is false, rbTopAppBar returns null and the
 * result becomes StatusBarPaddingTopBar, so callers always receive a non-null TopAppbar.
 */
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
    visible = showNavigation,
    onNavigateUp = onBack,
    title = title,
    action = action,
    appbar = appbar,
    topBarProgress = progress.takeIf { showProgress },
    progressBarColor = progressColor,
) ?: StatusBarPaddingTopBar

/**
 * The target is the Dashboard route; navigateAndClearTo decides which back stack entries are
 * removed on the way.
 */
fun navigateToDashboard(navController: NavController) {
    navController.navigateAndClearTo(NavigationScreen.Dashboard.route)
}

/**
 * Distinguishes three outcomes: null when there is no controller, otherwise the Boolean from
 * NavController.popBackStack, which is false when nothing could be popped. For example, a root
 * screen with a controller gives false, while a composable previewed without a controller gives
 * null.
 */
fun NavController?.popBackStackIfPossible(): Boolean? {
    return if (this != null) {
        popBackStack()
    } else null
}

/**
 * Gives the same result as the extension form, taking the controller as a plain parameter. The
 * JvmName is required because both functions would otherwise compile to the same static JVM method
 * that takes one NavController, and the compiler rejects that as a platform declaration clash.
 */
@JvmName("popBackStackIfPossibleWith")
fun popBackStackIfPossible(navController: NavController?): Boolean? = navController.popBackStackIfPossible()

/**
 * Acts only when forceBack is set or a fallback exists; with forceBack false and onFallback null
 * it returns without doing anything. The fallback takes priority over onBack. Example: forceBack
 * false with both callbacks set runs only onFallback; forceBack true with both null pops the back
 * stack; forceBack true with only onBack runs onBack and does not pop.
 */
private fun handleBackAction(
    controller: NavController?,
    forceBack: Boolean,
    onBack: (() -> Unit)?,
    onFallback: (() -> Unit)?
) {
    if (forceBack || onFallback != null) {
        goBackOrInvoke(controller, onFallback ?: onBack)
    }
}

/**
 * A given callback replaces navigation entirely, so a callback that should leave the screen must
 * pop or navigate itself. With no callback the stack is popped, and with no controller either,
 * nothing happens.
 */
private fun goBackOrInvoke(controller: NavController?, action: (() -> Unit)?) {
    if (action == null) {
        controller.popBackStackIfPossible()
    } else {
        action()
    }
}

/**
 * Chooses between the two ScaffoldFooter forms. When sticky is true (RbScaffold's
 * bottomBarVisible), the result is a column with the caller's footer above the tab bar host.
 * Otherwise only the caller's footer is placed in a box. In the sticky form, footerAlignment and
 * footerBottomPadding are not read, and modifier and footerBackground apply to the whole column.
 * In the base form they apply to the footer box, which is not created when there is no footer to
 * show.
 */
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
    // bottomBarVisible true leads here, the only branch that can show the tab bar.
    return if (sticky) {
        ScaffoldFooter.StickyFooterUDS(
            false,
            content = {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .modifyIfNotNull(footerBackground) { modifier, color -> modifier.background(color.color()) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // footerIfShown is null either when no footer was passed or while the page is
                    // loading; the gap box is then skipped and the tab bar host sits at the top of
                    // the column.
                    if (footerIfShown != null) {
                        // footerGap is applied below the caller's footer, between it and the tab
                        // bar that follows in the column.
                        val pd = UnifiedDesignSystemTheme.spaces.footerGap
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = pd),
                            contentAlignment = Alignment.TopStart,
                            propagateMinConstraints = false
                        ) {
                            // The receiver is this Box's BoxScope, so the caller's footer can use
                            // align and matchParentSize against the full-width box.
                            footerIfShown.invoke(this)
                        }
                    }
                    // isImeVisible is read during composition, so this column recomposes when the
                    // keyboard opens or closes. This read is why the function opts into
                    // ExperimentalLayoutApi.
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
        // Non-sticky form: no tab bar host at all, only the caller's footer.
        ScaffoldFooter.BaseFooterUDS(
            footer = {
                if (footerIfShown != null) {
                    // The background and the bottom padding go through modifyIfNotNull and
                    // modifyIf, keyed on footerBackground and footerBottomPadding. footerAlignment
                    // positions the caller's footer inside this full-width box.
                    Box(
                        modifier = modifier
                            .fillMaxWidth()
                            .modifyIfNotNull(footerBackground) { modifier, color -> modifier.background(color.color()) }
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

/**
 * Forces Center when centered is set. RbScaffold passes loading here, so the spinner is centered
 * whatever contentAlignment was given. For example, loading true with TopStart gives Center, and
 * loading false keeps TopStart.
 */
@Composable
private fun resolveAlignment(alignment: Alignment, centered: Boolean): Alignment {
    return when {
        centered -> Alignment.Center
        else -> alignment
    }
}

/**
 * Returns null when visible is false, so callers substitute StatusBarPaddingTopBar. A
 * caller-supplied appbar is returned as it is, and then title, back button, action and progress
 * are all ignored. title wins over titleText; titleText alone is wrapped in BarTitle.TextBarTitle,
 * and with both null the bar has no title. The progress bar is added only for a non-null
 * topBarProgress and defaults to the SUCCESS color.
 */
@Composable
private fun rbTopAppBar(
    visible: Boolean = true,
    navController: NavController? = null,
    showBackButton: Boolean = true,
    onNavigateUp: (() -> Unit)? = null,
    title: BarTitle? = null,
    titleText: String? = null,
    isClose: Boolean = false,
    action: BarAction? = null,
    appbar: TopAppbar? = null,
    topBarProgress: Float? = null,
    progressBarColor: ProgressBarColor? = null,
): TopAppbar? {
    // The controller is read from the CompositionLocal here, during composition, because the click
    // lambdas below run outside composition. It can be null, and then hiding the keyboard is
    // skipped.
    val keyboardController = LocalSoftwareKeyboardController.current
    return if (visible) {
        appbar ?: NavigationBarUDS(
            title = title ?: titleText?.let(BarTitle::TextBarTitle),
            navAction = if (showBackButton) {
                if (isClose) {
                    // isClose only picks the close icon over the back icon; both hide the keyboard before navigating back.
                    closeIconAction({
                        keyboardController?.hide()
                        // forceBack true with no fallback means onNavigateUp runs when given and
                        // otherwise the controller's back stack is popped. Unlike the system back
                        // path, this one always acts when a callback or controller exists.
                        navigateBack(navController, true, onNavigateUp, null)
                    })
                } else {
                    backIconAction({
                        keyboardController?.hide()
                        navigateBack(navController, true, onNavigateUp, null)
                    })
                }
            } else {
                null
            },
            action = action,
            customContent = {
                topBarProgress?.let { progress ->
                    progressBarWithoutLabels(
                        progress = progress,
                        modifier = Modifier.fillMaxWidth(),
                        color = progressBarColor ?: ProgressBarColor.SUCCESS
                    )
                }
            }
        )
    } else {
        null
    }
}

/**
 * The tab bar of the sticky footer. Its pages are destinations of the logged-in activity's graph, so
 * it shows only under a controller whose graph holds every one of them: the login activity's screens,
 * and screens given no controller, get none, and no tab leads to a route missing from the graph.
 */
@Composable
private fun ScaffoldNavigationHost(
    navController: NavController?,
    onShowError: ((Int) -> Unit)?
) {
    // A controller's graph is set once it has a back stack entry (a preview's controller has none).
    val graph = navController?.currentBackStackEntry?.let { navController.graph }
    // findNode returns null for a route that the graph does not contain, so a single missing route
    // suppresses the whole tab bar. Per Kotlin's all, an empty page list would pass this check.
    if (graph != null && getMainPagesWithLab().all { graph.findNode(it.screen.route) != null }) {
        // onShowError falls back to a no-op. For a caller without an error handler, a tab that
        // returns an alert message therefore neither shows it nor navigates.
        bottomPageSelection(
            controller = navController,
            onShowError = onShowError ?: {},
        )
    }
}

/**
 * Renders the tab bar for the current controller. The page list comes from the first matching
 * case: isEnabled() selects getIntroPages, then the recomposition debug flag selects
 * getMainPagesWithLab, otherwise getMainPages. Badge flags are copied into each page. Each tab is
 * marked as selected by comparing its route with the route of the controller's current back stack
 * entry, read at each composition.
 */
@Composable
private fun bottomPageSelection(
    controller: NavController?,
    onShowError: (Int) -> Unit
) {
    val pages = when {
        isEnabled() -> getIntroPages()
        DebugData.isShowRecomposition -> getMainPagesWithLab()
        else -> getMainPages()
    }
    // remember is keyed on pages, so the mapping, including the badge lookup, runs on the first
    // composition and again only when the chosen list changes. Badge changes made between those
    // points are not picked up here.
    val pageProvider = remember(pages) {
        mutableStateOf(
            pages.map { page ->
                val badgeState = BottomBarBadgeIndication.badgeStates[page.screen.route] ?: false
                page.copy(isHighlighted = badgeState)
            }
        )
    }
    // One dp of shadow, using the theme's shadow color for both the ambient and the spot light.
    val modifier = Modifier.shadow(
        1.dp,
        ambientColor = UnifiedDesignSystemTheme.colors.shadowColor,
        spotColor = UnifiedDesignSystemTheme.colors.shadowColor
    )
    // With no controller or no current back stack entry, each tab's route is compared against
    // null. Labels are resolved with stringResource inside composition, so a configuration change
    // re-reads them.
    tabBarUDS(
        modifier,
        readPages(pageProvider).map { page ->
            TabBarItem(
                selected = controller?.currentBackStackEntry?.destination?.route == page.screen.route,
                label = stringResource(page.labelRes),
                null,
                showBadge = page.isHighlighted,
                selectedIconRes = page.filledIconRes,
                unselectedIconRes = page.outlinedIconRes,
                onClick = {
                    // A page with an alert message shows it instead of navigating
                    page.alertMessageProvider?.invoke()?.let(onShowError)
                        ?: run {
                            // This block is reached only when alertMessageProvider is null or
                            // returns null. let(onShowError) yields Unit, which is non-null, so
                            // once an error resource is reported the elvis branch is skipped.
                            // onTap therefore runs only on the navigating path, before navigateTo.
                            page.onTap?.invoke()
                            // With a null controller nothing navigates, even though onTap has
                            // already run.
                            controller?.navigateTo(page.screen)
                        }
                }
            )
        }
    )
}

/**
 * Reads .value during composition, so the tab bar is subscribed to pageProvider and recomposes
 * whenever that state receives a new list.
 */
private fun readPages(pageProvider: MutableState<List<ScaffoldPage>>): List<ScaffoldPage> {
    return pageProvider.value
}

/**
 * Shows a spinner, and below it an optional caption, both centered horizontally. With loadingText
 * null only the spinner is shown. RbScaffold composes this in place of the page content while
 * loading.
 */
@Composable
fun loadingContent(loadingText: String? = null) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SpinnerUDS(size = SpinnerSize.Big)
        loadingText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spacing.medium),
                color = UnifiedDesignSystemTheme.colors.textPrimary,
                style = UnifiedDesignSystemTheme.typography.body
            )
        }
    }
}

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
    // The handler is registered on every composition: navigateUp goes in as forceBack and
    // onSystemBackButton as the fallback. onSystemBackButton therefore wins over onNavigateUp when
    // it is set. With navigateUp false and no onSystemBackButton, the press is consumed by the
    // handler but handleBackAction does nothing.
    BackHandler(
        onBack = {
            navigateBack(navController, navigateUp, onNavigateUp, onSystemBackButton)
        }
    )

    // String resource of the error shown in the alert, null when no error is shown.
    var error by remember { mutableStateOf<Int?>(null) }

    // remember with no key keeps one lambda instance across recompositions, so rbFooter and the
    // tab bar receive the same callback object each time. Calling it with a string resource id
    // makes the alert below visible.
    val showError: (Int) -> Unit = remember {
        { errorRes: Int ->
            error = errorRes
        }
    }

    // testTagsAsResourceId exposes Compose testTag values as resource ids to UI automation tools,
    // which is why ExperimentalComposeUiApi is opted into. The same modifier, including the
    // caller's, is used both for the scaffold and for the alert.
    val innerModifier = modifier.semantics {
        testTagsAsResourceId = true
    }

    val alignment = resolveAlignment(contentAlignment, loading)

    // While loading, the caller's content lambda is replaced rather than hidden, so it is not
    // composed at all and the ScrollState argument goes unused.
    val localContent: @Composable (BoxScope.(ScrollState) -> Unit) = if (loading) {
        { _: ScrollState -> loadingContent(loadingText) }
    } else {
        content
    }

    val background = backgroundColor.color()

    // This is the same rbTopAppBar call as in createTopAppBar, but it also passes title as plain
    // text (used only when titleBar is null) and the close-icon choice. A hidden bar becomes
    // StatusBarPaddingTopBar.
    val totalTopBar = rbTopAppBar(
        visible = topBarVisible,
        navController = navController,
        showBackButton = navigateUp,
        onNavigateUp = onNavigateUp,
        titleText = title,
        title = titleBar,
        isClose = useCloseStyleAsBackAction,
        action = rightAction,
        topBarProgress = topBarProgress,
        progressBarColor = progressBarColor,
        appbar = topBar
    ) ?: StatusBarPaddingTopBar

    // bottomBarVisible decides between the sticky and the base footer, so the tab bar is possible
    // only when it is true. loading is passed as showFooter, and rbFooter drops the caller's
    // footer while that flag is true.
    ScaffoldUDS(
        scrollable = scrollable,
        modifier = innerModifier,
        contentAlignment = alignment,
        backgroundColor = background,
        topBar = totalTopBar,
        footer = rbFooter(
            modifier = bottomBarModifier,
            sticky = bottomBarVisible,
            navController = navController,
            footerAlignment = footerAlignment,
            footer = footer,
            footerBackground = footerBackground,
            footerBottomPadding = footerBottomPadding,
            showFooter = loading,
            onShowError = showError
        ),
        bottomSheet = bottomSheetConfig,
        content = localContent
    )

    // The tutorial is composed only when items are given. With spotlightSettings null, all of its
    // callbacks are null and showPagesControl is null. On dismiss, onDataChanged receives the same
    // list first, then SpotlightManager.retainItems is called only when autoHide is exactly true.
    if (spotlightItems != null) {
        TutorialSpotlight(
            spotlightItems = spotlightItems,
            onSpotlightPageLogged = spotlightSettings?.onPageChanged,
            onSpotlightDismiss = { spotlightSettings?.onDataChanged?.invoke(spotlightItems); if (spotlightSettings?.autoHide == true) SpotlightManager.retainItems(spotlightItems) },
            onIndexChanged = spotlightSettings?.onIndexChanged,
            showPagesControl = spotlightSettings?.autoAdvance
        )
    }

    // The alert stays composed, and its visibility follows error: showError sets it from a tab's
    // alert message, and the alert's own dismiss clears it. stringResource is called only while
    // error holds a resource id; otherwise isVisible is false.
    Box {
        AlertBoxUDS(
            title = error?.let { stringResource(it) } ?: "",
            style = AlertUDSDefaults.warningTransparentStyle(),
            modifier = innerModifier.padding(
                horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                vertical = UnifiedDesignSystemTheme.spaces.verticalPadding
            ),
            type = AlertTrailingType.Icon,
            isVisible = error != null,
            onDismiss = remember {
                {
                    // Clearing the state hides the alert. Like showError, this lambda is
                    // remembered as a single instance for as long as the page stays composed.
                    error = null
                }
            }
        )
    }

    // Composed last in every RbScaffold, with PageId.EMPTY when the caller gives no page id.
    LogPageView(pageId)
}

/**
 * Plain getter on a nullable Int state. Called inside composition, it would subscribe the caller
 * to that state.
 */
private fun readIndexState(state: MutableState<Int?>): Int? = state.value

/**
 * Plain setter. Writing a MutableState schedules recomposition of every composition that read it.
 */
private fun writeIndexState(state: MutableState<Int?>, index: Int?) {
    state.value = index
}

// Scaffold without page content, showing only the bars and the loading state.
@Composable
fun RbScaffoldEmptyScreen(
    navController: NavController? = null,
    loading: Boolean = true,
    loadingText: String? = null,
    topBarVisible: Boolean = true,
    bottomBarVisible: Boolean = false,
    navigateUp: Boolean = false,
    title: String,
) {
    // The defaults differ from RbScaffold: loading is on, and there is no tab bar and no back
    // icon. Because navigateUp is false and no fallback is passed, the BackHandler calls
    // handleBackAction with forceBack false and a null fallback, so a system back press on this
    // screen does nothing.
    RbScaffold(
        topBarVisible = topBarVisible,
        bottomBarVisible = bottomBarVisible,
        navController = navController,
        navigateUp = navigateUp,
        title = title,
        loading = loading,
        loadingText = loadingText,
    ) {
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldEmptyScreenPreview() {
    designSystemTheme {
        RbScaffoldEmptyScreen(loading = false, title = "title")
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldLoadingPreview() {
    designSystemTheme {
        RbScaffoldEmptyScreen(loading = true, title = "title")
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldProgressWithFooterBottomBarPreview() {
    designSystemTheme {
        RbScaffold(
            topBarProgress = 0.3f,
            bottomBarVisible = true,
            loading = false,
            title = "title",
            titleBar = BarTitle.TextBarTitle("title"),
            footer = {
                RbText(text = "Footer")
            },
            navigateUp = true,
            navController = null
        ) {
            RbText(text = "Content")
        }
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithBottomBarPreview() {
    designSystemTheme {
        RbScaffold(bottomBarVisible = true, loading = false) {
            RbText(text = "Content")
        }
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithFooter2Preview() {
    designSystemTheme {
        RbScaffold(
            bottomBarVisible = false,
            loading = false,
            title = "title",
            titleBar = BarTitle.TextBarTitle("title"),
            footer = {
                RbText(text = "Footer")
            },
            navigateUp = true,
            navController = null
        ) {
            RbText(text = "Content")
        }
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithFooterBottomBarPreview() {
    designSystemTheme {
        RbScaffold(
            bottomBarVisible = true,
            loading = false,
            title = "title",
            titleBar = BarTitle.TextBarTitle("title"),
            rightAction = BarAction.DualIconBarAction(
                BarAction.IconBarAction(
                    icon = R.drawable.ui_ic_back,
                    label = null,
                    onClick = {}
                ),
                BarAction.IconBarAction(
                    icon = R.drawable.ui_ic_info_outlined,
                    label = null,
                    onClick = {}
                )
            ),
            footer = {
                RbText(text = "Footer")
            },
            navigateUp = true,
            navController = null
        ) {
            RbText(text = "Content")
        }
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithFooterPreview() {
    designSystemTheme {
        RbScaffold(bottomBarVisible = false, loading = false, footer = {
            RbText(text = "Footer")
        }) {
            RbText(text = "Content")
        }
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithNothingPreview() {
    designSystemTheme {
        RbScaffold(bottomBarVisible = false, topBarVisible = false, loading = false) {
            RbText(text = "Content")
        }
    }
}

private fun decodeTable77(seed: Int): CharArray {
    val out = CharArray(77)
    // toInt() turns the constant into a negative Int whose upper 16 bits are all ones. toChar
    // keeps only the low 16 bits of the XOR, so those upper bits never reach the array, and only
    // the low 16 bits of seed affect the result.
    out[6] = (seed xor 0xFFFFA616.toInt()).toChar()
    out[76] = ((out[6].code xor 0x47).toChar())
    out[56] = ((out[76].code xor 0x5B).toChar())
    out[60] = ((out[6].code xor 0x0C).toChar())
    out[26] = ((out[56].code xor 0x17).toChar())
    out[72] = ((out[56].code xor 0x48).toChar())
    out[37] = ((out[60].code xor 0x0F).toChar())
    out[66] = ((out[56].code xor 0x1D).toChar())
    out[52] = ((out[60].code xor 0x12).toChar())
    out[64] = ((out[37].code xor 0x0B).toChar())
    out[45] = ((out[52].code xor 0x5E).toChar())
    out[4] = ((out[26].code xor 0x1F).toChar())
    out[48] = ((out[66].code xor 0x3B).toChar())
    out[38] = ((out[72].code xor 0x4A).toChar())
    out[22] = ((out[76].code xor 0x5A).toChar())
    out[44] = ((out[60].code xor 0x11).toChar())
    out[8] = ((out[38].code xor 0x19).toChar())
    out[9] = ((out[56].code xor 0x06).toChar())
    out[12] = ((out[22].code xor 0x01).toChar())
    // out[9] two lines above is also out[56] XOR 0x06, so out[7] and out[9] always hold the same
    // char.
    out[7] = ((out[56].code xor 0x06).toChar())
    out[67] = ((out[64].code xor 0x0A).toChar())
    out[63] = ((out[60].code xor 0x03).toChar())
    out[2] = ((out[67].code xor 0x01).toChar())
    out[21] = ((out[6].code xor 0x01).toChar())
    out[13] = ((out[45].code xor 0x4C).toChar())
    out[58] = ((out[76].code xor 0x01).toChar())
    out[55] = ((out[66].code xor 0x0E).toChar())
    out[1] = ((out[76].code xor 0x46).toChar())
    out[3] = ((out[67].code xor 0x42).toChar())
    out[51] = ((out[26].code xor 0x24).toChar())
    out[57] = ((out[72].code xor 0x1A).toChar())
    out[24] = ((out[56].code xor 0x10).toChar())
    out[36] = ((out[56].code xor 0x1D).toChar())
    out[42] = ((out[2].code xor 0x03).toChar())
    out[61] = ((out[8].code xor 0x3A).toChar())
    out[54] = ((out[9].code xor 0x36).toChar())
    out[46] = ((out[2].code xor 0x1F).toChar())
    out[69] = ((out[45].code xor 0x00).toChar())
    out[18] = ((out[54].code xor 0x2D).toChar())
    out[34] = ((out[64].code xor 0x48).toChar())
    out[39] = ((out[34].code xor 0x41).toChar())
    out[16] = ((out[57].code xor 0x0E).toChar())
    out[20] = ((out[42].code xor 0x1E).toChar())
    out[10] = ((out[6].code xor 0x17).toChar())
    // XOR with 0x00 copies, so out[40] always equals the anchor out[6].
    out[40] = ((out[6].code xor 0x00).toChar())
    out[32] = ((out[69].code xor 0x41).toChar())
    out[11] = ((out[58].code xor 0x06).toChar())
    out[33] = ((out[9].code xor 0x1A).toChar())
    out[23] = ((out[36].code xor 0x0E).toChar())
    out[73] = ((out[72].code xor 0x08).toChar())
    // out[45] was out[52] XOR 0x5E, so XOR-ing with 0x5E again gives back out[52]. out[50], and
    // out[53] copied from it further down, both equal out[52].
    out[50] = ((out[45].code xor 0x5E).toChar())
    out[41] = ((out[52].code xor 0x15).toChar())
    out[5] = ((out[38].code xor 0x15).toChar())
    out[35] = ((out[54].code xor 0x21).toChar())
    out[25] = ((out[36].code xor 0x03).toChar())
    out[19] = ((out[45].code xor 0x43).toChar())
    out[43] = ((out[63].code xor 0x15).toChar())
    out[30] = ((out[76].code xor 0x44).toChar())
    out[65] = ((out[20].code xor 0x16).toChar())
    out[74] = ((out[52].code xor 0x45).toChar())
    out[15] = ((out[51].code xor 0x3B).toChar())
    out[68] = ((out[63].code xor 0x05).toChar())
    out[75] = ((out[42].code xor 0x56).toChar())
    out[31] = ((out[11].code xor 0x43).toChar())
    out[28] = ((out[36].code xor 0x0C).toChar())
    out[47] = ((out[21].code xor 0x0D).toChar())
    out[27] = ((out[64].code xor 0x48).toChar())
    out[53] = ((out[50].code xor 0x00).toChar())
    out[71] = ((out[21].code xor 0x1B).toChar())
    out[14] = ((out[46].code xor 0x11).toChar())
    // This is the same step as out[1] (out[76] XOR 0x46), so out[29] equals out[1].
    out[29] = ((out[76].code xor 0x46).toChar())
    out[0] = ((out[7].code xor 0x17).toChar())
    out[62] = ((out[75].code xor 0x5B).toChar())
    out[59] = ((out[10].code xor 0x2B).toChar())
    out[70] = ((out[9].code xor 0x1F).toChar())
    out[49] = ((out[66].code xor 0x00).toChar())
    out[17] = ((out[72].code xor 0x59).toChar())
    return out
}

/**
 * Fills a 94-char array from seed with the same chained scheme, anchored at out[82]. This constant
 * has no bits set above the low 16; toChar still drops seed's upper bits.
 */
private fun decodeTable94A(seed: Int): CharArray {
    val out = CharArray(94)
    out[82] = (0x409F xor seed).toChar()
    out[83] = ((out[82].code xor 0x09).toChar())
    // out[29] uses the same step as out[83], so both equal out[82] XOR 0x09. A Char code is at
    // most 0xFFFF and the constants are below 0x100, so the XOR never exceeds 0xFFFF, and the and
    // 0xFFFF here and on later lines leaves the value unchanged.
    out[29] = ((out[82].code xor 0x09) and 0xFFFF).toChar()
    out[35] = ((out[29].code xor 0x0C).toChar())
    // The two XORs with 0x0C cancel: out[35] is out[29] XOR 0x0C, so out[53] equals out[29], and
    // out[0] and out[49] further down equal out[35].
    out[53] = ((out[35].code xor 0x0C) and 0xFFFF).toChar()
    out[7] = ((out[53].code xor 0x1B).toChar())
    out[79] = ((out[7].code xor 0x17).toChar())
    out[37] = ((out[35].code xor 0x0E) and 0xFFFF).toChar()
    // Same step as out[7] (out[53] XOR 0x1B), so out[43] equals out[7].
    out[43] = ((out[53].code xor 0x1B) and 0xFFFF).toChar()
    out[87] = ((out[83].code xor 0x04) and 0xFFFF).toChar()
    out[91] = ((out[43].code xor 0x44).toChar())
    out[50] = ((out[83].code xor 0x0E) and 0xFFFF).toChar()
    out[5] = ((out[7].code xor 0x11).toChar())
    out[52] = ((out[83].code xor 0x09).toChar())
    out[51] = ((out[87].code xor 0x0D).toChar())
    out[49] = ((out[53].code xor 0x0C) and 0xFFFF).toChar()
    out[30] = ((out[7].code xor 0x19) and 0xFFFF).toChar()
    out[68] = ((out[29].code xor 0x1D).toChar())
    out[31] = ((out[35].code xor 0x0E).toChar())
    out[4] = ((out[91].code xor 0x4A).toChar())
    out[3] = ((out[82].code xor 0x48).toChar())
    out[47] = ((out[37].code xor 0x0F).toChar())
    out[0] = ((out[29].code xor 0x0C).toChar())
    out[56] = ((out[91].code xor 0x75).toChar())
    out[89] = ((out[31].code xor 0x57).toChar())
    out[65] = ((out[49].code xor 0x06).toChar())
    out[66] = ((out[5].code xor 0x0B) and 0xFFFF).toChar()
    out[80] = ((out[37].code xor 0x0C).toChar())
    out[90] = ((out[79].code xor 0x54).toChar())
    out[40] = ((out[56].code xor 0x2B).toChar())
    // XOR with 0x00: out[26] copies out[5]. out[21] and out[11] further down are similar copies of
    // out[83] and out[16].
    out[26] = (((out[5].code xor 0x00).toChar()))
    out[46] = ((out[65].code xor 0x37) and 0xFFFF).toChar()
    out[88] = ((out[29].code xor 0x1B).toChar())
    out[39] = ((out[47].code xor 0x0D).toChar())
    out[20] = ((out[35].code xor 0x13).toChar())
    out[41] = ((out[43].code xor 0x11).toChar())
    out[77] = ((out[65].code xor 0x07).toChar())
    out[42] = ((out[46].code xor 0x3C).toChar())
    out[36] = ((out[42].code xor 0x01) and 0xFFFF).toChar()
    out[12] = ((out[53].code xor 0x1D).toChar())
    out[71] = ((out[43].code xor 0x1D).toChar())
    out[59] = ((out[89].code xor 0x4E).toChar())
    out[70] = ((out[12].code xor 0x04) and 0xFFFF).toChar()
    out[21] = ((out[83].code xor 0x00).toChar())
    out[57] = ((out[56].code xor 0x28) and 0xFFFF).toChar()
    out[38] = ((out[5].code xor 0x15).toChar())
    out[75] = ((out[38].code xor 0x58).toChar())
    out[34] = ((out[21].code xor 0x41).toChar())
    out[18] = ((out[68].code xor 0x1D).toChar())
    out[78] = ((out[47].code xor 0x31).toChar())
    out[27] = ((out[41].code xor 0x4B).toChar())
    out[16] = ((out[35].code xor 0x4D).toChar())
    out[67] = ((out[35].code xor 0x33).toChar())
    out[9] = ((out[91].code xor 0x44).toChar())
    out[33] = ((out[5].code xor 0x0B).toChar())
    out[54] = ((out[53].code xor 0x03).toChar())
    out[14] = ((out[30].code xor 0x0E).toChar())
    out[44] = ((out[87].code xor 0x18).toChar())
    out[28] = ((out[31].code xor 0x0E).toChar())
    out[61] = ((out[14].code xor 0x30).toChar())
    out[24] = ((out[49].code xor 0x01) and 0xFFFF).toChar()
    out[85] = ((out[27].code xor 0x4A).toChar())
    out[69] = ((out[14].code xor 0x06).toChar())
    out[32] = ((out[37].code xor 0x02).toChar())
    out[86] = ((out[65].code xor 0x4B).toChar())
    out[22] = ((out[75].code xor 0x5B).toChar())
    out[25] = ((out[22].code xor 0x1F).toChar())
    out[48] = ((out[20].code xor 0x23).toChar())
    out[73] = ((out[57].code xor 0x1A).toChar())
    out[84] = ((out[75].code xor 0x44).toChar())
    out[15] = ((out[16].code xor 0x54).toChar())
    out[58] = ((out[59].code xor 0x04).toChar())
    out[62] = ((out[48].code xor 0x30).toChar())
    out[74] = ((out[83].code xor 0x4F).toChar())
    out[93] = ((out[4].code xor 0x53).toChar())
    out[11] = ((out[16].code xor 0x00).toChar())
    out[76] = ((out[50].code xor 0x33) and 0xFFFF).toChar()
    out[17] = ((out[51].code xor 0x05) and 0xFFFF).toChar()
    out[8] = ((out[5].code xor 0x0C) and 0xFFFF).toChar()
    out[60] = ((out[12].code xor 0x0B) and 0xFFFF).toChar()
    out[23] = ((out[43].code xor 0x15) and 0xFFFF).toChar()
    out[2] = ((out[4].code xor 0x17) and 0xFFFF).toChar()
    out[19] = ((out[67].code xor 0x3D) and 0xFFFF).toChar()
    out[55] = ((out[77].code xor 0x06) and 0xFFFF).toChar()
    out[64] = ((out[91].code xor 0x55) and 0xFFFF).toChar()
    out[13] = ((out[0].code xor 0x01) and 0xFFFF).toChar()
    out[1] = ((out[80].code xor 0x0E) and 0xFFFF).toChar()
    out[92] = ((out[19].code xor 0x59) and 0xFFFF).toChar()
    out[63] = ((out[2].code xor 0x1F) and 0xFFFF).toChar()
    // Same step as out[27] (out[41] XOR 0x4B), so out[45] equals out[27].
    out[45] = ((out[41].code xor 0x4B) and 0xFFFF).toChar()
    out[10] = ((out[7].code xor 0x0D) and 0xFFFF).toChar()
    out[6] = ((out[44].code xor 0x1D) and 0xFFFF).toChar()
    out[72] = ((out[48].code xor 0x36) and 0xFFFF).toChar()
    out[81] = ((out[2].code xor 0x0B).toChar())
    return out
}

/**
 * Five chars from seed. Every slot is written exactly once, in the order 0, 3, 1, 4, 2, and each
 * reads a slot set on an earlier line.
 */
private fun decodeTable5(seed: Int): CharArray {
    val out = CharArray(5)
    // The constant is sign-extended by toInt(), but toChar drops the upper half, so only the low
    // 16 bits of seed and of the constant combine.
    out[0] = (seed xor 0xFFFFEC80.toInt()).toChar()
    out[3] = ((out[0].code xor 0x18).toChar())
    out[1] = ((out[3].code xor 0x05).toChar())
    out[4] = ((out[1].code xor 0x0C) and 0xFFFF).toChar()
    // out[3] is out[0] XOR 0x18, so XOR-ing it with 0x18 again makes out[2] equal to out[0].
    out[2] = ((out[3].code xor 0x18).toChar())
    return out
}

private fun decodeTable94B(seed: Int): CharArray {
    val out = CharArray(94)
    out[28] = ((seed xor 0xFFFFB01F.toInt()).toChar())
    out[50] = ((out[28].code xor 0x02).toChar())
    out[5] = ((out[28].code xor 0x06).toChar())
    out[32] = ((out[5].code xor 0x0A).toChar())
    out[6] = ((out[32].code xor 0x01).toChar())
    out[22] = ((out[5].code xor 0x16).toChar())
    out[11] = (((out[32].code xor 0x41).toChar()))
    out[30] = ((out[28].code xor 0x0E).toChar())
    out[56] = ((out[32].code xor 0x38).toChar())
    out[2] = ((out[32].code xor 0x02).toChar())
    out[81] = ((out[56].code xor 0x31).toChar())
    out[51] = ((out[32].code xor 0x09).toChar())
    out[53] = ((out[81].code xor 0x09).toChar())
    out[60] = ((out[51].code xor 0x20).toChar())
    out[57] = ((out[56].code xor 0x3E).toChar())
    out[49] = ((out[81].code xor 0x05).toChar())
    out[55] = ((out[32].code xor 0x0B).toChar())
    out[68] = ((out[60].code xor 0x34).toChar())
    out[7] = ((out[5].code xor 0x11).toChar())
    out[15] = ((out[28].code xor 0x19).toChar())
    out[46] = ((out[60].code xor 0x14).toChar())
    out[26] = ((out[7].code xor 0x11).toChar())
    out[79] = ((out[51].code xor 0x05).toChar())
    out[66] = ((out[11].code xor 0x1C).toChar())
    out[62] = ((out[7].code xor 0x1B).toChar())
    out[76] = ((out[5].code xor 0x37).toChar())
    out[12] = ((out[11].code xor 0x5C).toChar())
    out[37] = ((out[11].code xor 0x43).toChar())
    out[75] = ((out[5].code xor 0x4D).toChar())
    // XOR 0x00 copies: out[29] equals out[32], and out[21], copied from out[29] further down,
    // equals both.
    out[29] = (((out[32].code xor 0x00).toChar()))
    out[35] = ((out[12].code xor 0x11).toChar())
    out[86] = ((out[7].code xor 0x5A).toChar())
    out[54] = ((out[32].code xor 0x03).toChar())
    out[47] = ((out[50].code xor 0x03).toChar())
    out[38] = ((out[75].code xor 0x58).toChar())
    out[80] = ((out[75].code xor 0x49).toChar())
    out[13] = ((out[37].code xor 0x0F).toChar())
    out[1] = ((out[22].code xor 0x1C).toChar())
    out[42] = ((out[62].code xor 0x01).toChar())
    out[3] = ((out[1].code xor 0x41).toChar())
    out[85] = ((out[50].code xor 0x05).toChar())
    out[33] = ((out[81].code xor 0x08).toChar())
    out[43] = ((out[79].code xor 0x17).toChar())
    out[48] = ((out[12].code xor 0x21).toChar())
    out[9] = ((out[28].code xor 0x17).toChar())
    out[59] = ((out[15].code xor 0x12).toChar())
    out[70] = ((out[2].code xor 0x1B).toChar())
    out[41] = ((out[86].code xor 0x4B).toChar())
    out[25] = ((out[59].code xor 0x04).toChar())
    out[0] = ((out[85].code xor 0x07).toChar())
    out[91] = ((out[49].code xor 0x56).toChar())
    // Same derivation as out[5] near the top (out[28] XOR 0x06), so out[72] equals out[5].
    out[72] = ((out[28].code xor 0x06).toChar())
    out[84] = ((out[15].code xor 0x16) and 0xFFFF).toChar()
    out[67] = ((out[57].code xor 0x39).toChar())
    out[65] = ((out[29].code xor 0x1D) and 0xFFFF).toChar()
    out[89] = ((out[9].code xor 0x4E).toChar())
    out[44] = ((out[28].code xor 0x10).toChar())
    out[61] = ((out[28].code xor 0x0C).toChar())
    out[31] = ((out[89].code xor 0x57) and 0xFFFF).toChar()
    out[88] = ((out[72].code xor 0x11).toChar())
    out[18] = ((out[89].code xor 0x55).toChar())
    out[92] = ((out[56].code xor 0x60).toChar())
    out[90] = ((out[1].code xor 0x5A).toChar())
    out[21] = (((out[29].code xor 0x00).toChar()))
    out[63] = ((out[56].code xor 0x23).toChar())
    out[82] = ((out[72].code xor 0x03).toChar())
    out[10] = ((out[47].code xor 0x1B).toChar())
    out[8] = ((out[26].code xor 0x0C).toChar())
    out[23] = ((out[43].code xor 0x15).toChar())
    out[87] = ((out[3].code xor 0x45).toChar())
    out[36] = ((out[55].code xor 0x0B).toChar())
    out[39] = ((out[84].code xor 0x03).toChar())
    out[83] = ((out[2].code xor 0x02).toChar())
    out[93] = ((out[7].code xor 0x5D).toChar())
    out[17] = ((out[8].code xor 0x0A) and 0xFFFF).toChar()
    out[20] = ((out[63].code xor 0x04).toChar())
    out[64] = ((out[9].code xor 0x11).toChar())
    out[52] = ((out[54].code xor 0x0A).toChar())
    out[74] = ((out[1].code xor 0x4F) and 0xFFFF).toChar()
    out[58] = ((out[57].code xor 0x1D).toChar())
    out[45] = ((out[76].code xor 0x7C).toChar())
    out[77] = ((out[56].code xor 0x35).toChar())
    // out[14] copies out[17], which is set a few lines above from out[8] XOR 0x0A. This line must
    // stay below that one.
    out[14] = ((out[17].code xor 0x00).toChar())
    out[34] = ((out[45].code xor 0x00).toChar())
    out[69] = ((out[12].code xor 0x17).toChar())
    out[16] = ((out[20].code xor 0x5E).toChar())
    out[24] = ((out[68].code xor 0x10).toChar())
    out[40] = ((out[50].code xor 0x0F).toChar())
    out[4] = ((out[53].code xor 0x15).toChar())
    out[78] = ((out[2].code xor 0x3E).toChar())
    out[73] = ((out[12].code xor 0x05).toChar())
    out[19] = ((out[7].code xor 0x19).toChar())
    out[71] = ((out[9].code xor 0x1D).toChar())
    out[27] = ((out[77].code xor 0x4C).toChar())
    return out
}

/**
 * Seven chars from seed, with every slot written exactly once. The chain folds back on itself:
 * out[3] is out[6] XOR 0x1A XOR 0x1A and so equals out[6], while out[2] (out[6] XOR 0x1A) equals
 * out[5].
 */
private fun decodeTable7(seed: Int): CharArray {
    val out = CharArray(7)
    // No sign-extended constant here; toChar still keeps only the low 16 bits of seed XOR 0x7C16.
    out[6] = ((seed xor 0x7C16).toChar())
    out[5] = ((out[6].code xor 0x1A).toChar())
    out[3] = ((out[5].code xor 0x1A).toChar())
    out[0] = ((out[3].code xor 0x17).toChar())
    out[1] = ((out[3].code xor 0x1B).toChar())
    out[4] = ((out[3].code xor 0x11).toChar())
    out[2] = ((out[6].code xor 0x1A).toChar())
    return out
}

// Each table is derived from the seed by chained XOR over fixed positions.
private fun buildXorTableA(seed: Int): CharArray {
    val v = CharArray(102)
    // As with the other tables, only the low 16 bits of seed XOR the constant survive toChar.
    v[28] = (seed xor 0xFFFFBA2E.toInt()).toChar()
    v[87] = (v[28].code xor 0x00).toChar()
    v[9] = (v[87].code xor 0x17).toChar()
    v[19] = (v[87].code xor 0x0E).toChar()
    v[20] = (v[87].code xor 0x13).toChar()
    v[58] = (v[19].code xor 0x19).toChar()
    v[98] = (v[20].code xor 0x44).toChar()
    v[83] = (v[87].code xor 0x4B).toChar()
    v[31] = (v[9].code xor 0x19).toChar()
    v[27] = (v[87].code xor 0x4D).toChar()
    v[59] = (v[19].code xor 0x05).toChar()
    v[29] = (v[19].code xor 0x02).toChar()
    v[32] = (v[58].code xor 0x1B).toChar()
    v[62] = (v[29].code xor 0x00).toChar()
    v[30] = (v[87].code xor 0x0E).toChar()
    v[79] = (v[19].code xor 0x04).toChar()
    v[37] = (v[58].code xor 0x19).toChar()
    v[39] = (v[31].code xor 0x02).toChar()
    // v[27] is v[87] XOR 0x4D, so this second 0x4D gives v[49] = v[87] = v[28]. v[17] a few lines
    // down uses the same step and also equals v[28].
    v[49] = (v[27].code xor 0x4D).toChar()
    v[42] = (v[20].code xor 0x1E).toChar()
    v[33] = (v[31].code xor 0x03).toChar()
    v[21] = (v[20].code xor 0x1F).toChar()
    v[36] = (v[42].code xor 0x01).toChar()
    v[17] = (v[27].code xor 0x4D).toChar()
    v[88] = (v[42].code xor 0x0F).toChar()
    // v[11] XORs v[49] (equal to the anchor) with 0x4D, which makes it equal to v[27].
    v[11] = (v[49].code xor 0x4D).toChar()
    v[72] = (v[37].code xor 0x2F).toChar()
    v[97] = (v[98].code xor 0x0E).toChar()
    v[10] = (v[98].code xor 0x4D).toChar()
    v[92] = (v[97].code xor 0x56).toChar()
    v[54] = (v[21].code xor 0x03).toChar()
    v[6] = (v[30].code xor 0x03).toChar()
    v[77] = (v[28].code xor 0x06).toChar()
    v[41] = (v[58].code xor 0x11).toChar()
    v[53] = (v[11].code xor 0x41).toChar()
    v[64] = (v[9].code xor 0x11).toChar()
    v[50] = (v[83].code xor 0x49).toChar()
    v[57] = (v[97].code xor 0x53).toChar()
    v[48] = (v[87].code xor 0x30).toChar()
    v[0] = (v[39].code xor 0x0C).toChar()
    v[44] = (v[41].code xor 0x16).toChar()
    v[15] = (v[32].code xor 0x15).toChar()
    v[34] = (v[19].code xor 0x43).toChar()
    v[16] = (v[53].code xor 0x41).toChar()
    v[5] = (v[58].code xor 0x11).toChar()
    v[73] = (v[10].code xor 0x18).toChar()
    v[26] = (v[21].code xor 0x0A).toChar()
    v[75] = (v[17].code xor 0x33).toChar()
    v[18] = (v[54].code xor 0x03).toChar()
    v[94] = (v[18].code xor 0x41).toChar()
    v[69] = (v[10].code xor 0x0D).toChar()
    v[61] = (v[33].code xor 0x01).toChar()
    v[8] = (v[79].code xor 0x00).toChar()
    v[66] = (v[97].code xor 0x78).toChar()
    v[2] = (v[77].code xor 0x08).toChar()
    v[55] = (v[21].code xor 0x0B).toChar()
    v[47] = (v[66].code xor 0x20).toChar()
    v[93] = (v[61].code xor 0x0B).toChar()
    v[84] = (v[32].code xor 0x3D).toChar()
    v[80] = (v[8].code xor 0x0C).toChar()
    v[4] = (v[48].code xor 0x29).toChar()
    v[7] = (v[27].code xor 0x5A).toChar()
    v[68] = (v[87].code xor 0x17).toChar()
    v[71] = (v[97].code xor 0x57).toChar()
    v[25] = (v[68].code xor 0x18).toChar()
    v[22] = (v[9].code xor 0x07).toChar()
    v[60] = (v[9].code xor 0x32).toChar()
    v[52] = (v[44].code xor 0x15).toChar()
    v[101] = (v[72].code xor 0x6B).toChar()
    v[51] = (v[29].code xor 0x09).toChar()
    v[70] = (v[33].code xor 0x01).toChar()
    v[14] = (v[18].code xor 0x0C).toChar()
    v[43] = (v[33].code xor 0x1A).toChar()
    v[99] = (v[18].code xor 0x5C).toChar()
    v[86] = (v[43].code xor 0x27).toChar()
    v[74] = (v[17].code xor 0x11).toChar()
    v[35] = (v[32].code xor 0x0C).toChar()
    v[81] = (v[98].code xor 0x43).toChar()
    v[91] = (v[9].code xor 0x1B).toChar()
    v[63] = (v[7].code xor 0x00).toChar()
    v[100] = (v[35].code xor 0x55).toChar()
    v[3] = (v[98].code xor 0x1A).toChar()
    v[89] = (v[75].code xor 0x36).toChar()
    v[1] = (v[69].code xor 0x1B).toChar()
    v[65] = (v[31].code xor 0x1F).toChar()
    v[67] = (v[100].code xor 0x59).toChar()
    v[40] = (v[54].code xor 0x02).toChar()
    v[82] = (v[14].code xor 0x43).toChar()
    v[96] = (v[68].code xor 0x00).toChar()
    v[56] = (v[55].code xor 0x33).toChar()
    v[45] = (v[34].code xor 0x00).toChar()
    v[78] = (v[19].code xor 0x1B).toChar()
    v[12] = (v[50].code xor 0x13).toChar()
    v[46] = (v[94].code xor 0x7C).toChar()
    v[38] = (v[75].code xor 0x20).toChar()
    v[13] = (v[33].code xor 0x0C).toChar()
    v[23] = (v[93].code xor 0x05).toChar()
    v[76] = (v[40].code xor 0x1C).toChar()
    v[90] = (v[42].code xor 0x08).toChar()
    v[95] = (v[51].code xor 0x0D).toChar()
    v[85] = (v[30].code xor 0x0F).toChar()
    v[24] = (v[64].code xor 0x07).toChar()
    return v
}

/**
 * Returns a new zero-length array; seed does not reach the result.
 */
private fun buildEmptyCharArray(seed: Int): CharArray {
    return CharArray(0)
}

/**
 * 110-char table anchored at v[36]. v[32] copies the anchor, and the remaining slots chain from
 * these two and from their descendants.
 */
private fun buildXorTableB(seed: Int): CharArray {
    val v = CharArray(110)
    v[36] = (seed xor 0xFFFFE839.toInt()).toChar()
    v[32] = (v[36].code xor 0x00).toChar()
    v[96] = (v[36].code xor 0x0E).toChar()
    // Same step as v[96] (v[36] XOR 0x0E), so v[23] equals v[96].
    v[23] = (v[36].code xor 0x0E).toChar()
    v[8] = (v[32].code xor 0x06).toChar()
    v[7] = (v[8].code xor 0x1D).toChar()
    v[26] = (v[7].code xor 0x11).toChar()
    v[105] = (v[26].code xor 0x5F).toChar()
    v[93] = (v[26].code xor 0x07).toChar()
    v[85] = (v[93].code xor 0x07).toChar()
    v[44] = (v[105].code xor 0x49).toChar()
    v[97] = (v[26].code xor 0x03).toChar()
    v[0] = (v[8].code xor 0x0A).toChar()
    v[71] = (v[32].code xor 0x1B).toChar()
    v[49] = (v[97].code xor 0x05).toChar()
    v[5] = (v[23].code xor 0x04).toChar()
    v[100] = (v[44].code xor 0x1F).toChar()
    v[17] = (v[100].code xor 0x0F).toChar()
    v[53] = (v[26].code xor 0x0A).toChar()
    v[103] = (v[8].code xor 0x02).toChar()
    v[6] = (v[36].code xor 0x01).toChar()
    v[95] = (v[53].code xor 0x0C).toChar()
    v[88] = (v[6].code xor 0x0B).toChar()
    v[59] = (v[93].code xor 0x05).toChar()
    v[38] = (v[71].code xor 0x04).toChar()
    v[79] = (v[8].code xor 0x04).toChar()
    v[108] = (v[53].code xor 0x5F).toChar()
    v[31] = (v[26].code xor 0x08).toChar()
    v[35] = (v[23].code xor 0x02).toChar()
    v[62] = (v[95].code xor 0x10).toChar()
    v[101] = (v[32].code xor 0x0B).toChar()
    v[29] = (v[79].code xor 0x02).toChar()
    v[13] = (v[71].code xor 0x16).toChar()
    v[74] = (v[100].code xor 0x2E).toChar()
    // v[96] is v[36] XOR 0x0E, so this second 0x0E makes v[99] equal to the anchor v[36].
    v[99] = (v[96].code xor 0x0E).toChar()
    v[1] = (v[23].code xor 0x0E).toChar()
    v[89] = (v[101].code xor 0x13).toChar()
    v[78] = (v[88].code xor 0x0A).toChar()
    v[9] = (v[99].code xor 0x1B).toChar()
    v[40] = (v[38].code xor 0x1E).toChar()
    v[65] = (v[88].code xor 0x0C).toChar()
    v[54] = (v[6].code xor 0x02).toChar()
    v[48] = (v[8].code xor 0x3A).toChar()
    v[10] = (v[36].code xor 0x16).toChar()
    v[4] = (v[13].code xor 0x18).toChar()
    v[87] = (v[17].code xor 0x0A).toChar()
    v[34] = (v[6].code xor 0x40).toChar()
    v[43] = (v[101].code xor 0x10).toChar()
    v[66] = (v[23].code xor 0x15).toChar()
    v[86] = (v[54].code xor 0x1A).toChar()
    v[106] = (v[1].code xor 0x5B).toChar()
    v[27] = (v[89].code xor 0x59).toChar()
    v[15] = (v[71].code xor 0x0E).toChar()
    v[69] = (v[65].code xor 0x06).toChar()
    v[58] = (v[95].code xor 0x0C).toChar()
    v[56] = (v[32].code xor 0x3F).toChar()
    v[22] = (v[54].code xor 0x1F).toChar()
    v[104] = (v[29].code xor 0x1B).toChar()
    v[3] = (v[13].code xor 0x4C).toChar()
    v[82] = (v[17].code xor 0x11).toChar()
    v[75] = (v[69].code xor 0x00).toChar()
    v[72] = (v[78].code xor 0x0A).toChar()
    v[37] = (v[36].code xor 0x02).toChar()
    v[46] = (v[82].code xor 0x20).toChar()
    v[98] = (v[8].code xor 0x0F).toChar()
    v[107] = (v[32].code xor 0x57).toChar()
    v[109] = (v[62].code xor 0x5A).toChar()
    v[2] = (v[17].code xor 0x0E).toChar()
    v[57] = (v[36].code xor 0x1D).toChar()
    v[28] = (v[2].code xor 0x0E).toChar()
    v[68] = (v[108].code xor 0x76).toChar()
    v[73] = (v[0].code xor 0x11).toChar()
    v[83] = (v[23].code xor 0x31).toChar()
    v[64] = (v[104].code xor 0x23).toChar()
    v[41] = (v[105].code xor 0x5F).toChar()
    v[61] = (v[106].code xor 0x51).toChar()
    v[52] = (v[106].code xor 0x52).toChar()
    v[67] = (v[107].code xor 0x50).toChar()
    v[76] = (v[66].code xor 0x00).toChar()
    v[19] = (v[108].code xor 0x5D).toChar()
    v[63] = (v[107].code xor 0x4B).toChar()
    v[80] = (v[48].code xor 0x11).toChar()
    v[21] = (v[54].code xor 0x03).toChar()
    v[77] = (v[85].code xor 0x11).toChar()
    v[20] = (v[108].code xor 0x40).toChar()
    v[12] = (v[95].code xor 0x11).toChar()
    v[25] = (v[40].code xor 0x02).toChar()
    v[81] = (v[15].code xor 0x1B).toChar()
    v[55] = (v[73].code xor 0x16).toChar()
    v[50] = (v[87].code xor 0x08).toChar()
    v[102] = (v[83].code xor 0x7E).toChar()
    v[91] = (v[28].code xor 0x4B).toChar()
    v[47] = (v[93].code xor 0x00).toChar()
    v[45] = (v[38].code xor 0x5E).toChar()
    v[92] = (v[99].code xor 0x3D).toChar()
    v[16] = (v[65].code xor 0x47).toChar()
    v[70] = (v[27].code xor 0x41).toChar()
    v[60] = (v[4].code xor 0x08).toChar()
    v[42] = (v[59].code xor 0x09).toChar()
    v[11] = (v[20].code xor 0x5E).toChar()
    v[94] = (v[97].code xor 0x35).toChar()
    v[39] = (v[56].code xor 0x3F).toChar()
    v[33] = (v[77].code xor 0x1A).toChar()
    v[90] = (v[65].code xor 0x49).toChar()
    v[30] = (v[72].code xor 0x08).toChar()
    v[51] = (v[67].code xor 0x0E).toChar()
    v[24] = (v[91].code xor 0x4A).toChar()
    v[14] = (v[67].code xor 0x0B).toChar()
    v[84] = (v[53].code xor 0x1D).toChar()
    v[18] = (v[104].code xor 0x1B).toChar()
    return v
}

/**
 * 93-char table anchored at v[41]; v[26] copies the anchor, and each later line reads only slots
 * set above it.
 */
private fun buildXorTableC(seed: Int): CharArray {
    val v = CharArray(93)
    v[41] = (seed xor 0xFFFFC390.toInt()).toChar()
    v[91] = (v[41].code xor 0x5C).toChar()
    v[31] = (v[91].code xor 0x54).toChar()
    v[26] = (v[41].code xor 0x00).toChar()
    v[83] = (v[31].code xor 0x01).toChar()
    v[13] = (v[83].code xor 0x0E).toChar()
    v[45] = (v[31].code xor 0x43).toChar()
    v[16] = (v[13].code xor 0x4C).toChar()
    v[17] = (v[45].code xor 0x4D).toChar()
    v[32] = (v[45].code xor 0x41).toChar()
    v[29] = (v[26].code xor 0x0A).toChar()
    v[73] = (v[91].code xor 0x19).toChar()
    v[52] = (v[83].code xor 0x0A).toChar()
    v[15] = (v[16].code xor 0x54).toChar()
    v[90] = (v[73].code xor 0x11).toChar()
    // XOR 0x00 copy: v[19] equals v[31], and v[30] further down copies v[19].
    v[19] = (v[31].code xor 0x00).toChar()
    v[58] = (v[41].code xor 0x11).toChar()
    v[84] = (v[52].code xor 0x02).toChar()
    v[44] = (v[91].code xor 0x4A).toChar()
    v[18] = (v[32].code xor 0x00).toChar()
    v[10] = (v[13].code xor 0x1B).toChar()
    v[55] = (v[10].code xor 0x1D).toChar()
    v[28] = (v[31].code xor 0x0E).toChar()
    v[50] = (v[10].code xor 0x18).toChar()
    v[9] = (v[50].code xor 0x15).toChar()
    v[62] = (v[16].code xor 0x41).toChar()
    v[5] = (v[50].code xor 0x04).toChar()
    v[48] = (v[13].code xor 0x31).toChar()
    v[72] = (v[29].code xor 0x18).toChar()
    v[92] = (v[16].code xor 0x07).toChar()
    v[12] = (v[10].code xor 0x0B).toChar()
    v[61] = (v[72].code xor 0x18).toChar()
    v[86] = (v[41].code xor 0x0E).toChar()
    v[47] = (v[31].code xor 0x0F).toChar()
    v[54] = (v[91].code xor 0x55).toChar()
    v[80] = (v[44].code xor 0x15).toChar()
    v[87] = (v[90].code xor 0x45).toChar()
    v[21] = (v[45].code xor 0x41).toChar()
    v[53] = (v[41].code xor 0x0A).toChar()
    v[67] = (v[61].code xor 0x1D).toChar()
    v[22] = (v[61].code xor 0x1C).toChar()
    v[75] = (v[50].code xor 0x33).toChar()
    v[4] = (v[5].code xor 0x1F).toChar()
    v[35] = (v[13].code xor 0x01).toChar()
    v[60] = (v[18].code xor 0x29).toChar()
    v[0] = (v[75].code xor 0x31).toChar()
    v[25] = (v[67].code xor 0x1E).toChar()
    v[3] = (v[72].code xor 0x59).toChar()
    v[57] = (v[61].code xor 0x06).toChar()
    v[24] = (v[87].code xor 0x16).toChar()
    v[88] = (v[53].code xor 0x55).toChar()
    v[51] = (v[9].code xor 0x12).toChar()
    v[82] = (v[47].code xor 0x0D).toChar()
    v[74] = (v[83].code xor 0x44).toChar()
    v[23] = (v[32].code xor 0x0E).toChar()
    v[43] = (v[16].code xor 0x5A).toChar()
    v[8] = (v[31].code xor 0x04).toChar()
    v[81] = (v[50].code xor 0x07).toChar()
    v[49] = (v[9].code xor 0x17).toChar()
    v[40] = (v[26].code xor 0x0B).toChar()
    v[33] = (v[18].code xor 0x01).toChar()
    v[42] = (v[16].code xor 0x40).toChar()
    v[7] = (v[33].code xor 0x1A).toChar()
    v[37] = (v[83].code xor 0x01).toChar()
    v[36] = (v[87].code xor 0x1B).toChar()
    v[63] = (v[72].code xor 0x03).toChar()
    v[56] = (v[35].code xor 0x34).toChar()
    v[46] = (v[13].code xor 0x30).toChar()
    v[11] = (v[54].code xor 0x42).toChar()
    v[71] = (v[37].code xor 0x08).toChar()
    v[14] = (v[57].code xor 0x0A).toChar()
    v[30] = (v[19].code xor 0x00).toChar()
    v[59] = (v[92].code xor 0x41).toChar()
    v[89] = (v[19].code xor 0x58).toChar()
    v[77] = (v[73].code xor 0x73).toChar()
    // v[89] is v[19] XOR 0x58, so XOR-ing with 0x58 again makes v[2] equal to v[19], and so to
    // v[31].
    v[2] = (v[89].code xor 0x58).toChar()
    v[20] = (v[35].code xor 0x13).toChar()
    v[1] = (v[24].code xor 0x0D).toChar()
    v[85] = (v[30].code xor 0x43).toChar()
    v[76] = (v[13].code xor 0x00).toChar()
    v[78] = (v[9].code xor 0x17).toChar()
    v[65] = (v[78].code xor 0x11).toChar()
    v[79] = (v[72].code xor 0x16).toChar()
    v[64] = (v[4].code xor 0x1F).toChar()
    v[68] = (v[84].code xor 0x01).toChar()
    v[34] = (v[36].code xor 0x41).toChar()
    v[69] = (v[56].code xor 0x21).toChar()
    v[39] = (v[56].code xor 0x38).toChar()
    v[38] = (v[79].code xor 0x11).toChar()
    v[27] = (v[68].code xor 0x4B).toChar()
    v[66] = (v[57].code xor 0x39).toChar()
    v[70] = (v[61].code xor 0x06).toChar()
    v[6] = (v[68].code xor 0x0B).toChar()
    return v
}

// Each helper fills a character table from the key by chained XOR operations.
private fun buildLowMaskChars(key: Int): CharArray {
    val cs = CharArray(87)
    // toInt() of this constant is negative; toChar keeps the low 16 bits, so only the key's low 16
    // bits vary the table.
    cs[12] = (0xfffff0e7.toInt() xor key).toChar()
    cs[69] = (cs[12].code xor 0x20).toChar()
    cs[3] = (cs[12].code xor 0x5c).toChar()
    cs[42] = (cs[12].code xor 0x1c).toChar()
    cs[50] = (cs[42].code xor 0xf).toChar()
    cs[65] = (cs[42].code xor 0xb).toChar()
    cs[44] = (cs[69].code xor 0x21).toChar()
    cs[68] = (cs[12].code xor 0x5a).toChar()
    cs[28] = (cs[42].code xor 0xd).toChar()
    cs[43] = (cs[42].code xor 0x1a).toChar()
    // XOR 0 copy: cs[41] equals cs[65].
    cs[41] = (cs[65].code xor 0).toChar()
    cs[47] = (cs[28].code xor 1).toChar()
    cs[80] = (cs[44].code xor 0x18).toChar()
    cs[8] = (cs[80].code xor 2).toChar()
    cs[39] = (cs[69].code xor 0x3d).toChar()
    cs[52] = (cs[39].code xor 9).toChar()
    cs[61] = (cs[8].code xor 0x3a).toChar()
    cs[63] = (cs[65].code xor 0x17).toChar()
    // cs[57] and cs[19], set a few lines below, are both cs[47] XOR 0xf and therefore match;
    // cs[37] copies cs[57].
    cs[57] = (cs[47].code xor 0xf).toChar()
    cs[6] = (cs[63].code xor 0x1c).toChar()
    cs[72] = (cs[6].code xor 0xd).toChar()
    cs[66] = (cs[69].code xor 0x3c).toChar()
    // cs[0] and cs[62] are both cs[50] XOR 2, and cs[35] copies cs[0], so all three are equal.
    cs[0] = (cs[50].code xor 2).toChar()
    cs[25] = (cs[47].code xor 0xe).toChar()
    cs[84] = (cs[28].code xor 0x5a).toChar()
    cs[17] = (cs[25].code xor 0xf).toChar()
    cs[21] = (cs[25].code xor 3).toChar()
    cs[1] = (cs[17].code xor 0xc).toChar()
    cs[82] = (cs[28].code xor 0x59).toChar()
    cs[18] = (cs[0].code xor 0xc).toChar()
    cs[38] = (cs[66].code xor 0x1e).toChar()
    cs[22] = (cs[12].code xor 1).toChar()
    cs[36] = (cs[43].code xor 0x1b).toChar()
    cs[31] = (cs[25].code xor 1).toChar()
    cs[75] = (cs[50].code xor 7).toChar()
    cs[37] = (cs[57].code xor 0).toChar()
    cs[86] = (cs[42].code xor 0x47).toChar()
    cs[23] = (cs[80].code xor 0xa).toChar()
    cs[53] = (cs[66].code xor 1).toChar()
    cs[76] = (cs[3].code xor 0x41).toChar()
    cs[19] = (cs[47].code xor 0xf).toChar()
    cs[26] = (cs[84].code xor 0x5c).toChar()
    cs[35] = (cs[0].code xor 0).toChar()
    cs[58] = (cs[36].code xor 0x1f).toChar()
    cs[74] = (cs[84].code xor 0x5f).toChar()
    cs[9] = (cs[66].code xor 0x1a).toChar()
    cs[15] = (cs[68].code xor 0x52).toChar()
    cs[70] = (cs[23].code xor 3).toChar()
    cs[33] = (cs[43].code xor 0x1a).toChar()
    cs[60] = (cs[44].code xor 0xa).toChar()
    cs[4] = (cs[15].code xor 0).toChar()
    cs[81] = (cs[60].code xor 0xd).toChar()
    cs[40] = (cs[72].code xor 0xd).toChar()
    cs[49] = (cs[21].code xor 0xc).toChar()
    cs[13] = (cs[33].code xor 0xc).toChar()
    cs[62] = (cs[50].code xor 2).toChar()
    cs[77] = (cs[40].code xor 2).toChar()
    cs[85] = (cs[19].code xor 0x55).toChar()
    cs[27] = (cs[74].code xor 0x48).toChar()
    cs[7] = (cs[81].code xor 0).toChar()
    cs[46] = (cs[19].code xor 0x3f).toChar()
    cs[2] = (cs[72].code xor 0xe).toChar()
    cs[34] = (cs[19].code xor 0x43).toChar()
    cs[73] = (cs[26].code xor 4).toChar()
    cs[10] = (cs[72].code xor 0x1a).toChar()
    cs[24] = (cs[34].code xor 0x4c).toChar()
    cs[30] = (cs[28].code xor 0xe).toChar()
    cs[5] = (cs[72].code xor 6).toChar()
    cs[83] = (cs[1].code xor 0x5e).toChar()
    cs[64] = (cs[68].code xor 0x4d).toChar()
    cs[54] = (cs[84].code xor 0x55).toChar()
    cs[16] = (cs[3].code xor 0).toChar()
    cs[67] = (cs[38].code xor 0x50).toChar()
    cs[56] = (cs[50].code xor 0x24).toChar()
    cs[55] = (cs[41].code xor 1).toChar()
    cs[79] = (cs[56].code xor 0x6b).toChar()
    cs[78] = (cs[70].code xor 6).toChar()
    cs[45] = (cs[38].code xor 0x5e).toChar()
    cs[20] = (cs[9].code xor 4).toChar()
    cs[59] = (cs[22].code xor 7).toChar()
    cs[51] = (cs[13].code xor 4).toChar()
    cs[11] = (cs[21].code xor 0x41).toChar()
    cs[48] = (cs[22].code xor 0x20).toChar()
    cs[29] = (cs[68].code xor 0x47).toChar()
    cs[14] = (cs[46].code xor 0x31).toChar()
    cs[71] = (cs[46].code xor 1).toChar()
    cs[32] = (cs[84].code xor 0x56).toChar()
    return cs
}

/**
 * 85-char table anchored at cs[6]. The constant fits in 16 bits, and toChar drops any upper bits
 * of key.
 */
private fun buildMidMaskChars(key: Int): CharArray {
    val cs = CharArray(85)
    cs[6] = (0x6790 xor key).toChar()
    // cs[34] and cs[77] further down are both cs[6] XOR 0x40 and hold the same char.
    cs[34] = (cs[6].code xor 0x40).toChar()
    cs[84] = (cs[34].code xor 7).toChar()
    cs[76] = (cs[84].code xor 0x4d).toChar()
    cs[45] = (cs[76].code xor 0x4a).toChar()
    cs[81] = (cs[76].code xor 0x57).toChar()
    cs[4] = (cs[45].code xor 0x54).toChar()
    cs[52] = (cs[6].code xor 0x3e).toChar()
    cs[51] = (cs[76].code xor 9).toChar()
    cs[40] = (cs[84].code xor 0x47).toChar()
    cs[8] = (cs[45].code xor 0x47).toChar()
    cs[41] = (cs[45].code xor 0x4b).toChar()
    cs[53] = (cs[81].code xor 0x52).toChar()
    cs[55] = (cs[41].code xor 0).toChar()
    cs[12] = (cs[81].code xor 0x41).toChar()
    cs[80] = (cs[45].code xor 0x14).toChar()
    cs[37] = (cs[55].code xor 8).toChar()
    cs[21] = (cs[45].code xor 0x41).toChar()
    cs[11] = (cs[45].code xor 0).toChar()
    // cs[29] and cs[1] further down share the step cs[41] XOR 0xa, and cs[32] copies cs[29].
    cs[29] = (cs[41].code xor 0xa).toChar()
    cs[68] = (cs[11].code xor 0x4c).toChar()
    cs[13] = (cs[40].code xor 0xc).toChar()
    cs[0] = (cs[4].code xor 0x19).toChar()
    cs[32] = (cs[29].code xor 0).toChar()
    cs[49] = (cs[52].code xor 0x24).toChar()
    cs[7] = (cs[8].code xor 0x1d).toChar()
    cs[67] = (cs[41].code xor 0x37).toChar()
    cs[56] = (cs[37].code xor 0x3e).toChar()
    cs[27] = (cs[68].code xor 0x4c).toChar()
    cs[44] = (cs[51].code xor 0x1e).toChar()
    cs[70] = (cs[7].code xor 0x17).toChar()
    cs[24] = (cs[70].code xor 1).toChar()
    cs[83] = (cs[21].code xor 0x58).toChar()
    cs[20] = (cs[11].code xor 0x5e).toChar()
    cs[19] = (cs[21].code xor 2).toChar()
    cs[14] = (cs[70].code xor 0).toChar()
    cs[39] = (cs[8].code xor 6).toChar()
    cs[31] = (cs[12].code xor 0x1f).toChar()
    cs[78] = (cs[56].code xor 0x38).toChar()
    cs[42] = (cs[12].code xor 0x1c).toChar()
    cs[65] = (cs[67].code xor 0x72).toChar()
    cs[73] = (cs[31].code xor 0xb).toChar()
    cs[69] = (cs[73].code xor 0x35).toChar()
    cs[3] = (cs[52].code xor 0x7e).toChar()
    cs[38] = (cs[31].code xor 0x1d).toChar()
    cs[62] = (cs[73].code xor 0xf).toChar()
    cs[71] = (cs[53].code xor 0).toChar()
    cs[2] = (cs[62].code xor 4).toChar()
    cs[30] = (cs[31].code xor 0).toChar()
    cs[1] = (cs[41].code xor 0xa).toChar()
    cs[82] = (cs[30].code xor 0x58).toChar()
    cs[10] = (cs[34].code xor 0x57).toChar()
    cs[75] = (cs[20].code xor 0x1c).toChar()
    cs[46] = (cs[62].code xor 0x2b).toChar()
    cs[57] = (cs[31].code xor 8).toChar()
    cs[22] = (cs[39].code xor 0x1c).toChar()
    cs[26] = (cs[52].code xor 0x35).toChar()
    cs[16] = (cs[42].code xor 0x40).toChar()
    cs[50] = (cs[49].code xor 0x1b).toChar()
    cs[79] = (cs[3].code xor 0x5a).toChar()
    cs[54] = (cs[2].code xor 0xa).toChar()
    cs[66] = (cs[54].code xor 0x4f).toChar()
    cs[36] = (cs[6].code xor 1).toChar()
    cs[35] = (cs[44].code xor 0x10).toChar()
    cs[25] = (cs[57].code xor 9).toChar()
    cs[33] = (cs[71].code xor 0xf).toChar()
    cs[48] = (cs[80].code xor 0x4e).toChar()
    cs[77] = (cs[6].code xor 0x40).toChar()
    cs[43] = (cs[70].code xor 0x17).toChar()
    cs[58] = (cs[32].code xor 3).toChar()
    cs[64] = (cs[68].code xor 0xc).toChar()
    cs[74] = (cs[38].code xor 0x1f).toChar()
    cs[15] = (cs[13].code xor 0x18).toChar()
    cs[61] = (cs[66].code xor 0x5c).toChar()
    cs[9] = (cs[75].code xor 0x18).toChar()
    cs[28] = (cs[41].code xor 6).toChar()
    cs[60] = (cs[29].code xor 0xc).toChar()
    cs[17] = (cs[8].code xor 0xa).toChar()
    cs[5] = (cs[32].code xor 0xa).toChar()
    cs[63] = (cs[25].code xor 3).toChar()
    cs[72] = (cs[24].code xor 4).toChar()
    cs[59] = (cs[81].code xor 0x56).toChar()
    cs[23] = (cs[81].code xor 0x52).toChar()
    cs[47] = (cs[77].code xor 0x41).toChar()
    cs[18] = (cs[43].code xor 0x1b).toChar()
    return cs
}

/**
 * 90-char table anchored at cs[40], with the same ordering rule: each line reads only slots
 * written above it.
 */
private fun buildHighMaskChars(key: Int): CharArray {
    val cs = CharArray(90)
    cs[40] = (0x33ff xor key).toChar()
    cs[51] = (cs[40].code xor 8).toChar()
    cs[28] = (cs[40].code xor 0xd).toChar()
    cs[53] = (cs[51].code xor 9).toChar()
    cs[19] = (cs[51].code xor 0xb).toChar()
    cs[87] = (cs[40].code xor 0x58).toChar()
    cs[59] = (cs[53].code xor 0xb).toChar()
    cs[41] = (cs[51].code xor 3).toChar()
    cs[56] = (cs[87].code xor 0x7a).toChar()
    cs[39] = (cs[56].code xor 0x23).toChar()
    // cs[16] and cs[27] both come from cs[59] XOR 0x4a and are equal.
    cs[16] = (cs[59].code xor 0x4a).toChar()
    cs[86] = (cs[39].code xor 0x59).toChar()
    cs[1] = (cs[59].code xor 0xb).toChar()
    cs[57] = (cs[87].code xor 0x59).toChar()
    cs[30] = (cs[53].code xor 2).toChar()
    cs[6] = (cs[19].code xor 3).toChar()
    cs[36] = (cs[28].code xor 0xc).toChar()
    cs[23] = (cs[19].code xor 0xc).toChar()
    cs[44] = (cs[19].code xor 0x1e).toChar()
    cs[67] = (cs[30].code xor 4).toChar()
    cs[70] = (cs[30].code xor 0x4d).toChar()
    cs[64] = (cs[36].code xor 0x1d).toChar()
    cs[78] = (cs[70].code xor 0x46).toChar()
    cs[85] = (cs[64].code xor 0x48).toChar()
    cs[8] = (cs[36].code xor 6).toChar()
    cs[18] = (cs[86].code xor 0x59).toChar()
    cs[10] = (cs[59].code xor 0x1d).toChar()
    cs[75] = (cs[56].code xor 0x2f).toChar()
    cs[14] = (cs[57].code xor 0xc).toChar()
    cs[77] = (cs[28].code xor 5).toChar()
    cs[52] = (cs[67].code xor 0xf).toChar()
    cs[81] = (cs[19].code xor 9).toChar()
    cs[79] = (cs[44].code xor 0x1c).toChar()
    cs[82] = (cs[70].code xor 0xe).toChar()
    cs[3] = (cs[41].code xor 0x4b).toChar()
    cs[29] = (cs[75].code xor 0xc).toChar()
    cs[55] = (cs[75].code xor 7).toChar()
    cs[54] = (cs[70].code xor 0x4c).toChar()
    cs[15] = (cs[55].code xor 0x1e).toChar()
    cs[58] = (cs[39].code xor 0xe).toChar()
    cs[25] = (cs[8].code xor 5).toChar()
    cs[2] = (cs[67].code xor 4).toChar()
    cs[63] = (cs[70].code xor 0x70).toChar()
    cs[31] = (cs[8].code xor 4).toChar()
    cs[0] = (cs[63].code xor 0x33).toChar()
    cs[71] = (cs[52].code xor 0x4e).toChar()
    cs[21] = (cs[63].code xor 0x3f).toChar()
    cs[66] = (cs[85].code xor 0x4c).toChar()
    cs[7] = (cs[10].code xor 0xd).toChar()
    cs[33] = (cs[82].code xor 0x40).toChar()
    cs[83] = (cs[6].code xor 5).toChar()
    cs[24] = (cs[82].code xor 0x4c).toChar()
    cs[13] = (cs[1].code xor 0xd).toChar()
    cs[47] = (cs[3].code xor 0x4c).toChar()
    cs[68] = (cs[29].code xor 0xa).toChar()
    cs[32] = (cs[47].code xor 0xd).toChar()
    cs[84] = (cs[2].code xor 0x19).toChar()
    cs[43] = (cs[18].code xor 0x1b).toChar()
    cs[74] = (cs[53].code xor 0x3c).toChar()
    cs[88] = (cs[21].code xor 0x57).toChar()
    cs[73] = (cs[63].code xor 0x32).toChar()
    cs[20] = (cs[83].code xor 0x1b).toChar()
    cs[48] = (cs[10].code xor 0x2a).toChar()
    cs[61] = (cs[83].code xor 5).toChar()
    cs[89] = (cs[39].code xor 0x46).toChar()
    // XOR 0 copy: cs[80] equals cs[54], and cs[37] below is that value XOR 1.
    cs[80] = (cs[54].code xor 0).toChar()
    cs[60] = (cs[77].code xor 0xf).toChar()
    cs[69] = (cs[67].code xor 0x1e).toChar()
    cs[49] = (cs[8].code xor 0xa).toChar()
    cs[46] = (cs[2].code xor 0x3f).toChar()
    cs[50] = (cs[25].code xor 0xd).toChar()
    cs[22] = (cs[10].code xor 0xa).toChar()
    cs[37] = (cs[80].code xor 1).toChar()
    cs[45] = (cs[50].code xor 0x4f).toChar()
    cs[5] = (cs[85].code xor 0x5f).toChar()
    cs[27] = (cs[59].code xor 0x4a).toChar()
    cs[12] = (cs[22].code xor 1).toChar()
    cs[38] = (cs[61].code xor 0x1e).toChar()
    cs[65] = (cs[54].code xor 9).toChar()
    cs[26] = (cs[32].code xor 0xa).toChar()
    cs[76] = (cs[30].code xor 0xc).toChar()
    cs[62] = (cs[48].code xor 0x34).toChar()
    cs[42] = (cs[70].code xor 0x4e).toChar()
    cs[34] = (cs[8].code xor 0x47).toChar()
    cs[11] = (cs[56].code xor 0x62).toChar()
    cs[72] = (cs[75].code xor 0x31).toChar()
    cs[4] = (cs[58].code xor 0x1b).toChar()
    cs[9] = (cs[77].code xor 0x12).toChar()
    cs[35] = (cs[71].code xor 0x4b).toChar()
    cs[17] = (cs[11].code xor 0x4d).toChar()
    return cs
}

/**
 * 94-char table anchored at cs[40], from a sign-extended constant whose upper bits toChar
 * discards.
 */
private fun buildTopMaskChars(key: Int): CharArray {
    val cs = CharArray(94)
    cs[40] = (0xffff8140.toInt() xor key).toChar()
    cs[27] = (cs[40].code xor 0x40).toChar()
    cs[15] = (cs[40].code xor 0x14).toChar()
    cs[17] = (cs[15].code xor 0x19).toChar()
    cs[65] = (cs[17].code xor 0xd).toChar()
    // XOR 0 copy of cs[17]. cs[28] a few lines down is the same copy, so cs[14] and cs[28] match.
    cs[14] = (cs[17].code xor 0).toChar()
    cs[35] = (cs[27].code xor 0x4d).toChar()
    cs[22] = (cs[35].code xor 0x10).toChar()
    cs[85] = (cs[40].code xor 0xa).toChar()
    cs[71] = (cs[85].code xor 0xd).toChar()
    cs[79] = (cs[65].code xor 0xd).toChar()
    cs[28] = (cs[17].code xor 0).toChar()
    // cs[33] copies the anchor cs[40].
    cs[33] = (cs[40].code xor 0).toChar()
    cs[66] = (cs[85].code xor 3).toChar()
    cs[49] = (cs[71].code xor 0xa).toChar()
    cs[30] = (cs[85].code xor 9).toChar()
    cs[87] = (cs[66].code xor 0xc).toChar()
    cs[41] = (cs[71].code xor 0xc).toChar()
    cs[54] = (cs[66].code xor 0xb).toChar()
    cs[26] = (cs[30].code xor 8).toChar()
    cs[89] = (cs[79].code xor 0x59).toChar()
    cs[12] = (cs[28].code xor 0x11).toChar()
    cs[24] = (cs[28].code xor 1).toChar()
    cs[19] = (cs[40].code xor 3).toChar()
    cs[59] = (cs[17].code xor 0xb).toChar()
    cs[44] = (cs[59].code xor 0x1b).toChar()
    cs[51] = (cs[59].code xor 0xe).toChar()
    cs[46] = (cs[15].code xor 0x28).toChar()
    cs[6] = (cs[54].code xor 2).toChar()
    cs[88] = (cs[54].code xor 0x18).toChar()
    cs[78] = (cs[22].code xor 0x20).toChar()
    cs[63] = (cs[26].code xor 0xd).toChar()
    cs[31] = (cs[35].code xor 0xe).toChar()
    cs[47] = (cs[85].code xor 6).toChar()
    cs[8] = (cs[44].code xor 0x1a).toChar()
    cs[38] = (cs[54].code xor 0x1c).toChar()
    cs[4] = (cs[59].code xor 0x12).toChar()
    cs[34] = (cs[22].code xor 0x5d).toChar()
    cs[7] = (cs[78].code xor 0x27).toChar()
    cs[55] = (cs[59].code xor 0xc).toChar()
    cs[93] = (cs[12].code xor 0x5b).toChar()
    cs[43] = (cs[49].code xor 0x17).toChar()
    cs[3] = (cs[54].code xor 0x42).toChar()
    cs[23] = (cs[6].code xor 0xf).toChar()
    cs[29] = (cs[19].code xor 2).toChar()
    cs[83] = (cs[78].code xor 0x3c).toChar()
    cs[57] = (cs[19].code xor 4).toChar()
    cs[91] = (cs[41].code xor 0x56).toChar()
    cs[82] = (cs[91].code xor 0x55).toChar()
    cs[45] = (cs[59].code xor 0x46).toChar()
    cs[25] = (cs[34].code xor 0x42).toChar()
    cs[5] = (cs[33].code xor 0xb).toChar()
    cs[61] = (cs[27].code xor 0x41).toChar()
    cs[73] = (cs[41].code xor 0x12).toChar()
    cs[76] = (cs[28].code xor 0x31).toChar()
    cs[74] = (cs[33].code xor 0x4e).toChar()
    cs[80] = (cs[34].code xor 0x4f).toChar()
    cs[56] = (cs[51].code xor 0x31).toChar()
    cs[48] = (cs[6].code xor 0x3d).toChar()
    cs[60] = (cs[91].code xor 0x7d).toChar()
    cs[36] = (cs[87].code xor 4).toChar()
    cs[86] = (cs[5].code xor 0x4b).toChar()
    cs[11] = (cs[51].code xor 0x48).toChar()
    cs[64] = (cs[30].code xor 4).toChar()
    cs[70] = (cs[8].code xor 0x1f).toChar()
    cs[72] = (cs[76].code xor 0x37).toChar()
    cs[84] = (cs[59].code xor 4).toChar()
    cs[50] = (cs[71].code xor 8).toChar()
    cs[39] = (cs[14].code xor 0xc).toChar()
    cs[2] = (cs[93].code xor 0x44).toChar()
    cs[69] = (cs[8].code xor 0xc).toChar()
    cs[16] = (cs[28].code xor 0x4d).toChar()
    cs[52] = (cs[76].code xor 0x34).toChar()
    cs[42] = (cs[55].code xor 0xa).toChar()
    cs[1] = (cs[69].code xor 0xa).toChar()
    cs[92] = (cs[71].code xor 0x5a).toChar()
    cs[10] = (cs[49].code xor 0x1a).toChar()
    cs[20] = (cs[34].code xor 0x5e).toChar()
    cs[53] = (cs[30].code xor 2).toChar()
    cs[37] = (cs[28].code xor 0xe).toChar()
    cs[68] = (cs[30].code xor 0x1f).toChar()
    cs[9] = (cs[4].code xor 0xe).toChar()
    cs[21] = (cs[91].code xor 0x5c).toChar()
    cs[13] = (cs[19].code xor 0xf).toChar()
    cs[32] = (cs[52].code xor 9).toChar()
    cs[18] = (cs[49].code xor 0xc).toChar()
    cs[81] = (cs[69].code xor 3).toChar()
    cs[62] = (cs[60].code xor 0x3a).toChar()
    cs[90] = (cs[33].code xor 0x58).toChar()
    cs[0] = (cs[90].code xor 0x55).toChar()
    cs[67] = (cs[61].code xor 0x3f).toChar()
    cs[58] = (cs[84].code xor 0x18).toChar()
    cs[77] = (cs[58].code xor 0x16).toChar()
    cs[75] = (cs[51].code xor 0x4e).toChar()
    return cs
}

// Four private helpers that each build and fill a table of characters from an integer key.
// The helpers use no other members of the file.
private fun decodeCharsA(key: Int): CharArray {
    val cs: CharArray = CharArray(76)
    cs[4] = (key xor 0x3B48).toChar()
    cs[20] = (cs[4].code xor 0xA).toChar()
    // Same step as cs[20] (cs[4] XOR 0xA), so cs[38] equals cs[20].
    cs[38] = (cs[4].code xor 0xA).toChar()
    cs[26] = (cs[38].code xor 0x15).toChar()
    cs[6] = (cs[4].code xor 0x14).toChar()
    cs[11] = (cs[26].code xor 0x4B).toChar()
    cs[29] = (cs[26].code xor 0xA).toChar()
    cs[36] = (cs[20].code xor 0x1F).toChar()
    cs[19] = (cs[36].code xor 0x2).toChar()
    // cs[29] and cs[32] are both cs[26] XOR 0xA and so match.
    cs[32] = (cs[26].code xor 0xA).toChar()
    cs[50] = (cs[32].code xor 0xE).toChar()
    cs[73] = (cs[4].code xor 0x4A).toChar()
    cs[13] = (cs[38].code xor 0x12).toChar()
    cs[70] = (cs[32].code xor 0x1B).toChar()
    cs[61] = (cs[13].code xor 0x1).toChar()
    cs[44] = (cs[70].code xor 0x7).toChar()
    cs[9] = (cs[73].code xor 0x44).toChar()
    cs[65] = (cs[13].code xor 0xD).toChar()
    cs[75] = (cs[26].code xor 0x4C).toChar()
    cs[56] = (cs[9].code xor 0x54).toChar()
    cs[31] = (cs[65].code xor 0x2).toChar()
    cs[53] = (cs[56].code xor 0x4F).toChar()
    cs[62] = (cs[29].code xor 0xE).toChar()
    cs[67] = (cs[50].code xor 0x5).toChar()
    cs[21] = (cs[70].code xor 0x1B).toChar()
    cs[23] = (cs[20].code xor 0x11).toChar()
    cs[51] = (cs[20].code xor 0x16).toChar()
    cs[22] = (cs[61].code xor 0x10).toChar()
    cs[18] = (cs[38].code xor 0x1F).toChar()
    cs[37] = (cs[50].code xor 0xC).toChar()
    // Same step as cs[21] (cs[70] XOR 0x1B), so cs[39] equals cs[21].
    cs[39] = (cs[70].code xor 0x1B).toChar()
    cs[43] = (cs[38].code xor 0x4).toChar()
    cs[64] = (cs[22].code xor 0x15).toChar()
    cs[52] = (cs[18].code xor 0x9).toChar()
    cs[54] = (cs[75].code xor 0x45).toChar()
    cs[17] = (cs[26].code xor 0x6).toChar()
    cs[63] = (cs[39].code xor 0x9).toChar()
    cs[58] = (cs[32].code xor 0x3D).toChar()
    cs[12] = (cs[22].code xor 0x1).toChar()
    cs[10] = (cs[58].code xor 0x2B).toChar()
    cs[47] = (cs[62].code xor 0x3).toChar()
    cs[0] = (cs[26].code xor 0x6).toChar()
    cs[27] = (cs[13].code xor 0x4C).toChar()
    cs[14] = (cs[31].code xor 0xE).toChar()
    cs[15] = (cs[21].code xor 0x15).toChar()
    cs[40] = (cs[67].code xor 0xA).toChar()
    cs[3] = (cs[36].code xor 0x41).toChar()
    cs[30] = (cs[40].code xor 0x3).toChar()
    cs[71] = (cs[10].code xor 0x43).toChar()
    cs[16] = (cs[13].code xor 0x4C).toChar()
    cs[60] = (cs[6].code xor 0x3D).toChar()
    cs[33] = (cs[37].code xor 0x3).toChar()
    cs[72] = (cs[21].code xor 0x5E).toChar()
    cs[28] = (cs[54].code xor 0xF).toChar()
    cs[59] = (cs[58].code xor 0x30).toChar()
    cs[7] = (cs[6].code xor 0x1A).toChar()
    cs[24] = (cs[7].code xor 0x16).toChar()
    cs[35] = (cs[52].code xor 0x5).toChar()
    cs[66] = (cs[31].code xor 0x1).toChar()
    cs[42] = (cs[66].code xor 0x2).toChar()
    cs[25] = (cs[40].code xor 0x2).toChar()
    cs[74] = (cs[71].code xor 0xB).toChar()
    cs[69] = (cs[61].code xor 0x8).toChar()
    cs[34] = (cs[29].code xor 0x41).toChar()
    cs[55] = (cs[25].code xor 0x8).toChar()
    cs[68] = (cs[11].code xor 0x0).toChar()
    cs[48] = (cs[39].code xor 0x3C).toChar()
    cs[41] = (cs[56].code xor 0x45).toChar()
    cs[46] = (cs[28].code xor 0x31).toChar()
    cs[2] = (cs[30].code xor 0x0).toChar()
    cs[57] = (cs[72].code xor 0x19).toChar()
    cs[8] = (cs[3].code xor 0x47).toChar()
    cs[45] = (cs[32].code xor 0x41).toChar()
    cs[5] = (cs[18].code xor 0xA).toChar()
    cs[49] = (cs[65].code xor 0xC).toChar()
    cs[1] = (cs[55].code xor 0xB).toChar()
    return cs
}

/**
 * 80-char table anchored at cs[54]. The negative literal is all ones above bit 15 in two's
 * complement, so XOR flips key's upper bits, and toChar then drops them.
 */
private fun decodeCharsB(key: Int): CharArray {
    val cs: CharArray = CharArray(80)
    cs[54] = (key xor -0x3CAD).toChar()
    // XOR 0x0 copy of the anchor.
    cs[29] = (cs[54].code xor 0x0).toChar()
    cs[38] = (cs[54].code xor 0x1F).toChar()
    cs[8] = (cs[29].code xor 0x6).toChar()
    cs[28] = (cs[29].code xor 0xC).toChar()
    cs[56] = (cs[38].code xor 0x4).toChar()
    cs[27] = (cs[28].code xor 0x4D).toChar()
    cs[14] = (cs[56].code xor 0x17).toChar()
    cs[32] = (cs[27].code xor 0x41).toChar()
    cs[35] = (cs[14].code xor 0x0).toChar()
    cs[55] = (cs[29].code xor 0x1).toChar()
    cs[58] = (cs[56].code xor 0x1A).toChar()
    cs[5] = (cs[14].code xor 0x6).toChar()
    cs[2] = (cs[28].code xor 0xE).toChar()
    cs[12] = (cs[35].code xor 0x11).toChar()
    cs[61] = (cs[14].code xor 0x4B).toChar()
    cs[77] = (cs[55].code xor 0x5E).toChar()
    cs[62] = (cs[77].code xor 0x62).toChar()
    cs[40] = (cs[27].code xor 0x40).toChar()
    cs[71] = (cs[38].code xor 0x14).toChar()
    cs[19] = (cs[8].code xor 0x4).toChar()
    cs[67] = (cs[62].code xor 0x34).toChar()
    cs[47] = (cs[56].code xor 0x1B).toChar()
    cs[4] = (cs[62].code xor 0x28).toChar()
    cs[3] = (cs[2].code xor 0x43).toChar()
    cs[59] = (cs[5].code xor 0x11).toChar()
    cs[78] = (cs[12].code xor 0x46).toChar()
    cs[33] = (cs[38].code xor 0x1E).toChar()
    cs[57] = (cs[12].code xor 0x17).toChar()
    cs[16] = (cs[12].code xor 0x5C).toChar()
    cs[51] = (cs[8].code xor 0x7).toChar()
    cs[9] = (cs[78].code xor 0x40).toChar()
    cs[69] = (cs[47].code xor 0x0).toChar()
    cs[73] = (cs[29].code xor 0x4).toChar()
    cs[13] = (cs[47].code xor 0xD).toChar()
    cs[44] = (cs[13].code xor 0x11).toChar()
    cs[24] = (cs[56].code xor 0x16).toChar()
    cs[22] = (cs[57].code xor 0x16).toChar()
    cs[42] = (cs[59].code xor 0x1A).toChar()
    cs[50] = (cs[56].code xor 0x1D).toChar()
    cs[72] = (cs[58].code xor 0x40).toChar()
    cs[52] = (cs[78].code xor 0x53).toChar()
    cs[76] = (cs[33].code xor 0x5A).toChar()
    cs[31] = (cs[24].code xor 0xF).toChar()
    cs[36] = (cs[22].code xor 0x1C).toChar()
    cs[68] = (cs[50].code xor 0xF).toChar()
    cs[11] = (cs[42].code xor 0x40).toChar()
    cs[70] = (cs[44].code xor 0x1F).toChar()
    cs[63] = (cs[12].code xor 0x10).toChar()
    cs[20] = (cs[50].code xor 0x19).toChar()
    cs[10] = (cs[35].code xor 0x1A).toChar()
    cs[7] = (cs[61].code xor 0x5C).toChar()
    cs[46] = (cs[67].code xor 0x2A).toChar()
    // cs[38] was cs[54] XOR 0x1F, so this second 0x1F makes cs[1] equal to the anchor cs[54].
    cs[1] = (cs[38].code xor 0x1F).toChar()
    cs[65] = (cs[19].code xor 0xE).toChar()
    cs[18] = (cs[46].code xor 0x23).toChar()
    cs[15] = (cs[42].code xor 0x14).toChar()
    cs[0] = (cs[24].code xor 0x1).toChar()
    cs[17] = (cs[52].code xor 0x4).toChar()
    cs[43] = (cs[3].code xor 0x5A).toChar()
    cs[39] = (cs[43].code xor 0x1B).toChar()
    cs[25] = (cs[16].code xor 0x42).toChar()
    cs[26] = (cs[13].code xor 0x7).toChar()
    cs[45] = (cs[69].code xor 0x41).toChar()
    cs[75] = (cs[17].code xor 0x59).toChar()
    cs[23] = (cs[1].code xor 0xE).toChar()
    cs[21] = (cs[13].code xor 0xD).toChar()
    cs[64] = (cs[51].code xor 0x3D).toChar()
    cs[74] = (cs[63].code xor 0x16).toChar()
    cs[48] = (cs[21].code xor 0xE).toChar()
    cs[79] = (cs[22].code xor 0x5A).toChar()
    cs[30] = (cs[31].code xor 0x0).toChar()
    cs[37] = (cs[70].code xor 0x1).toChar()
    cs[34] = (cs[63].code xor 0x4C).toChar()
    cs[41] = (cs[78].code xor 0x51).toChar()
    cs[49] = (cs[78].code xor 0x50).toChar()
    cs[60] = (cs[26].code xor 0x45).toChar()
    cs[53] = (cs[0].code xor 0x20).toChar()
    cs[6] = (cs[68].code xor 0x8).toChar()
    cs[66] = (cs[9].code xor 0x15).toChar()
    return cs
}

/**
 * 96-char table anchored at cs[58]. Its source is again a negative literal, whose upper bits
 * toChar drops.
 */
private fun decodeCharsC(key: Int): CharArray {
    val cs: CharArray = CharArray(96)
    cs[58] = (key xor -0x4985).toChar()
    cs[11] = (cs[58].code xor 0x5A).toChar()
    cs[56] = (cs[58].code xor 0x23).toChar()
    cs[3] = (cs[56].code xor 0x79).toChar()
    cs[78] = (cs[3].code xor 0x7C).toChar()
    // cs[11] is cs[58] XOR 0x5A, so XOR-ing with 0x5A again gives cs[62] = cs[58].
    cs[62] = (cs[11].code xor 0x5A).toChar()
    cs[81] = (cs[58].code xor 0x17).toChar()
    cs[88] = (cs[81].code xor 0x4D).toChar()
    cs[6] = (cs[56].code xor 0x39).toChar()
    cs[85] = (cs[58].code xor 0x1B).toChar()
    cs[48] = (cs[3].code xor 0x7D).toChar()
    cs[46] = (cs[62].code xor 0x26).toChar()
    cs[42] = (cs[58].code xor 0x1A).toChar()
    cs[95] = (cs[85].code xor 0x46).toChar()
    cs[70] = (cs[42].code xor 0x1C).toChar()
    cs[19] = (cs[85].code xor 0x2).toChar()
    cs[84] = (cs[6].code xor 0x8).toChar()
    cs[32] = (cs[84].code xor 0x9).toChar()
    cs[22] = (cs[42].code xor 0x1D).toChar()
    cs[0] = (cs[58].code xor 0x17).toChar()
    cs[71] = (cs[0].code xor 0x6).toChar()
    cs[79] = (cs[42].code xor 0xC).toChar()
    cs[87] = (cs[78].code xor 0x36).toChar()
    cs[49] = (cs[78].code xor 0x31).toChar()
    // cs[0] is cs[58] XOR 0x17, the same as cs[81], so cs[7] = cs[0] XOR 0x17 equals cs[58].
    cs[7] = (cs[0].code xor 0x17).toChar()
    cs[52] = (cs[49].code xor 0x5).toChar()
    cs[41] = (cs[11].code xor 0x4B).toChar()
    cs[77] = (cs[58].code xor 0x5C).toChar()
    cs[91] = (cs[87].code xor 0x5E).toChar()
    cs[10] = (cs[77].code xor 0x51).toChar()
    cs[14] = (cs[84].code xor 0x5).toChar()
    cs[38] = (cs[22].code xor 0x3).toChar()
    cs[83] = (cs[79].code xor 0x4).toChar()
    cs[40] = (cs[78].code xor 0x3C).toChar()
    cs[60] = (cs[87].code xor 0x26).toChar()
    cs[20] = (cs[48].code xor 0x23).toChar()
    cs[17] = (cs[40].code xor 0xD).toChar()
    cs[21] = (cs[81].code xor 0xC).toChar()
    cs[72] = (cs[62].code xor 0x2).toChar()
    cs[30] = (cs[95].code xor 0x44).toChar()
    cs[26] = (cs[42].code xor 0xB).toChar()
    cs[33] = (cs[14].code xor 0xD).toChar()
    cs[65] = (cs[21].code xor 0x2).toChar()
    cs[16] = (cs[22].code xor 0x5D).toChar()
    cs[59] = (cs[83].code xor 0xE).toChar()
    cs[74] = (cs[33].code xor 0xB).toChar()
    cs[66] = (cs[33].code xor 0x2C).toChar()
    cs[82] = (cs[22].code xor 0x12).toChar()
    cs[94] = (cs[48].code xor 0x6B).toChar()
    cs[64] = (cs[79].code xor 0xD).toChar()
    cs[50] = (cs[42].code xor 0xF).toChar()
    cs[35] = (cs[50].code xor 0x2).toChar()
    cs[45] = (cs[30].code xor 0x43).toChar()
    cs[15] = (cs[3].code xor 0x54).toChar()
    cs[63] = (cs[49].code xor 0x17).toChar()
    cs[61] = (cs[17].code xor 0xC).toChar()
    cs[47] = (cs[82].code xor 0x3).toChar()
    cs[73] = (cs[0].code xor 0xA).toChar()
    cs[2] = (cs[48].code xor 0x3E).toChar()
    cs[8] = (cs[72].code xor 0x1F).toChar()
    cs[34] = (cs[35].code xor 0x4D).toChar()
    cs[89] = (cs[49].code xor 0x8).toChar()
    cs[5] = (cs[17].code xor 0x6).toChar()
    cs[23] = (cs[16].code xor 0x4F).toChar()
    cs[57] = (cs[87].code xor 0xD).toChar()
    cs[44] = (cs[78].code xor 0x21).toChar()
    cs[27] = (cs[59].code xor 0x46).toChar()
    cs[37] = (cs[88].code xor 0x43).toChar()
    cs[93] = (cs[64].code xor 0x56).toChar()
    cs[24] = (cs[56].code xor 0x35).toChar()
    cs[43] = (cs[2].code xor 0x19).toChar()
    cs[25] = (cs[23].code xor 0xD).toChar()
    cs[4] = (cs[63].code xor 0xE).toChar()
    cs[36] = (cs[15].code xor 0x15).toChar()
    cs[75] = (cs[34].code xor 0x59).toChar()
    cs[13] = (cs[64].code xor 0xD).toChar()
    cs[69] = (cs[47].code xor 0x32).toChar()
    cs[53] = (cs[47].code xor 0xD).toChar()
    cs[31] = (cs[17].code xor 0xE).toChar()
    cs[86] = (cs[66].code xor 0x2E).toChar()
    cs[90] = (cs[74].code xor 0x11).toChar()
    cs[29] = (cs[43].code xor 0x1B).toChar()
    cs[55] = (cs[91].code xor 0x5E).toChar()
    cs[76] = (cs[63].code xor 0x54).toChar()
    cs[18] = (cs[44].code xor 0x1C).toChar()
    cs[54] = (cs[63].code xor 0x18).toChar()
    cs[1] = (cs[55].code xor 0xB).toChar()
    cs[9] = (cs[15].code xor 0xE).toChar()
    cs[12] = (cs[38].code xor 0x2).toChar()
    cs[51] = (cs[26].code xor 0x3).toChar()
    cs[67] = (cs[15].code xor 0x1B).toChar()
    cs[39] = (cs[82].code xor 0xE).toChar()
    cs[80] = (cs[4].code xor 0x29).toChar()
    cs[68] = (cs[82].code xor 0x13).toChar()
    cs[92] = (cs[86].code xor 0x59).toChar()
    cs[28] = (cs[4].code xor 0x19).toChar()
    return cs
}

/**
 * 74-char table anchored at cs[11] with key XOR 0x4174, filled in an order where each line reads
 * only slots set above it.
 */
private fun decodeCharsD(key: Int): CharArray {
    val cs: CharArray = CharArray(74)
    cs[11] = (key xor 0x4174).toChar()
    cs[56] = (cs[11].code xor 0x7C).toChar()
    cs[4] = (cs[11].code xor 0x54).toChar()
    cs[39] = (cs[11].code xor 0x41).toChar()
    cs[43] = (cs[4].code xor 0xE).toChar()
    cs[20] = (cs[56].code xor 0x22).toChar()
    cs[18] = (cs[20].code xor 0x1F).toChar()
    cs[2] = (cs[20].code xor 0x1D).toChar()
    cs[73] = (cs[18].code xor 0x46).toChar()
    cs[33] = (cs[11].code xor 0x40).toChar()
    cs[50] = (cs[56].code xor 0x3D).toChar()
    cs[28] = (cs[33].code xor 0xD).toChar()
    cs[24] = (cs[20].code xor 0x12).toChar()
    cs[65] = (cs[2].code xor 0x9).toChar()
    // cs[29], cs[63] and cs[49] are all cs[24] XOR 0xD and hold the same char; cs[21] further down
    // copies cs[29].
    cs[29] = (cs[24].code xor 0xD).toChar()
    cs[63] = (cs[24].code xor 0xD).toChar()
    cs[61] = (cs[2].code xor 0xB).toChar()
    cs[71] = (cs[50].code xor 0x5F).toChar()
    cs[49] = (cs[24].code xor 0xD).toChar()
    cs[6] = (cs[50].code xor 0x1).toChar()
    cs[67] = (cs[71].code xor 0x5B).toChar()
    cs[38] = (cs[6].code xor 0x1E).toChar()
    cs[62] = (cs[29].code xor 0x9).toChar()
    cs[7] = (cs[20].code xor 0x4).toChar()
    cs[27] = (cs[43].code xor 0x5A).toChar()
    cs[8] = (cs[28].code xor 0xA).toChar()
    cs[16] = (cs[7].code xor 0x5A).toChar()
    cs[45] = (cs[29].code xor 0x41).toChar()
    cs[37] = (cs[11].code xor 0x43).toChar()
    cs[47] = (cs[73].code xor 0x4B).toChar()
    cs[51] = (cs[73].code xor 0x5D).toChar()
    cs[13] = (cs[47].code xor 0x0).toChar()
    cs[15] = (cs[16].code xor 0x54).toChar()
    cs[58] = (cs[47].code xor 0x31).toChar()
    cs[21] = (cs[29].code xor 0x0).toChar()
    cs[41] = (cs[39].code xor 0xA).toChar()
    cs[40] = (cs[39].code xor 0x1).toChar()
    cs[66] = (cs[2].code xor 0x43).toChar()
    cs[60] = (cs[66].code xor 0x4F).toChar()
    cs[57] = (cs[65].code xor 0x6).toChar()
    cs[25] = (cs[7].code xor 0x18).toChar()
    cs[53] = (cs[11].code xor 0x5C).toChar()
    cs[9] = (cs[49].code xor 0x1B).toChar()
    cs[34] = (cs[33].code xor 0x40).toChar()
    cs[72] = (cs[43].code xor 0x45).toChar()
    cs[10] = (cs[45].code xor 0x57).toChar()
    cs[69] = (cs[40].code xor 0x54).toChar()
    cs[26] = (cs[9].code xor 0x11).toChar()
    cs[68] = (cs[72].code xor 0x45).toChar()
    cs[0] = (cs[21].code xor 0xC).toChar()
    cs[54] = (cs[72].code xor 0x11).toChar()
    cs[31] = (cs[18].code xor 0x2).toChar()
    cs[55] = (cs[37].code xor 0x45).toChar()
    cs[30] = (cs[24].code xor 0xF).toChar()
    cs[70] = (cs[24].code xor 0x51).toChar()
    cs[12] = (cs[47].code xor 0x10).toChar()
    cs[23] = (cs[65].code xor 0x5).toChar()
    cs[48] = (cs[61].code xor 0x20).toChar()
    cs[1] = (cs[13].code xor 0xD).toChar()
    cs[64] = (cs[24].code xor 0xE).toChar()
    cs[35] = (cs[20].code xor 0x13).toChar()
    cs[32] = (cs[71].code xor 0x5F).toChar()
    cs[59] = (cs[69].code xor 0x59).toChar()
    cs[22] = (cs[23].code xor 0x12).toChar()
    cs[44] = (cs[39].code xor 0x1C).toChar()
    cs[46] = (cs[38].code xor 0x2).toChar()
    cs[3] = (cs[68].code xor 0x5A).toChar()
    cs[17] = (cs[37].code xor 0xE).toChar()
    cs[5] = (cs[21].code xor 0xA).toChar()
    cs[52] = (cs[1].code xor 0xA).toChar()
    cs[42] = (cs[16].code xor 0x40).toChar()
    cs[14] = (cs[2].code xor 0xE).toChar()
    cs[36] = (cs[22].code xor 0x1C).toChar()
    cs[19] = (cs[10].code xor 0x14).toChar()
    return cs
}
