/*
 * Expands the bottom sheet by passing the supplied coroutine scope to expandBottomSheet. It takes
 * no arguments, so it can serve as a click callback.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class ExpandSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
