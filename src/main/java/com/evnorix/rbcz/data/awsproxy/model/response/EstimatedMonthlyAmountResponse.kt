/*
 * Pairs a list of rule amounts with a single rule type string.
 */
package com.evnorix.rbcz.data.awsproxy.model.response

import com.evnorix.rbcz.data.awsproxy.model.SpokRuleAmount

data class EstimatedMonthlyAmountResponse(
        val data: List<SpokRuleAmount>,
        val ruleType: String
)
