package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.button.ButtonState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Second step of changing the contact address: the picked suggestion (or nothing, for an address
 * abroad) in editable fields. Continue is enabled while the view model finds the form valid and
 * changed; it stores the change request for the PIN certification that follows.
 */
@Composable
fun ChangeAddressFormScreen(
    navController: NavHostController,
    viewModel: ChangeAddressFormViewModel = hiltViewModel(),
) {
    val suggested = viewModel.suggestedAddress.value
    val numberParts = suggested?.number?.split('/').orEmpty()
    val addressee = rememberSaveable { mutableStateOf("") }
    val street = rememberSaveable { mutableStateOf(suggested?.street.orEmpty()) }
    val houseNumber = rememberSaveable { mutableStateOf(numberParts.getOrNull(0).orEmpty()) }
    val number = rememberSaveable { mutableStateOf(numberParts.getOrNull(1).orEmpty()) }
    val city = rememberSaveable { mutableStateOf(suggested?.city.orEmpty()) }
    val postalCode = rememberSaveable { mutableStateOf(suggested?.postalCode.orEmpty()) }
    val showAddressee = viewModel.isAddresseeBlank.observeAsState(false).value == true
    // Re-run on every recomposition, so it follows each edit of the fields. The view model's number is the
    // stored number's first part, its house number the second.
    val valid = viewModel.validateForm(addressee.value, street.value, number = houseNumber.value, houseNumber = number.value, city = city.value, postalCode = postalCode.value)
    val errors = viewModel.formErrors.value

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.contacts_change_address_form_title),
        pageId = PageId.APP_CONTACT_UPDATE_ADDRESS,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.contacts_change_button_continue),
                buttonState = if (valid) ButtonState.Default else ButtonState.Disabled,
                onClick = {
                    val fullNumber = listOf(houseNumber.value, number.value).filter { it.isNotBlank() }.joinToString("/")
                    val address = Address(addressee.value.ifBlank { null }, street.value, fullNumber, city.value, postalCode.value)
                    ClientContactsScreenData.changeRequest = viewModel.buildChangeRequest(address)
                    navController.navigateTo(NavigationScreen.ChangeContactCertification)
                },
            )
        },
    ) {
        Column {
            if (showAddressee) {
                TextInputUDS(value = addressee.value, onValueChange = { addressee.value = it }, label = stringResource(R.string.contacts_change_address_form_label_addressee))
            }
            TextInputUDS(value = street.value, onValueChange = { street.value = it }, label = stringResource(R.string.contacts_change_address_form_label_street))
            TextInputUDS(value = houseNumber.value, onValueChange = { houseNumber.value = it }, label = stringResource(R.string.contacts_change_address_form_label_house_number))
            TextInputUDS(value = number.value, onValueChange = { number.value = it }, label = stringResource(R.string.contacts_change_address_form_label_number))
            TextInputUDS(value = city.value, onValueChange = { city.value = it }, label = stringResource(R.string.contacts_change_address_form_label_city))
            TextInputUDS(value = postalCode.value, onValueChange = { postalCode.value = it }, label = stringResource(R.string.contacts_change_address_form_label_postal_code))
            errors?.let { e ->
                listOfNotNull(e.streetError, e.cityError, e.houseNumberError, e.postalCodeError, e.countryError).forEach {
                    com.garmeren.mobrix.design.tables.contained.ContainedCellUDS(primaryText = it)
                }
            }
        }
    }
}
