package com.garmeren.mobrix.design.sheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.bars.TopAppbar
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.isLight
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.resolveThemeContentColor
import com.garmeren.mobrix.design.util.rememberSystemUiController
import kotlinx.coroutines.launch

/**
 * Content colour on the sheet container.
 */
val bottomSheetColor: Color
    @Composable
    @ReadOnlyComposable
    get() = resolveThemeContentColor(UnifiedDesignSystemTheme.colors.sheetContainer)

/**
 * A page with a standard bottom sheet: [header], [sheetContent] and [footer] on the sheet in
 * [container] colour, the page [content] under [topBar] behind it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetScaffoldUDS(
    sheetContent: @Composable ColumnScope.() -> Unit,
    scaffoldState: BottomSheetScaffoldStateUDS,
    container: Color,
    sheetContentColor: Color,
    footer: @Composable () -> Unit,
    header: @Composable () -> Unit,
    sheetPeekHeight: Dp,
    onDismissRequest: (() -> Unit)?,
    dragHandleVisible: Boolean,
    swipeEnabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    applyDefaultBarColors: Boolean,
    skipPartiallyExpanded: Boolean,
    topBar: TopAppbar,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) {
    val sheetState = scaffoldState.sheetState
    if (applyDefaultBarColors) {
        val systemUiController = rememberSystemUiController()
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = (topBar.containerColor ?: containerColor).isLight(),
        )
        systemUiController.setNavigationBarColor(
            color = Color.Transparent,
            darkIcons = container.isLight(),
        )
    }

    // A sheet that may not rest half open goes on to full height.
    if (skipPartiallyExpanded) {
        LaunchedEffect(sheetState.currentValue) {
            if (sheetState.currentValue == SheetValue.PartiallyExpanded && sheetState.hasExpandedState) {
                sheetState.expand()
            }
        }
    }

    // Back closes an open sheet, unless the sheet may not hide.
    val coroutineScope = rememberCoroutineScope()
    BackHandler(enabled = sheetState.isVisible && !scaffoldState.bottomSheetState.skipHiddenState) {
        coroutineScope.launch { sheetState.hide() }
        onDismissRequest?.invoke()
    }

    // The footer is composed only while the sheet shows or is on its way: a hidden sheet would
    // otherwise keep a footer's animation (a loading spinner) running for ever.
    val footerShown = sheetState.isVisible || sheetState.targetValue != SheetValue.Hidden
    BottomSheetScaffold(
        sheetContent = {
            header()
            sheetContent()
            Box { BottomSheetScaffoldUDSFooter(container, if (footerShown) footer else ({})).composeBackgroundFooter(this) }
        },
        modifier = modifier,
        scaffoldState = scaffoldState.scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetContainerColor = container,
        sheetContentColor = sheetContentColor,
        sheetDragHandle = if (dragHandleVisible) {
            { BottomSheetDefaults.DragHandle() }
        } else {
            null
        },
        sheetSwipeEnabled = swipeEnabled,
        topBar = topBar.content,
        containerColor = containerColor,
        contentColor = contentColor,
        content = content,
    )
}
