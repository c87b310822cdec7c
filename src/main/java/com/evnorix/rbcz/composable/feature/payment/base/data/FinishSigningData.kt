/*
 * Immutable data class holding only a signing identifier as a string.
 */
package com.evnorix.rbcz.composable.feature.payment.base.data

data class FinishSigningData(val signingId: String)
