package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbSearchBar
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.SuggestedAddress
import cz.rb.app.smartphonebanking.R

/**
 * First step of changing the contact address: the client types the address and picks one of the
 * register's suggestions, or says the address is abroad; either way the form follows.
 */
@Composable
fun ChangeAddressScreen(
    navController: NavHostController,
    viewModel: ChangeAddressSuggestViewModel = hiltViewModel(),
) = ChangeAddressSuggestScreen(
    controller = navController,
    titleId = R.string.contacts_change_address_form_title,
    changeAddressSuggestViewModel = viewModel,
    changeAddressAction = { address, isForeign ->
        ClientContactsScreenData.suggestedAddress = address
        ClientContactsScreenData.rstsUpdateDisabled = isForeign
        navController.navigateTo(NavigationScreen.ChangeAddressForm)
    },
    filterSuggestion = TopAddressFilter,
)

/**
 * Address search shared by the contact change and the application wizards: [filterSuggestion]
 * decides which suggestions are offered, [changeAddressAction] gets the picked one (or null with
 * true for an address abroad).
 */
@Composable
fun ChangeAddressSuggestScreen(
    controller: NavHostController,
    @StringRes titleId: Int,
    changeAddressSuggestViewModel: ChangeAddressSuggestViewModel,
    changeAddressAction: (SuggestedAddress?, Boolean) -> Unit,
    filterSuggestion: (List<SuggestedAddress>) -> List<SuggestedAddress>,
) {
    LaunchedEffect(changeAddressSuggestViewModel) { changeAddressSuggestViewModel.setFilter(filterSuggestion) }
    val addresses = changeAddressSuggestViewModel.suggestedAddresses.observeAsState()
    showChangeAddressSuggestContent(
        controller,
        titleId,
        { changeAddressSuggestViewModel.search(it) },
        addresses.value,
        changeAddressAction,
    )
}

/**
 * A null address list (nothing searched yet) shows only the search bar; an empty one the
 * "no results" state.
 */
@Composable
internal fun showChangeAddressSuggestContent(
    controller: NavHostController,
    @StringRes titleId: Int,
    onSearch: (String) -> Unit,
    addresses: List<SuggestedAddress>?,
    onAddressChangeClick: (SuggestedAddress?, Boolean) -> Unit,
) {
    RbScaffold(
        navController = controller,
        title = stringResource(titleId),
        pageId = PageId.APP_CONTACT_UPDATE_ADDRESS,
    ) {
        Column {
            RbSearchBar(onFullTextChanged = { onSearch(it.orEmpty()) })
            addresses?.forEachIndexed { index, address ->
                ListCellUDS(
                    label = ListCellUDSLabel.Label(address.formattedAddress.orEmpty()),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = index != addresses.lastIndex,
                    onClick = OnAddressPicked(onAddressChangeClick, address),
                )
            }
            if (addresses != null && addresses.isEmpty()) {
                NewEmptyState(
                    headline = stringResource(R.string.contacts_change_address_form_no_results_title),
                    message = stringResource(R.string.contacts_change_address_form_no_results),
                )
            }
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.contacts_change_address_foreign_picker_title)),
                trailing = ListCellUDSTrailing.Picker(),
                onClick = OnAddressChangeYes(onAddressChangeClick),
            )
        }
    }
}
