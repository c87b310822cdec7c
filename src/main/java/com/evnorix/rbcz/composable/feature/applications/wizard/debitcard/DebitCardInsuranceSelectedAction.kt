/*
 * Handles the choice of an insurance variant by storing the chosen model in Compose state, asking
 * for its questions only when the insurance is optional, and then expanding the bottom sheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class DebitCardInsuranceSelectedAction(
    private val onLoadQuestions: (String) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val selectedCardInsurance: MutableState<DebitCardInsuranceModel?>,
) : ((DebitCardInsuranceModel) -> Unit) {
    override fun invoke(model: DebitCardInsuranceModel) {
        // The model is stored before the sheet expands, so the sheet content can read it as it
        // opens.
        selectedCardInsurance.value = model

        // Mandatory insurance skips loading questions; with isInsuranceMandatory true, only the
        // sheet expands.
        if (!model.isInsuranceMandatory) {
            onLoadQuestions(model.variantId)
        }

        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
