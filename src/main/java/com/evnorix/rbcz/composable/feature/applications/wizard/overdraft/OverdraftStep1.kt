/*
 * Renders the first step of an application wizard inside CommonApplicationStep: an amount slider
 * bounded by the loan offer parameters, an interest calculation once a float rate is known, and a
 * card for choosing the account. All screen state comes from OverdraftStep1ViewModel LiveData
 * observed as Compose state. The slider writes straight back to viewModel.amount, while an account
 * choice goes through setSelectedAccount. The account card opens a bottom sheet listing the
 * suggested accounts, which hides after a pick or on its close button.
 * ApplicationStepScreenData.applicationId must be set before composition, because the title and an
 * extra current-limit row depend on it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.accountCard
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.response.FloatInterestRate
import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamsResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/**
 * Gathers the view model state, chooses the title from the application id and fills the content,
 * footer and bottom-sheet slots of CommonApplicationStep. Navigation to other steps is left to
 * CommonApplicationStep through navController and onNavigateToStep. Moving forward goes through
 * viewModel.goToNextStep.
 */
@Composable
fun OverdraftStep1(
        navController: NavHostController,
        viewModel: OverdraftStep1ViewModel = hiltViewModel(),
        onNavigateToStep: (Int) -> Unit,
        totalSteps: Int,
) {
    // observeAsState without an initial value yields null until the LiveData emits, so each
    // consumer below must cope with null.
    val suggestedAccounts by viewModel.suggestedAccounts.observeAsState()
    val selectedAccount by viewModel.selectedAccount.observeAsState()
    val params by viewModel.loanOfferParams.observeAsState()
    val amount by viewModel.amount.observeAsState()
    // Defaults to false, so the main button starts in its default state before the first loading
    // value arrives.
    val recalculating by viewModel.loading.observeAsState(false)

    // show and hide on the sheet state are suspend functions, so click handlers launch them in
    // this scope, which is tied to this composition.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and opens only from the account card click.
    val bottomSheetScaffoldState =
            rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
            )

    // requireNotNull throws IllegalArgumentException when the id is null, so this step cannot
    // compose without an application id already stored in ApplicationStepScreenData.
    val applicationId =
            requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) {
                // The message lambda runs only when the check fails, so the text is assembled only
                // on that path. The argument is a fixed expression, so the same text comes out on
                // every call.
                String(stepApplicationIdErrorChars((-12 - 1683000427) xor 0xe76a148c.toInt())).intern()
            }

    // Every slot below reads the same observed values, so a LiveData emission recomposes the
    // content, footer and sheet together.
    CommonApplicationStep(
            navController = navController,
            viewModel = viewModel,
            onNavigateToStep = onNavigateToStep,
            title =
                    stringResource(
                            if (applicationId == 12) {
                                // Application id 12 uses this title, and every other id falls
                                // through to the else branch.
                                R.string.applications_wizard_micro_ktk_title
                            } else {
                                R.string.applications_wizard_micro_ktk_topup_title
                            }
                    ),
            totalSteps = totalSteps,
            content = {
                AmountPart(amount, params) { viewModel.amount.value = it }

                // the calculation part is shown only once the loan offer params are available
                params?.floatInterestRate?.let { rate ->
                    CalculationPart(floatInterestRate = rate)
                }

                accountCard(
                        account = selectedAccount,
                        currency = selectedAccount?.selectedCurrency,
                        accounts = suggestedAccounts,
                        showArrow = false,
                        label = stringResource(R.string.applications_wizard_step01_04_micro_ktk_label_account),
                        showBalance = false,
                        onClick = {
                            coroutineScope.launch { bottomSheetScaffoldState.show() }
                        },
                        tag = String(accountCardTagChars(1287000045 - 845991851 - 65)).intern(),
                )
            },
            footer = {
                ScaffoldMainButton(
                        modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                        onClick = { viewModel.goToNextStep() },
                        text = stringResource(R.string.applications_wizard_button),
                        buttonState =
                                if (recalculating) {
                                    // While the view model reports loading, the main button shows
                                    // its loading state.
                                    ButtonState.Loading
                                } else {
                                    ButtonState.Default
                                },
                )
            },
            bottomSheetContent = @Composable {
                // Updates the view model only when the tapped account differs from the current
                // one. With nothing selected, selectedAccount?.accountId is null, so any tap
                // selects. The sheet hides in both cases.
                val onAccountSelected: (BankAccount) -> Unit = { account ->
                    if (account.id != selectedAccount?.accountId) {
                        viewModel.setSelectedAccount(BankAccountWithCurrency.createFromAccount(account))
                    }
                    coroutineScope.launch { bottomSheetScaffoldState.hide() }
                }
                // orEmpty turns a not-yet-emitted null list into an empty one, so the sheet shows
                // no rows instead of failing.
                AccountsBottomSheetContent(
                        accounts = suggestedAccounts.orEmpty(),
                        selectedAccountId = selectedAccount?.accountId,
                        onAccountClicked = onAccountSelected
                )
            },
            bottomSheetFooter = {
                ScaffoldSubButton(
                        modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                        text = stringResource(R.string.button_close),
                        onClick = {
                            coroutineScope.launch { bottomSheetScaffoldState.hide() }
                        },
                )
            },
            bottomSheetHeader = {},
            bottomSheetScaffoldState = bottomSheetScaffoldState,
    )
}

