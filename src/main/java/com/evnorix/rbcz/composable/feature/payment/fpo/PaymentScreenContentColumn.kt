/*
 * Builds the collapsible other-details part of the payment form. A list cell opens and closes the
 * section through OtherDataToggle, and its trailing icon follows the shared open flag. While the
 * section is open, SEPA payments also get the caller's street and city inputs, followed by a
 * single-line payment reference input whose edits go through MessageChangeHandler. The caller owns
 * the MutableState objects for the open flag and the message text, so writes from the handlers
 * recompose this content. The toggle and the reference input share one BringIntoViewRequester.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the caller's state and callbacks, and invoke must be called from composition inside a
 * column.
 */
internal class PaymentScreenContentColumn(
    private val isSepa: Boolean,
    private val streetComponent: @Composable () -> Unit,
    private val cityComponent: @Composable () -> Unit,
    private val checkTemplateDataChanged: () -> Unit,
    private val isOtherDataOpenState: MutableState<Boolean>,
    private val onOpenOtherData: (Boolean) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager,
    private val messageForPayerState: MutableState<String>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Remembered so that the toggle and the input modifier keep pointing at the same requester
        // across recompositions.
        val bringOtherDetailsIntoViewRequester = remember { BringIntoViewRequester() }

        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(stringResource(R.string.FPO_payment_form_label_other_details)),
            onListCellClick = OtherDataToggle(
                onOpenOtherData = onOpenOtherData,
                coroutineScope = coroutineScope,
                isOtherDataOpen = isOtherDataOpenState,
                focusManager = focusManager,
                bringIntoViewRequester = bringOtherDetailsIntoViewRequester
            ),
            trailing = ListCellUDSTrailing.Icon(
                painterResource(
                    id = if (isOtherDataOpenState.value) R.drawable.ui_ic_select_hide
                    else R.drawable.ui_ic_select_open_down
                ),
                null,
                UnifiedDesignSystemTheme.colors.iconTint
            ),
        )

        // Reading the flag here makes the section appear or vanish on recomposition when the
        // toggle flips it, and a closed section removes the inputs from composition.
        if (isOtherDataOpenState.value) {
            // Street and city come before the reference only for SEPA payments.
            if (isSepa) {
                streetComponent()
                cityComponent()
            }

            TextInputUDS(
                modifier = Modifier.fillMaxWidth().bringIntoViewRequester(bringOtherDetailsIntoViewRequester),
                label = stringResource(R.string.FPO_payment_form_label_payment_reference),
                value = messageForPayerState.value ?: "",
                message = TextInputMessage.InfoMessage(stringResource(R.string.FPO_payment_form_text_payment_reference)),
                onValueChange = remember(checkTemplateDataChanged) {
                    // Keyed on checkTemplateDataChanged, so a new handler is built only when that
                    // callback changes.
                    MessageChangeHandler(
                        checkTemplateDataChanged = checkTemplateDataChanged,
                        messageForPayer = messageForPayerState
                    )
                },
                singleLine = true,
                maxLength = 35,
            )
        }
    }
}
