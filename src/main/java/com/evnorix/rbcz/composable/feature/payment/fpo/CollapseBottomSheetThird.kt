/*
 * Binds collapseBottomSheet to a fixed bottom-sheet state and coroutine scope, giving a
 * no-argument call that collapses that sheet.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseBottomSheetThird(private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS, private val coroutineScope: CoroutineScope) : () -> Unit {
    override operator fun invoke() = collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
}
