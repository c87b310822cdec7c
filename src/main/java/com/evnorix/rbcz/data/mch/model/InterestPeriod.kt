/*
 * Pairs a frequency string with an integer count to describe an interest period.
 */
package com.evnorix.rbcz.data.mch.model

data class InterestPeriod (
    val frequency: String,
    val count: Int
)
