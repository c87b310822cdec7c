package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The meeting protocol made from the client's insurance answers, as text to show.
 */
class InsuranceMeetingProtocolResponse(val text: String?) : Serializable
