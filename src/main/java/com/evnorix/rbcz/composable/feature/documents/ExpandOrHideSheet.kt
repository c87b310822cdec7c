@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.documents

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Expands or hides a bottom sheet managed by the provided [BottomSheetScaffoldStateUDS].
 *
 * This utility function simplifies control of a bottom sheet's visibility based on a boolean flag.
 * If [visible] is true, the underlying sheet state is expanded; if false, it is hidden.
 *
 * **Important:** This function should be invoked within a coroutine scope, such as one
 * provided by `rememberCoroutineScope` or `LaunchedEffect`.
 *
 * @param visible Determines the desired state of the sheet. `true` to expand the sheet, `false` to hide it.
 * @param bottomSheetScaffoldState The state holder for a bottom sheet scaffold, providing access
 * to the underlying sheet state for programmatic control.
 */
internal suspend fun expandOrHideSheet(
    visible: Boolean,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
) {
    // The flag alone picks the target state. The current sheet state is not checked first, so
    // repeating a request makes the same call again.
    if (visible) {
        bottomSheetScaffoldState.sheetState.expand()
    } else {
        bottomSheetScaffoldState.sheetState.hide()
    }
}
