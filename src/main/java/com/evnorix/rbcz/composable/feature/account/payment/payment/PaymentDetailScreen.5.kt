package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.getPaymentOrderTypeLabel
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.common.screen.detailScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.IBANValidator
import cz.rb.app.smartphonebanking.R

/**
 * Renders the detail of one payment order; SEPA and FPO orders take their data from their own
 * detail responses, and other orders from the order itself.
 */
@Composable
private fun PaymentDetailScreen(
    navController: NavHostController,
    loading: Boolean,
    order: PaymentOrder?,
    sepaPaymentDetail: SepaPaymentOrderDetailResponse?,
    fpoPaymentDetail: FpoPaymentOrderDetailResponse?,
    account: BankAccountWithCurrency?,
    authInfo: String,
    conversionInfo: PaymentConversionInfoResponse?,
    paymentStatus: String,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
    onPaymentCancel: () -> Unit,
    onPaymentSign: () -> Unit,
    onCreateStandingOrder: () -> Unit,
    onCreateTemplate: () -> Unit,
    onEdit: () -> Unit,
    onRepeat: () -> Unit,
    alertBoxVisible: Boolean,
    onBankAccountCopied: () -> Unit,
    onAlertBoxDisappear: () -> Unit
) {
        // Recomputed only when one of these three account-number fields changes, not when the
        // order changes.
        val formattedIBAN: String? = remember(
            sepaPaymentDetail?.creditAccountNumber,
            fpoPaymentDetail?.creditAccountNumberIBAN,
            fpoPaymentDetail?.creditAccountNumber
        ) {
            // SEPA is checked before FPO, so an order flagged as both is treated as SEPA.
            when {
                order?.isSepa == true ->
                    Formatter.chunkAndJoin(sepaPaymentDetail?.creditAccountNumber)

                order?.isFpo == true -> {
                    // Prefers the IBAN form and falls back to the plain account number when the
                    // IBAN is null.
                    val creditNumber = fpoPaymentDetail?.creditAccountNumberIBAN
                        ?: fpoPaymentDetail?.creditAccountNumber
                    // Only a valid IBAN is split into chunks; any other number, or null, is shown
                    // unchanged. A null number is checked as an empty string.
                    if (IBANValidator.isValid(creditNumber.orEmpty())) {
                        Formatter.chunkAndJoin(creditNumber)
                    } else creditNumber
                }

                else -> null
            }
        }

        // Nothing is rendered until the order is known.
        if (order != null) {
            detailScreen(
                loading = loading,
                navController = navController,
                title = if (order.isSepa) stringResource(id = R.string.sepa_payment_detail_label_payment_detail) else
                if (order.isFpo) stringResource(id = R.string.fpo_payment_detail_label_payment_detail) else
                    stringResource(
                        id = R.string.payment_detail_label_payment_detail
                    ),
                headerContent = {
                    val iconRes = statusIconRes(order)
                    val symbolText = when {
                        // SEPA and FPO show the payee message from their detail response, so it
                        // stays null until that response arrives.
                        order.isSepa -> sepaPaymentDetail?.messageForPayee
                        order.isFpo -> fpoPaymentDetail?.messageForPayee
                        else -> order.messageForPayer ?: stringResource(getPaymentOrderTypeLabel(order))
                    }
                    val accountNumber =when {
                        // SEPA and FPO orders use the IBAN-formatted number computed above instead
                        // of the order's own number.
                        order.isSepa -> formattedIBAN
                        order.isFpo -> formattedIBAN
                        else -> order.formattedAccountNumber
                    }
                    val dueDate = when {
                        // SEPA and FPO orders show the value date; other orders show the due date.
                        order.isSepa -> order.valueDate
                        order.isFpo -> order.valueDate
                        else -> order.dueDate
                    }

                    PaymentDetailScreen(
                        kindIconRes = iconRes,
                        paymentOrder = order,
                        bankAccount = account,
                        message = symbolText,
                        formattedAccountNumber = accountNumber,
                        dueDate = dueDate,
                        onPaymentCancel = onPaymentCancel,
                        onPaymentSign = onPaymentSign,
                        onCreateStandingOrder = onCreateStandingOrder,
                        onCreateTemplate = onCreateTemplate,
                        onEdit = onEdit,
                        onRepeat = onRepeat,
                        onBankAccountCopied = onBankAccountCopied
                    )
                },
                cardContent = {
                    when {
                        order.isSepa -> {
                            // The card stays empty until the SEPA detail response is loaded.
                            sepaPaymentDetail?.let {
                                showSepaPaymentSection(
                                    order,
                                    account?.account,
                                    it,
                                    paymentStatus,
                                    conversionInfo,
                                countries
                                )
                            }
                        }
                        order.isFpo -> {
                            // The card stays empty until the FPO detail response is loaded.
                            fpoPaymentDetail?.let {
                                fpoPaymentSections(
                                    order,
                                    account?.account,
                                    it,
                                    paymentStatus,
                                    conversionInfo,
                                    countries
                                )
                            }
                        }

                        else -> {
                            // Only this branch gets the authorisation info and the copy callback.
                            showPaymentDetails(
                                order,
                                account?.account,
                                authInfo,
                                paymentStatus,
                                conversionInfo,
                                onBankAccountCopied
                            )
                        }
                    }
                },
                isAlertBoxVisible = alertBoxVisible,
                onAlertBoxDisappear = onAlertBoxDisappear
            )
        }
}

/**
 * Returns the display name of the country with the given [code] from [countries],
 * or the code itself when no list is given or no name is found.
 */
fun countryNameByCode(countries: List<GenericCatalogsBottomSheetItem<Country>>?, code: String): String =
    countries?.firstOrNull { it.item.code == code }?.title ?: code
