/*
 * Renders the summary part of the inform-me edit screen: a card holding the edit form, followed by
 * an info cell whose text depends on the current alert. All form state arrives as State or
 * MutableState handles owned by the caller, so the form and the info cell recompose from the same
 * values. The info cell is only shown when the alert is non-null and its contact type is not 3.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.DebitCard
import cz.rb.app.smartphonebanking.R

/**
 * The class only reads the alert itself. Every other handle, including the dialog-open flags, is
 * passed straight through to InformMeEditFormContent.
 */
class InformMeEditSummaryContent(
    private val alertType: State<Int>,
    private val alert: MutableState<Alert?>,
    private val openAlertTypeDialog: MutableState<Boolean>,
    private val account: State<BankAccount>,
    private val openAccountsDialog: MutableState<Boolean>,
    private val currency: State<String>,
    private val openCurrencyDialog: MutableState<Boolean>,
    private val card: State<DebitCard?>,
    private val cards: State<List<DebitCard>?>,
    private val openCardsDialog: MutableState<Boolean>,
    private val amount: State<Long>,
    private val amountError: State<String>,
    private val viewModel: InformMeEditViewModel,
    private val balanceLimitType: State<Int>,
    private val openBalanceLimitTypeDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        Column(
            Modifier.then(
                Modifier
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            WidgetUDSCard(
                mainBorder = false
            ) {
                // The arguments are positional, so their order must match the parameter order of
                // InformMeEditFormContent exactly.
                InformMeEditFormContent(
                    alertType,
                    alert,
                    openAlertTypeDialog,
                    account,
                    openAccountsDialog,
                    currency,
                    openCurrencyDialog,
                    card,
                    cards,
                    openCardsDialog,
                    amount,
                    amountError,
                    viewModel,
                    balanceLimitType,
                    openBalanceLimitTypeDialog
                )
            }

            // Reading alert.value here ties this cell to that state. When the alert becomes null,
            // only the card above is shown. The text below is chosen by the alert's own alertType
            // field, not by the separate alertType state.
            alert.value?.also { notNullAlert ->
                // Contact type 3 shows no summary info
                if (notNullAlert.contactType != 3) {
                    ContainedCellUDS(
                        // Summary info text depends on the alert type
                        stringResource(
                            when (notNullAlert.alertType) {
                                // Types 1 and 5 share the balance text. Any type not listed, for
                                // example 4, falls through to the non-realized text.
                                1, 5 -> R.string.alerts_summary_info_edit_balance
                                2 -> R.string.alerts_summary_info_edit_movement
                                3 -> R.string.alerts_summary_info_edit_card_transaction
                                29 -> R.string.alerts_summary_info_edit_payments_to_sign
                                else -> R.string.alerts_summary_info_edit_non_realized
                            }
                        ),
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.cellPadding),
                        colors = ContainedCellUDSDefaults.colors()
                    )
                }
            }
        }
    }
}
