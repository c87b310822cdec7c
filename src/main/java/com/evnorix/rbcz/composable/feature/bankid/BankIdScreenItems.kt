package com.evnorix.rbcz.composable.feature.bankid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import cz.rb.app.smartphonebanking.R

private class BankIdScreenItems(
    private val screenStatus: BankIdScreenStatus,
    private val onContainedCellClick: () -> Unit,
    private val onStateSwitchClicked: () -> Unit,
) {
    /**
     * Each recomposition reads the status again, so the label, style, switch and interactivity
     * always follow the current status.
     */
    @Composable
    fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ContainedCellUDS(
                label = stringResource(id = screenStatus.labelRes),
                description = null,
                onClick = onContainedCellClick,
                arrangement = screenStatus.styleProvider(),
            )
            // The switch only mirrors the allowed flag. A tap calls onStateSwitchClicked, and the
            // switch changes only when a new status arrives. Zero horizontal padding keeps this
            // row aligned with the cell above.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.bankid_switch)),
                trailingContent = ListCellUDSTrailing.Switch(isChecked = screenStatus.allowed),
                leadingContent = EmptyLeading,
                horizontalPadding = 0.dp,
                isInteractive = screenStatus.interactive,
                showDivider = false,
                onClick = onStateSwitchClicked,
            )
        }
    }
}
