/*
 * Renders the first step of the debit card wizard as a column of up to two rows: the account the
 * card is tied to and the card holder. Each row appears only once its list is loaded. Both rows
 * write to one shared bottomSheetType state and then expand the same bottom sheet, so the row
 * tapped last decides what the sheet shows. Selections arrive as read-only State, so this
 * composable shows them but never changes them.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.response.DebitCardHolder
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.CoroutineScope

/**
 * coroutineScope is only passed on to expandBottomSheet; none of the parameters is stored.
 */
@Composable
internal fun DebitCardStep1Content(
    suggestedAccounts: State<List<BankAccount>?>,
    selectedAccount: State<BankAccount?>,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
    bottomSheetType: MutableState<DebitCardStep1BottomSheetType>,
    holders: State<List<DebitCardHolder>?>,
    selectedHolder: State<DebitCardHolder?>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While the account list is null no row is drawn; with a list but no selection the label
        // is empty text.
        suggestedAccounts.value?.also { accounts ->
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionLabel(
                    caption = stringResource(R.string.applications_wizard_step01_DK_label_to_account),
                    label = selectedAccount.value?.let { "${it.friendlyName}${String(titleSeparatorChars(627343005 - -680340001 - 77)).intern()}${it.getFormattedAccountNumber()}" }.orEmpty()
                ),
                trailing = if (accounts.size > 1) ListCellUDSTrailing.Picker() else ListCellUDSTrailing.None,
            ) {
                // With one account the cell has no picker and a tap does nothing; two or more
                // accounts show a Picker, and a tap opens the sheet.
                if (accounts.size > 1) {
                    // The type is set before expanding so the sheet opens on the account list and
                    // not on the holder list from an earlier tap.
                    bottomSheetType.value = DebitCardStep1BottomSheetType.Account
                    bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
                }
            }
        }
        // Same pattern as the account row, driven by the holder list and selection.
        holders.value?.also { patronyms ->
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionLabel(
                    caption = stringResource(R.string.applications_wizard_step01_DK_label_card_holder),
                    label = selectedHolder.value?.getFormattedName().orEmpty()
                ),
                trailing = if (patronyms.size > 1) ListCellUDSTrailing.Picker() else ListCellUDSTrailing.None
            ) {
                if (patronyms.size > 1) {
                    bottomSheetType.value = DebitCardStep1BottomSheetType.Holder
                    bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
                }
            }
        }
    }
}

// Builds the text placed between the account name and the account number.
private fun titleSeparatorChars(seed: Int): CharArray {
    // The second character is the first XORed with 0xc, so the seed alone fixes both.
    val chars = CharArray(2)
    chars[0] = (0xffffa85d.toInt() xor seed).toChar()
    chars[1] = (chars[0].code xor 0xc).toChar()
    return chars
}
