/*
 * Reports an analytics event from composition, passing parameters when given and otherwise only
 * the event name.
 */
package com.evnorix.rbcz.composable.feature.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.evnorix.rbcz.session.AnalyticsManager

/**
 * Keyed on event alone, so new parameters with the same event don't report again.
 */
@Composable
fun trackEvent(event: String, parameters: Map<String, String>? = null) = LaunchedEffect(event) {
    if (parameters != null) {
        AnalyticsManager.requireEventParams(event, parameters)
    } else {
        AnalyticsManager.requireIdentifier(event)
    }
}
