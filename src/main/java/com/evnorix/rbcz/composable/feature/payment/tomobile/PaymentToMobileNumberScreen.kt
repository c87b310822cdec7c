package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Payment to a typed phone number: the prefix and number are stored as the recipient and the
 * account behind them is looked up. A found account goes on to the payment form; a number with
 * no account shows the invitation, which can be shared.
 */
@Composable
fun PaymentToMobileNumberScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: PaymentToMobileNumberViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val accountFound = viewModel.accountFound.observeAsState(false)
    val accountNotFound = viewModel.accountNotFound.observeAsState(false)
    val phonePrefixState = remember { mutableStateOf(viewModel.getFormattedPhoneNumber()) }
    val phoneNumberState = remember { mutableStateOf(viewModel.getPhoneNumber()) }
    val isLoadingDataActiveState = remember { mutableStateOf(false) }
    val valid = remember { mutableStateOf(isPhoneValid(phonePrefixState, phoneNumberState)) }
    val validate = { valid.value = isPhoneValid(phonePrefixState, phoneNumberState) }

    LaunchedEffect(accountFound.value, accountNotFound.value) {
        if (accountFound.value || accountNotFound.value) setLoadingData(isLoadingDataActiveState, false)
        if (accountFound.value) {
            viewModel.resetFlags()
            navController.navigate(NavigationScreen.PaymentToMobile.route)
        }
    }

    RbScaffold(
        scrollable = true,
        navController = navController,
        onNavigateUp = { viewModel.resetFlags() },
        title = stringResource(R.string.pnm_title),
        loading = isLoadingDataActiveState.value,
        pageId = PageId.APP_PNM_STEP1_PHONE,
        footer = {
            if (accountNotFound.value) {
                ScaffoldMainButton(text = stringResource(R.string.pnm_invitation_button_share)) {
                    viewModel.shareInvitation(context)
                }
            } else {
                ScaffoldMainButton(
                    text = stringResource(R.string.pnm_registration_step1_button_continue),
                    buttonState = if (valid.value) ButtonState.Default else ButtonState.Disabled,
                ) {
                    viewModel.saveRecipient(getPhonePrefix(phonePrefixState), getPhoneNumber(phoneNumberState))
                    setLoadingData(isLoadingDataActiveState, true)
                    viewModel.loadAccountName()
                }
            }
        },
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (accountNotFound.value) {
                ComposableSingletonsPaymentToMobileNumberScreenKt.lambda(this)
            } else {
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontal())) {
                    TextInputUDS(
                        value = getPhonePrefix(phonePrefixState),
                        onValueChange = {
                            phonePrefixState.setPhonePrefix(it.filter { c -> c.isDigit() })
                            validate()
                        },
                        label = stringResource(R.string.pnm_label_prefix),
                        modifier = Modifier.width(96.dp),
                        maxLength = 3,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    )
                    TextInputUDS(
                        value = getPhoneNumber(phoneNumberState),
                        onValueChange = {
                            phoneNumberState.setPhoneNumber(it.filter { c -> c.isDigit() })
                            validate()
                        },
                        label = stringResource(R.string.pnm_label_phone),
                        modifier = Modifier.weight(1f).padding(start = UnifiedDesignSystemTheme.spaces.horizontal()),
                        maxLength = 9,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    )
                }
            }
        }
    }
}

/** A prefix of one to three digits and a nine-digit number. */
private fun isPhoneValid(prefix: MutableState<String>, number: MutableState<String>): Boolean =
    getPhonePrefix(prefix).length in 1..3 && getPhoneNumber(number).length == 9

internal fun getPhonePrefix(state: MutableState<String>): String = state.value

internal fun getPhoneNumber(state: MutableState<String>): String = state.value

internal fun setLoadingData(state: MutableState<Boolean>, loading: Boolean) {
    state.value = loading
}

internal fun MutableState<String>.setPhoneNumber(number: String) {
    value = number
}

internal fun MutableState<String>.setPhonePrefix(prefix: String) {
    value = prefix
}
