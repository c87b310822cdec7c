package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The person a building saving belongs to.
 */
data class ParticipantPerson(
    val firstName: String? = null,
    val name: String,
) : Serializable
