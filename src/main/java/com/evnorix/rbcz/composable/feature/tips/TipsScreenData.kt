/*
 * Holds one process-wide, mutable TipsDetailType selection, null until assigned.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object TipsScreenData {
    var selectedType: TipsDetailType? = null
}
