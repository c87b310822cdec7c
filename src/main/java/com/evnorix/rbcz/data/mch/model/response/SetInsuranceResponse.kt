package com.evnorix.rbcz.data.mch.model.response

/**
 * Answer to arranging or cancelling a card insurance: the transaction the client then certifies.
 */
class SetInsuranceResponse : TransactionIdResponse()
