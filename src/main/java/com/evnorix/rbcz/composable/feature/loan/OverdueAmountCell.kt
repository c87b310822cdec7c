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
            // With onClick null, only the info action responds, and it is the only place the flag
            // changes.
            ContainedCellUDS(
                stringResource(id = R.string.loans_label_overdue_amount_text),
                style = ContainedCellUDSDefaults.warningStyle(),
                icon = overdueAmountIcon,
                onClick = null,
                onInfoClick = {
                    // Hides the overdue amount alert
                    mShowAlert.value = false
                }
            )
        }
    }
}
