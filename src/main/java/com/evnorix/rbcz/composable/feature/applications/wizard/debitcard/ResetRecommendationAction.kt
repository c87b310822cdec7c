/*
 * Resets the questions recommendation through the supplied callback and then collapses the bottom
 * sheet, all in one no-argument callable.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class ResetRecommendationAction(
    private val onResetQuestionsRecommendation: () -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    ) : (() -> Unit) {

    override fun invoke() {
        // The reset runs first, so its synchronous work is done before the collapse starts.
        onResetQuestionsRecommendation()

        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

}
