package com.evnorix.rbcz.data.aws.model.response

/** One language an advisor speaks, by name; matched against AdvisorLanguages case-insensitively. */
data class AdvisorLanguagesResponse(
    val name: String
)
