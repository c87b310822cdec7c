/*
 * Receives the selected interest FAQ section and stores it in shared state. It then picks which
 * bottom sheet type displays it and expands the sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class InterestFaqSelectedAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val interestFaqSection: MutableState<InterestFaqSection>,
    private val bottomSheetType: MutableState<BottomSheetType>
) : (InterestFaqSection) -> Unit {
    override fun invoke(interestSection: InterestFaqSection) {
        interestFaqSection.value = interestSection
        // HowMuch is the only section mapped to InterestDetail. Every other section opens
        // InterestFaq.
        val sheetType = if (interestSection == InterestFaqSection.HowMuch) {
            BottomSheetType.InterestDetail
        } else {
            BottomSheetType.InterestFaq
        }
        bottomSheetType.value = sheetType
        // Both state values are set before expanding, so the sheet opens with the section and type
        // already updated.
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
