/*
 * Holds a sheet state and a coroutine scope and passes both to collapseBottomSheet when invoked
 * with no arguments; its body matches CollapseSheetAction.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class CollapseSheetAltAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(
            bottomSheetScaffoldState, coroutineScope
        )
    }
}
