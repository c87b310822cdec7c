/*
 * Expands the bottom sheet when called. The expand suspends, so each call launches a new coroutine
 * in the given scope and returns at once.
 */
package com.evnorix.rbcz.composable.feature.developer

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ExpandBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) : () -> Unit {
    override operator fun invoke() {
        scope.launch { ExpandBottomSheetCoroutine(bottomSheetScaffoldState).invoke() }
    }
}
