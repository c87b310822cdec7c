package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.Input
import com.garmeren.mobrix.design.input.InputState
import com.garmeren.mobrix.design.input.InputTypes
import com.garmeren.mobrix.design.input.ValueMode
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

internal fun readCountryCode(countryCode: MutableState<String>): String = countryCode.value

internal fun readPhoneNumber(phoneNumber: MutableState<String>): String = phoneNumber.value

internal fun writeCountryCode(countryCode: MutableState<String>, value: String) {
    countryCode.value = value
}

internal fun writePhoneNumber(phoneNumber: MutableState<String>, value: String) {
    phoneNumber.value = value
}

internal fun writeIsValid(isValid: MutableState<Boolean>, value: Boolean) {
    isValid.value = value
}

/**
 * Stateless phone form: the country code and the number are entered apart, validated together by
 * [onValidate] and saved joined. A non-null [errorMessage] is shown under the number.
 */
@Composable
fun ChangePhoneScreen(
    navController: NavHostController,
    @StringRes title: Int,
    onSaveClick: (value: String) -> Unit,
    onValidate: (code: String, number: String) -> Boolean,
    loading: Boolean = false,
    @StringRes errorMessage: Int? = null,
) {
    val countryCode = rememberSaveable(init = CountryCodeStateInitializer)
    val phoneNumber = rememberSaveable(init = PhoneNumberStateInitializer)
    val isValid = remember { mutableStateOf(onValidate(countryCode.value, phoneNumber.value)) }

    RbScaffold(
        navController = navController,
        scrollable = true,
        title = stringResource(title),
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.contacts_change_button_save),
                buttonState = when {
                    loading -> ButtonState.Loading
                    isValid.value -> ButtonState.Default
                    else -> ButtonState.Disabled
                },
                onClick = ChangePhoneSaveAction(onSaveClick, countryCode, phoneNumber),
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Input(
                    modifier = Modifier.padding(vertical = 16.dp),
                    value = countryCode.value,
                    valueMode = ValueMode.Editable(
                        onValueChange = CountryCodeChangeHandler(onValidate, countryCode, phoneNumber, isValid),
                    ),
                )
                Input(
                    modifier = Modifier.padding(vertical = 16.dp),
                    value = phoneNumber.value,
                    valueMode = ValueMode.Editable(
                        onValueChange = PhoneNumberChangeHandler(onValidate, phoneNumber, countryCode, isValid),
                    ),
                    helper = InputTypes.Helper.text(
                        text = errorMessage?.let { stringResource(it) },
                    ),
                    state = InputState.fromTruthy { errorMessage != null },
                )
            }
        },
    )
}

/**
 * The change type and request are written to ClientContactsScreenData before navigating, as for
 * the e-mail, because the certification screen is reached with no arguments.
 */
@Composable
fun ChangePhoneScreen(
    navController: NavHostController,
    viewModel: ChangePhoneViewModel = hiltViewModel(),
) = ChangePhoneScreen(
    navController = navController,
    title = R.string.contacts_change_phone_form_title,
    onSaveClick = { value ->
        // The phone type key, built as ChangeContactCertificationScreen matches it.
        val chars = CharArray(5)
        chars[0] = (0x6981 xor 0x69f1).toChar()
        chars[3] = (chars[0].code xor 0x1e).toChar()
        chars[2] = (chars[0].code xor 0x1f).toChar()
        chars[1] = (chars[0].code xor 0x18).toChar()
        chars[4] = (chars[3].code xor 0xb).toChar()
        ClientContactsScreenData.changeMessage = String(chars).intern()
        ClientContactsScreenData.changeRequest = viewModel.buildRequest(value)
        navController.navigateTo(NavigationScreen.ChangeContactCertification)
    },
    onValidate = viewModel::isValid,
)
