/*
 * Holds the client id, name and contact sent to enroll a card; equality compares all four values.
 */
package com.evnorix.rbcz.data.mch.model.request

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class EnrollCardClickToPayBody(
    val clientId: Long,
    val firstName: String,
    val lastName: String,
    val contact: Contact
)
