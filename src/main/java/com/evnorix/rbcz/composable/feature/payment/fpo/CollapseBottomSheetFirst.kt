/*
 * Binds collapseBottomSheet to one bottom-sheet state and coroutine scope, so a caller can
 * collapse that sheet with a no-argument call.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseBottomSheetFirst(private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS, private val coroutineScope: CoroutineScope) : () -> Unit {
    override operator fun invoke() = collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
}
