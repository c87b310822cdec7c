/*
 * Adapts the shared address-suggestion screen for the applications wizard with its own title,
 * selection handler and suggestion filter. Choosing an address stores it in the shared
 * ClientContactsScreenData object and re-enables updates there before navigating to the address
 * form.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.clientcontacts.ChangeAddressSuggestScreen
import com.evnorix.rbcz.composable.feature.clientcontacts.ChangeAddressSuggestViewModel
import com.evnorix.rbcz.composable.feature.clientcontacts.ClientContactsScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

/**
 * The second argument passed to changeAddressAction is ignored.
 */
@Composable
fun AddAddressSuggestScreen(
    controller: NavHostController,
    model: ChangeAddressSuggestViewModel = hiltViewModel()
) = ChangeAddressSuggestScreen(
    controller = controller,
    titleId = R.string.applications_wizard_step02_title_new_address,
    changeAddressSuggestViewModel = model,
    changeAddressAction = { address, _ ->
        ClientContactsScreenData.suggestedAddress = address
        ClientContactsScreenData.rstsUpdateDisabled = false
        navigateTo(controller, NavigationScreen.AddAddressForm)
    },
    filterSuggestion = { addresses ->
        // Keep at most five suggestions whose country matches the expected code
        addresses.filter {
            // The compared code is built at run time from XORed constants, second character first,
            // then interned.
            val countryChars = CharArray(2)
            countryChars[1] = (0x6962 xor 0x6938).toChar()
            countryChars[0] = (countryChars[1].code xor 0x19).toChar()
            it.country == String(countryChars).intern()
        }.take(5)
    }
)
