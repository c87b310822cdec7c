package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoAccountFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.IbanState
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * First step of a foreign payment: the recipient's account (IBAN or another format) and the
 * amount. Continuing asks the bank which form the payment takes (FPO or SEPA); once it is known,
 * the details step opens. A saved template can be used instead.
 */
@Composable
fun FpoPaymentScreen(navController: NavHostController, viewModel: FpoPaymentViewModel = hiltViewModel()) {
    // True once the countries are loaded; the view model's loadingState counts the requests in progress.
    val loaded = viewModel.getLoading().observeAsState(false)
    val busy = viewModel.loadingState.observeAsState(false)
    val ibanState = viewModel.getIbanState().observeAsState()
    val ibanError = viewModel.getIbanError().observeAsState()
    val nextEnabled = viewModel.getNextEnabled().observeAsState(false)
    val paymentData = PaymentScreenData.paymentData
    val iban = remember { mutableStateOf(paymentData?.narrative.orEmpty()) }
    val amountText = remember { mutableStateOf(paymentData?.amount?.toPlainString().orEmpty()) }
    val selectedTab = remember { mutableStateOf(FpoPaymentScreenData.accountFormat) }
    val tabs = FpoAccountFormatType.entries

    LaunchedEffect(nextEnabled.value) {
        if (nextEnabled.value) {
            viewModel.getNextEnabled().value = false
            navController.navigate(NavigationScreen.FpoPaymentDetails.route)
        }
    }

    val formValid = iban.value.isNotBlank() && ibanState.value != IbanState.Invalid &&
        (amountText.value.toBigDecimalOrNull()?.signum() ?: 0) > 0

    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.FPO_payment_form_header),
        loading = !loaded.value || busy.value,
        pageId = viewModel.getPageId(),
        footer = {
            Column {
                ScaffoldTextButton(text = stringResource(R.string.FPO_payment_form_button_templates)) {
                    LeaveToTemplatePickerAction({ storeForm(iban.value, amountText.value, selectedTab.value) }, navController)()
                }
                ScaffoldMainButton(
                    text = stringResource(R.string.FPO_payment_form_button_continue),
                    buttonState = if (formValid) ButtonState.Default else ButtonState.Disabled,
                ) {
                    storeForm(iban.value, amountText.value, selectedTab.value)
                    viewModel.detectPaymentForm()
                }
            }
        },
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            PaymentScreenData.selectedAccount?.let { account ->
                rowValueListItem(
                    stringResource(R.string.FPO_payment_form_label_source_account),
                    account.displayName.orEmpty(),
                )
            }
            SegmentedTabUDS(
                tabs = tabs.map { tab ->
                    TabUDS({
                        selectedTab.value = tab
                        viewModel.updateCurrencyForFormat(tab)
                        viewModel.validateIban(iban.value, tab, iban.value.isEmpty())
                    }, stringResource(tab.title))
                },
                scrollable = false,
                modifier = Modifier.fillMaxWidth().padding(bottom = UnifiedDesignSystemTheme.spaces.horizontal()),
                selectedTab = tabs.indexOf(selectedTab.value),
            )
            TextInputUDS(
                value = iban.value,
                onValueChange = {
                    iban.value = it.uppercase().filter { c -> !c.isWhitespace() }
                    viewModel.validateIban(iban.value, selectedTab.value, iban.value.isEmpty())
                },
                label = stringResource(
                    if (selectedTab.value == FpoAccountFormatType.Iban) R.string.FPO_payment_form_label_IBAN
                    else R.string.FPO_payment_form_label_nonIBAN
                ),
                modifier = Modifier.fillMaxWidth().padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontal()),
                message = ibanError.value?.let { TextInputMessage.InfoMessage(it) },
                state = when (ibanState.value) {
                    IbanState.Invalid -> TextInputState.Danger
                    IbanState.Valid -> TextInputState.Success
                    else -> TextInputState.Default
                },
                maxLength = 34,
            )
            TextInputUDS(
                value = amountText.value,
                onValueChange = { typed ->
                    amountText.value = typed.replace(',', '.').filter { it.isDigit() || it == '.' }
                },
                label = stringResource(R.string.FPO_payment_form_label_amount),
                modifier = Modifier.fillMaxWidth().padding(UnifiedDesignSystemTheme.spaces.horizontal()),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
        }
    }
}

/** Keeps the typed account, its format and the amount in the shared payment data. */
private fun storeForm(iban: String, amount: String, format: FpoAccountFormatType) {
    FpoPaymentScreenData.accountFormat = format
    PaymentScreenData.paymentData?.apply {
        narrative = iban
        this.amount = amount.toBigDecimalOrNull()
    }
}
