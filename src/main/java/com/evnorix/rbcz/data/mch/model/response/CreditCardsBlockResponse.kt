package com.evnorix.rbcz.data.mch.model.response

/**
 * Adds no members; like the debit card's block response, it carries the transaction id that the
 * change is certified with.
 */
class CreditCardsBlockResponse : TransactionIdResponse()
