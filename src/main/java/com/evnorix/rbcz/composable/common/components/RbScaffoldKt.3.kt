package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garmeren.mobrix.design.loader.SpinnerSize
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.tabbar.TabBarItem
import com.garmeren.mobrix.design.tabbar.tabBarUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.BottomBarBadgeIndication
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.utils.isEnabled
import com.evnorix.rbcz.composable.utils.navigateTo

@Composable
private fun bottomPageSelection(
    controller: NavController?,
    onShowError: (Int) -> Unit
) {
    // The checks run in order, so intro pages win even when recomposition debugging is on.
    val pages = when {
        isEnabled() -> introPages
        DebugData.isShowRecomposition -> mainPagesWithLab
        else -> mainPages
    }
    // The badge states are read once for each pages list. Later changes in
    // BottomBarBadgeIndication show only after the pages list changes.
    val pageProvider = remember(pages) {
        mutableStateOf(
            pages.map { page ->
                val badgeState = BottomBarBadgeIndication.badgeStates[page.screen] ?: false
                page.copy(isHighlighted = badgeState)
            }
        )
    }
    // The same shadow colour is used for ambient and spot, so the tab bar gets one uniform 1dp
    // edge.
    val modifier = Modifier.shadow(
        1.dp,
        ambientColor = UnifiedDesignSystemTheme.colors.shadowColor,
        spotColor = UnifiedDesignSystemTheme.colors.shadowColor
    )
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
                            // This runs only when the page has no alert message. onTap fires
                            // before navigation starts.
                            page.onTap?.invoke()
                            controller?.navigateTo(page.screen)
                        }
                }
            )
        }
    )
}

private fun readPages(pageProvider: MutableState<List<ScaffoldPage>>): List<ScaffoldPage> {
    return pageProvider.value
}

@Composable
fun loadingContent(loadingText: String? = null) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SpinnerUDS(size = SpinnerSize.Big)
        // With a null loadingText only the spinner is shown.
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
