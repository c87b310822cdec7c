/*
 * Draws the template amount in the detail header as a full-width, centred amount with fraction
 * styling. It is padded on top by the theme's vertical spacing and shown in the template currency.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import java.math.BigDecimal

object `PaymentTemplateDetailScreenKt$TemplateHeaderSection$3$1` {
	@Composable
	operator fun invoke(
		templateAmount: BigDecimal?,
		templateCurrency: String
	) {
		// A null amount renders nothing, so the header has no amount line at all.
		templateAmount?.let { amount ->
			FractionStyledAmount(
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = UnifiedDesignSystemTheme.spaces.verticalSpacing),
				amount = amount,
				currency = templateCurrency,
				textAlign = TextAlign.Center
			)
		}
	}
}
