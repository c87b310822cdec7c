/*
 * Calling this object does nothing but call the wrapped showSmsEmailAlerts callback.
 */
package com.evnorix.rbcz.composable.feature.informme

class ShowSmsEmailAlertsAction(private val showSmsEmailAlerts: () -> Unit) : () -> Unit {
    override fun invoke() = showSmsEmailAlerts()
}
