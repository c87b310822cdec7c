/*
 * Wraps collapsing the bottom sheet as a no-argument function object, usable wherever a () -> Unit
 * callback is expected.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CollapseBottomSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Delegates to the shared helper, using the scope and sheet state fixed at construction.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
