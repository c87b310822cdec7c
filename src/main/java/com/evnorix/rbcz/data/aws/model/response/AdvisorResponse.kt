package com.evnorix.rbcz.data.aws.model.response

/** An advisor of a time slot or an appointment; the languages may be absent. */
data class AdvisorResponse(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val jobTitle: String?,
    val mobilePhone: String?,
    val languages: List<AdvisorLanguagesResponse>?
)
