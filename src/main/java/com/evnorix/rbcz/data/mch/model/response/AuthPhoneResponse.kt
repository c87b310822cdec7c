package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model passed through as a whole; status is the state of the phone authorization.
 */
class AuthPhoneResponse(val status: String? = null, val securePhoneNumber: String? = null) : Serializable
