package com.evnorix.rbcz.composable.feature.appointments.create

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import cz.rb.app.smartphonebanking.R

/**
 * The branches nearest the client (nearest first), one of which is picked for an appointment or
 * a withdrawal; the picked one carries the radio mark.
 */
@Composable
internal fun NewAppointmentBranchList(
    branches: List<ATMBranch>?,
    selected: ATMBranch?,
    onBranchSelected: (ATMBranch.Branch) -> Unit,
) {
    val list = branches.orEmpty().filterIsInstance<ATMBranch.Branch>()
    Column {
        if (branches != null && list.isEmpty()) {
            NewEmptyState(message = stringResource(R.string.appointments_new_label_no_branches))
        }
        list.forEachIndexed { index, branch ->
            val address = branch.address
            ListCellUDS(
                label = ListCellUDSLabel.LabelCaption(
                    branch.ownerName,
                    listOfNotNull(address?.streetAndNumber, address?.city).joinToString(", "),
                ),
                trailing = ListCellUDSTrailing.Radio(selected?.id == branch.id),
                showDivider = index != list.lastIndex,
                onClick = { onBranchSelected(branch) },
            )
        }
    }
}
