package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R

/**
 * My contact details (mobile phone, e-mail, address) with a row for each that opens its change
 * form; building savings clients also get the switch of the building savings update.
 */
@Composable
fun ClientContactsMenuScreen(
    navController: NavHostController,
    viewModel: ClientContactsMenuViewModel = hiltViewModel(),
) {
    val loading by viewModel.loading.observeAsState(true)
    val phone by viewModel.phone.observeAsState()
    val email by viewModel.email.observeAsState()
    val address by viewModel.address.observeAsState()
    val country by viewModel.country.observeAsState()
    val rstsClient by viewModel.rstsClient.observeAsState(false)
    val setting by viewModel.setting.observeAsState(false)

    RbScaffold(
        navController = navController,
        scrollable = true,
        title = stringResource(R.string.contacts_change_label_contacts),
        loading = loading,
        pageId = viewModel.pageId,
    ) {
        ClientContactsMenuScreenContent(
            mobile = phone,
            email = email,
            address = address,
            isRstsClient = rstsClient,
            isRstsUpdateDisabled = setting,
            onRstsUpdateChanged = viewModel::toggleSetting,
            navController = navController,
            country = country,
        )
    }
}
