package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * A person who can hold the new debit card of an account, with how they relate to the account and
 * to the logged-in user.
 */
data class DebitCardHolder(
    val partyId: String? = null,
    val loggedUserIsAccountOwner: Boolean? = null,
    val loggedUserIsHolder: Boolean = false,
    val holderIsAccountOwner: Boolean? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val titlesBefore: String? = null,
    val titlesAfter: String? = null,
) : Serializable {

    /** Titles before, first name, last name and titles after, the present ones joined by spaces. */
    fun getFormattedName(): String =
        listOf(titlesBefore, firstname, lastname, titlesAfter)
            .filterNot { it.isNullOrBlank() }
            .joinToString(" ")
}