/**
 * Draws the amount block, with a value row, a slider between the offer limits and an optional
 * current-limit row. It stays empty until both the amount and the offer params are known. Each
 * slider move hands a new Amount to onAmountChange, and the caller stores it in the view model.
 */
@Composable
private fun AmountPart(
        amount: Amount?,
        params: LoanOfferParamsResponse?,
        onAmountChange: (Amount) -> Unit,
) {
    // Both values come from separate LiveData sources that may emit at different times; until both
    // are present nothing is drawn.
    if (amount != null && params != null) {
        HeaderWidget(
                title = stringResource(R.string.applications_wizard_step01_04_micro_ktk_label_amount),
                size = WidgetHeaderSize.Large,
        ) {
            Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                // The value row formats the amount in the amount's own currencyId.
                ListCellUDSLocalized(
                        label =
                                ListCellUDSLabel.Label(
                                        text =
                                                stringResource(
                                                        R.string.applications_wizard_step01_04_micro_ktk_label_amount,
                                                ),
                                ),
                        trailing =
                                ListCellUDSTrailing.Value(
                                        value =
                                                FormattingUtils.formatSigned(
                                                        amount.amount,
                                                        amount.currencyId,
                                                        true,
                                                ),
                                ),
                )
                // The slider's edge labels use this fixed currency id, not amount.currencyId. The
                // two therefore match only if the amount carries the same id.
                val limitsCurrencyId =
                        String(limitsCurrencyChars(2085739957 - 157935519 - 63)).intern()
                // The slider works in Float, so amounts round once they pass 16,777,216, the
                // largest range where Float holds every integer exactly. On change,
                // `Float.toBigDecimal` goes through the float's text form, so 25000f becomes
                // BigDecimal 25000.0 with scale 1. The new Amount keeps the current `currencyId`.
                SliderUDS(
                        value = amount.amount?.toFloat() ?: 0f,
                        onValueChange = { value -> onAmountChange(Amount(value.toBigDecimal(), amount.currencyId)) },
                        valueRange =
                                (params.minimumAmount?.toFloat() ?: 0f)..
                                        (params.maximumAmount?.toFloat() ?: 0f),
                        modifier =
                                Modifier.padding(
                                        top = UnifiedDesignSystemTheme.spaces.medium,
                                        bottom = UnifiedDesignSystemTheme.spaces.large,
                                ),
                        stepValue = 1000f,
                        leftLabel =
                                FormattingUtils.formatSigned(
                                        params.minimumAmount,
                                        limitsCurrencyId,
                                        true,
                                ),
                        rightLabel =
                                FormattingUtils.formatSigned(
                                        params.maximumAmount,
                                        limitsCurrencyId,
                                        true,
                                ),
                )
                // Repeats the same not-null check as the caller, so this block has the same
                // precondition of a stored application id.
                val applicationId =
                        requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) {
                            // As with the other error text, this message is built only when the id
                            // is missing.
                            String(amountPartApplicationIdErrorChars(534966437 - 38043545 - 96)).intern()
                        }
                // Only application id 13 gets the extra row showing the existing loan's limit. A
                // missing currentLoan passes null on to formatSigned.
                if (applicationId == 13) {
                    ListCellUDSLocalized(
                            label =
                                    ListCellUDSLabel.Label(
                                            text =
                                                    stringResource(
                                                            R.string.applications_wizard_step01_04_micro_ktk_label_actual_amount,
                                                    ),
                                    ),
                            trailing =
                                    ListCellUDSTrailing.Label(
                                            text =
                                                    FormattingUtils.formatSigned(
                                                            params.currentLoan
                                                                    ?.limitAmount,
                                                            amount.currencyId,
                                                            true,
                                                    ),
                                    ),
                    )
                }
            }
        }
    }
}

