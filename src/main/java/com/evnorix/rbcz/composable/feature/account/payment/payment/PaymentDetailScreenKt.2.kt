package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.api.getPaymentOrderTypeLabel
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import cz.rb.app.smartphonebanking.R

@Composable
private fun PaymentOverviewSection(
    order: PaymentOrder,
    authInfo: String?,
    paymentStatus: String?
) {
    // Rows render in the order they are added, so the add calls set the on-screen order.
    val items = mutableListOf<SectionListItemData>()

    // SEPA orders show their raw type value. Other orders map the order to a localized label
    // resource.
    items.add(
        SectionListItemData(
            primaryText = if (order.isSepa()) {
                R.string.sepa_payment_detail_label_payment_type
            } else {
                R.string.payment_detail_label_payment_type
            },
            caption = if (order.isSepa()) order.type else stringResource(getPaymentOrderTypeLabel(order))
        )
    )

    // SEPA orders get only the type and status rows. Express payment and authorization are shown
    // for the other branch only.
    if (order.isSepa()) {
        paymentStatus?.let {
            items.add(
                SectionListItemData(
                    primaryText = R.string.sepa_payment_detail_label_status,
                    caption = it
                )
            )
        }

    } else {
        items.add(
            SectionListItemData(
                primaryText = R.string.payment_detail_label_express_payment,
                caption = if (order.expressPayment)
                    stringResource(R.string.value_yes)
                else
                    stringResource(R.string.value_no)
            )
        )

        paymentStatus?.let {
            items.add(
                SectionListItemData(
                    primaryText = R.string.payment_detail_label_status,
                    caption = it
                )
            )
        }

        // A blank authorization string is treated like null, so the row is left out instead of
        // showing an empty caption.
        authInfo?.takeIf { it.isNotBlank() }?.let {
            items.add(
                SectionListItemData(
                    primaryText = R.string.payment_detail_label_authorization,
                    caption = it
                )
            )
        }
    }

    if (items.isNotEmpty()) {
        ListItemSection(
            showBackground = false,
            items = items
        )
    }
}

@Composable
private fun PaymentSections(
    order: PaymentOrder,
    account: BankAccount?,
    authInfo: String?,
    paymentStatus: String?,
    response: PaymentConversionInfoResponse?,
    onBankAccountCopied: () -> Unit
) {
    WidgetUDSCard(showBorder = false) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            paymentAmountSection(
                order = order
            )

            // Without an account the bank account section is skipped. The rest of the card still
            // renders.
            account?.let {
                paymentBankAccountSection(
                    account = it,
                    order = order,
                    onBankAccountCopied = onBankAccountCopied
                )
            }

            paymentSettlementDateSection(
                order = order
            )

            PaymentSymbolSection(
                order = order
            )

            PaymentOverviewSection(
                order = order,
                authInfo = authInfo,
                paymentStatus = paymentStatus
            )
        }
    }

    // Conversion info is drawn outside and below the card, and only when a response exists.
    response?.let {
        paymentConversionInfoSection(
            response = it
        )
    }

}

@Composable
private fun PaymentSymbolSection(order: PaymentOrder) {
    val items = mutableListOf<SectionListItemData>()

    order.variableSymbol?.let {
        items.add(
            SectionListItemData(
                primaryText = R.string.transaction_detail_variable_symbol,
                caption = it
            )
        )
    }

    order.constantSymbol?.let {
        items.add(
            SectionListItemData(
                primaryText = R.string.transaction_detail_constant_symbol,
                caption = it
            )
        )
    }

    order.specificSymbol?.let {
        items.add(
            SectionListItemData(
                primaryText = R.string.transaction_detail_specific_symbol,
                caption = it
            )
        )
    }

    // The section is hidden only when all three symbols are null. Empty strings still produce
    // rows.
    if (items.isNotEmpty()) {
        ListItemSection(
            showBackground = false,
            items = items,
            showDividers = true
        )
    }
}

@Composable
private fun SepaBasePaymentInfoSection(
    response: SepaPaymentOrderDetailResponse,
    account: BankAccount,
) {
    paymentBasicInfoSection(
        debitAccount = account,
        creditAccountNumber = response.creditAccountNumber.orEmpty(),
        messageForPayee = response.messageForPayee,
        valueDate = response.valueDate,
        fpoChargesType = FpoChargesType.SHA
    )
}

@Composable
private fun SepaCreditBankSection(
    response: SepaPaymentOrderDetailResponse,
    countriesCatalog: List<GenericCatalogsBottomSheetItem<Country>>
) {
    paymentBankInfoSection(
        bank = response.creditBank,
        nonSwiftBank = null,
        countriesCatalog = countriesCatalog
    )
}

@Composable
private fun SepaCreditorSection(
    response: SepaPaymentOrderDetailResponse,
    countriesCatalog: List<GenericCatalogsBottomSheetItem<Country>>
) {
    paymentRecipientInfoSection(
        countriesCatalog = countriesCatalog,
        creditor = response.creditor,
        creditorAddress = response.creditorAddress
    )
}
