package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads: whether the category was assigned to the
 * transaction and whether a rule for later transactions was created.
 */
class SetTransactionCategoryResponse(
    val categoryAssigned: Boolean? = null,
    val ruleCreated: Boolean? = null,
) : Serializable
