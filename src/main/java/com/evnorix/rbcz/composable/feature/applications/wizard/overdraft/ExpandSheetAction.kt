/*
 * Expands the bottom sheet when invoked. It is a no-argument callback that hands its stored sheet
 * state and coroutine scope to expandBottomSheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

internal class ExpandSheetAction(private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS, private val coroutineScope: CoroutineScope) : () -> Unit, Lambda<Unit>(0) {
    override fun invoke() {
        expandBottomSheet(this.bottomSheetScaffoldState, this.coroutineScope)
    }
}