/**
 * Shows two rows from one FloatInterestRate: the total rate with its base-rate type, and the base
 * rate on its own. Only the first row draws a divider below it.
 */
@Composable
private fun CalculationPart(floatInterestRate: FloatInterestRate) {
    HeaderWidget(
            title = stringResource(R.string.applications_wizard_step01_loa_label_calculation),
            size = WidgetHeaderSize.Large,
    ) {
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {
            // The trailing text is joined as base-rate type, separator, formatted rate and
            // annual-percent suffix, in that order.
            ListCellUDSLocalized(
                    label =
                            ListCellUDSLabel.Label(
                                    text =
                                            stringResource(
                                                    R.string.applications_wizard_step01_04_label_rate,
                                            ),
                            ),
                    trailing =
                            ListCellUDSTrailing.Label(
                                    text =
                                            floatInterestRate.baseRateType +
                                                    String(rateSeparatorChars((-37 - 478675709) xor 0x8dcc9d44.toInt())).intern() +
                                                    FormattingUtils.formatRate(floatInterestRate.rate) +
                                                    stringResource(
                                                            R.string.applications_annual_percent,
                                                    ),
                            ),
                    showDivider = true,
            )
            // Here the base-rate type goes into the label after a one-character separator, and the
            // trailing side shows baseRate rather than rate.
            ListCellUDSLocalized(
                    label =
                            ListCellUDSLabel.Label(
                                    text =
                                            stringResource(
                                                    R.string.applications_wizard_step04_micro_ktk_label_pribor_rate,
                                            ) +
                                                    String(baseRateSeparatorChars(1891055387 - 1222569092 + 20)).intern() +
                                                    floatInterestRate.baseRateType,
                            ),
                    trailing =
                            ListCellUDSTrailing.Label(
                                    text =
                                            FormattingUtils.formatRate(floatInterestRate.baseRate) +
                                                    stringResource(
                                                            R.string.applications_annual_percent,
                                                    ),
                            ),
            )
        }
    }
}

/**
 * Returns three chars. cs[2] comes from the argument XORed with a constant, and the other two are
 * XORed from cs[2]. The result depends only on i, and the caller passes a fixed value, so the text
 * never varies; intern at the call site returns the shared instance.
 */
private fun limitsCurrencyChars(i: Int): CharArray {
    val cs = CharArray(3)
    cs[2] = (0xfffff59c.toInt() xor i).toChar()
    cs[1] = (cs[2].code xor 0x11).toChar()
    cs[0] = (cs[2].code xor 8).toChar()
    return cs
}

/**
 * Fills all 24 slots from a single seed, cs[8], which is the argument XORed with a constant. Every
 * later slot is an earlier slot XORed with a fixed mask, so each slot must be filled after the
 * slots it reads. Reordering the assignments would read unset chars, which are zero.
 */
private fun amountPartApplicationIdErrorChars(i: Int): CharArray {
    val cs = CharArray(24)
    cs[8] = (0x708c xor i).toChar()
    cs[16] = (cs[8].code xor 0x41).toChar()
    cs[4] = (cs[16].code xor 8).toChar()
    cs[2] = (cs[4].code xor 0x18).toChar()
    cs[23] = (cs[4].code xor 0x47).toChar()
    cs[22] = (cs[2].code xor 0x1d).toChar()
    cs[9] = (cs[2].code xor 7).toChar()
    cs[14] = (cs[2].code xor 0x51).toChar()
    cs[12] = (cs[8].code xor 0x55).toChar()
    cs[10] = (cs[4].code xor 8).toChar()
    cs[11] = (cs[14].code xor 0x4c).toChar()
    cs[1] = (cs[23].code xor 0x4b).toChar()
    cs[13] = (cs[2].code xor 0x14).toChar()
    cs[6] = (cs[8].code xor 0x45).toChar()
    cs[15] = (cs[22].code xor 0x1b).toChar()
    cs[0] = (cs[23].code xor 0x7c).toChar()
    cs[19] = (cs[4].code xor 7).toChar()
    cs[17] = (cs[8].code xor 0x53).toChar()
    cs[5] = (cs[10].code xor 0x13).toChar()
    cs[7] = (cs[16].code xor 5).toChar()
    cs[20] = (cs[8].code xor 0x55).toChar()
    cs[18] = (cs[9].code xor 0x56).toChar()
    cs[3] = (cs[6].code xor 0x10).toChar()
    cs[21] = (cs[13].code xor 9).toChar()
    return cs
}

