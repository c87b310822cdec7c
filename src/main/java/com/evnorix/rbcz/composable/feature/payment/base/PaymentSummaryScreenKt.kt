package com.evnorix.rbcz.composable.feature.payment.base

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.feature.payment.base.components.formatDate
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import cz.rb.app.smartphonebanking.R
import java.util.Date

@Composable
fun PaymentSummaryDueDateField(
	showDivider: Boolean = true,
) {

	val paymentData = PaymentScreenData.paymentData

	// Recurring payments show the fixed instant due-date text instead of a date. A null
	// paymentData takes the date branch, which shows the fallback text.
	if (paymentData?.isRecurring == true) {
		PaymentSummaryGenericField(
			label = stringResource(id = R.string.payment_summary_label_due_date),
			value = stringResource(id = R.string.payment_label_due_date_instant),
			showDivider = showDivider,
		)
	} else {
		// A null startDate shows the fallback text.
		PaymentSummaryGenericDateField(
			label = stringResource(id = R.string.payment_summary_label_due_date),
			value = PaymentScreenData.paymentData?.startDate,
			showDivider = showDivider,
		)
	}
}

@Composable
fun PaymentSummaryGenericDateField(
	label: String,
	value: Date?,
	showDivider: Boolean = true,
) {
	ListCellUDSLocalized(
		label = label.createLabel(),
		// Falls back to a fixed text when no date is set
		trailing = ListCellUDSTrailing.Label(
			value?.formatDate() ?: String(missingDateChars(1290290130 - 535510947 - 114)).intern()
		),
		showDivider = showDivider,
	)
}

@Composable
fun PaymentSummaryGenericField(
	label: String,
	value: String,
	showDivider: Boolean = true,
	@SuppressLint("ModifierParameter")
	trailingModifier: Modifier? = Modifier,
) {
	ListCellUDSLocalized(
		label = label.createLabel(),
		trailing = ListCellUDSTrailing.Label(
			value = value,
			modifier = trailingModifier,
		),
		showDivider = showDivider,
	)
}

@Composable
fun PaymentSummaryGenericLongTextField(
	showDivider: Boolean = true,
	label: String,
	value: String? = null,
) {
	// A null or blank value renders no cell at all, including its divider.
	if (value == null || value.isBlank()) {
		return
	}

	val configuration = LocalConfiguration.current
	// Caps the trailing value at half the screen width so a long text cannot crowd out the label.
	// For example, a 360dp-wide screen gives a 180dp maximum.
	PaymentSummaryGenericField(
		label = label,
		value = value,
		showDivider = showDivider,
		trailingModifier = Modifier.widthIn(
			min = 0.dp,
			max = (configuration.screenWidthDp.toFloat() / 2).dp,
		),
	)
}
