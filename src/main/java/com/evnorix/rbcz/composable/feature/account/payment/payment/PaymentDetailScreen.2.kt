package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.IconButtonRow
import com.evnorix.rbcz.composable.common.components.IconRowButtonItem
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse

import cz.rb.app.smartphonebanking.R
import strings.StringLookup
import java.util.Date

/**
 * Sample SEPA order detail. Date() is read once, when this file's top-level values are first
 * initialised, so the date is the current time rather than a fixed value.
 */
private val sepaPaymentOrderDetail = SepaPaymentOrderDetailResponse(
    detail = PaymentOrderDetail(
        id = 1,
        debtAmount = 123.4,
        debtCurrencyCode = "EUR",
        feeAmount = "15.0",
        feeCurrency = PaymentOrderCurrency.CZK,
        creditAccNumber = "219308/0300",
        creditAccBankId = null,
        creditAccFio = false,
        creditAccNumberIsIban = false,
        creditCustomerReference = null,
        creditorName = null,
        creditCurrencyCode = "EUR",
        debtCustomerReference = null,
        bankToClient = null,
        debtAccount = PaymentOrderDebtAccount(
            currencyCode = "EUR",
            openBooksMoney = 1.0,
            availableMoney = 1.0,
            number = "219308",
            currencyFlag = "eur"
        )
    ),
    currency = "EUR",
    date = Date(),
    paymentAccNumber = "7862385/5500",
    id = 5521274,
    orderId = 1234567890,
    status = com.evnorix.rbcz.data.mch.model.response.PaymentOrderStatus.PREPARING,
    paymentCreationDate = "15. 4. 2024",
    isCreditPhoneNumber = false,
    pennyServicePriceType = com.evnorix.rbcz.data.mch.model.response.PennyServicePriceType.FREE
)

/**
 * Sample FPO order with no debt product and no order id, for checking how the detail copes with
 * missing fields.
 */
private val defaultFpoResponse = FpoPaymentOrderDetailResponse(
    detail = FpoPaymentOrderDetail(
        id = 103519084,
        orderId = null,
        statusCode = "INITIALIZED",
        customerReference = "2@200519/1748000!8000001110 199",
        paymentAccId = null,
        products = FpoPaymentOrderProducts(
            debt = null
        )
    ),
    currency = "CZK",
    date = Date(),
    paymentAccNumber = "219316/0300"
)

@Composable
private fun PaymentAccountSection(
    account: BankAccount,
    paymentOrder: PaymentOrder,
    onBankAccountCopied: () -> Unit,
) {
    // Read during composition so the copy click handler below can capture it; composition locals
    // cannot be read inside the onClick lambda.
    val clipboardManager = LocalClipboardManager.current
    val listItems =
        buildList {
            // Rows appear only for values that are present, in the order name, account number,
            // phone.
            account.friendlyName?.let { friendlyName ->
                add(
                    SectionListItemData(
                        titleResId = R.string.payment_detail_label_account,
                        description = friendlyName,
                    )
                )
            }
            // Account number only decides whether the row is shown; the text itself comes from
            // formattedAccountNumber.
            account.accountNumber?.let { _ ->
                // Clearing code used when the account has none
                val code = account.bankClearingCode ?: 5500
                // With formattedAccountNumber "219308" and no clearing code, this shows
                // "219308/5500".
                val description = account.formattedAccountNumber + "/$code"
                // The copied text joins number and code with the StringLookup separator, while the
                // displayed description uses "/".
                add(
                    SectionListItemData(
                        titleResId = R.string.payment_detail_label_account_number,
                        description = description,
                        onClick = {
                            clipboardManager.setText(
                                AnnotatedString(
                                    account.formattedAccountNumber + StringLookup.get(372) + code
                                )
                            )
                            onBankAccountCopied()
                        }
                    )
                )
            }
            paymentOrder.creditPhoneNumber?.let { phoneNumber ->
                add(
                    SectionListItemData(
                        titleResId = R.string.payment_detail_label_phone,
                        description = phoneNumber,
                    )
                )
            }
        }
    // When the account has no name or number and the order has no phone, no section is drawn at
    // all, not even an empty one.
    if (listItems.isNotEmpty()) {
        ListItemSection(
            isLoading = false,
            items = listItems,
            showDividers = true,
        )
    }
}

@Composable
private fun PaymentButtonsSection(
    paymentOrder: PaymentOrder,
    account: BankAccountWithCurrency?,
    onPaymentCancel: () -> Unit,
    onPaymentSign: () -> Unit,
    onCreateStandingOrder: () -> Unit,
    onCreateTemplate: () -> Unit,
    onEdit: () -> Unit,
    onRepeat: () -> Unit,
) {
    val buttonItems =
        buildList {
            account?.let {
                // Needs a loaded account, because the savings-account flag feeds the check. SEPA
                // and FPO orders never get this button, whatever canCreateStandingOrder returns.
                if (paymentOrder.canCreateStandingOrder(it.isSavingAccount()) && !paymentOrder.isSepa && !paymentOrder.isFpo) {
                    add(
                        IconRowButtonItem(
                            title = stringResource(R.string.payment_detail_button_standing_order),
                            iconResId = R.drawable.ui_ic_payment_auto,
                            onClick = { onCreateStandingOrder() },
                        )
                    )
                }
            }
            // Adding order sets button order: standing order, template, sign, edit, repeat,
            // cancel. Cancel stays last and uses the destructive style.
            if (paymentOrder.canCreateTemplate()) {
                add(
                    IconRowButtonItem(
                        title = stringResource(R.string.payment_detail_button_create_template),
                        iconResId = R.drawable.ui_ic_doc_new,
                        onClick = { onCreateTemplate() },
                    )
                )
            }
            if (paymentOrder.canSignOrder() ) {
                add(
                    IconRowButtonItem(
                        title = stringResource(R.string.payment_detail_button_sign),
                        iconResId = R.drawable.ui_ic_doc_sign_visa,
                        onClick = { onPaymentSign() },
                    )
                )
            }
            if (paymentOrder.canEdit()) {
                add(
                    IconRowButtonItem(
                        title = stringResource(R.string.sepa_payment_detail_button_edit),
                        iconResId = R.drawable.ui_ic_edit,
                        onClick = { onEdit() },
                    )
                )
            }
            if (paymentOrder.canRepeat()) {
                add(
                    IconRowButtonItem(
                        title = stringResource(R.string.payment_detail_button_repeat),
                        iconResId = R.drawable.ui_ic_refresh_repeat,
                        onClick = { onRepeat() },
                    )
                )
            }
            if (paymentOrder.canCancelOrder()) {
                add(
                    IconRowButtonItem(
                        title = stringResource(R.string.payment_detail_button_cancel),
                        buttonType = IconButtonUDSDefaults.warningDestructive(),
                        iconResId = R.drawable.ui_ic_trash,
                        onClick = { onPaymentCancel() },
                    )
                )
            }
        }
    // The spacer keeps the layout height steady when no action applies to this order.
    if (buttonItems.isNotEmpty()) {
        IconButtonRow(
            modifier =
                Modifier
                    .padding(
                        top = UnifiedDesignSystemTheme.spaces.buttonRowTop,
                        bottom = UnifiedDesignSystemTheme.spaces.buttonRowBottom,
                    ),
            buttonItems = buttonItems,
        )
    } else {
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(UnifiedDesignSystemTheme.spaces.emptyButtonRowHeight)
        )
    }
}
