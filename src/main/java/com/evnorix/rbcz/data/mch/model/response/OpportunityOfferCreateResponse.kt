package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads.
 */
class OpportunityOfferCreateResponse(val opportunityId: Long? = null) : Serializable
