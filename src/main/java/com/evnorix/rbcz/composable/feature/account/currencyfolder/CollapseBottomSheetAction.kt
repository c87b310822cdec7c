/*
 * Wraps collapseBottomSheet as a no-argument callback. It keeps the sheet state and coroutine
 * scope that call needs, so it can go wherever a () -> Unit is expected.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class CollapseBottomSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override operator fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
