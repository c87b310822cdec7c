package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: a saved contact (address, phone or e-mail) and the id the bank gave it.
 */
data class SaveContactResponse(
    val id: String? = null,
) : Serializable
