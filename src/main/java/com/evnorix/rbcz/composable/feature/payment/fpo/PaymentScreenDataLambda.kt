/*
 * Renders the recipient-bank part of an FPO payment summary into a caller-supplied ColumnScope. A
 * single flag decides the data source for every row: the payment data itself, or the bank branch
 * info held in Compose state. The payment reference field is always placed last.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericLongTextField
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryMessageForMeField
import cz.rb.app.smartphonebanking.R

/**
 * Every branch reads isNonSwift, so one instance always shows one consistent source. Rows may
 * appear at different times only when fpoBankBranchInfo changes.
 */
internal class PaymentScreenDataLambda(
    private val isNonSwift: Boolean,
    private val paymentData: PaymentData,
    private val fpoBankBranchInfo: State<BankBranchInfoResponse?>
) {
    @Composable
    fun invoke(scope: ColumnScope) {

        // Creditor street
        val creditBankCode = if (isNonSwift) {
            paymentData.payeeBank.orEmpty()
        } else {
            // Reading fpoBankBranchInfo.value inside a composable re-runs invoke when the branch
            // info arrives or changes. Until then, a null response yields "" here.
            fpoBankBranchInfo.value?.street.orEmpty()
        }

        // Creditor city
        val creditBankName = if (isNonSwift) {
            paymentData.payeeName.orEmpty()
        } else {
            fpoBankBranchInfo.value?.city.orEmpty()
        }

        // Display credit bank code
        PaymentSummaryGenericField(
            label = stringResource(id = R.string.fpo_payment_detail_label_credit_bank_code),
            value = if (isNonSwift) {
                paymentData.notes.orEmpty()
            } else {
                fpoBankBranchInfo.value?.bic.orEmpty()
            }
        )

        // Display credit bank name
        PaymentSummaryGenericLongTextField(
            label = stringResource(id = R.string.fpo_payment_detail_label_credit_bank_name),
            value = if (isNonSwift) {
                paymentData.countryName.orEmpty()
            } else {
                fpoBankBranchInfo.value?.name.orEmpty()
            }
        )

        // Display credit bank country
        PaymentSummaryGenericField(
            label = stringResource(id = R.string.fpo_payment_detail_label_credit_bank_country),
            value = if (isNonSwift) {
                // A null secondaryCountry yields an empty value. The row is still shown.
                paymentData.secondaryCountry?.localizedName.orEmpty()
            } else {
                fpoBankBranchInfo.value?.localizedCountry.orEmpty()
            }
        )

        // Display credit bank address, or creditor street and city when present
        if (isNonSwift) {
            PaymentSummaryGenericLongTextField(
                label = stringResource(id = R.string.fpo_payment_detail_label_credit_bank_address),
                value = paymentData.purposeCode.orEmpty()
            )
        } else {
            // Unlike the rows above, which show even when empty, street and city rows are dropped
            // when blank. For example, a null response or a street of "  " renders no street row.
            if (creditBankCode.isNotBlank()) {
                PaymentSummaryGenericLongTextField(
                    label = stringResource(id = R.string.fpo_payment_detail_label_creditor_street),
                    value = creditBankCode
                )
            }

            if (creditBankName.isNotBlank()) {
                PaymentSummaryGenericLongTextField(
                    label = stringResource(id = R.string.fpo_payment_detail_label_creditor_city),
                    value = creditBankName
                )
            }
        }
        // Shown in both modes, after all bank rows.
        PaymentSummaryMessageForMeField(
            false,
            label = stringResource(
                id = R.string.FPO_payment_form_label_payment_reference
            ),
        )
    }
}
