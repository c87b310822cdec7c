@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.slider.SliderUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.accountCard
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * First step of the pre-approved cash loan: the amount and the number of instalments within the offer's allowed
 * combinations, the account the loan is paid to, and the payment insurance when the offer has one. Continuing with
 * the insurance chosen shows its notice in the sheet first; the sheet's button goes on.
 */
@Composable
internal fun NonPurposeLoanStep1(
    navController: NavHostController,
    viewModel: NonPurposeLoanStep1ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    val bankAccounts by viewModel.bankAccounts.observeAsState()
    val selectedBankAccount = viewModel.selectedBankAccount.observeAsState()
    val params by viewModel.loanOfferParams.observeAsState()
    val amount by viewModel.amount.observeAsState()
    val paymentCount by viewModel.paymentCount.observeAsState()
    val insurance by viewModel.applicationInsurance.observeAsState()
    val insuranceOffered by viewModel.insuranceChecked.observeAsState(false)
    val insuranceInterested by viewModel.insuranceInterested.observeAsState(false)
    val offerParamsLoading by viewModel.offerParamsLoading.observeAsState(false)

    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
    )
    // One sheet serves both the account picker and the insurance notice.
    val showAccountsBottomSheet = remember { mutableStateOf(false) }
    val showInsuranceBottomSheet = remember { mutableStateOf(false) }
    val showInsurance = remember { derivedStateOf { insuranceOffered && insuranceInterested } }

    CommonApplicationStep(
        navController = navController,
        viewModel = viewModel,
        onNavigateToStep = onNavigateToStep,
        title = stringResource(R.string.applications_wizard_micro_loan_title),
        totalSteps = totalSteps,
        content = {
            val shownAmount = amount
            val offer = params
            if (shownAmount != null && offer != null) {
                HeaderWidget(
                    title = stringResource(R.string.applications_wizard_step01_04_micro_label_loan_amount),
                    size = WidgetHeaderSize.Large,
                ) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_label_loan_amount)),
                            trailing = ListCellUDSTrailing.Value(FormattingUtils.formatSigned(shownAmount.amount, shownAmount.currencyId, true)),
                        )
                        SliderUDS(
                            value = shownAmount.amount?.toFloat() ?: 0f,
                            onValueChange = AmountChangeListener(AmountUpdateHandler(viewModel)),
                            valueRange = (offer.minimumAmount?.toFloat() ?: 0f)..(offer.maximumAmount?.toFloat() ?: 0f),
                            stepValue = 1000f,
                            modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                            leftLabel = FormattingUtils.formatSigned(offer.minimumAmount, shownAmount.currencyId, true),
                            rightLabel = FormattingUtils.formatSigned(offer.maximumAmount, shownAmount.currencyId, true),
                        )
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_loa_label_instalments)),
                            trailing = ListCellUDSTrailing.Value(paymentCount?.toString().orEmpty()),
                        )
                        val combinations = offer.allowedCombinations.orEmpty().sortedBy { it.instalmentCount }
                        if (combinations.size > 1) {
                            SliderUDS(
                                value = combinations.indexOfFirst { it.instalmentCount == paymentCount }.coerceAtLeast(0).toFloat(),
                                onValueChange = PaymentCountSelector(PaymentCountHandler(viewModel), combinations),
                                valueRange = 0f..(combinations.size - 1).toFloat(),
                                stepValue = 1f,
                                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                                leftLabel = combinations.first().instalmentCount.toString(),
                                rightLabel = combinations.last().instalmentCount.toString(),
                            )
                        }
                        offer.instalments?.let { instalments ->
                            ListCellUDSLocalized(
                                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_loa_label_instalment)),
                                trailing = ListCellUDSTrailing.Label(FormattingUtils.formatSigned(instalments.amount, shownAmount.currencyId, true)),
                            )
                        }
                    }
                }
            }

            accountCard(
                account = selectedBankAccount.value,
                currency = selectedBankAccount.value?.selectedCurrency,
                accounts = bankAccounts,
                showArrow = false,
                label = stringResource(R.string.applications_wizard_step01_04_loa_label_on_account),
                showBalance = false,
                onClick = ShowAccountsSheetAction(bottomSheetScaffoldState, coroutineScope, showAccountsBottomSheet, showInsuranceBottomSheet),
            )

            // The payment insurance, only when the offer has one: chosen or not, with its fee.
            insurance?.takeIf { insuranceOffered }?.let {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.CaptionLabel(
                        stringResource(R.string.loans_label_insurance_ppi),
                        stringResource(R.string.applications_wizard_step01_04_micro_label_insurance_fee) + " " +
                            FormattingUtils.formatSigned(it.insuranceFee.amount, it.insuranceFee.currencyId, true),
                    ),
                    trailing = ListCellUDSTrailing.Switch(insuranceInterested),
                    onListCellClick = InsuranceToggle(InsuranceInterestHandler(viewModel), insuranceInterested),
                )
            }
        },
        footer = {
            ScaffoldMainButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                text = stringResource(R.string.applications_wizard_button),
                buttonState = if (offerParamsLoading) ButtonState.Loading else ButtonState.Default,
                onClick = NonPurposeLoanStep1OnContinue(
                    bottomSheetScaffoldState,
                    coroutineScope,
                    viewModel,
                    showInsurance,
                    showInsuranceBottomSheet,
                    showAccountsBottomSheet,
                ),
            )
        },
        bottomSheetContent = {
            if (showInsuranceBottomSheet.value) {
                Text(
                    text = stringResource(R.string.insurance_loan_MICRO_alert),
                    modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.screenPadding),
                    style = UnifiedDesignSystemTheme.typography.textBody,
                )
            } else {
                AccountsBottomSheetContent(
                    accounts = bankAccounts.orEmpty(),
                    selectedAccountId = selectedBankAccount.value?.accountId,
                    onAccountClicked = NonPurposeLoanStep1OnAccountSelected(
                        viewModel,
                        bottomSheetScaffoldState,
                        coroutineScope,
                        selectedBankAccount,
                    ),
                )
            }
        },
        bottomSheetFooter = {
            if (showInsuranceBottomSheet.value) {
                ScaffoldMainButton(
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                    text = stringResource(R.string.loans_insurance_button_continue),
                    onClick = NonPurposeLoanStep1SheetContinue(viewModel),
                )
            } else {
                ScaffoldSubButton(
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                    text = stringResource(R.string.button_close),
                    onClick = NonPurposeLoanStep1SheetClose(bottomSheetScaffoldState, coroutineScope),
                )
            }
        },
        bottomSheetHeader = {},
        bottomSheetScaffoldState = bottomSheetScaffoldState,
    )
}
