/*
 * Holds two string fields, a transaction id and a final step id.
 */
package com.evnorix.rbcz.data.awsproxy.model.response

data class Identifier(
    val transactionId: String,
    val finalStepId: String
)
