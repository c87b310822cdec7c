/*
 * Describes one envelope rule by identifier and type, both nullable strings.
 */
package com.evnorix.rbcz.data.mch.model.response

data class ActiveEnvelopeRuleResponse(
    val ruleId: String?,
    val type: String?
)
