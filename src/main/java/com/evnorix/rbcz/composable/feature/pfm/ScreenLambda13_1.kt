/*
 * Zero-argument callback that hands its stored sheet state and coroutine scope to
 * collapseBottomSheet and keeps no state of its own.
 */
package com.evnorix.rbcz.composable.feature.pfm

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Collapses the bottom sheet.
 */
private class ScreenLambda13_1(
    val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
