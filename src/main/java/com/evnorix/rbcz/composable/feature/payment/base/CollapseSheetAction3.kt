/*
 * A third identical wrapper: calling it collapses the bottom sheet using the stored scaffold state
 * and coroutine scope, with no other side effects here.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

/**
 * Jednoduchý wrapper :)
 */
internal class CollapseSheetAction3(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
