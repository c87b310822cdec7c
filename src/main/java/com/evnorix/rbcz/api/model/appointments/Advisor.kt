package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class Advisor(
    val id: Long? = null,
    val name: String? = null,
    val jobTitle: String? = null,
    val mobilePhone: String? = null,
    val languages: List<Any>? = null,
    val languagesString: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val role: String? = null,
    val profileImageUrl: String? = null,
    val description: String? = null
) : Serializable
