/*
 * Lays out the split-amount form in a fixed order: a total-amount input, a slider for the number
 * of parts, a read-only row with the calculated amount, and a message-for-recipient field. The
 * amount, numberOfParts and calculatedAmount states are shared between the amount listener and the
 * slider handler. The calculated-amount row only displays that state and never computes it. The
 * message field reads its text and error from passed-in state, reports edits through
 * onMessageForRecipientChanged and takes its length limit from the view model.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.input.amount.AmountInput
import com.garmeren.mobrix.design.input.amount.AmountInputAlignment
import com.garmeren.mobrix.design.input.amount.AmountUnits
import com.garmeren.mobrix.design.input.amount.TrailingContentAmountInput
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.slider.SliderWithoutHelpers
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.GreySpacer
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextInput
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.modifyIf
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

@Suppress("LongParameterList")
internal class PayMeSplitAmountColumnContent {
    /**
     * Being an operator invoke, an instance is called like a function; all content is emitted in
     * declaration order.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        amount: MutableState<BigDecimal>,
        calculatedAmount: MutableState<BigDecimal>,
        numberOfParts: MutableIntState,
        splitPartsRange: ClosedFloatingPointRange<Float>,
        currencyCode: String,
        viewModel: PayMeSplitAmountViewModel,
        onMessageForRecipientChanged: (String) -> Unit,
        formattedCurrency: MutableState<String>,
        errorMessageForRecipient: State<String?>,
        messageForRecipient: MutableState<String?>
    ) {
        // Both the amount listener here and the slider handler below receive the same three state
        // holders, so edits from either control act on the same amount, parts count and result.
        AmountInput(
            amount = amount.getAmountValue(),
            onAmountChange = AmountChangeListener(
                amount,
                numberOfParts,
                calculatedAmount
            ),
            AmountUnits.None,
            trailingContent = TrailingContentAmountInput.CurrencyLabel(
                currencyLabel = formattedCurrency.getFormattedCurrencyValue()
            ),
            alignment = AmountInputAlignment.LEFT_ALIGN
        )
        GreySpacer(size = UnifiedDesignSystemTheme.spaces.sectionGap)
        // The integer parts count is shown as a float inside splitPartsRange. The trailing label
        // comes from the same count, so with the default of two parts it shows getPartsLabel(2).
        SliderWithoutHelpers(
            value = numberOfParts.getNumberOfPartsValue().toFloat(),
            start = 1f,
            valueRange = splitPartsRange,
            subheading = stringResource(id = R.string.account_split_payme_label_parts),
            ending = getPartsLabel(numberOfParts.getNumberOfPartsValue()),
            showSteps = false,
            semantics = PartsSliderChangeHandler(
                numberOfParts,
                amount,
                calculatedAmount
            )
        )
        // The value is formatted with currencyCode as a suffix.
        ListCellUDSLocalized(
            primaryContent = createLabel(
                label = stringResource(R.string.account_split_payme_label_final_amount)
            ),
            trailingContent = ListCellUDSTrailing.Label(
                FormattingUtils.formatWithSuffix(
                    calculatedAmount.getCalculatedAmountValue(),
                    currencyCode
                )
            )
        )
        GreySpacer(size = UnifiedDesignSystemTheme.spaces.sectionGap)
        // The error check runs twice, once for the modifier and once for the state, and both use
        // isNullOrBlank. An error that is null, empty or only whitespace therefore gives the
        // default look everywhere. A null message is shown as an empty string.
        paymentTextInput(
            textInputModifier = Modifier
                .modifyIf(
                    condition = !errorMessageForRecipient.getErrorMessageForRecipientValue()
                        .isNullOrBlank(),
                    other = RecipientErrorModifier
                ),
            textInputValue = messageForRecipient.getMessageForRecipientValue().orEmpty(),
            textInputLabel = stringResource(R.string.payment_label_message_for_recipient),
            errorMessageForRecipient.getErrorMessageForRecipientValue(),
            viewModel.getMessageMaxLength(),
            textInputState = if (!errorMessageForRecipient.getErrorMessageForRecipientValue()
                    .isNullOrBlank()
            ) TextInputState.Danger else TextInputState.Default,
            onValueChange = onMessageForRecipientChanged
        )
    }
}
