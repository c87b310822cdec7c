package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable

/**
 * An advisor of a slot or appointment. languagesString is filled by the booking view model with
 * one flag per language, once.
 */
data class Advisor(
    val id: String,
    val name: String?,
    val jobTitle: String?,
    val mobilePhone: String?,
    val languages: List<AdvisorLanguages>?,
    var languagesString: String? = null
) : Serializable

/**
 * The languages an advisor can be listed with, each with the code of its flag. The entries are not
 * known from the app's code (the server sends names matched against these case-insensitively), so
 * none is listed: every advisor gets the defaults, which are empty.
 */
enum class AdvisorLanguages(val flagCode: String)

/** The languages an advisor is shown with when the server names none that is known. */
val DEFAULT_ADVISOR_LANGUAGES: List<AdvisorLanguages> = emptyList()
