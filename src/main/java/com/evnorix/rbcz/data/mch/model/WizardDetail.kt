/*
 * Holds one wizard record's identifiers, dates, step number, raw data string and status flags as
 * an immutable value with generated equality and copy.
 */
package com.evnorix.rbcz.data.mch.model

import java.util.Date

/**
 * Equality covers every property, dates included; transactionId is the only property with a
 * default, so callers may omit it.
 */
data class WizardDetail(
    val clientId: Long,
    val id: Long,
    val userId: Long,
    val createdDate: Date,
    val updatedDate: Date?,
    val expirationDate: Date,
    val stepNumber: Int,
    val data: String,
    val offerId: String?,
    val productType: Long?,
    val operationId: Long,
    val transactionId: String? = null,
    val status: Long?,
    val locked: Boolean,
    val finished: Boolean?,
    val alreadySigned: Boolean?,
    val preContractDocumentId: String?,
    val documentId: String?,
    val createdInOnBehalf: Boolean
)
