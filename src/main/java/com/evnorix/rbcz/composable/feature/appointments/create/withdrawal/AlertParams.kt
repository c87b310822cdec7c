/*
 * Holds whether an alert shows and the callback run on dismissal.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

internal data class AlertParams(
    val isVisible: Boolean,
    val onDismiss: () -> Unit,
)
