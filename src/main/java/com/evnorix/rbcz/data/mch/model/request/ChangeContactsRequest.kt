package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model: a change of the client's contact data, one address, e-mail or phone at a time;
 * [requestType] and [stateStop] come with a contact added during an application.
 */
data class ChangeContactsRequest(
    val clientId: Long? = null,
    val addressRequest: AddressRequest? = null,
    val email: EmailRequest? = null,
    val changePhones: PhoneRequest? = null,
    val requestType: String? = null,
    val stateStop: Boolean? = null,
    /** Whether the change must not reach the building savings records; set when it is sent. */
    var disableRstsUpdate: Boolean? = null,
) : Serializable {

    /** An address: the existing one's id (null for a new one), addressee, street and numbers, city, code, country. */
    data class AddressRequest(
        val id: String? = null,
        val name: String? = null,
        val street: String? = null,
        val descriptiveNumber: String? = null,
        val city: String? = null,
        val postCode: String? = null,
        val country: String? = null,
        val isNew: Boolean? = null,
    ) : Serializable

    /** An e-mail: the existing one's id, or a new one that becomes the preferred address. */
    data class EmailRequest(
        val id: String? = null,
        val isPreferred: Boolean? = null,
        val contact: String? = null,
    ) : Serializable

    /** A phone: the existing one's id, or a new preferred number of the given type. */
    data class PhoneRequest(
        val id: String? = null,
        val contact: String? = null,
        val isPreferredContact: Boolean? = null,
        val type: String? = null,
    ) : Serializable
}