/**
 * Seeds cs[2] from the argument. XOR with 0 makes cs[0] a copy of cs[2], and cs[1] differs from it
 * by one mask.
 */
private fun rateSeparatorChars(i: Int): CharArray {
    val cs = CharArray(3)
    cs[2] = (0x61ba xor i).toChar()
    cs[0] = (cs[2].code xor 0).toChar()
    cs[1] = (cs[2].code xor 0xb).toChar()
    return cs
}

/**
 * Builds a one-char array from the argument XORed with a constant. Both call sites in
 * CalculationPart use its result only through intern.
 */
private fun baseRateSeparatorChars(i: Int): CharArray {
    return charArrayOf((0x4a8b xor i).toChar())
}

/**
 * Same scheme as the other 24-char builder, but seeded at cs[19]. Several slots chain through
 * cs[1] and cs[13], so cs[19] and then cs[1] must be set before anything that reads them.
 */
private fun stepApplicationIdErrorChars(i: Int): CharArray {
    val cs = CharArray(24)
    cs[19] = (0x676b xor i).toChar()
    cs[8] = (cs[19].code xor 0x4e).toChar()
    cs[15] = (cs[19].code xor 0x19).toChar()
    cs[2] = (cs[19].code xor 0x1f).toChar()
    cs[4] = (cs[19].code xor 7).toChar()
    cs[1] = (cs[19].code xor 0xb).toChar()
    cs[23] = (cs[1].code xor 0x4b).toChar()
    cs[13] = (cs[1].code xor 0).toChar()
    cs[21] = (cs[13].code xor 9).toChar()
    cs[18] = (cs[13].code xor 0x45).toChar()
    cs[12] = (cs[1].code xor 0x10).toChar()
    cs[6] = (cs[12].code xor 0x10).toChar()
    cs[14] = (cs[19].code xor 0x4e).toChar()
    cs[16] = (cs[13].code xor 4).toChar()
    cs[10] = (cs[19].code xor 0xf).toChar()
    cs[7] = (cs[4].code xor 0xd).toChar()
    cs[9] = (cs[1].code xor 0x13).toChar()
    cs[3] = (cs[13].code xor 0x10).toChar()
    cs[20] = (cs[19].code xor 0x1b).toChar()
    cs[11] = (cs[16].code xor 0xd).toChar()
    cs[17] = (cs[19].code xor 0x1d).toChar()
    cs[22] = (cs[2].code xor 0x1d).toChar()
    cs[5] = (cs[21].code xor 0x1e).toChar()
    cs[0] = (cs[13].code xor 0x37).toChar()
    return cs
}

/**
 * Seeds cs[4] from the argument and derives the rest by XOR chains. cs[10] equals cs[4] because
 * its mask is 0. cs[2] and cs[17] are the same char, as are cs[13] and cs[16], since each pair
 * uses the same source and mask. The fixed argument makes the account card tag identical on every
 * composition.
 */
private fun accountCardTagChars(i: Int): CharArray {
    val cs = CharArray(18)
    cs[4] = (0x4040 xor i).toChar()
    cs[7] = (cs[4].code xor 3).toChar()
    cs[8] = (cs[7].code xor 3).toChar()
    cs[12] = (cs[4].code xor 2).toChar()
    cs[15] = (cs[12].code xor 0xd).toChar()
    cs[11] = (cs[8].code xor 0xf).toChar()
    cs[0] = (cs[15].code xor 0xf).toChar()
    cs[1] = (cs[7].code xor 1).toChar()
    cs[10] = (cs[4].code xor 0).toChar()
    cs[13] = (cs[12].code xor 6).toChar()
    cs[9] = (cs[11].code xor 2).toChar()
    cs[17] = (cs[9].code xor 0x18).toChar()
    cs[2] = (cs[9].code xor 0x18).toChar()
    cs[5] = (cs[10].code xor 0xd).toChar()
    cs[14] = (cs[17].code xor 0xb).toChar()
    cs[16] = (cs[12].code xor 6).toChar()
    cs[3] = (cs[13].code xor 0x10).toChar()
    cs[6] = (cs[8].code xor 0x1e).toChar()
    return cs
}
