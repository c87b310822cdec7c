package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import cz.rb.app.smartphonebanking.R

/**
 * With null conversion info and an empty country list, this preview omits the conversion section.
 */
@Preview
@Composable
private fun SepaPaymentDetailScreenPreview() {
    designSystemTheme {
        SepaPaymentSections(
            paymentOrder = PaymentOrder(currency = DEFAULT_CURRENCY, paymentType = PaymentType.SEPA_CORPORATE),
            account = BankAccount(
                accountNumberPostfix = "1234",
                accountNumberPrefix = "",
                productType = ProductType.ACCOUNT,
                productName = "Account"
            ),
            paymentDetail = sepaPaymentOrderDetail,
            paymentStatus = PaymentStatus.CONFIRMED,
            conversionInfo = null,
            countries = emptyList()
        )
    }
}

@Composable
private fun SepaPaymentSections(
    paymentOrder: PaymentOrder,
    account: BankAccount,
    paymentDetail: SepaPaymentOrderDetailResponse,
    paymentStatus: String,
    conversionInfo: PaymentConversionInfoResponse?,
    countries: List<GenericCatalogsBottomSheetItem<Country>>
) {
    // Sections are emitted in this call order, with the optional conversion section always last.
    sepaBasePaymentInfoSection(paymentDetail, account)
    sepaCreditorSection(paymentDetail, countries)
    sepaCreditBankSection(paymentDetail, countries)
    SepaPaymentOverviewSection(paymentDetail, paymentOrder, paymentStatus)
    // The conversion section is shown only when conversion info exists; a null value skips it, and
    // the other sections render unchanged.
    conversionInfo?.apply {
        paymentConversionSection(conversionInfo)
    }
}

@Composable
private fun SepaPaymentOverviewSection(
    paymentDetail: SepaPaymentOrderDetailResponse,
    paymentOrder: PaymentOrder,
    paymentStatus: String,
) {
    // The SEPA overview reuses the FPO overview section and passes the payer reference from the
    // SEPA detail.
    fpoPaymentOverviewSection(
        paymentOrder,
        paymentStatus,
        paymentDetail.payerReference
    )
}

/**
 * Shows the cancel confirmation with texts chosen by payment kind. A null paymentOrder is accepted
 * and gets the generic texts.
 */
@Composable
fun CancelPaymentSuccess(
    navController: NavHostController,
    isDarkMode: Boolean,
    paymentOrder: PaymentOrder?,
    onMainButtonClicked: () -> Unit
) {
    DoneScreen(
        isDarkMode = isDarkMode,
        title = stringResource(
            if (paymentOrder?.isSepa() == true) {
                R.string.sepa_payments_waiting_cancel_payment_title
            } else if (paymentOrder?.isFpo() == true) {
                R.string.fpo_payments_waiting_cancel_payment_title
            } else {
                R.string.payments_waiting_cancel_payment_title
            }
        ),
        subtitle = stringResource(
            if (paymentOrder?.isSepa() == true) {
                R.string.sepa_payments_waiting_cancel_result_OK
            } else if (paymentOrder?.isFpo() == true) {
                R.string.fpo_payments_waiting_cancel_result_OK
            } else {
                R.string.payments_waiting_cancel_result_OK
            }
        ),
        navController = navController,
        closeButtonText = stringResource(R.string.certification_button_close),
        onMainButtonClicked = onMainButtonClicked
    )
}

/**
 * Uses the same title keys as CancelPaymentSuccess. It differs only by the Danger screen type and
 * the NOK subtitle keys.
 */
@Composable
fun CancelPaymentError(
    navController: NavHostController,
    isDarkMode: Boolean,
    paymentOrder: PaymentOrder?,
    onMainButtonClicked: () -> Unit
) {
    DoneScreen(
        type = DoneScreenType.Danger,
        isDarkMode = isDarkMode,
        title = stringResource(
            if (paymentOrder?.isSepa() == true) {
                R.string.sepa_payments_waiting_cancel_payment_title
            } else if (paymentOrder?.isFpo() == true) {
                R.string.fpo_payments_waiting_cancel_payment_title
            } else {
                R.string.payments_waiting_cancel_payment_title
            }
        ),
        subtitle = stringResource(
            if (paymentOrder?.isSepa() == true) {
                R.string.sepa_payments_waiting_cancel_result_NOK
            } else if (paymentOrder?.isFpo() == true) {
                R.string.fpo_payments_waiting_cancel_result_NOK
            } else {
                R.string.payments_waiting_cancel_result_NOK
            }
        ),
        navController = navController,
        closeButtonText = stringResource(R.string.certification_button_close),
        onMainButtonClicked = onMainButtonClicked
    )
}

// Sample data for the previews
private val sepaPaymentOrderDetail =
    SepaPaymentOrderDetailResponse().apply {
        chargeBearer =
            SepaPaymentOrderDetailResponse.SHA
        remittanceInformation =
            "REF:1122031548"
        overviewSection =
            SepaOverviewSection(
                "99.88 EUR",
                "12.02.2025",
                "99.88 EUR",
                "13.02.2025",
                "88.99 EUR",
                "10.08.2025"
            )
    }

private val defaultFpoResponse =
    FpoPaymentOrderDetailResponse("2025-02-18", "2025-02-18", "2025-02-18").apply {
        chargeBearer = FpoPaymentOrderDetailResponse.SHA
        remittanceInformation = "Testing free form description"
    }
