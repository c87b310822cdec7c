package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model of a new domestic payment: the debit account, the recipient's account, amount,
 * symbols and messages (from PaymentsDpoWithDebitAccount), and the due date.
 */
class PaymentsDpoRequestBody : PaymentsDpoWithDebitAccount(), Serializable {
    /** The due date as the server takes it; null for the nearest business day. */
    var dueDate: String? = null
}
