package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The new status of a card token.
 */
class SetCardTokenStatusBody(val status: String) : Serializable
