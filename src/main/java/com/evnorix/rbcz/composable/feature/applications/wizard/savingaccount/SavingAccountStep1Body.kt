/*
 * Renders the first savings-account wizard step: an info text and, once suggestions are loaded,
 * one cell showing the selected account. The cell's label joins the account's name and number with
 * short separator strings. Tapping the cell uses ExpandBottomSheetIfMultiple, so the bottom sheet
 * opens only when several accounts exist.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.BankAccount
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.CoroutineScope

internal class SavingAccountStep1Body(
    private val suggestedAccounts: State<List<BankAccount>?>,
    private val selectedAccount: State<BankAccount?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Reads both State values during composition, so a change in suggestions or selection
     * recomposes this body.
     */
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.applications_wizard_step01_savings_info),
                modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalMargin()),
                style = UnifiedDesignSystemTheme.typography.bodyStyle()
            )

            // While suggestions are null, only the info text is shown; an empty list still draws
            // the cell.
            suggestedAccounts.value?.let { list ->
                val trailing = if (list.size > 1) ListCellUDSTrailing.Picker() else ListCellUDSTrailing.None

                ListCellUDSLocalized(
                    label = ListCellUDSLabel.CaptionLabel(
                        caption = stringResource(R.string.applications_wizard_step01_savings_label_current),
                        label = selectedAccount.value?.let {
                            "${it.friendlyName}" +
                                String(captionInfixChars((0x72b39595 xor 0x72120df2) - 69)).intern() +
                                "${it.formattedAccountNumber}" +
                                String(captionSuffixChars(788817659 - 739012328 - 5)).intern()
                        }.orEmpty()
                    ),
                    trailing = trailing,
                    onListCellClick = ExpandBottomSheetIfMultiple(
                        list,
                        bottomSheetScaffoldState,
                        coroutineScope
                    )
                )
            }
        }
    }

    // Decodes the characters placed after the account number in the caption.
    private fun captionSuffixChars(i: Int): CharArray {
        // Masking with 0xFFFF keeps only the low 16 bits, so the result is a valid Char code.
        return charArrayOf(Char((0xfffff827.toInt() xor i) and 0xFFFF))
    }

    // Decodes the characters placed between the account name and number in the caption.
    private fun captionInfixChars(i: Int): CharArray {
        val cs = CharArray(2)
        // The second character is set first because the first one is derived from it.
        cs[1] = Char((0xffff980a.toInt() xor i) and 0xFFFF)
        // XOR with 8 flips bit 3, so the two characters differ only in that bit.
        cs[0] = Char(cs[1].code xor 8)
        return cs
    }
}
