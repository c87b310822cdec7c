/*
 * Collapses the scaffold's bottom sheet with the collapseBottomSheet helper and the given
 * coroutine scope. Being a no-argument function, it plugs into any button callback.
 */
package com.evnorix.rbcz.composable.feature.account

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseBottomSheetNextAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
