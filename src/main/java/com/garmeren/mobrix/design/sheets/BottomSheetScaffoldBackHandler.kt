/*
 * Handles a back press on a bottom sheet scaffold by starting to hide the sheet unless hiding is
 * skipped, then calling the optional callback and disabling the back handler.
 */
package com.garmeren.mobrix.design.sheets

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Being a () -> Unit, an instance can be passed directly wherever a back callback is expected.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetScaffoldBackHandler(
    private val coroutineScope: CoroutineScope,
    private val onBackPressed: (() -> Unit)?,
    private val bottomSheetScaffoldStateUDS: BottomSheetScaffoldStateUDS,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val backHandlerEnabledState: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        onBackPressedHandler()
    }

    fun onBackPressedHandler() {
        // Hide suspends, so it runs in the scope, and the callback and flag reset below run before
        // it finishes.
        coroutineScope.launch {
            if (!bottomSheetScaffoldStateUDS.bottomSheetState.skipHiddenState) {
                bottomSheetScaffoldState.bottomSheetState.hide()
            }
        }
        onBackPressed?.invoke()
        backHandlerEnabledState.value = false
    }
}
