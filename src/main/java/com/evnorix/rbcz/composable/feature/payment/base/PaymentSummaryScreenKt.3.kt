package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentSummaryTextAndValueInfo
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Wrapped in designSystemTheme so the preview renders with the design system's theme values.
 */
@Preview
@Composable
private fun PaymentSummaryPreview() {
    designSystemTheme() {
        PaymentSummaryScreen()
    }
}

// Shown only when the current payment carries a remaining balance amount.
@Composable
fun RemainingBalanceInfo() {
    // PaymentScreenData is used as one shared instance, so every caller shows the same payment.
    val paymentScreenData = PaymentScreenData
    // limitAmount serves as the remaining balance; if it or paymentData is null, no row or padding
    // is emitted.
    paymentScreenData.paymentData?.limitAmount?.let { remainingBalance ->
        PaymentSummaryTextAndValueInfo(
            modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.medium),
            infoText = stringResource(R.string.payment_label_remaining_balance),
            valueText = FormattingUtils.formatWithSuffix(remainingBalance, paymentScreenData.paymentData?.memo)
        )
    }
}
