package com.evnorix.rbcz.composable.feature.clientnumber

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The client's login name (client number) and, when the server sends one, the party id.
 */
@Composable
fun ProfileClientNumberScreen(
    navController: NavController,
    isDarkModeState: State<Boolean>,
    viewModel: ClientNumberScreenViewModel = hiltViewModel(),
) {
    val loading = viewModel.isLoading.observeAsState(true)
    val loginName = viewModel.loginName.observeAsState("")
    val partyId = viewModel.partyId.observeAsState()
    ClientNumberScreenContent(
        navController,
        loginName.value.orEmpty(),
        partyId.value,
        stringResource(R.string.profile_client_number_info),
        loading.value,
        isDarkModeState.value,
    )
}

@Composable
internal fun ClientNumberScreenContent(
    navController: NavController,
    loginName: String,
    partyId: String?,
    info: String,
    loading: Boolean,
    isDarkMode: Boolean,
) {
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.profile_link_client_number),
        loading = loading,
        pageId = PageId.APP_PROFILE_CLIENT_NUMBER,
    ) {
        Column {
            ListCellUDS(
                label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_link_client_number), loginName),
                showDivider = partyId != null,
            )
            // The party id row is there only when the server sent one.
            if (partyId != null) {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_client_number_label_party_id), partyId))
            }
            ContainedCellUDS(primaryText = info)
        }
    }
}
