/*
 * Holds a statement-settings response: generation and delivery options, plus an optional party
 * whose address and email may each be null. The nested email type lets a plain string stand in as
 * an Email.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email

data class StatementsSettings(
    val generationPeriod: String,
    val distributionChannel: String,
    val language: String,
    val generationWithoutMovements: Boolean,
    val idCriteriaParams: Long,
    val party: Party?
) {

    data class Party(val address: Address?, val email: StatementEmail?)

    data class StatementEmail(val email: String) : Email(email) {
        /**
         * Returns the same string that was passed to the Email constructor as the contact.
         */
        override fun getContact(): String = email
    }

    companion object {
        const val CHANNEL_I = "I"
        const val CHANNEL_E = "E"
        const val CHANNEL_M = "M"
        const val LANGUAGE_CZ = "CS"
        const val LANGUAGE_EN = "EN"
    }
}
