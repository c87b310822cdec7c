package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The bank identity state of the client: the consent rule that applies (its catalog entry says
 * which page variant to show) and the conditions the client does not meet.
 */
class BankIdActivationStatusResponse(
    val bankIdConsentRuleId: Long? = null,
    val failedConditions: List<String>? = null,
) : Serializable
