package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The phone numbers whose active payment-to-mobile registrations are asked for.
 */
data class PnmSuggestActivePhoneNumbersRequest(val phoneNumbers: List<String>) : Serializable
