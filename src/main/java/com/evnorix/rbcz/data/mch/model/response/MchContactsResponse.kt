package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import java.io.Serializable

/**
 * Server model: the client's contacts (phones, e-mails and postal addresses); the fields are the
 * ones the app reads.
 */
data class MchContactsResponse(
    val phones: List<Phone> = emptyList(),
    val emails: List<Email> = emptyList(),
    val addresses: List<Address> = emptyList(),
) : Serializable
