package com.evnorix.rbcz.data.aws.model.response

/**
 * One opening interval on one weekday (1 = Monday … 6 = Saturday, anything else Sunday), sent
 * when the branches are asked for with full opening hours.
 */
data class FullOpeningHoursResponse(
    val day: Int,
    val start: String,
    val end: String
)
