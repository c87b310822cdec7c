/*
 * Holds ready-made Compose content lambdas for a mandate payment flow: a header label, the detail
 * rows of the mandate summary, and a centred text block for the certification screen. The detail
 * rows read the shared PaymentScreenData.paymentData while they compose and turn its frequency,
 * first payment date and end date into display text. Nothing here stores state, so each
 * recomposition shows the data as it is at that moment.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate

import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericLongTextField
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import com.evnorix.rbcz.util.Formatter.formatDate
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericDateField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryAmountField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryMessageForMeField
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData

import cz.rb.app.smartphonebanking.R

object ComposableSingletons {
    object MandatePaymentSummaryScreenKt {
        val summaryHeader: @Composable () -> Unit = {
            PaymentSummaryMessageForMeField(
                label = stringResource(R.string.mandates_new_name)
            )
        }

        /**
         * Each field calls PaymentScreenData.paymentData on its own, so every row reflects
         * whatever that call returns at composition time.
         */
        val summaryDetails: @Composable () -> Unit = {
            PaymentSummaryAmountField(label = stringResource(R.string.mandates_new_label_limit))
            PaymentSummaryGenericField(stringResource(R.string.mandates_new_label_frequency), PaymentScreenData.paymentData?.frequency?.name?.let {
                // valueOf throws IllegalArgumentException when the frequency name matches no
                // FrequencyType constant, while a null payment, frequency or name skips this block
                // and the row shows an empty string.
                val frequencyType = MandateFrequency.FrequencyType.valueOf(it)
                stringResource(frequencyType.titleResId)
            } ?: "")
            PaymentSummaryGenericDateField(stringResource(R.string.mandates_new_label_valid_from), PaymentScreenData.paymentData?.firstPaymentDate)
            val endDate = PaymentScreenData.paymentData?.endDate
            PaymentSummaryGenericField(
                stringResource(R.string.mandates_new_label_valid_to),
                if (endDate != null) {
                    // A non-null end date is passed to formatDate, so the row shows a formatted
                    // date.
                    formatDate(endDate)
                } else {
                    // A null end date, including a null paymentData, shows the unlimited label
                    // instead of a date.
                    stringResource(R.string.mandates_label_valid_to_unlimited)
                },
                false
            )
        }
    }

    object MandatePaymentCertificationScreenKt {
        /**
         * The ColumnScope receiver means this can only be invoked inside a Column. The two padding
         * calls add up, giving section spacing above and horizontal spacing on both sides.
         */
        val certificationScreen: @Composable ColumnScope.() -> Unit = {
            Text(
                text = getFinishSummary(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing())
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpacing()),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.bodyStyle()
            )
        }
    }
}
