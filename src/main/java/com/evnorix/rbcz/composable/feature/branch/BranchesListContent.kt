package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.api.getBranchIconRes
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.common.components.loadingContent
import com.evnorix.rbcz.util.Utils

/**
 * The branches and ATMs nearest to the user, in the order the view model sorted them (by distance
 * once a location is known): name, address and distance; a tap opens the branch.
 */
@Composable
fun BranchesListContent(
    viewModel: BranchesViewModel,
    onNavigateToDetail: (ATMBranch) -> Unit,
) {
    val nearestBranches by viewModel.nearestBranchesLiveData.observeAsState()
    val branches = nearestBranches
    if (branches == null) {
        // Nothing has arrived yet: the first load is still running.
        loadingContent()
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        itemsIndexed(branches) { index, branch ->
            ListCellUDS(
                label = ListCellUDSLabel.LabelCaption(branch.ownerName, branch.address?.formattedAddress.orEmpty()),
                leading = ListCellUDSLeading.Squircle(resource = branch.getBranchIconRes(), contentDescription = null),
                trailing = ListCellUDSTrailing.Label(Utils.formatKm(branch.distance?.div(1000))),
                showDivider = index != branches.lastIndex,
                onClick = { onNavigateToDetail(branch) },
            )
        }
    }
}
