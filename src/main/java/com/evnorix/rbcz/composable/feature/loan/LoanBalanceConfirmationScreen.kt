package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import java.util.Date

// Confirmation content: a card with the loan's contract number, balance and maturity date,
// followed by the date section.
@Composable
fun LoanBalanceConfirmationContent(
    loan: Loan,
    selectedDate: Date,
    onDatePickerClicked: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        WidgetUDSCard(elevated = false) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The balance passes actualBalanceCurrencyId ahead of the loan's own currencyId,
                // so the balance-specific currency is tried first.
                showInfoSection(
                    contractNumber = loan.contractNumber,
                    balance = FormattingUtils.formatWithSuffix(
                        value = loan.actualBalance,
                        currencyId = Utils.firstNonNull(loan.actualBalanceCurrencyId, loan.currencyId)
                    ),
                    maturityDate = FormattingUtils.normalizeDate(loan.maturityDate)
                )

                // The date section shares the card with the loan info. No date state is held here:
                // the caller owns selectedDate and must update it from onDatePickerClicked.
                showDateSection(date = selectedDate, onDateClicked = onDatePickerClicked)
            }
        }
    }
}
