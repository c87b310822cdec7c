/*
 * Renders an address-change form in which every input reads and writes a MutableState owned by the
 * caller, so the entered values outlive recomposition and stay visible to the caller. Each change
 * handler first stores the new text, then calls onValidate with all six current values and copies
 * the returned Boolean into continueEnabled, so that flag is recomputed after every edit. The
 * isForeign flag chooses between the domestic and foreign layouts: domestic mode caps the first
 * number at four characters and the postal code at five, shows numeric keyboards and the second
 * number field, and fixes the country. Foreign mode uses text keyboards with no cap, hides the
 * second number field and makes the country picker active. Error texts come from addressErrorData
 * and appear only under street, second number, city and postal code.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.garmeren.mobrix.design.input.select.SelectInputWithMessage
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.Country

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.CoroutineScope

/**
 * The caller must hold every MutableState across recompositions, because each field displays
 * state.value and writes back to it. onValidate always receives all six values, including
 * addressee when its field is hidden and houseNumber in foreign mode. Passing null for
 * addressErrorData shows no error messages. countries is used only to turn selectedCountryCode
 * into a display name.
 */
@Composable
internal fun ChangeAddressFormFields(
    shouldShowAddressee: Boolean,
    addressee: MutableState<String>,
    onValidate: (addressee: String, street: String, number: String, houseNumber: String, city: String, postalCode: String) -> Boolean,
    street: MutableState<String>,
    number: MutableState<String>,
    houseNumber: MutableState<String>,
    city: MutableState<String>,
    postalCode: MutableState<String>,
    addressErrorData: FormAddressErrorData?,
    isForeign: Boolean,
    selectedCountryCode: String?,
    continueEnabled: MutableState<Boolean>,
    countries: List<Country>,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
) {
    // The fields stack top to bottom in a fixed order: addressee, street, the number row, city,
    // postal code, then country.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Hiding the addressee field does not clear its state, so onValidate still receives
        // whatever addressee.value currently holds.
        if (shouldShowAddressee) {
            // The addressee field never shows an error, because its textInputMessage is fixed to
            // null, unlike the street, city and postal code fields.
            TextInputUDS(
                modifier = Modifier.fillMaxWidth(),
                value = addressee.value,
                label = stringResource(id = R.string.contacts_change_address_form_label_addressee),
                onValueChanged = { newAddressee ->
                    addressee.value = newAddressee
                    val isValid = onValidate(
                        addressee.value,
                        street.value,
                        number.value,
                        houseNumber.value,
                        city.value,
                        postalCode.value
                    )
                    continueEnabled.value = isValid
                },
                isEnabled = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                inputState = TextInputState.Default,
                shouldPreserveFormatTrailingSpace = false,
                textInputMessage = null,
                showLabelLimitInInteraction = false,
                sendMessageToHelpOnlyWhenInEditMode = false,
                isFullscreenDialog = false,
                backgroundColor = TextInputBackgroundColor.OnBaseline,
            )
        }
        // When addressErrorData.streetError is non-null, it is wrapped as an ErrorMessage with an
        // empty second argument, the same pattern used by the other fields that show errors.
        TextInputUDS(
            modifier = Modifier.fillMaxWidth(),
            value = street.value,
            label = stringResource(id = R.string.contacts_change_address_form_label_street),
            onValueChanged = { newStreet ->
                street.value = newStreet
                val isValid = onValidate(
                    addressee.value,
                    street.value,
                    number.value,
                    houseNumber.value,
                    city.value,
                    postalCode.value
                )
                continueEnabled.value = isValid
            },
            isEnabled = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            inputState = TextInputState.Default,
            shouldPreserveFormatTrailingSpace = false,
            textInputMessage = addressErrorData?.streetError?.let { TextInputMessage.ErrorMessage(it, "") },
            showLabelLimitInInteraction = false,
            sendMessageToHelpOnlyWhenInEditMode = false,
            isFullscreenDialog = false,
            backgroundColor = TextInputBackgroundColor.OnBaseline,
        )
        // Both number fields have weight 1f, so in domestic mode they split the row evenly. In
        // foreign mode the first field is the only weighted child and takes the whole width.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The domestic cap is enforced twice, by maxCharCount and by trimming in the handler.
            // Int.MAX_VALUE in foreign mode leaves the first number effectively unlimited.
            TextInputUDS(
                modifier = Modifier.weight(1f),
                value = number.value,
                label = stringResource(id = R.string.contacts_change_address_form_label_number1),
                onValueChanged = { newNumber ->
                    var newNum = newNumber
                    // Domestic addresses allow at most four characters
                    if (!isForeign && newNum.length > 4) {
                        // Trimming happens before the state write, so both the stored value and
                        // onValidate see the capped text. For example, pasting "12345" in domestic
                        // mode stores "1234", and the fifth character is dropped rather than the
                        // whole edit being rejected.
                        newNum = newNum.substring(0, 4)
                    }
                    number.value = newNum

                    val isValid = onValidate(
                        addressee.value,
                        street.value,
                        number.value,
                        houseNumber.value,
                        city.value,
                        postalCode.value
                    )
                    continueEnabled.value = isValid
                },
                isEnabled = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (isForeign) KeyboardType.Text else KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                inputState = TextInputState.Default,
                shouldPreserveFormatTrailingSpace = false,
                maxCharCount = if (isForeign) Int.MAX_VALUE else 4,
                textInputMessage = null,
                showLabelLimitInInteraction = false,
                sendMessageToHelpOnlyWhenInEditMode = false,
                isFullscreenDialog = false,
                backgroundColor = TextInputBackgroundColor.OnBaseline,
            )
            // In foreign mode this field is not composed, but houseNumber.value keeps any earlier
            // domestic input and is still passed to onValidate.
            if (!isForeign) {
                // Unlike the first number, this handler stores the text as given without trimming.
                // The only length limit passed here is maxCharCount = 4, and the keyboard is the
                // default type, not the numeric one.
                TextInputUDS(
                    modifier = Modifier.weight(1f),
                    value = houseNumber.value,
                    label = stringResource(id = R.string.contacts_change_address_form_label_number2),
                    onValueChanged = { newHousenumber ->
                        houseNumber.value = newHousenumber
                        val isValid = onValidate(
                            addressee.value,
                            street.value,
                            number.value,
                            houseNumber.value,
                            city.value,
                            postalCode.value
                        )
                        continueEnabled.value = isValid
                    },
                    isEnabled = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    inputState = TextInputState.Default,
                    shouldPreserveFormatTrailingSpace = false,
                    maxCharCount = 4,
                    textInputMessage = addressErrorData?.houseNumberError?.let {
                        // The houseNumberError text is shown with an empty second argument,
                        // matching the street, city and postal code errors.
                        TextInputMessage.ErrorMessage(
                            it,
                            ""
                        )
                    },
                    showLabelLimitInInteraction = false,
                    sendMessageToHelpOnlyWhenInEditMode = false,
                    isFullscreenDialog = false,
                    backgroundColor = TextInputBackgroundColor.OnBaseline,
                )
            }
        }
        // The city field has no length cap and no keyboard type override in either mode, and it
        // shows addressErrorData.cityError when that is present.
        TextInputUDS(
            value = city.value,
            label = stringResource(id = R.string.contacts_change_address_form_label_city),
            onValueChanged = { newCity ->
                city.value = newCity
                val isValid = onValidate(
                    addressee.value,
                    street.value,
                    number.value,
                    houseNumber.value,
                    city.value,
                    postalCode.value
                )
                continueEnabled.value = isValid
            },
            isEnabled = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            inputState = TextInputState.Default,
            shouldPreserveFormatTrailingSpace = false,
            textInputMessage = addressErrorData?.cityError?.let { TextInputMessage.ErrorMessage(it, "") },
            showLabelLimitInInteraction = false,
            sendMessageToHelpOnlyWhenInEditMode = false,
            isFullscreenDialog = false,
            backgroundColor = TextInputBackgroundColor.OnBaseline,
        )
        // The postal code follows the same domestic and foreign split as the first number, with a
        // cap of five instead of four, and shows postalCodeError when present.
        TextInputUDS(
            value = postalCode.value,
            label = stringResource(id = R.string.contacts_change_address_form_label_postal_code),
            onValueChanged = { newPostalCode ->
                var code = newPostalCode
                // Domestic postal codes have at most five characters
                if (!isForeign && code.length > 5) {
                    // The text is cut to its first five characters before it is stored and
                    // validated. For example, in domestic mode "110001" becomes "11000".
                    code = code.substring(0, 5)
                }
                postalCode.value = code

                val isValid = onValidate(
                    addressee.value,
                    street.value,
                    number.value,
                    houseNumber.value,
                    city.value,
                    postalCode.value
                )
                continueEnabled.value = isValid
            },
            isEnabled = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isForeign) KeyboardType.Text else KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            inputState = TextInputState.Default,
            shouldPreserveFormatTrailingSpace = false,
            maxCharCount = if (isForeign) Int.MAX_VALUE else 5,
            textInputMessage = addressErrorData?.postalCodeError?.let { TextInputMessage.ErrorMessage(it, "") },
            showLabelLimitInInteraction = false,
            sendMessageToHelpOnlyWhenInEditMode = false,
            isFullscreenDialog = false,
            backgroundColor = TextInputBackgroundColor.OnBaseline,
        )
        // In domestic mode the selector shows a fixed string resource, has no trailing picker icon
        // and is disabled. In foreign mode it is enabled, shows the picker icon, and a click opens
        // the picker bottom sheet through the given scaffold state and coroutine scope.
        SelectInputWithMessage(
            modifier = Modifier.fillMaxWidth(),
            value = if (isForeign) {
                // The value is the localizedName of the first country whose code equals
                // selectedCountryCode. It is null when no code is selected or no country in the
                // list matches, so the selector then shows no value.
                if (selectedCountryCode != null) countries.find { it.code == selectedCountryCode }?.localizedName else null
            } else stringResource(id = R.string.applications_wizard_step02_label_CZ_only),
            label = stringResource(id = R.string.contacts_change_address_form_label_country),
            trailingIcon = if (isForeign) SelectInputTrailing.Picker else null,
            isEnabled = isForeign,
            pickerTitle = stringResource(id = R.string.contacts_change_address_foreign_picker_title),
            backgroundColor = TextInputBackgroundColor.OnBaseline,
            onClicked = {
                openPickerBottomSheet(
                    bottomSheetScaffoldState,
                    coroutineScope,
                )
            },
        )
    }
}
