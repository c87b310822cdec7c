/*
 * Switches the account format tab. Picking the tab already selected does nothing. When the target
 * data was changed, the tab still switches and a dialog is flagged; otherwise the target data is
 * reset at once.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoAccountFormatType

class SelectAccountFormatTypeAction(
        private val formatType: Enum<*>,
        private val isTargetParamsChanged: () -> Boolean,
        private val resetTargetData: () -> Unit,
        private val selectedTab: MutableState<FpoAccountFormatType>,
        private val showChangeAccountFormatDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        // formatType must be an FpoAccountFormatType value, because the cast is only checked here,
        // when the action runs.
        onTypeSelected(formatType as FpoAccountFormatType)
    }

    // Entered target data is only discarded after confirmation in a dialog.
    private fun onTypeSelected(tab: FpoAccountFormatType) {
        if (selectedTab.value != tab) {
            // The changed-data check runs before the tab is reassigned, and the new tab is set in
            // both branches.
            val isTargetParamsNonEmpty = isTargetParamsChanged()
            selectedTab.value = tab
            if (isTargetParamsNonEmpty) showChangeAccountFormatDialog.value = true
            else resetTargetData()
        }
    }
}
