package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.api.getPaymentOrderTypeLabel
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.PaymentsDpoListResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

import gnodelntl.StringLookup

/**
 * Page id sent with every payments request from this package, including PaymentSource.
 */
internal val appAccountsPaymentsPage = PageId.APP_ACCOUNTS_PAYMENTS

// Loads one page of payments for the given tab and unwraps the repository response.
internal suspend fun loadPayments(
    paymentsRepository: PaymentsRepository,
    clientId: Long,
    status: String,
    accountId: Long,
    currency: String,
    tab: PaymentTypeTab,
    fullText: String? = null,
    filter: TransactionFilter? = null,
    page: Long,
    pageSize: Long,
    pageId: PageId,
): PaymentsDpoListResponse {
    // One status value sorts ascending and every other status sorts descending. The same status is
    // also sent as orderBy.
    val order = when (status) {
        StringLookup.a(1774) -> "asc"
        else -> "desc"
    }
    // The PAID tab queries by due date and every other tab by value date. The filter's from/to
    // dates bound whichever date the tab uses. An empty search string is sent as null.
    return if (tab == PaymentTypeTab.PAID) {
        repositoryRequestSuccessResponse {
            paymentsRepository.getDueDatePayments(
                clientId = clientId,
                accountId = accountId,
                currency = currency,
                page = page,
                pageSize = pageSize,
                columnOrder = "dueDate",
                dir = order,
                orderBy = status,
                fullText = fullText?.takeIf { it.isNotEmpty() },
                fromTransactionDueDate = filter?.fromDate,
                toTransactionDueDate = filter?.toDate,
                pageId = pageId,
            )
        }
    } else {
        repositoryRequestSuccessResponse {
            paymentsRepository.getValueDatePayments(
                clientId = clientId,
                accountId = accountId,
                currency = currency,
                page = page,
                pageSize = pageSize,
                columnOrder = "valueDate",
                dir = order,
                orderBy = status,
                fullText = fullText?.takeIf { it.isNotEmpty() },
                fromTransactionDate = filter?.fromDate,
                toTransactionDate = filter?.toDate,
                pageId = pageId,
            )
        }
    }
}

/**
 * For PAID, the id falls back to transactionId when paymentId is null, and it throws if both are
 * null. For other tabs, paymentId and creditor must be non-null or mapping throws. Detail is
 * always shown on PAID, while other tabs ask the order.
 */
internal fun toListItem(order: PaymentOrder, tab: PaymentTypeTab): PaymentListItem<PaymentOrder> {
    return if (tab == PaymentTypeTab.PAID) {
        PaymentListItem(
            id = (order.paymentId ?: order.transactionId)!!,
            title = order.messageForPayer,
            subtitle = order.formattedAccountNumber,
            label = order.variableSymbol?.let { "vs: $it" },
            amount = order.displayedAmount,
            currencyId = order.currencyId,
            date = order.dueDate,
            typeLabel = order.getPaymentOrderTypeLabel(),
            data = order,
            canShowDetail = true,
            canSwipeToCreateTemplate = order.canSwipeToCreateTemplate(),
            canRepeat = order.canRepeat(),
            canEdit = order.canEdit(),
            canCancelOrder = order.canCancelOrder(),
            canSignOrder = order.canSignOrder(),
            phoneNumber = order.creditPhoneNumber,
        )
    } else {
        // Title, subtitle and label come from the payment reason and creditor rather than the
        // payer message, account and variable symbol. Only type "FPO" marks a fixed payment.
        PaymentListItem(
            id = order.paymentId!!,
            title = order.paymentReason,
            subtitle = order.creditor!!.accountNumber,
            label = order.creditor!!.name,
            amount = order.displayedAmount,
            currencyId = order.currencyId,
            date = order.valueDate,
            typeLabel = order.getPaymentOrderTypeLabel(),
            data = order,
            canShowDetail = order.canShowDetail(),
            canSwipeToCreateTemplate = order.canSwipeToCreateTemplate(),
            canRepeat = order.canRepeat(),
            canEdit = order.canEdit(),
            canCancelOrder = order.canCancelOrder(),
            canSignOrder = order.canSignOrder(),
            isFixedPayment = order.type == "FPO",
        )
    }
}
