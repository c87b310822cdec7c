/*
 * Gives callers one singleton to which they hand activities, contexts, event names and key-value
 * parameters. Each function body is empty, so calls return at once with no side effect.
 */
package com.evnorix.rbcz.session

import android.app.Activity
import android.content.Context

// Analytics hooks; all calls are currently no-ops.
object AnalyticsManager {
    fun checkSourceContext(source: String?, context: Context) {}

    /**
     * Despite the require prefix, nothing here throws: an empty name or an empty map is accepted
     * like any other value.
     */
    fun requireEventParams(name: String, params: Map<String, String>) {}

    fun requireRequestParams(name: String, params: Map<String, String>) {}

    fun skipEvent(event: String?) {}

    fun logEvent(event: String?) {}

    fun requireActivity(activity: Activity) {}

    fun requireContext(context: Context) {}

    fun requireName(name: String) {}

    fun requireNameAndValue(name: String, value: String) {}

    fun requireIdentifier(identifier: String) {}

    fun requireKeyAndValue(key: String, value: String) {}

    fun requireText(text: String) {}
}
