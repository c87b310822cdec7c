/*
 * Holds one time slot, a start and end Date, with its advisor.
 */
package com.evnorix.rbcz.data.aws.model.response

import java.util.Date

data class TimeSlotResponse(
    val start: Date,
    val end: Date,
    val advisor: AdvisorResponse
)
