package com.evnorix.rbcz.data.mch.model.response

/**
 * Server model passed through as a whole; it carries the transaction id that the change is
 * certified with.
 */
class DebitCardsSetLimitsResponse : TransactionIdResponse()
