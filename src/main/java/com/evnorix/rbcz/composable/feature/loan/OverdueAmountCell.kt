package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults

import cz.rb.app.smartphonebanking.R

/**
 * The caller owns this alert flag and shares it with the cell. The cell only ever clears it and
 * never sets it back to true.
 */
internal class OverdueAmountCell(
    private val mShowAlert: MutableState<Boolean>
) {
    @Composable
    fun renderOverdueAmountCell(scrollScope: LazyItemScope) {
        scrollScope.run {
            // The close icon trails the text; a tap on the cell is the only place the flag changes.
            ContainedCellUDS(
                stringResource(id = R.string.loans_label_overdue_amount_text),
                style = ContainedCellUDSDefaults.warningStyle(),
                trailing = `lambda-$closeIconContent`,
                onClick = {
                    // Hides the overdue amount alert
                    mShowAlert.value = false
                }
            )
        }
    }
}
