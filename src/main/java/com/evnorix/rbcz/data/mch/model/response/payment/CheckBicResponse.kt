/*
 * Pairs a BIC string with a flag telling whether it is valid.
 */
package com.evnorix.rbcz.data.mch.model.response.payment

data class CheckBicResponse(val bic: String, val valid: Boolean)
