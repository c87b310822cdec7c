package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The contacts an application is sent with, by their ids; no contact address id means the
 * permanent address, and addressesIds says whether the contact address applies to all products.
 */
data class Contacts(
    val emailId: String,
    val phoneId: String,
    val contactAddressId: String?,
    val addressesIds: Boolean?,
) : Serializable
