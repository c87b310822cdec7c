/*
 * Renders the loaded loan from the view model as a column of label and value rows, aligned to the
 * top and start. Each row pairs a localized string resource label with a value, and the balance
 * and maturity date pass through FormattingUtils before display.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/** Shows the contract number, balance and maturity date of the loan, if one is loaded. */
class LoanRepaymentPlanDetails(private val viewModel: LoanRepaymentPlanViewModel) {
    /**
     * Declared as operator invoke, so an instance is called like a composable function, as in
     * details().
     */
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the view model holds no loan, the column renders with no rows.
            viewModel.loan?.let {
                displayLoanManagementItem(
                    stringResource(R.string.loan_management_instalment_label_contract),
                    it.contractNumber,
                    true
                )
                // The balance is formatted together with its currency id, so the value carries a
                // currency suffix.
                displayLoanManagementItem(
                    stringResource(R.string.loan_management_instalment_label_balance),
                    FormattingUtils.formatWithSuffix(it.actualBalance, it.actualBalanceCurrencyId),
                    true
                )
                // The third argument is left at its default here.
                displayLoanManagementItem(
                    stringResource(R.string.loan_management_statement_label_maturity_date),
                    FormattingUtils.normalizeDate(it.maturityDate)
                )
            }
        }
    }
}
