/*
 * A no-argument function object that collapses the bottom sheet by passing the supplied coroutine
 * scope to collapseBottomSheet, so it can serve as a click callback.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
