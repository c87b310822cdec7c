/*
 * Shows an address form prefilled from the model's suggested address, checks it on every
 * recomposition and passes it to the model to be saved. The model's LiveData for suggestion,
 * errors, loading, success and failure is observed as Compose state. The five field values are
 * local saveable state, and both the validity check and the submit call read them. A true success
 * value pops the stack back past the suggestion screen, and a true failure value shows a
 * retry-or-leave dialog.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen

import cz.rb.app.smartphonebanking.R

/**
 * The model defaults to the Hilt-provided instance scoped to the current navigation entry, so the
 * values typed here and the model's results belong to this screen.
 */
@Composable
fun AddAddressFormScreen(
    controller: NavHostController,
    model: AddAddressFormViewModel = hiltViewModel()
) {

    val address by model.suggestedAddress.observeAsState()
    val errordata by model.formErrors.observeAsState()
    // Starting at false keeps the form usable before the model emits; the form is disabled while
    // the contact is being saved.
    val loading by model.loading.observeAsState(false)
    val enabled = loading != true
    val finished by model.success.observeAsState(false)
    val loadFailed by model.failure.observeAsState(false)

    // The number of the suggestion is split into the descriptive and the orientation number.
    val numberParts = address?.number?.split('/').orEmpty()
    // rememberSaveable takes its initial value only on first composition, or from saved state
    // after recreation. A suggestion that arrives later does not overwrite what the fields already
    // hold.
    val street = rememberSaveable { mutableStateOf(address?.street.orEmpty()) }
    // For a suggested number "12/3" this is "12" and the next field gets "3". For "12" there is no
    // second part, so getOrNull gives null and the field starts empty. With no suggestion, both
    // fields start empty.
    val houseNumber = rememberSaveable { mutableStateOf(numberParts.getOrNull(0).orEmpty()) }
    val number = rememberSaveable { mutableStateOf(numberParts.getOrNull(1).orEmpty()) }
    val city = rememberSaveable { mutableStateOf(address?.city.orEmpty()) }
    val postalCode = rememberSaveable { mutableStateOf(address?.postalCode.orEmpty()) }
    // Re-run on every recomposition, so it follows each edit of the fields.
    val valid = model.isValidAddress(street.value, houseNumber.value, number.value, city.value, postalCode.value)

    // Keyed on finished, so the effect restarts when the success value changes and navigates only
    // when it turns true.
    LaunchedEffect(finished) {
        if (finished) {
            // Inclusive pop removes the suggestion route along with everything above it, so the
            // user returns to the screen before the suggestion step.
            controller.popBackStack(NavigationScreen.AddAddressSuggest.route, true)
        }
    }

    RbScaffold(
        navController = controller,
        title = stringResource(R.string.applications_wizard_step02_title_new_address),
        pageId = model.pageId,
        loading = loading == true,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.contacts_change_button_continue),
                buttonState = if (valid && enabled) ButtonState.Default else ButtonState.Disabled,
                onClick = {
                    model.submitAddress(street.value, houseNumber.value, number.value, city.value, postalCode.value)
                },
            )
        },
    ) {
        Column {
            TextInputUDS(value = street.value, onValueChange = { street.value = it }, label = stringResource(R.string.contacts_change_address_form_label_street), enabled = enabled)
            TextInputUDS(value = houseNumber.value, onValueChange = { houseNumber.value = it }, label = stringResource(R.string.contacts_change_address_form_label_house_number), enabled = enabled)
            TextInputUDS(value = number.value, onValueChange = { number.value = it }, label = stringResource(R.string.contacts_change_address_form_label_number), enabled = enabled)
            TextInputUDS(value = city.value, onValueChange = { city.value = it }, label = stringResource(R.string.contacts_change_address_form_label_city), enabled = enabled)
            TextInputUDS(value = postalCode.value, onValueChange = { postalCode.value = it }, label = stringResource(R.string.contacts_change_address_form_label_postal_code), enabled = enabled)
            // Errors are listed in the order street, city, house number, postal code, country, not
            // in field order, and null errors are skipped.
            errordata?.let { e ->
                listOfNotNull(e.streetError, e.cityError, e.houseNumberError, e.postalCodeError, e.countryError).forEach {
                    ContainedCellUDS(primaryText = it)
                }
            }
        }
    }

    // The dialog stays shown for as long as the model keeps failure true. Retry hands the work
    // back to the model, and leave pops one entry if the stack allows it.
    if (loadFailed)
        DecisionDialog(
            text = stringResource(
                R.string.application_error_loading_text
            ),
            rightDefaultButton = stringResource(R.string.application_error_loading_button_retry),
            leftOutlinedButton = stringResource(R.string.application_error_loading_button_leave),
            onRightDefaultButton = {
                model.retryAddContact()
            },
            onLeftOutlinedButton = {
                controller.popBackStackIfPossible()
            },
            orientation = ButtonStackOrientation.Vertical
        )
}

// Builds a two-character label from the given key.
private fun decodeFifth(i: Int): CharArray {
    val out = CharArray(2)
    // The second character is the key XORed with a fixed constant. Its code is then XORed again to
    // give the first character, so the first depends on the key only through the second.
    out[1] = ((15797 xor i).toChar())
    out[0] = ((out[1].code xor 25).toChar())
    return out
}
