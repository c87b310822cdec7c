/*
 * Builds the settings form for one alert from Compose state holders passed in by the caller, so
 * each `.value` read inside `invoke` recomposes the form when that holder changes. The alert type
 * decides which rows appear. The header, the type cell and the account row are always shown, while
 * the currency, card, balance-limit and amount rows depend on the type value. The form never opens
 * a dialog itself: taps only set the matching `open…Dialog` flag to true. Typed amounts go to
 * `viewModel.setAmount`, and the form then shows whatever `amount` and `amountError` hold.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.TruncationType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.select.SelectInputUDS
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.AlertHelper
import cz.rb.app.smartphonebanking.R

/**
 * Holds only the state handles and the view model. Because `invoke` is an operator, an instance is
 * rendered by calling it like a composable function, e.g. `content()`.
 */
@Suppress("ClassName")
internal class AlertSettingsContent(
    private val alertType: State<Int?>,
    private val alert: MutableState<Alert?>,
    private val openAlertTypeDialog: MutableState<Boolean>,
    private val account: State<BankAccount?>,
    private val openAccountsDialog: MutableState<Boolean>,
    private val currency: State<String?>,
    private val openCurrencyDialog: MutableState<Boolean>,
    private val card: State<DebitCard?>,
    private val cards: State<List<DebitCard>?>,
    private val openCardsDialog: MutableState<Boolean>,
    private val amount: State<Long?>,
    private val amountError: State<String?>,
    private val viewModel: InformMeEditViewModel,
    private val balanceLimitType: State<Int>,
    private val openBalanceLimitTypeDialog: MutableState<Boolean>,
) {
    /**
     * Reads every state holder during composition, so any change to the type, alert, account,
     * card, amount or error redraws the affected rows.
     */
    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListSubHeaderUDS(
                title = stringResource(id = R.string.alerts_overlay_alert_type),
                size = ListSubHeaderSize.Large
            )
            // With no alert type yet, the cell shows an empty label and no leading icon instead of
            // failing on the null. Both the label resource and the icon resource come from
            // `AlertHelper`, keyed by the same type value.
            ListCellUDSLocalized(
                modifier = Modifier.fillMaxWidth(),
                label = ListCellUDSLabel.Label(
                    text = alertType.value?.let { stringResource(id = AlertHelper.getAlertTypeLabelRes(it)) } ?: ""
                ),
                leading = alertType.value?.let {
                    ListCellUDSLeading.Icon(
                        painter = painterResource(id = AlertHelper.getAlertIconRes(it)),
                        contentDescription = null,
                        tint = UnifiedDesignSystemTheme.colors.iconDefault
                    )
                } ?: ListCellUDSLeading.None,
                // The alert type can only be changed while no existing alert is being edited
                trailing = if (alert.value == null) {
                    ListCellUDSTrailing.ClickableText(
                        text = stringResource(id = R.string.button_change),
                        onClick = { openAlertTypeDialog.value = true }
                    )
                } else null,
            )
            SeparatorUDS(
                size = SeparatorSize.SMALL
            )
            // Nested column whose top padding of `sectionSpacing` separates the settings block
            // from the alert-type block above it.
            Column(
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                ListSubHeaderUDS(
                    title = stringResource(id = R.string.alerts_label_alert_settings),
                    size = ListSubHeaderSize.Medium
                )

                // The account row is shown for every alert type. A missing account gives an empty
                // label, and a long display name is cut at its end. A tap only raises
                // `openAccountsDialog`.
                ListCellUDSLocalized(
                    modifier = Modifier.fillMaxWidth(),
                    label = ListCellUDSLabel.CaptionLabel(
                        caption = stringResource(id = R.string.alerts_overlay_account),
                        label = account.value?.displayName ?: "",
                        truncationType = TruncationType.End()
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    onListCellClick = { openAccountsDialog.value = true },
                )

                // Only type 29 gets a stand-alone currency picker. It spans half the width,
                // because no amount row sits beside it for this type.
                if (alertType.value == 29) {
                    CurrencySelectInput(
                        modifier = Modifier.fillMaxWidth(0.5F),
                        label = stringResource(id = R.string.alerts_label_balance_currency),
                        value = currency.value,
                        onClick = { openCurrencyDialog.value = true },
                    )
                }

                // Only type 3 shows the card row. It is enabled only when `cards` is non-null and
                // non-empty, so a null or empty list leaves the row visible but not tappable.
                if (alertType.value == 3) {
                    ListCellUDSLocalized(
                        modifier = Modifier.fillMaxWidth(),
                        label = ListCellUDSLabel.CaptionLabel(
                            caption = stringResource(id = R.string.alerts_overlay_card),
                            label = if (card.value?.cardId == null) {
                                stringResource(id = R.string.alerts_picker_cards_all)
                            } else {
                                // The number is grouped in fours by `FormattingUtils`, and a null
                                // number is passed as an empty string.
                                FormattingUtils.formatInGroupsOfFour(card.value?.number ?: "", true)
                            }
                        ),
                        trailing = ListCellUDSTrailing.Picker(),
                        enabled = cards.value?.isNotEmpty() == true,
                        onListCellClick = { openCardsDialog.value = true },
                    )
                }

                // Types 3, 2 and 5 share one amount row, and type 1 gets a balance-limit picker
                // plus an amount row. Every other type, including 29, shows no amount input at
                // all. Type 3 therefore shows the card row and then the amount row.
                when (alertType.value) {
                    3, 2, 5 -> {
                        // `showSwitch` is false only for type 3, so its currency is shown but a
                        // tap on it does nothing. Types 2 and 5 open the currency dialog.
                        AmountRow(
                            label = stringResource(id = R.string.alerts_label_amount_from),
                            value = amount.value,
                            currency = currency.value,
                            onChanged = { value -> viewModel.setAmount(value) },
                            showSwitch = alertType.value != 3,
                            error = amountError.value,
                            onClick = { openCurrencyDialog.value = true },
                        )
                    }

                    1 -> {
                        // The label is resolved from the non-null `balanceLimitType` through
                        // `AlertHelper`. A tap raises `openBalanceLimitTypeDialog` rather than
                        // changing the value here.
                        ListCellUDSLocalized(
                            modifier = Modifier.fillMaxWidth(),
                            label = ListCellUDSLabel.CaptionLabel(
                                caption = stringResource(id = R.string.alerts_overlay_balance),
                                label = stringResource(id = AlertHelper.getBalanceSwitchLabelRes(balanceLimitType.value))
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            onListCellClick = { openBalanceLimitTypeDialog.value = true },
                        )
                        // Leaves `showSwitch` at its default of true, so for type 1 the currency
                        // can always be switched.
                        AmountRow(
                            label = stringResource(id = R.string.alerts_label_balance_amount),
                            value = amount.value,
                            currency = currency.value,
                            onChanged = { value -> viewModel.setAmount(value) },
                            error = amountError.value,
                            onClick = { openCurrencyDialog.value = true },
                        )
                    }
                }
            }
        }
    }
}

