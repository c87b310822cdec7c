package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: whether the client may join the club.
 */
class PremiumClubEligibilityResponse(
    val eligible: Boolean = false,
) : Serializable
