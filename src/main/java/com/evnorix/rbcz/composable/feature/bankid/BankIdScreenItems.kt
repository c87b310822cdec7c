/*
 * Renders a status cell above a switch row in a top-aligned column, both driven by one
 * BankIdScreenStatus: its label resource, style, allowed flag and interactive flag. Click handling
 * is passed in, so this class keeps no state of its own and only draws what the status says.
 */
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

internal class BankIdScreenItems(
    private val screenStatus: BankIdScreenStatus,
    private val onContainedCellClick: (() -> Unit)?,
    private val onStateSwitchClicked: () -> Unit,
) {
    @Composable
    fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ContainedCellUDS(
                primaryText = stringResource(id = screenStatus.labelRes),
                onClick = onContainedCellClick,
                style = screenStatus.styleProvider(),
            )
            // The switch's checked value comes only from screenStatus.allowed. A tap on the row
            // calls onStateSwitchClicked and does not flip the switch itself.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.bankid_switch)),
                trailing = ListCellUDSTrailing.Switch(checked = screenStatus.allowed),
                leading = EmptyLeading,
                enabled = screenStatus.interactive,
                showDivider = false,
                onListCellClick = onStateSwitchClicked,
            )
        }
    }
}
