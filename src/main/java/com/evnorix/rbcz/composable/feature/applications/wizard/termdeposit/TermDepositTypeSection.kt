/*
 * Renders the selected term deposit type inside a column through TermDepositTypeDetails. A tap on
 * it runs an OpenTermTypeSheet that shares this section's sheet state, coroutine scope and
 * sheet-type holder. The interest-rates link callback is passed through unchanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.TermDepositTypeModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the selected term deposit type; tapping it opens the term type bottom sheet.
 */
internal class TermDepositTypeSection(
    private val onInterestRatesLinkClick: () -> Unit,
    private val selectedTermDepositType: State<TermDepositTypeModel?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val termDepositBottomSheetType: MutableState<TermDepositBottomSheetType>,
) {
    @Composable
    fun ColumnScope.Content() {
        // The State value is read during composition, so a new selection recomposes these details.
        // A null selection is passed on as is, and a fresh opener is built on each composition.
        TermDepositTypeDetails(
            model = selectedTermDepositType.value,
            onClick = OpenTermTypeSheet(bottomSheetScaffoldState, coroutineScope, termDepositBottomSheetType),
            onInterestRatesLinkClick = onInterestRatesLinkClick,
        )
    }
}
