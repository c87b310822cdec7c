package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model passed through as a whole; phoneNumbers are the sent numbers that can receive a
 * payment to mobile.
 */
class PnmSuggestActivePhoneNumbersResponse(val phoneNumbers: List<String>? = null) : Serializable
