/*
 * Acts as a no-argument click handler that expands the bottom sheet through the given scope, but
 * only when the account list has more than one entry.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ExpandBottomSheetIfMultiple(
    private val list: List<BankAccount>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // With zero or one account the click does nothing.
        if (list.size > 1) {
            expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
        }
    }
}
