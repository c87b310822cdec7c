package com.evnorix.rbcz.composable.feature.preferredcontext

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import cz.rb.app.smartphonebanking.R

/**
 * The client profiles of the user, the preferred one switched on; choosing another makes it the
 * profile that opens by default.
 */
@Composable
fun PreferredContextSettingsScreen(
    navController: NavHostController,
    viewModel: PreferredContextSettingsViewModel = hiltViewModel(),
) {
    val preferredClient by viewModel.preferredClient.observeAsState()
    val loading by viewModel.loading.observeAsState(false)
    val error by viewModel.error.observeAsState(false)

    RbScaffold(
        navController = navController,
        scrollable = true,
        title = stringResource(R.string.context_preferred_title),
        loading = loading,
    ) {
        Column {
            viewModel.clients.forEachIndexed { index, client ->
                val isPreferred = client.clientId == preferredClient?.clientId
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(text = client.clientName.orEmpty()),
                    trailing = ListCellUDSTrailing.Switch(isPreferred),
                    showDivider = index != viewModel.clients.lastIndex,
                    onListCellClick = {
                        if (!isPreferred) viewModel.changePreferredContext(client)
                    },
                )
            }
        }
    }

    if (error) {
        RbAlertDialog(
            text = stringResource(R.string.application_error_loading_text),
            button = stringResource(R.string.certification_button_close),
            onClick = { viewModel.clearError() },
        )
    }
}
