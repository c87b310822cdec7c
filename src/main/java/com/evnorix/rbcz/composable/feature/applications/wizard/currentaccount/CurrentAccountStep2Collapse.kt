/*
 * Wraps collapsing the step 2 bottom sheet into one no-argument call, holding the sheet state and
 * coroutine scope that collapseBottomSheet needs.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CurrentAccountStep2Collapse(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
){
    fun collapse(){
        collapseBottomSheet(bottomSheetScaffoldState,coroutineScope)
    }
}
