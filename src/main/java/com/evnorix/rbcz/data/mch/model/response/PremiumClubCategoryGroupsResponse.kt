package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/** The club's offer categories in their groups (the favourite ones, all the others …). */
data class PremiumClubCategoryGroupsResponse(
    val categoryGroups: List<PremiumClubCategoryGroup> = emptyList(),
) : Serializable

/** One group of categories, known by its id. */
data class PremiumClubCategoryGroup(
    val id: String,
    val categories: List<CategoryResponse> = emptyList(),
) : Serializable
