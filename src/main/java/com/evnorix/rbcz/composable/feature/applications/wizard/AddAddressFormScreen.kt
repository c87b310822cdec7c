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
import com.evnorix.rbcz.composable.feature.clientcontacts.renderChangeAddressFormScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen

import cz.rb.app.smartphonebanking.R

@Composable
fun AddAddressFormScreen(
    controller: NavHostController,
    model: AddAddressFormViewModel = hiltViewModel()
) {

    val address by model.suggestedAddress.observeAsState()
    val errordata by model.formErrors.observeAsState()
    // Starting at true keeps the form usable before the model emits, and keeps the later non-null
    // assertion from failing.
    val enabled by model.enabled.observeAsState(true)
    val finished by model.success.observeAsState(false)
    val loadFailed by model.failure.observeAsState(false)

    // Keyed on the flag, so the effect reruns only when it changes. The false initial value keeps
    // the first composition from popping.
    LaunchedEffect(finished) {
        if (finished) {
            // The inclusive flag also removes the AddAddressSuggest destination, so the user lands
            // on the screen before it.
            controller.popBackStack(NavigationScreen.AddAddressSuggest.route, true)
        }
    }

    renderChangeAddressFormScreen(
        controller = controller,
        titleRes = R.string.applications_wizard_step02_title_new_address,
        enabled = enabled!!,
        address = address,
        addressFormError = errordata,
        hideName = false,
        hideAddressee = false,
        hideLabelMainAddress = false,
        staticBannerWidget = listOf(),
        differentAddressLabel = String(decodeFifth((0x2311aebf xor 0x3a2290dd) - 115)).intern(),
        editMode = false,
        onValidate = { street, orientNumber, city, zipCode, country, addressLine ->
            model.validate(orientNumber, city, zipCode, country, addressLine)
        },
        onSave = { street, orientNumber, city, zipCode, country, addressLine ->
            model.save(orientNumber, city, zipCode, country, addressLine)
        },
        onCancel = {},
        onSaveDoNotSearch = {},
    )

    // The dialog stays part of the composition as long as the flag is true.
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
    // Only the low 16 bits of the result are kept as the character code.
    out[1] = ((15797 xor i).toChar())
    // This character is derived from the second one, so the second must be written first.
    out[0] = ((out[1].code xor 25).toChar())
    return out
}
