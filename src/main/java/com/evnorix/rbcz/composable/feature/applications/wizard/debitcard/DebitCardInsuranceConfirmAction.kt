/*
 * Confirms one insurance variant by recording its variantId in the wizard-wide
 * ApplicationStepScreenData.selectedOptions, flagging it in the consent map and then collapsing
 * the bottom sheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class DebitCardInsuranceConfirmAction(
    private val model: DebitCardInsuranceModel,
    private val insuranceConsentsConfirmed: SnapshotStateMap<String, Boolean>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (() -> Unit) {
    override fun invoke() {
        ApplicationStepScreenData.selectedOptions += model.variantId
        // The entry is keyed by variantId; because it is a SnapshotStateMap, composables reading
        // it recompose when it flips to true.
        insuranceConsentsConfirmed[model.variantId] = true

        // The sheet closes only after both updates, so the confirmed state is already set when it
        // starts collapsing.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

}
