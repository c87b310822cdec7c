/*
 * Prepares and expands the bottom sheet: keyboard focus is cleared, the accounts and currency
 * sheet flags are both set to false, and only then is the sheet expanded through the shared
 * helper.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

/**
 * Jednoduchý wrapper :)
 */
internal class FocusAndSheetAction(
    private val focusManager: FocusManager,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheet: MutableState<Boolean>,
    private val showCurrencyBottomSheet: MutableState<Boolean>,

    ) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // Both flags are reset on every call, whatever their earlier values, so neither picker
        // flag is left true when the sheet opens.
        showAccountsBottomSheet.value = false
        showCurrencyBottomSheet.value = false
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
