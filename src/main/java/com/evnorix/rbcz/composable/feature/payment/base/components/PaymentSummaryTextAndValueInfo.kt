package com.evnorix.rbcz.composable.feature.payment.base.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * One line of the payment summary: the info text on the left, its value on the right.
 */
@Composable
fun PaymentSummaryTextAndValueInfo(
    modifier: Modifier = Modifier,
    infoText: String,
    valueText: String,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = infoText,
            style = UnifiedDesignSystemTheme.typography.label,
            color = UnifiedDesignSystemTheme.colors.textSecondary,
        )
        Text(text = valueText, style = UnifiedDesignSystemTheme.typography.label)
    }
}
