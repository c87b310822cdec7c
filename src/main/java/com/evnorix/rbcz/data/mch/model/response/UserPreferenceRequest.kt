/*
 * One preference entry: a category id and its position in the ordering.
 */
package com.evnorix.rbcz.data.mch.model.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UserPreferenceRequest(val categoryId: String, val order: Int)
