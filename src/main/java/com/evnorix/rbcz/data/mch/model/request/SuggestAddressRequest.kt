package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The address text typed so far, for address suggestions.
 */
data class SuggestAddressRequest(val fullAddress: String) : Serializable
