/*
 * Renders the collapsible "other" section of a payment form inside a Compose column. A header with
 * a toggle icon is always shown, and the body appears only while the section is open. The body is
 * a set of symbol inputs and one optional switch. Each of them is chosen by predicates on the view
 * model, read again on every recomposition. The text values and switch states live in MutableState
 * objects owned by the caller. The callbacks built here receive those objects, so edits flow back
 * to the caller's state.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextNumberInput

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own. The MutableState fields are shared with the change callbacks, so
 * writes through those callbacks land in the caller's state and trigger recomposition.
 */
internal class PaymentScreenOthersContent(
    private val othersDataOpen: Boolean,
    private val viewModel: PaymentViewModel,
    private val checkTemplateDataChanged: () -> Unit,
    private val messageForMeInput: @Composable () -> Unit,
    private val allowNonInstantChecked: MutableState<Boolean>,
    private val expressPaymentChecked: MutableState<Boolean>,
    private val setOthersDataOpen: (Boolean) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val vsState: MutableState<String?>,
    private val csState: MutableState<String?>,
    private val ssState: MutableState<String?>,
    private val isExpressPaymentSwitcherVisible: State<Boolean?>,
    private val isInstantPaymentRequired: State<Boolean?>,
) {
    /**
     * Emits the header first and then, only while othersDataOpen is true, the body content.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The icon reflects the current open flag. The click handler gets that same flag together
        // with the setter, coroutine scope, focus manager and bring-into-view requester.
        WidgetHeaderUDS(
            title = stringResource(id = R.string.payment_label_other),
            rightSlot = ActionSlot.IconAction(
                if (othersDataOpen) R.drawable.ui_ic_select_hide else R.drawable.ui_ic_select_open_down,
                null,
                OthersToggleClick(setOthersDataOpen, othersDataOpen, coroutineScope, focusManager, bringIntoViewRequester)
            ),
            size = WidgetHeaderSize.Default,
        )
        // When the section is closed, only the header is emitted.
        if (othersDataOpen) {
            if (viewModel.isDraftSaved()) {
                // A null symbol is shown as an empty field, and input is limited to 10 characters.
                // The remember call is keyed on checkTemplateDataChanged, so the callback object
                // is reused until that lambda changes.
                paymentTextNumberInput(
                    text = getVariableSymbol(vsState) ?: "",
                    labelText = stringResource(id = R.string.payment_label_variable_symbol),
                    inputLength = 10,
                    inputState = TextInputState.Default,
                    onValueChange = remember(checkTemplateDataChanged) { VsInputChange(checkTemplateDataChanged, vsState) },
                    isEnabled = viewModel.isVariableSymbolEnabled())
            }
            // Shows the caller-supplied message input only when payee characters are invalid and
            // the payment is not editable.
            if (viewModel.isPayeeCharsInvalid() && !viewModel.isEditable()) {
                messageForMeInput()
            }
            // This condition is the reverse of the one guarding the variable symbol. A saved draft
            // shows only the variable symbol, while an unsaved one shows the constant and specific
            // symbols.
            if (!viewModel.isDraftSaved()) {
                paymentTextNumberInput(
                    text = getConstantSymbol(csState) ?: "",
                    labelText = stringResource(id = R.string.payment_label_constant_symbol),
                    inputLength = 10,
                    inputState = TextInputState.Default,
                    onValueChange = remember(checkTemplateDataChanged) { CsInputChange(checkTemplateDataChanged, csState) },
                    isEnabled = viewModel.isNewPayment())
            }
            // The specific symbol's enabled state follows isScheduledAllowed rather than
            // isNewPayment.
            if (!viewModel.isDraftSaved()) {
                paymentTextNumberInput(
                    text = getSpecificSymbol(ssState) ?: "",
                    labelText = stringResource(id = R.string.payment_label_specific_symbol),
                    inputLength = 10,
                    inputState = TextInputState.Default,
                    onValueChange = remember(checkTemplateDataChanged) { SsInputChange(checkTemplateDataChanged, ssState) },
                    isEnabled = viewModel.isScheduledAllowed())
            }

            // Non-instant and express payment switches
            if ((viewModel.isDataChanged() || isExpressPaymentSwitcherVisible.readOptionalFlag()) && !viewModel.isScreenReady()) {
                // At most one switch is shown. Because of "== true", a null or false instant
                // requirement falls through to the express check. For example, with data changed,
                // the requirement null and express visible, the express switch is shown.
                if (viewModel.isDataChanged() && isInstantPaymentRequired.readNullableSwitch() == true) {
                    ListCellUDSLocalized(
                        labelContent = ListCellUDSLabel.Label(stringResource(R.string.instant_payment_form_settings_switch)),
                        trailingContent = ListCellUDSTrailing.Switch(isAllowNonInstantChecked(allowNonInstantChecked)),
                        showDivider = false,
                        onClickCallback = remember(allowNonInstantChecked) { AllowNonInstantChange(allowNonInstantChecked) }
                    )
                } else if (isExpressPaymentSwitcherVisible.readOptionalFlag()) {
                    // The click callback is remembered per expressPaymentChecked instance,
                    // matching how the non-instant switch keys on its own state.
                    ListCellUDSLocalized(
                        labelContent = ListCellUDSLabel.Label(stringResource(R.string.payment_switch_express_payment)),
                        trailingContent = ListCellUDSTrailing.Switch(isFlagSet(expressPaymentChecked)),
                        showDivider = false,
                        onClickCallback = remember(expressPaymentChecked) { ExpressPaymentChange(expressPaymentChecked) }
                    )
                }
            }
        }
    }
}
