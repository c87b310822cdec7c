@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.documents

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

/**
 * Hides a bottom sheet managed by a [BottomSheetScaffoldStateUDS].
 *
 * This is a convenience function that specifically calls the `hide()` method on the
 * sheet state associated with the provided scaffold state.
 *
 * **Important:** This function should be invoked within a coroutine scope, such as one
 * provided by `rememberCoroutineScope` or `LaunchedEffect`.
 *
 * @param bottomSheetScaffoldState The state holder for a bottom sheet scaffold, providing access
 * to the underlying sheet state for programmatic control.
 */
private suspend fun hideSheet(bottomSheetScaffoldState: BottomSheetScaffoldStateUDS) {
    // This is the same call as the false branch of expandOrHideSheet. Use that function when the
    // target visibility comes from a flag.
    bottomSheetScaffoldState.sheetState.hide()
}
