/*
 * Commits the term deposit type held in the MutableState that TermTypeSelectedHandler writes. When
 * invoked, it reads that state and, only if a type is set, passes it to onTypeSelected and
 * collapses the sheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.TermDepositTypeModel
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class TermTypeConfirmAction(
    private val pickedTermDepositType: MutableState<TermDepositTypeModel?>,
    private val viewModel: TermDepositStep1ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        val type = pickedTermDepositType.value
        // If nothing has been picked, the call does nothing and the sheet stays as it is.
        if (type != null) {
            viewModel.onTypeSelected(type)
            collapseBottomSheet(
                bottomSheetScaffoldState, coroutineScope
            )
        }
    }
}
