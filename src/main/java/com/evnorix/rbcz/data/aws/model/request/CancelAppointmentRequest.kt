/*
 * Holds the single email value of a cancellation request, with value-based equality and copy.
 */
package com.evnorix.rbcz.data.aws.model.request

data class CancelAppointmentRequest(val email: String)
