/*
 * Namespace holder with a nested Recipients object; neither declares any members.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object WidgetsSettingsUtils {
    @StabilityInferred(parameters = 1)
    object Recipients
}
