/*
 * Stores a tapped TermDepositTypeModel in the shared MutableState without telling the view model;
 * TermTypeConfirmAction later reads that value and commits it.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.runtime.MutableState

import com.evnorix.rbcz.data.mch.model.TermDepositTypeModel

internal class TermTypeSelectedHandler(
    private val pickedTermDepositType: MutableState<TermDepositTypeModel?>
) : (TermDepositTypeModel) -> Unit {
    override fun invoke(type: TermDepositTypeModel) {
        pickedTermDepositType.value = type
    }
}
