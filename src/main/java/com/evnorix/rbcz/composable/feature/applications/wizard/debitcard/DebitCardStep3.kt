package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.utils.NumberInputFilter
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import cz.rb.app.smartphonebanking.R

/**
 * Third debit card wizard step: the weekly card-payment and ATM limits (at most the card type's
 * maxima) and internet payments, built from the step's handlers (limit fields, internet payment
 * toggle); continues through the view model's `goToNextStep()`.
 */
@Composable
fun DebitCardStep3(
    navController: NavHostController,
    viewModel: DebitCardStep3ViewModel = hiltViewModel(),
    onNavigateToStep: (step: Int) -> Unit,
    totalSteps: Int
) {
    val posLimit by viewModel.posLimitValue.observeAsState()
    val atmLimit by viewModel.atmLimitValue.observeAsState()
    val posLimitValid by viewModel.posLimitValid.observeAsState(true)
    val atmLimitValid by viewModel.atmLimitValid.observeAsState(true)
    val internetPayment by viewModel.ecommerceEnabled.observeAsState(false)
    val internetPaymentChangeAllowed by viewModel.ecommerceChangeAllowed.observeAsState(false)

    val onChangePosLimits = remember(viewModel) { { value: java.math.BigDecimal? -> viewModel.setPosLimitValue(value) } }
    val onChangeAtmLimits = remember(viewModel) { AtmLimitChangeHandler(viewModel) }
    val onChangeInternetPayment = remember(viewModel) { InternetPaymentChangeHandler(viewModel) }
    // The fields start from the limits the card type (or an earlier visit) gives.
    val posText = remember(posLimit == null) { PosLimitTextFieldInit(posLimit).invoke() }
    val atmText = remember(atmLimit == null) { AtmLimitTextFieldInit(atmLimit).invoke() }
    val onPosChange = remember(posText) { PosLimitFieldChangeListener(onChangePosLimits, posText) }
    val onAtmChange = remember(atmText) { AtmLimitFieldChangeListener(onChangeAtmLimits, atmText) }

    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(id = R.string.application_name_9_debit_card),
        totalSteps = totalSteps,
        content = {
            DebitCardStep3Text()
            TextInputUDS(
                value = posText.value.text,
                onValueChange = { onPosChange(TextFieldValue(it, TextRange(it.length))) },
                label = stringResource(id = R.string.applications_wizard_step03_DK_label_weekly_limit_pos),
                modifier = Modifier.fillMaxWidth(),
                state = if (posLimitValid) TextInputState.Default else TextInputState.Danger,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                maxLength = 8,
                inputFilters = listOf(NumberInputFilter()),
            )
            TextInputUDS(
                value = atmText.value.text,
                onValueChange = { onAtmChange(TextFieldValue(it, TextRange(it.length))) },
                label = stringResource(id = R.string.applications_wizard_step03_DK_label_weekly_limit_atm),
                modifier = Modifier.fillMaxWidth(),
                state = if (atmLimitValid) TextInputState.Default else TextInputState.Danger,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                maxLength = 8,
                inputFilters = listOf(NumberInputFilter()),
            )
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step03_DK_label_internet_payments)),
                trailing = ListCellUDSTrailing.Switch(checked = internetPayment),
                onClick = if (internetPaymentChangeAllowed) InternetPaymentToggle(onChangeInternetPayment, internetPayment) else null
            )
        },
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.applications_wizard_step01_DK_button_continue),
                onClick = DebitCardStep3GoToNextStep(viewModel)
            )
        },
    )
}
