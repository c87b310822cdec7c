package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: the partner branches found around a point.
 */
data class RbClubPartnerSearchResponse(
    val list: List<RbClubPartnerBranch>? = null,
) : Serializable
