package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.api.getPaymentOrderTypeLabel
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.Creditor
import com.evnorix.rbcz.data.mch.model.response.CreditorAddress
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.ArrayList

@Composable
private fun fpoCreditorSection(
    paymentDetail: FpoPaymentOrderDetailResponse,
    countries: List<GenericCatalogsBottomSheetItem<Country>>,
) = fpoCreditorFields(countries, paymentDetail.creditor, paymentDetail.creditorAddress)

/**
 * Builds the beneficiary rows from nullable creditor data, skipping any field that is absent.
 */
@Composable
private fun fpoCreditorFields(
    countries: List<GenericCatalogsBottomSheetItem<Country>>,
    creditor: Creditor?,
    address: CreditorAddress?,
) {
    val items = ArrayList<SectionListItemData>()
    creditor?.name?.let {
        items += SectionListItemData(
            labelRes = R.string.fpo_payment_detail_label_creditor_name,
            value = it,
            copyable = true
        )
    }
    // The address holds a country code; the shown value is looked up in countries, which can be
    // empty, as in the preview.
    address?.country?.let {
        items += SectionListItemData(
            labelRes = R.string.fpo_payment_detail_label_creditor_country,
            value = findCountryNameByCode(countries, it),
            copyable = true
        )
    }
    // A lone "." stands for an empty address field and is not shown
    address?.street
        ?.takeIf { it.isNotBlank() && it != "." }
        ?.let {
            items += SectionListItemData(
                labelRes = R.string.fpo_payment_detail_label_creditor_street,
                value = it,
                copyable = true
            )
        }
    // City gets the same blank and "." filtering as street but, unlike the other beneficiary rows,
    // is not marked copyable.
    address?.city
        ?.takeIf { it.isNotBlank() && it != "." }
        ?.let { items += SectionListItemData(labelRes = R.string.fpo_payment_detail_label_creditor_city, value = it) }
    // The beneficiary section is drawn only when at least one creditor field is present; with a
    // null creditor and a null address nothing is rendered.
    if (items.isNotEmpty()) {
        ListItemSection(
            title = stringResource(R.string.fpo_payment_detail_label_beneficiary),
            items = items,
            horizontalPadding = 0.dp,
        )
    }
}

@Composable
private fun fpoPaymentOverviewSection(
    order: PaymentOrder,
    paymentStatus: String?,
    payerReference: String?,
) {
    // Row order here is display order: reference, created date, status, then payment type; each
    // optional row is skipped when its value is null.
    val rows = ArrayList<SectionListItemData>()
    payerReference?.let {
        rows += SectionListItemData(
            labelRes = R.string.fpo_payment_detail_label_payment_reference,
            value = it
        )
    }
    order.createDate?.let {
        rows += SectionListItemData(
            labelRes = R.string.fpo_payment_detail_label_created,
            value = FormattingUtils.getMediumDate().format(it)
        )
    }
    paymentStatus?.let { rows += SectionListItemData(labelRes = R.string.fpo_payment_detail_label_status, value = it) }
    // The payment type row is added unconditionally, so rows is never empty and the overview
    // section always renders.
    rows += SectionListItemData(
        labelRes = R.string.fpo_payment_detail_label_payment_type,
        value = stringResource(order.getPaymentOrderTypeLabel()),
    )
    if (rows.isNotEmpty()) {
        ListItemSection(items = rows)
    }
}

@Composable
private fun fpoPaymentOverviewHeader(
    response: FpoPaymentOrderDetailResponse,
    order: PaymentOrder,
    paymentStatus: String?
) = fpoPaymentOverviewSection(order, paymentStatus, response.payerReference)

@Composable
private fun fpoPaymentSections(
    order: PaymentOrder,
    account: BankAccount,
    paymentDetail: FpoPaymentOrderDetailResponse,
    paymentStatus: String?,
    conversionInfo: PaymentConversionInfoResponse?,
    countries: List<GenericCatalogsBottomSheetItem<Country>>,
) {
    // Sections render in call order, so reordering these calls reorders the screen.
    fpoPaymentDetailSection(paymentDetail, account)
    fpoCreditorSection(paymentDetail, countries)
    fpoCreditBankDetailSection(paymentDetail, countries)
    fpoPaymentOverviewHeader(paymentDetail, order, paymentStatus)
    // Conversion details appear only when conversion info was supplied.
    conversionInfo?.let { paymentConversionSection(it) }
}

@Preview
@Composable
private fun fpoPaymentDetailScreenPreview() {
    // The same account-with-currency object serves as both the order's debit account and the
    // screen currency.
    val previewCurrency = BankAccountWithCurrency(
        balance = BigDecimal.TEN,
        currency = "CZK",
        bankAccount = BankAccount(name = "12345", externalId = null)
    )
    designSystemTheme {
        paymentDetailScreen(
            navController = rememberNavController(),
            showCancelError = false,
            order = PaymentOrder(
                paymentIdentification = "ID-1",
                debitAccount = previewCurrency,
                orderType = PaymentOrder.PaymentOrderType.FPO.type
            ),
            sepaResponse = SepaPaymentOrderDetailResponse(),
            fpoResponse = FpoPaymentOrderDetailResponse(),
            currency = previewCurrency,
            paymentStatus = PaymentOrder.PaymentState.PENDING.name,
            conversionInfo = PaymentConversionInfoResponse(),
            reference = "ID REF",
            countries = emptyList(),
            onAcceptPaymentError = { },
            onBackClick = { },
            onRetryPayment = { },
            onCancelPayment = { },
            onOpenInStatements = { },
            onDismissActionsBottomSheet = { },
            showActionsBottomSheet = false,
            onOpenMenu = { },
            onActionSelected = { },
        )
    }
}
