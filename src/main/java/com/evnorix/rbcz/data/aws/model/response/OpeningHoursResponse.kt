package com.evnorix.rbcz.data.aws.model.response

/** One opening interval; start and end are time texts parsed onto today's date. */
data class OpeningHoursResponse(
    val start: String,
    val end: String
)