/** The currency of the alert as a select input; tapping it opens the currency dialog. */
@Composable
private fun CurrencySelectInput(
    modifier: Modifier,
    label: String,
    value: String?,
    onClick: () -> Unit,
) {
    // A thin wrapper, so the stand-alone currency picker and the one inside `AmountRow` share the
    // same select input with the same arguments.
    SelectInputUDS(value = value, label = label, modifier = modifier, onClick = onClick)
}

/**
 * The amount of the alert in whole units with its currency beside it. The typed text goes to
 * [onChanged] as it is; [error] marks the input. With [showSwitch] the currency can be switched
 * (a tap calls [onClick]); without it the currency is only shown.
 */
@Composable
private fun AmountRow(
    label: String,
    value: Long?,
    currency: String?,
    onChanged: (String) -> Unit,
    showSwitch: Boolean = true,
    error: String?,
    onClick: () -> Unit,
) {
    // Weights 1 and 0.5 split the width left after `itemSpacing` about two to one. On 300 units of
    // free width, the amount field gets 200 and the currency gets 100.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.itemSpacing),
    ) {
        // The shown text is rebuilt from `value` on every recomposition: `1500L` shows "1500" and
        // null shows "". The field therefore displays only what the amount state holds after
        // `onChanged`, and the raw typed string is passed on unparsed.
        TextInputUDS(
            value = value?.toString() ?: "",
            onValueChange = onChanged,
            label = label,
            modifier = Modifier.weight(1F),
            message = error?.let { TextInputMessage.ErrorMessage(it, null) },
            state = if (error == null) TextInputState.Default else TextInputState.Danger,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // Wrapping `onClick` keeps the currency input looking the same in both modes. When
        // `showSwitch` is false, the tap is simply ignored instead of reaching the caller.
        CurrencySelectInput(
            modifier = Modifier.weight(0.5F),
            label = stringResource(id = R.string.alerts_label_balance_currency),
            value = currency,
            onClick = { if (showSwitch) onClick() },
        )
    }
}
