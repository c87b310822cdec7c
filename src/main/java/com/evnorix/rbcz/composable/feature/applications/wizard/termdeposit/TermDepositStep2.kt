/*
 * Shows the read-only summary step of the term deposit application wizard. It observes the view
 * model's LiveData values, renders them as labelled rows under one large header, adds a centred
 * HTML disclaimer and puts a confirm button in the footer. Data flows one way, from the model into
 * the UI: any change in an observed value recomposes the rows, and the only action sent back is
 * goToNextStep. ApplicationStepScreen hosts the content and footer slots and receives the step
 * callback and total step count. It is given an empty onBack lambda.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.TextHtml
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreen
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The view model defaults to the Hilt-provided instance for the current navigation entry, so
 * callers usually pass only the controller, the step callback and totalSteps.
 */
@Composable
fun TermDepositStep2(
    controller: NavHostController,
    model: TermDepositStep2ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    // observeAsState without an initial value yields null until the LiveData emits, so every row
    // below has to cope with null and falls back to an empty string or is left out.
    val selectedSourceAccount by model.selectedAccount.observeAsState()
    val amount by model.amount.observeAsState()
    val termDepositType by model.typeModel.observeAsState()
    val startDate by model.startDate.observeAsState()
    val selectedFrequency by model.period.observeAsState()
    val selectedCapType by model.interestCapType.observeAsState()
    ApplicationStepScreen(
        controller = controller,
        viewModel = model,
        title = stringResource(R.string.application_name_14_term_deposit),
        content = {
            HeaderWidget(
                stringResource(id = R.string.applications_wizard_step02_TD_label_summary),
                null,
                size = WidgetHeaderSize.Large,
                showDivider = false
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The trailing caption pairs the account's display name with its number plus
                    // bank code. With no account selected, both halves render as empty strings
                    // instead of hiding the row.
                    ListCellUDSLocalized(
                        label =
                            createLabel(stringResource(id = R.string.applications_wizard_step01_TD_label_account)),
                        trailing =
                            ListCellUDSTrailing.CaptionLabel(
                                selectedSourceAccount?.displayName ?: "",
                                selectedSourceAccount?.formattedAccountNumberWithBankCode
                                    ?: ""
                            ),
                        showDivider = false
                    )
                    PaymentSummaryGenericField(
                        label = stringResource(id = R.string.applications_wizard_step01_TD_label_type),
                        value = termDepositType?.typeText ?: "",
                        showDivider = true
                    )
                    // The suffix comes from the selected account's currency, so the amount and the
                    // account row always describe the same account. Either argument can be null
                    // here and is passed through unchanged.
                    PaymentSummaryGenericField(
                        label = stringResource(id = R.string.applications_wizard_step01_TD_label_amount),
                        value = FormattingUtils.formatWithSuffix(
                            amount, selectedSourceAccount?.selectedCurrency
                        ),
                        showDivider = true
                    )
                    // The LONG localized style makes the date text depend on the device locale. A
                    // null start date gives an empty value.
                    PaymentSummaryGenericField(
                        label = stringResource(id = R.string.applications_wizard_step02_TD_label_start_date),
                        value = startDate?.format(
                            DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                        ) ?: "",
                        showDivider = true
                    )
                    // The whole period value is passed to frequencyLabel, while the interest-rate
                    // row at the bottom uses only its frequency and count fields.
                    PaymentSummaryGenericField(
                        label = stringResource(id = R.string.applications_wizard_step01_TD_label_frequency),
                        value = selectedFrequency?.let { frequencyLabel(it) } ?: "",
                        showDivider = true
                    )

                    // The capitalisation choice has three states: null omits this row entirely,
                    // while true and false each select a different label.
                    if (selectedCapType != null) {
                        PaymentSummaryGenericField(
                            label = stringResource(R.string.applications_wizard_step01_TD_label_interest_capitalized),
                            value =
                                stringResource(
                                    if (selectedCapType == true) {
                                        // Chosen when selectedCapType is true.
                                        R.string.applications_wizard_step01_TD_label_interest_capitalized_account
                                    } else {
                                        // Chosen when selectedCapType is false. Because of the
                                        // null check above, this branch never runs for a missing
                                        // value.
                                        R.string.applications_wizard_step01_TD_label_interest_capitalized_td
                                    }
                                ),
                            showDivider = true
                        )
                    }
                    // This is the last row in the column, so it turns its divider off, as the
                    // account row at the top does.
                    PaymentSummaryGenericField(
                        label =
                            stringResource(id = R.string.applications_wizard_step02_TD_label_interest_rate_frequency),
                        value =
                            selectedFrequency?.let {
                                // frequencyText builds the text from the period's frequency and
                                // count. An unset period leaves the row empty but still visible.
                                frequencyText(it.frequency, it.count)
                            } ?: "",
                        showDivider = false
                    )
                }
            }
            TextHtml(
                modifier = Modifier
                    .padding(
                        horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                        vertical = UnifiedDesignSystemTheme.spaces.verticalPadding
                    ),
                text = stringResource(R.string.applications_wizard_step02_TD_label_disclaimer),
                style = UnifiedDesignSystemTheme.typography.body.merge(
                    TextStyle(textAlign = TextAlign.Center)
                )
            )
        },
        footer = {
            ScaffoldSwiperButton(
                text = stringResource(R.string.applications_wizard_step02_TD_button_confirm)
            ) {
                // Confirming only hands control back to the view model. This screen performs no
                // validation or navigation of its own.
                model.goToNextStep()
            }
        },
        onNavigateToStep = onNavigateToStep,
        totalSteps = totalSteps,
        onBack = {}
    )
}
