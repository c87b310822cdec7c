/*
 * Opens the bottom sheet with FAQ content for a chosen topic, as a one-argument callback; invoke
 * simply forwards to showFaq.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

private class FaqBottomSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<SpokBottomSheetType>
) : (SpokBottomSheetFaqType) -> Unit {
    fun showFaq(type: SpokBottomSheetFaqType) {
        // The sheet type is written before expansion is started, so the sheet is asked to open
        // with the FAQ type already set.
        bottomSheetType.value = SpokBottomSheetType.Faq(type)
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }

    override fun invoke(type: SpokBottomSheetFaqType) {
        showFaq(type)
    }
}
