/*
 * Leaves the insurance consent sheet: when consent is unsigned it first runs the reset callback
 * for question recommendations, then collapses the sheet in either case.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class ContinueInsuranceConsentAction(
    private val onResetQuestionsRecommendation: () -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val insuranceConsentSigned: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flag is read when invoked, not when built, so a sign action that set it earlier
        // skips the reset.
        if (!insuranceConsentSigned.value)
            onResetQuestionsRecommendation.invoke()
        coroutineScope.collapseBottomSheet(bottomSheetScaffoldState)
    }
}
