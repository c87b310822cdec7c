/*
 * Renders the withdrawal amount input as a lazy-list item, drawing state and callbacks from the
 * constructor parameters. The entry mode decides the layout: in NOTES mode the input uses top-only
 * shadow clips, hides the keyboard outside typing and is followed by a Separator, while any other
 * mode uses shadow clips on all sides. The info line switches between a warning pill and a plain
 * total label on amountParams.flag. The currency picker opens a bottom sheet through a remembered
 * action.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.input.amount.AmountInput
import com.garmeren.mobrix.design.input.amount.AmountInputAlignment
import com.garmeren.mobrix.design.input.amount.AmountInputUDSDefaults
import com.garmeren.mobrix.design.input.amount.AmountUnits
import com.garmeren.mobrix.design.input.amount.InfoLineAmountInput
import com.garmeren.mobrix.design.input.amount.TrailingContentAmountInput
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.Separator
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadowDefaults
import com.evnorix.rbcz.util.isPositive
import cz.rb.app.smartphonebanking.R

@Suppress("LongMethod")
internal class NewWithdrawalAmountSection(
    private val enterTypeParams: EnterTypeParams,
    private val amountParams: AmountParams,
    private val amountCurrencyWithFlag: String,
    private val bottomSheetParams: BottomSheetParams
) {
    /**
     * Declared on LazyItemScope, so it can only be called inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.renderAmountInputSection() {
        // Zero or negative amounts are passed as null, so the field shows no value instead of a
        // zero. With no units and zero decimal places, only whole amounts are shown. The picker's
        // click action is remembered per bottomSheetParams, so recompositions reuse one instance
        // until those params change.
        AmountInput(
            modifier = Modifier
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding)
                .cardPartShadowDefaults(
                    clips = if (enterTypeParams.amountType == EnterAmountType.NOTES) {
                        // Top-only clips because a Separator is emitted directly below the input
                        // in this mode.
                        CardShadowClips.top
                    } else {
                        CardShadowClips.all
                    },
                ),
            amount = amountParams.amount?.takeIf { it.isPositive() },
            onAmountChange = amountParams.onAmountChanged,
            units = AmountUnits.None,
            trailingContent = TrailingContentAmountInput.CurrencyPicker(
                title = amountCurrencyWithFlag,
                // The subtitle text is assembled from a scrambled character table.
                subtitle = String(pickerSubtitleChars(742281282 - 642268483 + 77)).intern(),
                onClick = remember(bottomSheetParams) { BottomSheetOpenAction(bottomSheetParams) },
            ),
            infoLine = when {
                // A set flag swaps the total label for the amount-exceeded warning pill; the
                // trailing null fills the pill's last positional argument.
                amountParams.flag -> InfoLineAmountInput.Pill(
                    title = stringResource(R.string.appointments_withdrawal_new_amount_validation_amount_exceeded),
                    style = PillUDSDefaults.pillStyle(
                        containerColor = UnifiedDesignSystemTheme.colors.warningContainer,
                        contentColor = UnifiedDesignSystemTheme.colors.onWarningContainer,
                    ),
                    iconRes = R.drawable.ui_ic_warning_tr_outlined,
                    null,
                )

                else -> InfoLineAmountInput.Text(stringResource(R.string.appointments_withdrawal_new_amount_label_total))
            },
            alignment = AmountInputAlignment.CENTERED,
            hideKeyboardOutsideTyping = enterTypeParams.amountType == EnterAmountType.NOTES,
            visualisation = AmountInputUDSDefaults.createVisualisation(
                AmountUnits.None,
                decimalPlaces = 0,
            ),
        )
        // Emitted only in NOTES mode, matching the top-only shadow clip chosen above.
        if (enterTypeParams.amountType == EnterAmountType.NOTES) Separator()
    }

    /**
     * Fills all 14 slots. Slot 6 comes from the seed, and each other slot is an XOR of a slot
     * already filled, so the assignment order below must stay as it is.
     */
    private fun pickerSubtitleChars(seed: Int): CharArray {
        val chars = CharArray(14)
        // toChar keeps only the low 16 bits of the XOR. Every other slot traces back to this one,
        // so a different seed changes every character.
        chars[6] = (0x130f xor seed).toChar()
        chars[3] = (chars[6].code xor 0x36).toChar()
        chars[5] = (chars[3].code xor 1).toChar()
        chars[10] = (chars[3].code xor 0x10).toChar()
        chars[12] = (chars[6].code xor 0x20).toChar()
        chars[4] = (chars[10].code xor 0xb).toChar()
        chars[0] = (chars[3].code xor 0x14).toChar()
        chars[11] = (chars[5].code xor 0x1a).toChar()
        chars[8] = (chars[11].code xor 0x1c).toChar()
        chars[9] = (chars[3].code xor 7).toChar()
        chars[7] = (chars[10].code xor 0x10).toChar()
        chars[13] = (chars[12].code xor 0x1a).toChar()
        chars[1] = (chars[6].code xor 0x2e).toChar()
        chars[2] = (chars[5].code xor 0x1b).toChar()
        return chars
    }
}
