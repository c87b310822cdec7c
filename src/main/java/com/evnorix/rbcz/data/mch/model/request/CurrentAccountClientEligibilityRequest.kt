package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The client's AML questionnaire answers for a current account (accountId: its AML scoring or the
 * application, as the caller passes it).
 */
data class CurrentAccountClientEligibilityRequest(
    val clientId: Long,
    val accountId: Long,
    val questionnaire: List<AmlQuestionnaireItem>?
) : Serializable
