/*
 * Holds one non-null transactionId string in an immutable data class with value-based equality.
 */
package com.evnorix.rbcz.data.mch.model.response

data class CreateLoanApplicationResponse(val transactionId: String)
