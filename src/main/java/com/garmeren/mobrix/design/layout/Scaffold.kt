package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.bars.StatusBarPaddingTopBar
import com.garmeren.mobrix.design.bars.TopAppbar
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A page on [ScaffoldUDS]: [navigationBar] on top, [footer] pinned at the bottom and [bottomSheet]
 * when given. The content scrolls when [scrollable] is set or a [scrollState] is given. With
 * [hideFooter] the footer is not pinned but follows the content at its end (for short screens);
 * [addNavigationInset] keeps the page clear of the system navigation bar.
 */
@Composable
fun scaffold(
    scrollable: Boolean = false,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    backgroundColor: Color = UnifiedDesignSystemTheme.colors.background,
    navigationBar: TopAppbar = StatusBarPaddingTopBar,
    footer: ScaffoldFooter = ScaffoldFooter.DefaultScaffoldFooterUDS(backgroundColor),
    bottomSheet: BottomSheetConfig? = null,
    hideFooter: Boolean = false,
    addNavigationInset: Boolean = false,
    scrollState: ScrollState? = null,
    content: @Composable BoxScope.(ScrollState) -> Unit,
) {
    val isScrollable = scrollable || scrollState != null
    ScaffoldUDS(
        scrollable = isScrollable,
        modifier = if (addNavigationInset) modifier.navigationBarsPadding() else modifier,
        contentAlignment = contentAlignment,
        backgroundColor = backgroundColor,
        topBar = navigationBar,
        footer = if (hideFooter) ScaffoldFooter.None else footer,
        bottomSheet = bottomSheet,
        scrollState = scrollState ?: if (isScrollable) rememberScrollState() else null,
    ) { state ->
        if (hideFooter) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = contentAlignment) {
                    content(state)
                }
                footer.content()
            }
        } else {
            content(state)
        }
    }
}
