/*
 * Calling this object does nothing but call the wrapped showPushAlerts callback.
 */
package com.evnorix.rbcz.composable.feature.informme

class ShowPushAlertsAction(private val showPushAlerts: () -> Unit) : () -> Unit {
    override fun invoke() = showPushAlerts()
}
