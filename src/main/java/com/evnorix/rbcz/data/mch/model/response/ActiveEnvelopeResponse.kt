/*
 * Pairs an envelope identifier with its rules; either may be null.
 */
package com.evnorix.rbcz.data.mch.model.response

data class ActiveEnvelopeResponse(
    val envelopeId: String?,
    val rules: List<ActiveEnvelopeRuleResponse>?
)
