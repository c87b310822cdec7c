/*
 * Shows a Material 3 modal bottom sheet configured by ModalBottomSheetConfig, stacking the header,
 * the content and a custom drag handle in a column. A back handler calls the dismiss callback and
 * hides the sheet when partial expansion is skipped. Status-bar insets go to the sheet and
 * navigation-bar insets go to the column.
 */
package com.garmeren.mobrix.design.layout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import kotlinx.coroutines.launch

@ExperimentalUdsFeature
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetUDS(
    config: ModalBottomSheetConfig, modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    // The handler is active only when there is a dismiss callback or the sheet should hide;
    // otherwise back presses pass on to other handlers.
    BackHandler(enabled = config.onDismissRequest != null || config.skipPartiallyExpanded) {
        config.onDismissRequest?.invoke()
        if (config.skipPartiallyExpanded) {
            // hide() suspends while it animates, so it runs in the scope tied to this composition.
            coroutineScope.launch {
                config.sheetState.getSheetState().hide()
            }
        }
    }
    val navigationBarsInsets = WindowInsets.navigationBars
    ModalBottomSheet(
        onDismissRequest = config.onDismissRequest ?: {},
        modifier = modifier,
        sheetState = config.sheetState.getSheetState(),
        scrimColor = config.contentColor,
        containerColor = config.containerColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.statusBars }
    ) {
        // Padding for the navigation-bar insets and then consuming them stops nested content from
        // applying them a second time.
        Column(
            modifier = Modifier
                .background(config.containerColor)
                .windowInsetsPadding(navigationBarsInsets)
                .consumeWindowInsets(navigationBarsInsets)
        ) {
            config.header()
            config.content(this)
            // The drag handle is drawn last, at the bottom, because the sheet's built-in handle is
            // set to null.
            config.dragHandle()
        }
    }
}
