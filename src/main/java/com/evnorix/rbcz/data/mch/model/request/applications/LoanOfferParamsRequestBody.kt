package com.evnorix.rbcz.data.mch.model.request.applications

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class LoanOfferParamsRequestBody : Serializable
