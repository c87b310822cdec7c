/*
 * Request body pairing a client id with a list of category preference entries.
 */
package com.evnorix.rbcz.data.mch.model.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class UserCategoriesRequest(
    val clientId: Int,
    val userPreference: List<UserPreferenceRequest>
)
