/*
 * Builds the top of the FPO payment form inside a Column: a segmented tab row that chooses the
 * account format, an account number field, an optional paste-from-clipboard button, a grey spacer
 * and an amount input with expressions. All form state comes from the delegates and callbacks
 * passed to the constructor. The composable reads their values on each recomposition and passes
 * them to small handler objects that the design-system components call back. Clipboard text is
 * kept in local remembered state, whose setter goes to a lifecycle observer. That text is compared
 * with the current IBAN to decide whether the paste button shows.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation

import cz.rb.app.smartphonebanking.R

import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.input.MaskVisualTransformation
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.filter.InputFilter
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.GreySpacer
import com.evnorix.rbcz.composable.common.components.RbAmountInputWithExpressions
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoAccountFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.IbanState
import com.evnorix.rbcz.composable.utils.IbanInputFilter
import com.evnorix.rbcz.composable.utils.UpperCaseInputFilter
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own: every value the form shows or edits lives in the State and
 * MutableState delegates passed in, so their owner decides what survives recomposition and
 * navigation.
 */
@Suppress("FunctionName")
internal class FpoPaymentScreenColumnContent(
    private val tabs: Array<FpoAccountFormatType>,
    private val viewModel: FpoPaymentViewModel,
    private val onShowOperatorButtons: (Boolean) -> Unit,
    private val onAmountChange: (BigDecimal?) -> Unit,
    private val clearQrSepaPaymentData: () -> Unit,
    private val checkFormValidity: () -> Unit,
    private val ibanDelegate: androidx.compose.runtime.MutableState<String>,
    private val selectedTabDelegate: androidx.compose.runtime.MutableState<FpoAccountFormatType>,
    private val isTargetParamsChanged: () -> Boolean,
    private val resetTargetData: () -> Unit,
    private val showChangeAccountFormatDialogDelegate: androidx.compose.runtime.MutableState<Boolean>,
    private val ibanStateDelegate: State<IbanState?>,
    private val ibanErrorMessageDelegate: State<String?>,
    private val amountDelegate: androidx.compose.runtime.MutableState<BigDecimal?>,
    private val amountCurrencyDelegate: State<String?>,
    private val focusManager: FocusManager,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showBottomSheetTypeDelegate: androidx.compose.runtime.MutableState<BottomSheetType>
) {

    /**
     * Reading the delegates' values here subscribes this composable to them, so a change to the
     * IBAN, tab, validation state, message, amount or currency recomposes the whole block.
     */
    @Suppress("FunctionName")
    @Composable
    operator fun ColumnScope.invoke() {
        val clipboardManager = LocalClipboardManager.current
        // Null means no clipboard text is known; in this file it changes only through setClipText,
        // which is handed to the observer below.
        val (clipText, setClipText) = remember { mutableStateOf<String?>(null) }
        // A new observer is built on every recomposition with setClipText and the current
        // clipboard manager, then registered through initLifecycleEventObserver.
        val clipboardObserver = ClipboardIbanResumeHandler(
            setClipboardIban = setClipText,
            clipboardManager = clipboardManager
        )
        initLifecycleEventObserver(onEvent = clipboardObserver)
        // Both IBAN handlers get the delegates themselves rather than their values, so they read
        // the tab and IBAN current when they run, not those from the pass that built them.
        val ibanTextChangeListener = IbanChangedHandler(
            clearQrSepaPaymentData = clearQrSepaPaymentData,
            viewModel = viewModel,
            checkFormValidity = checkFormValidity,
            ibanState = ibanDelegate,
            selectedTabState = selectedTabDelegate
        )
        // Unlike the change handler, this one is not given clearQrSepaPaymentData, so a focus loss
        // never reaches that callback from here.
        val ibanFormatFocusListener = IbanFocusLostHandler(
            viewModel = viewModel,
            checkFormValidity = checkFormValidity,
            ibanState = ibanDelegate,
            selectedTabState = selectedTabDelegate
        )
        val ibanValue = ibanDelegate.value
        val selectedTab = selectedTabDelegate.value
        // The selected index comes from tabs.indexOf, which yields -1 if the current format type
        // is not in tabs.
        SegmentedTabUDS(
            tabs.map {
                // Each tab gets its own action fixed to its format type, together with the tab
                // delegate, the dialog flag, isTargetParamsChanged and resetTargetData.
                TabUDS(
                    label = stringResource(id = it.title),
                    onClick = SelectAccountFormatTypeAction(
                        formatType = it,
                        isTargetParamsChanged = isTargetParamsChanged,
                        resetTargetData = resetTargetData,
                        selectedTab = selectedTabDelegate,
                        showChangeAccountFormatDialog = showChangeAccountFormatDialogDelegate
                    )
                )
            },
            false,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = UnifiedDesignSystemTheme.spaces.contentSpacing()),
            selectedTab = tabs.indexOf(selectedTab)
        )
        // The focus wrapper and the onValueChange lambda are remembered with their handler as key,
        // so they are rebuilt only when the new handler compares unequal to the previous one. The
        // second argument to the change handler is true exactly when the field was cleared: ""
        // gives true, "C" gives false. Typed text passes IbanInputFilter, then
        // UpperCaseInputFilter, in list order.
        TextInputUDS(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged(remember(ibanFormatFocusListener) { IbanFocusChangeHandler(ibanFormatFocusListener) }),
            value = ibanValue,
            onValueChange = remember(ibanTextChangeListener) { { text: String -> ibanTextChangeListener(text, text.isEmpty()) } },
            inputFilters = listOf<InputFilter>(
                IbanInputFilter(),
                UpperCaseInputFilter()
            ),
            state = when (ibanStateDelegate.value) {
                // Only these two states change the field's look; null or any other IbanState falls
                // back to Default.
                IbanState.Invalid -> TextInputState.Danger
                IbanState.Valid -> TextInputState.Success
                else -> TextInputState.Default
            },
            message = ibanErrorMessageDelegate.value?.let { TextInputMessage.InfoMessage(it) },
            label = when (selectedTab) {
                // This when has no else branch, so a new FpoAccountFormatType value also needs a
                // branch here and in the transformation below.
                FpoAccountFormatType.Iban -> stringResource(id = R.string.FPO_payment_form_label_IBAN)
                FpoAccountFormatType.NonIban -> stringResource(id = R.string.FPO_payment_form_label_nonIBAN)
            },
            visualTransformation = when (selectedTab) {
                // Non-IBAN numbers are shown as typed; only the IBAN tab applies the mask built
                // from decodeChars.
                FpoAccountFormatType.NonIban -> VisualTransformation.None
                FpoAccountFormatType.Iban -> MaskVisualTransformation(
                    String(decodeChars(218755556 - -1039311854 + 93)).intern()
                )
            },
            singleLine = true,
            maxLength = 34,
        )
        // Reads ibanDelegate.value afresh rather than ibanValue. The button is hidden when no
        // clipboard text is known or when it already equals the field, so once the field holds the
        // clipboard text the button disappears.
        if (clipText != null && clipText != ibanDelegate.value) {
            ButtonSmallUDS(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = UnifiedDesignSystemTheme.spaces.contentSpacing())
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentSpacing()),
                text = stringResource(id = R.string.payment_button_account_paste_from_clipboard),
                leadingImage = R.drawable.ui_ic_copy,
                colors = ButtonSmallUDSDefaults.disabledColors(),
                onClick = remember(ibanTextChangeListener, clipText) {
                    // Remembered on both the listener and clipText, so a new clipboard value
                    // yields a new action carrying that text.
                    PasteIbanAction(
                        ibanTextChangeListener,
                        clipText
                    )
                }
            )
        }
        // Separates the account section from the amount section.
        GreySpacer(
            height = UnifiedDesignSystemTheme.spaces.spacerSize()
        )
        // The currency click goes to OpenAmountCurrenciesSheet, which gets the focus manager,
        // scaffold state, coroutine scope and sheet-type delegate. Edits reach onAmountChange
        // through a handler remembered on that callback, and the shown amount is read back from
        // amountDelegate.
        RbAmountInputWithExpressions(
            modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.sectionSpacing()),
            amount = amountDelegate.value,
            currency = amountCurrencyDelegate.value,
            showCurrencySelect = true,
            onShowOperatorButtons = onShowOperatorButtons,
            onCurrencyClick = OpenAmountCurrenciesSheet(
                focusManager = focusManager,
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                coroutineScope = coroutineScope,
                showBottomSheetType = showBottomSheetTypeDelegate
            ),
            onValueChanged = remember(onAmountChange) { AmountChangedHandler(onAmountChange) }
        )
    }

    // Rebuilds the encoded characters passed to the IBAN input mask.
    private fun decodeChars(seed: Int): CharArray {
        // Fills a 42-character buffer in a fixed order. Only one slot comes from the seed; every
        // other slot is an earlier slot xored with 0, which copies it, or with 3. The result
        // therefore holds at most two distinct characters: the seeded one and that one xor 3.
        val cs = CharArray(42)
        // The only slot that depends on seed; toChar keeps the low 16 bits of the xor.
        cs[21] = (0xffff960c.toInt() xor seed).toChar()
        // Each following line reads only slots assigned above it. Reordering them would read an
        // unset zero char instead.
        cs[0] = (cs[21].code xor 0).toChar()
        cs[40] = (cs[21].code xor 0).toChar()
        cs[29] = (cs[21].code xor 3).toChar()
        cs[34] = (cs[0].code xor 3).toChar()
        cs[33] = (cs[29].code xor 3).toChar()
        cs[25] = (cs[21].code xor 0).toChar()
        cs[14] = (cs[34].code xor 0).toChar()
        cs[15] = (cs[0].code xor 0).toChar()
        cs[30] = (cs[29].code xor 3).toChar()
        cs[7] = (cs[40].code xor 0).toChar()
        cs[2] = (cs[34].code xor 3).toChar()
        cs[27] = (cs[40].code xor 0).toChar()
        cs[19] = (cs[15].code xor 3).toChar()
        cs[24] = (cs[0].code xor 3).toChar()
        cs[31] = (cs[40].code xor 0).toChar()
        cs[18] = (cs[25].code xor 0).toChar()
        cs[9] = (cs[0].code xor 3).toChar()
        cs[37] = (cs[14].code xor 3).toChar()
        cs[6] = (cs[40].code xor 0).toChar()
        cs[38] = (cs[27].code xor 0).toChar()
        cs[3] = (cs[24].code xor 3).toChar()
        cs[16] = (cs[19].code xor 3).toChar()
        cs[8] = (cs[15].code xor 0).toChar()
        cs[41] = (cs[16].code xor 0).toChar()
        cs[5] = (cs[18].code xor 0).toChar()
        cs[10] = (cs[24].code xor 3).toChar()
        cs[11] = (cs[5].code xor 0).toChar()
        cs[32] = (cs[8].code xor 0).toChar()
        cs[36] = (cs[32].code xor 0).toChar()
        cs[12] = (cs[32].code xor 0).toChar()
        cs[22] = (cs[29].code xor 3).toChar()
        cs[35] = (cs[40].code xor 0).toChar()
        cs[13] = (cs[15].code xor 0).toChar()
        cs[23] = (cs[6].code xor 0).toChar()
        cs[28] = (cs[7].code xor 0).toChar()
        cs[1] = (cs[6].code xor 0).toChar()
        cs[26] = (cs[15].code xor 0).toChar()
        cs[17] = (cs[5].code xor 0).toChar()
        cs[39] = (cs[12].code xor 3).toChar()
        cs[20] = (cs[6].code xor 0).toChar()
        // With this line every index from 0 to 41 has been written exactly once, so no slot is
        // left as a zero char.
        cs[4] = (cs[16].code xor 3).toChar()
        return cs
    }
}
