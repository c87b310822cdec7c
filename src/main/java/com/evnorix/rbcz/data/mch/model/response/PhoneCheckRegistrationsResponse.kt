package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: whether the client's phone number is already registered (to some account).
 */
class PhoneCheckRegistrationsResponse(
    val result: Boolean = false,
) : Serializable
