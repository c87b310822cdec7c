/*
 * Turns a payment order template into a list row for the given tab. The row has a right arrow, and
 * editing is enabled only when canEdit allows it.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template

import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

internal fun PaymentOrderTemplate.toListItem(tab: PaymentTemplateTab) = buildListItem(tab)

private fun PaymentOrderTemplate.buildListItem(tab: PaymentTemplateTab) = PaymentListItem(
	rowId = templateId,
	title = name,
	subtitle = when(tab) {
		// The DPO tab shows the formatted account number; every other tab shows the raw
		// accountNumber.
		PaymentTemplateTab.DPO -> formattedAccountNumber
		else -> accountNumber
	},
	bottomLeft = null,
	amount = amount?.takeIf { BigDecimal.ZERO != it.stripTrailingZeros() },
	currencyId = currencyId,
	null,
	infoBadgeText = when (templateType) {
		// Only FPO and SEPA templates get a badge label; any other type gets none.
		PaymentOrderTemplate.TemplateType.FPO -> R.string.FPO_payment_templates_list_label_fpo
		PaymentOrderTemplate.TemplateType.SEPA -> R.string.FPO_payment_templates_list_label_sepa
		else -> null
	},
	rawData = this,
	withEdit = canEdit(),
	showRightArrow = true
)
