package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * Precision defaults to two decimal places.
 */
private fun formatAmount(decimal: BigDecimal, currencyCode: String, precision: Int = 2): String {
	return FormattingUtils.formatWithPrecision(decimal, currencyCode, false, false, precision)
}

/**
 * A null account gives an empty label, and a missing display name leaves only the separator,
 * currency and closing character.
 */
private fun accountCurrencyLabel(currency: BankAccountWithCurrency?): String {
	return currency?.let {
		val displayName = it.displayName ?: String(CharArray(0)).intern()
		val middleChars = CharArray(2)
		middleChars[0] = (0xffffc8b6 xor 0xffffc896).toInt().toChar()
		// The second separator character is computed from the first, so changing the first changes
		// both.
		middleChars[1] = (middleChars[0].code xor 8).toChar()
		val middle = String(middleChars).intern()
		val endChars = charArrayOf((0xffff861b xor 0xffff8632).toInt().toChar())
		"$displayName$middle${it.selectedCurrency}${String(endChars).intern()}"
	} ?: String()
}

@Composable
fun ConversionInfoSection(response: PaymentConversionInfoResponse, useWidget: Boolean = true) {
	// Nothing is rendered when the response has no used rate.
	response.usedRate?.let { usedRate ->
		if (useWidget) {
			PaymentCard(
				widgetHeader = stringResource(id = R.string.conversion_info_header),
				widgetHeaderSize = WidgetHeaderSize.Large,
				headerAction = null
			) {
				paymentConversionInfo(response, usedRate)
			}
		} else {
			// Without the widget, the header and content are laid out flat rather than inside a
			// card.
			ListSubHeaderUDS(
				header = stringResource(id = R.string.conversion_info_header),
				showTopSpacing = true,
				headerSize = ListSubHeaderSize.Large
			)

			conversionInfoContent(response = response, usedRate = usedRate)
		}
	}
}
